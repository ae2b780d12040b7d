/*
 * Backs a phone-and-code login screen through data-bound fields: phone and code hold the inputs,
 * states holds the enable flags, and codeButtonText labels the send-code button. Edits reach
 * checkInput and checkCodeInput through the two GuardedAction fields, and both methods recompute
 * canLogin from both inputs, so an edit to either field keeps it current. sendCode and
 * sendVoiceCode call the API only for a number that Validator accepts. A successful text request
 * starts a 60-second VerifyCodeTimer, and a failed one turns sending back on. login shows a
 * progress hud and passes the result to handleLoginResult, which goes home or into the user-init
 * flow.
 */
package com.lorravo.yuki.model2;

import android.os.CountDownTimer;
import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.text.TextChangeBinder.TextChangeEvent;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.UserInitFlowFragment;
import com.lorravo.yuki.model.LoginResult;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;
import com.lorravo.yuki.util.Validator;

public class LoginPresenter extends FragmentDelegate {
    public final android.databinding.ObservableField<String> phone = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> code = new android.databinding.ObservableField<>();
    /**
     * Starting label; VerifyCodeTimer overwrites it with the seconds left on each tick and with a
     * resend label when it finishes.
     */
    public final android.databinding.ObservableField<String> codeButtonText = new android.databinding.ObservableField<>("获取验证码");
    public final LoginState states = new LoginState();
    public final GuardedAction<TextChangeEvent> inputChangedAction;
    public final GuardedAction<TextChangeEvent> codeChangedAction;
    /**
     * Null until the first successful text-code request. startCountdown replaces it on each later
     * request, and checkInput cancels it once the phone field reaches 11 characters.
     */
    public VerifyCodeTimer countDownTimer;

    public LoginPresenter(BaseFragment fragment) {
        super(fragment);
        // Each wrapped action casts its argument to TextChangeEvent and calls back into this
        // presenter, so these fields route edits to checkInput and checkCodeInput.
        this.inputChangedAction = new GuardedAction<>(VerifyInputAction.create(this));
        this.codeChangedAction = new GuardedAction<>(CodeInputAction.create(this));
    }

    // Called on code input changes: login needs a code of 4+ characters and an 11-digit phone number.
    void checkCodeInput(TextChangeEvent event) {
        // null is tested before length() so an empty phone field cannot throw. For example, a
        // 4-character code with an 11-character phone enables login, while a 3-character code
        // disables it.
        states.canLogin.set(event.text.length() >= 4 && phone.get() != null && phone.get().length() ==
                11);
        LogUtil.log(event.count + "-" + event.start + "-" + event.before + "-" + event.text);
    }

    public void login(View view) {
        hud.ProgressHud.showLoading(context, "登录中...", true);
        // Success goes through LoginResultAction to handleLoginResult, and errors go to
        // ErrorHandler.
        AccountManager.getInstance().login(phone.get(), code.get()).compose(bindToLifecycle()).subscribe(LoginResultAction.create(this),
            new ErrorHandler());
    }

    void handleLoginResult(LoginResult result) {
        hud.ProgressHud.dismiss();
        // A user whose profile is not marked freshman goes straight home; a freshman is sent into
        // UserInitFlowFragment instead.
        if (!result.getUserprofile().isFreshman()) {
            fragment.goHome();
        } else {
            fragment.startFragment(new UserInitFlowFragment(), false);
        }
    }

    void handleLoginError(Throwable error) {
        // Runs through doOnError before ErrorHandler sees the failure, so the send-code flag that
        // sendCode turned off comes back on.
        states.canSendCode.set(true);
    }

    // Called on phone input changes; a complete number stops a running countdown.
    void checkInput(TextChangeEvent event) {
        // The label is reset here because a cancelled CountDownTimer does not call onFinish.
        // canSendCode is then set by the lines below instead.
        if(countDownTimer!=null&&event.text.length()==11){
            countDownTimer.cancel();
            codeButtonText.set("获取验证码");
        }
        // Login needs the same rule as checkCodeInput, seen from the phone side: 11 digits and a code of
        // at least 4 characters.
        states.canLogin.set(event.text.length() == 11 && code.get() != null && code.get().length() >= 4);
        // canSendCode and phoneValid check only the length here; sendCode still runs the full
        // Validator.isPhoneNumber check before any request.
        states.canSendCode.set(event.text.length() == 11);
        states.phoneValid.set(event.text.length() == 11);
    }

    public void onNoPageClick(View view) {
        ToastUtils.showCenteredToast("暂时没有页面");
    }

    public void sendCode(View view) {
        if (!Validator.isPhoneNumber(phone.get())) {
            ToastUtils.showCenteredToast("请输入正确的手机号");
        } else {
            // Turned off before the request. It comes back on through handleLoginError on failure
            // or through VerifyCodeTimer.onFinish after the countdown.
            states.canSendCode.set(false);
            YukiApi.getInstance().sendTextCaptcha(phone.get()).compose(bindToLifecycle()).doOnError(LoginErrorAction.create
                    (this)).subscribe(StartCountdownAction.create(this), new ErrorHandler());
        }
    }

    public void sendVoiceCode(View view) {
        if (!Validator.isPhoneNumber(phone.get())) {
            ToastUtils.showCenteredToast("请输入正确的手机号");
        } else {
            // Unlike sendCode, this leaves canSendCode and the countdown untouched; success only
            // shows a hint toast.
            YukiApi.getInstance().sendVoiceCaptcha(phone.get()).compose(bindToLifecycle()).subscribe(VoiceCodeHintAction.create(),
                    new ErrorHandler());
        }
    }

    void startCountdown(Boolean result) {
        // 60000 ms in total with 1000 ms ticks, so onTick labels the button with the whole seconds
        // left.
        countDownTimer = new VerifyCodeTimer(60000, 1000);
        countDownTimer.start();
        ToastUtils.showCenteredToast("验证码已发送");
    }

    static void showVoiceCodeHint(Boolean result) {
        ToastUtils.showCenteredToast("等待语音验证码电话");
    }

    /**
     * Inner rather than static because each tick and the finish write to the enclosing presenter's
     * codeButtonText and states.
     */
    public class VerifyCodeTimer extends CountDownTimer{
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 45500 ms left gives 45, followed by the seconds
            // suffix.
            codeButtonText.set(millisUntilFinished /1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Reached only on natural expiry; a cancel() from checkInput skips this method.
            codeButtonText.set("重发验证码");
            states.canSendCode.set(true);
        }
    }

    /**
     * All three flags start false, so sending and login stay off until the input checks pass.
     */
    public class LoginState {
        public final android.databinding.ObservableBoolean canSendCode = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean canLogin = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean phoneValid = new android.databinding.ObservableBoolean(false);
    }
}
