/*
 * A Runnable that holds a StudentAuthFragmentBinding rather than the fragment, and when run calls
 * the static StudentAuthFragment.scrollToBottom on that binding.
 */
package com.lorravo.yuki.fragment;

import com.lorravo.yuki.databinding.StudentAuthFragmentBinding;

final class StudentAuthScrollToBottomRunnable implements Runnable {
    private final StudentAuthFragmentBinding binding;

    private StudentAuthScrollToBottomRunnable(StudentAuthFragmentBinding binding) {
        this.binding = binding;
    }

    public static Runnable create(StudentAuthFragmentBinding binding) {
        return new StudentAuthScrollToBottomRunnable(binding);
    }

    @Override
    public void run() {
        StudentAuthFragment.scrollToBottom(this.binding);
    }
}
