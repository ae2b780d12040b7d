/*
 * Adapts an RxJava Action1 to RechargeViewModel.updateAmountInput by casting each emitted item to
 * a TextChangeEvent; an item of any other type makes the cast throw ClassCastException.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.app.text.TextChangeBinder;

final class InputForwardAction implements rx.functions.Action1 {
    private final RechargeViewModel viewModel;

    private InputForwardAction(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action1 create(RechargeViewModel viewModel) {
        return new InputForwardAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.updateAmountInput((TextChangeBinder.TextChangeEvent) arg);
    }
}
