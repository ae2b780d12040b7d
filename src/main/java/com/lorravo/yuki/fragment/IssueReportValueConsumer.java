package com.lorravo.yuki.fragment;

import rx.b.b_2;

/**
 * Consumer that casts each value to Integer for handleScrollState; other types throw
 * ClassCastException.
 */
final class IssueReportValueConsumer implements b_2 {
  private final IssueReportFragment fragment;

  private IssueReportValueConsumer(IssueReportFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(IssueReportFragment fragment) {
    return new IssueReportValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.handleScrollState((Integer) obj);
  }
}
