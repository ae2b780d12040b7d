/*
 * An RxJava Action1 that captures a StudentAuthFragmentBinding and passes it, together with each
 * emitted value, to the static StudentAuthFragment.handleScrollState, so no fragment reference is
 * needed.
 */
package com.lorravo.yuki.fragment;

import com.lorravo.yuki.databinding.StudentAuthFragmentBinding;

import rx.functions.Action1;

final class StudentAuthIntegerAction implements Action1 {
    private final StudentAuthFragmentBinding binding;

    private StudentAuthIntegerAction(StudentAuthFragmentBinding binding) {
        this.binding = binding;
    }

    public static Action1 create(StudentAuthFragmentBinding binding) {
        return new StudentAuthIntegerAction(binding);
    }

    @Override
    public void call(Object value) {
        // Emitted values must be Integers; any other type fails the cast.
        StudentAuthFragment.handleScrollState(this.binding, (Integer) value);
    }
}
