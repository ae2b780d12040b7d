/*
 * RxJava action that casts each value to Integer and hands it to handleScrollState of the issue
 * report fragment. Values of another type throw ClassCastException.
 */
package com.lorravo.yuki.fragment;

import rx.functions.Action1;

final class IssueReportValueConsumer implements Action1 {
  private final IssueReportFragment fragment;

  private IssueReportValueConsumer(IssueReportFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(IssueReportFragment fragment) {
    return new IssueReportValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.handleScrollState((Integer) obj);
  }
}
