/*
 * Runnable that calls scrollToBottom on the issue report fragment bound by create. The final field
 * means each run acts on that same fragment.
 */
package com.lorravo.yuki.fragment;

final class IssueReportScrollToBottomRunnable implements Runnable {
  private final IssueReportFragment fragment;

  private IssueReportScrollToBottomRunnable(IssueReportFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(IssueReportFragment fragment) {
    return new IssueReportScrollToBottomRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToBottom();
  }
}
