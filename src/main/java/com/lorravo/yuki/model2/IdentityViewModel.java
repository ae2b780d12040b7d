/*
 * Backs an identity-verification form: two text-change validators set imageFlags.enabled so submit
 * is allowed only while both the real name and the ID number hold text, and onSubmitClick sends
 * both values to the server. A successful reply marks the shared account info as verified and
 * shows a success message. The request is bound to the fragment lifecycle, and errors go to
 * ErrorHandler.
 */
package com.lorravo.yuki.model2;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.ethanhua.app.text.TextChangeBinder.TextChangeEvent;
import com.ethanhua.app.action.GuardedAction;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.util.LogUtil;

public class IdentityViewModel extends FragmentDelegate {
    public final ObservableField<String> realName = new ObservableField<>();
    public final ObservableField<String> idNumber = new ObservableField<>();
    public final ImageFlags imageFlags = new ImageFlags();

    public final GuardedAction<TextChangeEvent> idNumberValidator =
            new GuardedAction<>(this::validateIdNumber);

    public final GuardedAction<TextChangeEvent> realNameValidator =
            new GuardedAction<>(this::validateRealName);

    public IdentityViewModel(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Enables submit only when the edited text is not empty and realName also holds text. The
     * bound field may not have been updated yet when this event arrives.
     */
    void validateIdNumber(TextChangeEvent event) {
        LogUtil.log(event.text.toString() + "-" + realName.get());
        imageFlags.enabled.set(event.text.length() > 0 && !TextUtils.isEmpty(realName.get()));
    }

    void showSubmitting() {
        hud.ProgressHud.showLoading(context, "提交中...", true);
    }

    /**
     * Same rule as validateIdNumber, but checks idNumber.
     */
    private void validateRealName(TextChangeEvent event) {
        LogUtil.log(event.text.toString() + "-" + idNumber.get());
        imageFlags.enabled.set(event.text.length() > 0 && !TextUtils.isEmpty(idNumber.get()));
    }

    /**
     * Reads realName and idNumber at click time; the loading dialog appears only once the request
     * is subscribed.
     */
    public void onSubmitClick(View view) {
        YukiApi.getInstance()
                .authenticateIdentity(realName.get(), idNumber.get())
                .doOnSubscribe(this::showSubmitting)
                .compose(bindToLifecycle())
                .subscribe(this::onAuthenticated, new ErrorHandler());
    }

    /**
     * Runs for any emitted value, whatever the Boolean holds, and updates authStatus on the
     * account info shared through AccountManager.
     */
    private void onAuthenticated(Boolean success) {
        AccountManager.getInstance().getInfo().authStatus.set("已认证");
        hud.ProgressHud.showSuccess(context, "身份认证成功");
    }

    /**
     * enabled starts false, so submit stays off until a validator sees both fields filled.
     */
    public class ImageFlags {
        public final ObservableBoolean enabled = new ObservableBoolean(false);
    }
}
