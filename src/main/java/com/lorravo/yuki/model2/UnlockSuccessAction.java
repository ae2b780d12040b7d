/*
 * Shared stateless subscriber for unlockBike. It passes the Boolean to showUnlockSuccess, which
 * ignores it and shows the unlock toast.
 */
package com.lorravo.yuki.model2;

final class UnlockSuccessAction implements rx.functions.Action1 {
  private static final UnlockSuccessAction instance = new UnlockSuccessAction();

  private UnlockSuccessAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object success) {
    RentViewModel.showUnlockSuccess(((Boolean) success));
  }
}
