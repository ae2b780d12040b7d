package com.ethanhua.app.action;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Command handed from a view model to a binding; execute does nothing when the command holds no
 * action of that kind.
 */
public class GuardedAction<T> {

    /**
     * Each constructor sets just one of these, so an instance answers only one form of execute.
     */
    private Action0 action0;
    private Action1<T> action1;

    public GuardedAction(Action0 action) {
        this.action0 = action;
    }

    public GuardedAction(Action1<T> action) {
        this.action1 = action;
    }

    public void execute() {
        if (action0 != null) {
            action0.call();
        }
    }

    public void execute(T parameter) {
        if (action1 != null) {
            action1.call(parameter);
        }
    }
}
