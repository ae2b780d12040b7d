package com.lorravo.yuki.model2;

/**
 * Forwards filtered login and logout codes to the view model, on which it depends.
 */
final class UserEventConsumer implements rx.b.b_2 {
  private final RentViewModel viewModel;

  private UserEventConsumer(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.b.b_2 create(RentViewModel viewModel) {
    return new UserEventConsumer(viewModel);
  }

  @Override
  public void call(Object code) {
    this.viewModel.onUserEvent(((String) code));
  }
}
