/*
 * An Action1 used as AvatarUploadViewModel's doOnError callback: it casts the error to Throwable
 * and shows its message through showError.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {
    private final AvatarUploadViewModel presenter;

    private ShowErrorAction(AvatarUploadViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AvatarUploadViewModel presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.showError((Throwable) value);
    }
}
