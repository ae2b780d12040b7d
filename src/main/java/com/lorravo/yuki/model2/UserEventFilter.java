package com.lorravo.yuki.model2;

/**
 * Lets only login and logout codes through to RentViewModel's user-event handling.
 */
final class UserEventFilter implements rx.b.f {
  private static final UserEventFilter instance = new UserEventFilter();

  private UserEventFilter() {
  }

  public static rx.b.f getInstance() {
    return instance;
  }

  @Override
  public Object call(Object code) {
    return RentViewModel.isUserEvent(((String) code));
  }
}
