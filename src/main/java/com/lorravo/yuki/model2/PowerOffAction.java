/*
 * Shared stateless subscriber for powerOff. It passes the emitted Boolean to showPowerOffToast,
 * which ignores it and shows the power-off toast.
 */
package com.lorravo.yuki.model2;

final class PowerOffAction implements rx.functions.Action1 {
  private static final PowerOffAction instance = new PowerOffAction();

  private PowerOffAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object success) {
    RentViewModel.showPowerOffToast(((Boolean) success));
  }
}
