/*
 * Action1 adapter created in the RentViewModel constructor. It casts each RxBus event code to
 * String and passes it to onUserEvent.
 */
package com.lorravo.yuki.model2;

final class UserEventConsumer implements rx.functions.Action1 {
  private final RentViewModel viewModel;

  private UserEventConsumer(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(RentViewModel viewModel) {
    return new UserEventConsumer(viewModel);
  }

  @Override
  public void call(Object code) {
    this.viewModel.onUserEvent(((String) code));
  }
}
