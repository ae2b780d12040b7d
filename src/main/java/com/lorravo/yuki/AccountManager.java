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

    private static AccountManager instance;
    private final FormState info = new FormState();
    private String token;

    public AccountManager(Application application) {
        super(application, AppAccount.class);
    }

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
        AccountManager.getInstance().setUser(loginResult.getUserprofile());
        RxBus.getInstance().post("rx_event_user_login");
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager(YukiApplicationLike.getInstance().getApplication());
        }
        return instance;
    }


    public Observable<LoginResult> login(String username, String password) {
        return YukiApi.getInstance()
                .login(username, password)
                .b(LoginValidator.getInstance())
                .b(LoginHandler.getInstance());
    }

    @Override
    public void setUser(AuthUser account) {
        super.setUser(account);
        fillInfo((AppAccount) account);
    }

    public void saveToken(String token) {
        this.token = token;
    }

    @Override
    public void logout() {
        super.logout();
        fillInfo((AppAccount) null);
        RxBus.getInstance().post("rx_event_user_logout");
    }

    public String getToken(){
        return token;
    }

    Boolean checkLogin(Object loginException) {
        if (isLoggedIn()) {

            return true;
        } else {
            return false;
        }
    }

    public FormState getInfo() {
        if (TextUtils.isEmpty(info.footer.b())) {
            fillInfo((AppAccount) getUser());
        }
        return info;
    }

    private void fillInfo(AppAccount account) {
        info.title.a(account != null ? account.getName() : "");
        info.subtitle.a(account != null ? account.getAvatarimage() : null);
        info.hint.a(account != null ? account.getIdentityauth() : "");
        info.content.a(account != null ? account.getStudentauth() : "");
        info.footer.a(account != null ? account.getCellphone() : "");
        info.visibility.a(account != null ? account.getWalletdeposit() : 0.0);
        info.iconRes.a(account != null ? account.getWalletbalance() : 0.0);
        info.checked.a(account != null && account.isFreshman());
    }


    public Observable<AppAccount> fetchAccount() {
        return Observable.just((Object) null)
                .b(LoggedInCheck.of(this))
                .c(new Func1<Object, Observable<UserResult>>() {
                    @Override
                    public Observable<UserResult> call(Object object) {
                        return YukiApi.getInstance().getUserInfo();
                    }
                })
                .b(UserResultValidator.getInstance())
                .d(ProfileExtractor.getInstance())
                .b(AccountSaver.getInstance())
                .f(ErrorRecovery.getInstance());
    }
}
