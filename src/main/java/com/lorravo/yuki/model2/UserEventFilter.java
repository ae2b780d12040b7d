/*
 * Shared stateless filter on RxBus string events. Only the login and logout codes accepted by
 * isUserEvent reach UserEventConsumer.
 */
package com.lorravo.yuki.model2;

final class UserEventFilter implements rx.functions.Func1 {
  private static final UserEventFilter instance = new UserEventFilter();

  private UserEventFilter() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object code) {
    return RentViewModel.isUserEvent(((String) code));
  }
}
