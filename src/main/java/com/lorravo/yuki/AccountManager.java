/*
 * Keeps the signed-in account and mirrors its fields into one FormState for the UI. Login and
 * profile fetch are RxJava chains made from this package's small function classes, which call back
 * into the static helpers here. Each accepted account passes through setUser, which stores it and
 * refills info. Logout clears info and posts an RxBus event, as login does.
 */
package com.lorravo.yuki;

import android.app.Application;
import android.text.TextUtils;

import com.ethanhua.androidbase.auth.AuthManager;
import com.ethanhua.androidbase.auth.AuthUser;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.AppAccount;
import com.lorravo.yuki.model.LoginResult;
import com.lorravo.yuki.model.UserResult;
import com.lorravo.yuki.model2.FormState;

import rx.Observable;
import rx.functions.Func1;

public class AccountManager extends AuthManager {

    /**
     * Created on the first getInstance call, because the Application is only reachable after
     * YukiApplicationLike.init has run.
     */
    private static AccountManager instance;
    /**
     * One FormState for the manager's lifetime; fillInfo overwrites its fields in place, so a
     * reference obtained from getInfo sees every refill.
     */
    private final FormState info = new FormState();
    private String token;

    public AccountManager(Application application) {
        super(application, AppAccount.class);
    }

    /**
     * Returns null so that, used through ErrorRecovery in onErrorReturn, a failed fetch ends with
     * a single null item instead of an error.
     */
    static AppAccount reportError(Throwable error) {
        new ErrorHandler().handleError(error);
        return null;
    }

    static void saveAccount(AppAccount account) {
        AccountManager.getInstance().setUser(account);
    }

    static Boolean isValidLogin(LoginResult loginResult) {
        return loginResult != null && loginResult.getUserprofile() != null;
    }

    static Boolean isValidResult(UserResult result) {
        return result != null;
    }


    static AppAccount extractProfile(UserResult result) {
        return result.getUserprofile();
    }

    static void onLogin(LoginResult loginResult) {
        // The profile is stored, and info refilled, before the event is posted, so subscribers
        // already find the new user.
        AccountManager.getInstance().setUser(loginResult.getUserprofile());
        RxBus.getInstance().post("rx_event_user_login");
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager(YukiApplicationLike.getInstance().getApplication());
        }
        return instance;
    }


    /**
     * Results lacking a profile are dropped by the filter, so the stream may complete without
     * emitting; only accepted results reach onLogin.
     */
    public Observable<LoginResult> login(String username, String password) {
        return YukiApi.getInstance()
                .login(username, password)
                .filter(LoginValidator.getInstance())
                .doOnNext(LoginHandler.getInstance());
    }

    @Override
    public void setUser(AuthUser account) {
        super.setUser(account);
        // The account must be an AppAccount or null, or this cast throws.
        fillInfo((AppAccount) account);
    }

    public void saveToken(String token) {
        this.token = token;
    }

    @Override
    public void logout() {
        super.logout();
        fillInfo(null);
        RxBus.getInstance().post("rx_event_user_logout");
    }

    public String getToken(){
        return token;
    }

    /**
     * The argument is ignored; it exists only so LoggedInCheck can use this as a filter predicate.
     */
    Boolean checkLogin(Object ignored) {
        if (isLoggedIn()) {

            return true;
        } else {
            return false;
        }
    }

    public FormState getInfo() {
        // An empty phone is taken to mean info is unfilled. After logout, for example, phone is
        // "", so each call re-reads getUser() until that user has a phone.
        if (TextUtils.isEmpty(info.phone.get())) {
            fillInfo((AppAccount) getUser());
        }
        return info;
    }

    private void fillInfo(AppAccount account) {
        // A null account gives empty values throughout: "" for text, null avatar, 0.0 for money,
        // false for freshman.
        info.name.set(account != null ? account.getName() : "");
        info.avatar.set(account != null ? account.getAvatarimage() : null);
        info.authStatus.set(account != null ? account.getIdentityauth() : "");
        info.studentAuthStatus.set(account != null ? account.getStudentauth() : "");
        info.phone.set(account != null ? account.getCellphone() : "");
        info.deposit.set(account != null ? account.getWalletdeposit() : 0.0);
        info.balance.set(account != null ? account.getWalletbalance() : 0.0);
        info.freshman.set(account != null && account.isFreshman());
    }


    public Observable<AppAccount> fetchAccount() {
        // Starts from one dummy item so the login check runs for each subscription; when logged
        // out, the filter drops it and no request is sent. Errors are reported and turned into a
        // null item.
        return Observable.just((Object) null)
                .filter(LoggedInCheck.of(this))
                .flatMap(new Func1<Object, Observable<UserResult>>() {
                    @Override
                    public Observable<UserResult> call(Object object) {
                        return YukiApi.getInstance().getUserInfo();
                    }
                })
                .filter(UserResultValidator.getInstance())
                .map(ProfileExtractor.getInstance())
                .doOnNext(AccountSaver.getInstance())
                .onErrorReturn(ErrorRecovery.getInstance());
    }
}
