package com.lorravo.yuki.fragment;

import com.lorravo.yuki.databinding.StudentAuthFragmentBinding;

/**
 * Captures the binding and scrolls it to the top when run, without needing the fragment.
 */
final class StudentAuthScrollToTopRunnable implements Runnable {
    /**
     * The binding is captured at creation, so a later run scrolls that binding even if the
     * fragment rebinds.
     */
    private final StudentAuthFragmentBinding binding;

    private StudentAuthScrollToTopRunnable(StudentAuthFragmentBinding binding) {
        this.binding = binding;
    }

    public static Runnable create(StudentAuthFragmentBinding binding) {
        return new StudentAuthScrollToTopRunnable(binding);
    }

    @Override
    public void run() {
        StudentAuthFragment.scrollToTop(this.binding);
    }
}
