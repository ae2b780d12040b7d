/*
 * Runnable that calls scrollToTop on the issue report fragment passed to create. The fragment is
 * fixed at construction, and every run repeats the call.
 */
package com.lorravo.yuki.fragment;

final class IssueReportScrollToTopRunnable implements Runnable {
  private final IssueReportFragment fragment;

  private IssueReportScrollToTopRunnable(IssueReportFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(IssueReportFragment fragment) {
    return new IssueReportScrollToTopRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToTop();
  }
}
