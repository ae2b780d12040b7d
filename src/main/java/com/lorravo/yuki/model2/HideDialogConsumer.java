/*
 * Stateless shared Action1 that casts the emitted AlertDialog and passes it to
 * ErrorDialogSubscriber.hideDialog, which dismisses it and shows a toast.
 */
package com.lorravo.yuki.model2;

final class HideDialogConsumer implements rx.functions.Action1 {
  private static final HideDialogConsumer instance = new HideDialogConsumer();

  private HideDialogConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object dialog) {
    ErrorDialogSubscriber.hideDialog(((android.support.v7.app.AlertDialog) dialog));
  }
}
