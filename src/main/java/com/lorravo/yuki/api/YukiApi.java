/*
 * Wraps the app's HTTP back end as Rx streams: one Retrofit service for JSON calls, plus a fresh
 * Retrofit built per multipart upload so each upload can report progress. Every request from
 * either client goes through proceedWithHeaders. It adds the client header, cookie and apptoken,
 * stores any JSESSIONID cookie the server sets, and reads the body for the "没有登录" message, which
 * triggers a logout and a jump to the login screen. Each public call unwraps the HttpResult
 * through DataResultMapper or BooleanResultMapper, so a failed result becomes an ApiException.
 * Payment calls then decode or convert the payment data, and all calls subscribe on the IO
 * scheduler and deliver on the Android main thread.
 */
package com.lorravo.yuki.api;

import android.app.Activity;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ethanhua.androidbase.utils.ActivityStack;
import com.ethanhua.androidbase.utils.AppUtils;
import com.google.gson.GsonBuilder;
import com.crypto.util.CryptoUtils;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.KeyBuilder;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.activity.BaseActivity;
import com.lorravo.yuki.api.ProgressRequestBody.ProgressListener;
import com.lorravo.yuki.base.util.Md5Utils;
import com.lorravo.yuki.fragment.LoginFragment;
import com.lorravo.yuki.model.AlipayResult;
import com.lorravo.yuki.model.BikeResult;
import com.lorravo.yuki.model.BikesResult;
import com.lorravo.yuki.model.CouponsResult;
import com.lorravo.yuki.model.HttpResult;
import com.lorravo.yuki.model.LoginResult;
import com.lorravo.yuki.model.MapPointsDisplayRadiusResult;
import com.lorravo.yuki.model.OrderResult;
import com.lorravo.yuki.model.OrdersResult;
import com.lorravo.yuki.model.PointResult;
import com.lorravo.yuki.model.PointsResult;
import com.lorravo.yuki.model.TradesResult;
import com.lorravo.yuki.model.UserResult;
import com.lorravo.yuki.model.WXPayReqResult;
import com.lorravo.yuki.util.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Yuki 客户端API
 */
public class YukiApi {

  /**
   * Built once when the class loads, so YukiApplicationLike must already have its application
   * instance by then. It is the version name, ",android-", the OS release, "-" and the device
   * model, e.g. "2.1.0,android-7.0-Pixel". It is sent as the Lorravo-Yuki-Mobile header value on
   * every request.
   */
  private static final String userAgent =
      AppUtils.getAppInfo(YukiApplicationLike.getInstance().getApplication()).getVersionName() +
          ",android-" + Build.VERSION.RELEASE + "-" + Build.MODEL;
  /**
   * Retrofit proxy for all non-upload calls; it is created once in the constructor and shared by
   * every instance method.
   */
  private final ApiService service;

  private static YukiApi instance;

  /**
   * Lazily creates the single instance on the first call; later calls return that same object and
   * its service.
   */
  public static YukiApi getInstance() {
    if (instance == null) {
      instance = new YukiApi();
    }

    return instance;
  }

  private YukiApi() {
    // The instance of YukiApi is Singleton
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Connect timeout only; read and write timeouts keep OkHttp's defaults.
    clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
    clientBuilder.retryOnConnectionFailure(true);
    // HeaderInterceptor is an application interceptor, so it sees each request once before
    // OkHttp's own retry and redirect handling.
    clientBuilder.addInterceptor(HeaderInterceptor.getInstance());

    // Dates are parsed and written as "yyyy-MM-dd HH:mm:ss". serializeNulls makes Gson write null
    // fields into JSON bodies instead of dropping them.
    Retrofit retrofit = new Retrofit.Builder()
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(YukiApplicationLike.server())
        .build();

    service = retrofit.create(ApiService.class);
  }

  /**
   * Builds a new client and Retrofit for every upload call, because the progress listener is tied
   * to the interceptor and differs per call. It shares the base URL and date format with the main
   * client but does not set serializeNulls.
   */
  private static Retrofit createRetrofit(ProgressListener listener) {
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
    clientBuilder.addInterceptor(UploadHeaderInterceptor.getInstance());
    // Interceptors run in the order added. Headers are attached first, then the request body is
    // wrapped for progress, and on the way back the session check in proceedWithHeaders sees the
    // response after the progress interceptor returns.
    clientBuilder.addInterceptor(new UploadProgressInterceptor(listener));

    return new Retrofit.Builder()
        .client(clientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .baseUrl(YukiApplicationLike.server())
        .build();
  }

  /**
   * Sends one image part and retries through RetryWithDelay, given the application and the values
   * 5 * 1000 and 30 * 1000. Results are delivered on the main thread.
   */
  public static Observable<HttpResult> uploadImage(File file, ProgressListener listener) {
    Map<String, RequestBody> params = new ArrayMap<>();
    params.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

    // 创建一个专门用来上传的 Retrofit 对象
      return createRetrofit(listener).create(ApiService.class).uploadAvatar(params)
              // 重试机制
              .retryWhen(new RetryWithDelay(YukiApplicationLike.getInstance().getApplication(), 5 * 1000, 30 * 1000))
              // 使用 IO 线程处理网络请求
              .compose(YukiApi.<HttpResult> ioTransformer());
  }

  /**
   * Unlike uploadImage this has no retryWhen, so the first error goes straight to the subscriber.
   */
  public static Observable<HttpResult> uploadStudentImage(File file,
                                                   String studentNo,
                                                   String schoolName,
                                                   ProgressListener listener) {
    Map<String, RequestBody> params = new ArrayMap<>();
    params.put("studentimage\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

    if (!TextUtils.isEmpty(studentNo)) {
      // Empty or null student number and school name are left out of the request entirely, not
      // sent as blank parts; non-empty values are trimmed first.
      params.put("studentno", RequestBody.create(MediaType.parse("text/plain"), studentNo.trim()));
    }

    if (!TextUtils.isEmpty(schoolName)) {
      params.put("schoolname", RequestBody.create(MediaType.parse("text/plain"), schoolName.trim()));
    }

    return createRetrofit(listener).create(ApiService.class).authenticateStudent(params)
        // 使用 IO 线程处理网络请求
        .compose(YukiApi.<HttpResult> ioTransformer());
  }

  /**
   * Same multipart pattern with the picture part; bikecode, content and remarks are each added
   * only when non-empty, trimmed, as text/plain.
   */
  public static Observable<HttpResult> uploadBikeReport(File file,
                                                 String bikeCode,
                                                 String content,
                                                 String remarks,
                                                 ProgressListener listener) {
    Map<String, RequestBody> params = new ArrayMap<>();
    params.put("picture\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

    if (!TextUtils.isEmpty(bikeCode)) {
      params.put("bikecode", RequestBody.create(MediaType.parse("text/plain"), bikeCode.trim()));
    }

    if (!TextUtils.isEmpty(content)) {
      params.put("content", RequestBody.create(MediaType.parse("text/plain"), content.trim()));
    }

    if (!TextUtils.isEmpty(remarks)) {
      params.put("remarks", RequestBody.create(MediaType.parse("text/plain"), remarks.trim()));
    }

    return createRetrofit(listener).create(ApiService.class).addBikeFault(params)
        // 使用 IO 线程处理网络请求
        .compose(YukiApi.<HttpResult> ioTransformer());
  }

  /**
   * 用户信息拦截
   */
  private static void checkSessionExpired(Response response) {
    // Called for every response that passes through proceedWithHeaders, including uploads and
    // non-JSON bodies.
    ResponseBody body = response.body();

    BufferedSource source = body.source();
    try {
      // Pulls the whole body into the source's buffer so it can be inspected without consuming it.
      // If reading fails the error is only printed, and whatever was already buffered is parsed.
      source.request(Long.MAX_VALUE);
    } catch (IOException e) {
      e.printStackTrace();
    }

    Buffer buffer = source.buffer();

    // UTF-8 unless the response's Content-Type names a charset.
    Charset charset = Charset.forName("UTF-8");
    MediaType contentType = body.contentType();
    if (contentType != null) {
      charset = contentType.charset(charset);
    }

    // Reads from a clone, so the original buffer still holds every byte for Retrofit's Gson
    // converter later. Reading the buffer directly would leave the converter an empty body.
    String bodyString = buffer.clone().readString(charset);

    try {
      JSONObject json = new JSONObject(bodyString);
      // Matches only a JSON object whose msg is exactly "没有登录". A body that is not a JSON object
      // lands in the JSONException branch and is just printed.
      if (!json.isNull("msg") && "没有登录".equals(json.getString("msg"))) {
        // 清除本地登录信息并跳转到登录页面
        Observable.just(null)
            .filter(LoginStatusMapper.getInstance())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginRedirectAction.getInstance(), ErrorLogAction.getInstance());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * After unwrapping, the Alipay pay string is URL-decoded before it reaches the subscriber.
   */
  public Observable<AlipayResult> createAlipayRecharge(double fee) {
    return service.requestAlipayBalance(fee)
        .map(new DataResultMapper<AlipayResult>())
        .map(AlipayRechargeDecoder.getInstance())
        .compose(YukiApi.<AlipayResult> ioTransformer());
  }

  public Observable<OrdersResult> getOrders(int page,int limit){
    return service.queryOrders(page,limit).map(new DataResultMapper())
            .compose(YukiApi.<OrdersResult> ioTransformer());

  }

  public Observable<PointResult> getPoint(String point) {
    return service.fetchPoint(point)
        .map(new DataResultMapper<PointResult>())
        .compose(YukiApi.<PointResult> ioTransformer());
  }

  /**
   * retryWhen sits after the map, so an ApiException thrown by DataResultMapper for a failed
   * result also reaches RetryWithDelay, not only network errors.
   */
  public Observable<PointsResult> getPointsNearby(String city, double latitude, double longitude) {
    return service.queryPoints(city, latitude, longitude)
        .map(new DataResultMapper<PointsResult>())
        .retryWhen(new RetryWithDelay(YukiApplicationLike.getInstance().getApplication(), 5 * 1000, 30 * 1000))
        .compose(YukiApi.<PointsResult> ioTransformer());
  }

  public Observable<LoginResult> login(String account, String pin) {
    return service.login(account, pin)
        .map(new DataResultMapper<LoginResult>())
        .compose(YukiApi.<LoginResult> ioTransformer());
  }

  public Observable<UserResult> getUserInfo() {
    return service.fetchUser()
        .map(new DataResultMapper<UserResult>())
            .retryWhen(new RetryWithDelay(YukiApplicationLike.getInstance().getApplication(), 5 * 1000, 30 * 1000))
        .compose(YukiApi.<UserResult> ioTransformer());
  }

  /**
   * DataResultMapper yields a WXPayReqResult, which WxRechargeReqMapper turns into a PayReq. That
   * PayReq is null when the result or its payinfo is null.
   */
  public Observable<PayReq> createWxRecharge(double fee) {
    return service.requestWxBalance(fee)
        .map(new DataResultMapper<WXPayReqResult>())
        .map(WxRechargeReqMapper.getInstance())
        .compose(YukiApi.<PayReq> ioTransformer());
  }

  public Observable<TradesResult> getTrades(int page, int limit) {
    return service.queryBalanceTrades(page, limit)
        .map(new DataResultMapper<TradesResult>())
        .compose(YukiApi.<TradesResult> ioTransformer());
  }

  public Observable<BikesResult> getBikesByStation(String id) {
    return service.queryBikes(id)
        .map(new DataResultMapper<BikesResult>())
        .compose(YukiApi.<BikesResult> ioTransformer());
  }

  /**
   * Emits true on success; a failed result arrives as an ApiException error, never as false.
   */
  public Observable<Boolean> authenticateIdentity(String actualName, String identityNo) {
    return service.authenticateIdentity(actualName, identityNo)
        .map(new BooleanResultMapper())
        .compose(YukiApi.<Boolean> ioTransformer());
  }

  public Observable<OrderResult> getCurrentOrder() {
    return service.fetchUnfinishedOrder()
        .map(new DataResultMapper<OrderResult>())
        .compose(YukiApi.<OrderResult> ioTransformer());
  }

  public Observable<TradesResult> getDepositTrades(int page, int limit) {
    return service.queryDeposits(page, limit)
        .map(new DataResultMapper<TradesResult>())
        .compose(YukiApi.<TradesResult> ioTransformer());
  }

  public Observable<BikeResult> scanBike(String barcode) {
    return service.scanBike(barcode)
        .map(new DataResultMapper<BikeResult>())
        .compose(YukiApi.<BikeResult> ioTransformer());
  }

  /**
   * Retried like getPointsNearby, with failed results included in what RetryWithDelay receives.
   */
  public Observable<MapPointsDisplayRadiusResult> getMapPointsDisplayRadius() {
    return service.fetchRadius()
        .map(new DataResultMapper<MapPointsDisplayRadiusResult>())
            .retryWhen(new RetryWithDelay(YukiApplicationLike.getInstance().getApplication(), 5 * 1000, 30 * 1000))
      .compose(YukiApi.<MapPointsDisplayRadiusResult>ioTransformer());
  }

  public Observable<CouponsResult> getCoupons(int page, int limit) {
    return service.queryAvailableCoupons(page,limit)
        .map(new DataResultMapper<CouponsResult>())
        .compose(YukiApi.<CouponsResult> ioTransformer());
  }

  public Observable<BikeResult> fetchBike(String bikeCode) {
    return service.fetchBike(bikeCode)
        .map(new DataResultMapper<BikeResult>())
        .compose(YukiApi.<BikeResult> ioTransformer());
  }

  /**
   * Only calls the server. Local login state is not touched here, unlike redirectToLogin, which
   * calls AccountManager.logout.
   */
  public Observable<Boolean> logout() {
    return service.logout()
        .map(new BooleanResultMapper())
        .compose(YukiApi.<Boolean> ioTransformer());
  }

  public Observable<CouponsResult> getExpiredCoupons(int page, int limit) {
    return service.queryExpiredCoupons(page, limit)
        .map(new DataResultMapper<CouponsResult>())
        .compose(YukiApi.<CouponsResult> ioTransformer());
  }

  public Observable<OrderResult> getOrder(String id) {
    return service.fetchOrder(id)
        .map(new DataResultMapper<OrderResult>())
        .compose(YukiApi.<OrderResult> ioTransformer());
  }

  public Observable<AlipayResult> createAlipayDeposit() {
    return service.requestAlipayDeposit()
        .map(new DataResultMapper<AlipayResult>())
        .map(AlipayDepositDecoder.getInstance())
        .compose(YukiApi.<AlipayResult> ioTransformer());
  }

  public Observable<Boolean> sendTextCaptcha(String cellphone) {
    return service.sendTextCaptcha(cellphone)
        .map(new BooleanResultMapper())
        .compose(YukiApi.<Boolean> ioTransformer());
  }

  public Observable<PayReq> createWxDeposit() {
    return service.requestWxDeposit()
        .map(new DataResultMapper<WXPayReqResult>())
        .map(WxDepositReqMapper.getInstance())
        .compose(YukiApi.<PayReq> ioTransformer());
  }

  public Observable<Boolean> sendVoiceCaptcha(String cellphone) {
    return service.sendVoiceCaptcha(cellphone)
        .map(new BooleanResultMapper())
        .compose(YukiApi.<Boolean> ioTransformer());
  }

  public Observable<Boolean> withdrawDeposit() {
    return service.withdrawDeposit()
        .map(new BooleanResultMapper())
        .compose(YukiApi.<Boolean> ioTransformer());
  }

  /**************************** 支付宝支付 ****************************/
  public Observable<AlipayResult> createAlipayPayment(String order) {
    // Same flow as createAlipayRecharge but decoded through AlipayOrderDecoder for an existing
    // order code.
    return service.requestAlipayOrder(order)
        .map(new DataResultMapper<AlipayResult>())
        .map(AlipayOrderDecoder.getInstance())
        .compose(YukiApi.<AlipayResult> ioTransformer());
  }

  /**************************** 微信支付 ****************************/
  public Observable<PayReq> createWxPayment(String order) {
    return service.requestWxOrder(order)
        .map(new DataResultMapper<WXPayReqResult>())
        .map(WxOrderReqMapper.getInstance())
        .compose(YukiApi.<PayReq> ioTransformer());
  }

  /**
   * Starts a ride for the bike code; the server's order comes back unwrapped, or an ApiException
   * on failure.
   */
  public Observable<OrderResult> addOrder(String bikeCode) {
    return service.addOrder(bikeCode)
        .map(new DataResultMapper<OrderResult>())
        .compose(YukiApi.<OrderResult> ioTransformer());
  }

  public Observable<OrderResult> finishOrder(String orderCode) {
    return service.finishOrder(orderCode)
        .map(new DataResultMapper<OrderResult>())
        .compose(YukiApi.<OrderResult> ioTransformer());
  }

  public Observable<Boolean> openPower(String gpsId)
      throws GeneralSecurityException {
    // Same signing steps as closePower: a fresh key per request, lowercase MD5 hex of gpsId
    // + salt + key, then the key appended and the result encrypted with that key. Any change has
    // to stay in step with the server's check.
    String key = KeyBuilder.build();
    String raw = gpsId + "YOUR_SIGN_SALT" + key;
    String sign = CryptoUtils.encrypt(key, Md5Utils.md5Hex(raw).toLowerCase() + key);

    // gpsId is sent both as a parameter and inside the signed text, so both must use the same
    // string.
    return service.openPower(gpsId, sign)
        .map(new BooleanResultMapper())
        .compose(YukiApi.<Boolean> ioTransformer());
  }

  public Observable<Boolean> closePower(String gpsId)
      throws GeneralSecurityException {
    // The key is created fresh on every call and appears twice: inside the MD5 input and appended
    // to the hex digest before encryption. For gpsId "860001000000001", raw is that id, then the
    // salt, then the key. The signed text is the 32-character lowercase digest followed by the
    // key, encrypted with the same key. The gpsId in the request and in the signature must
    // match.
    String key = KeyBuilder.build();
    String raw = gpsId + "YOUR_SIGN_SALT" + key;
    String sign = CryptoUtils.encrypt(key, Md5Utils.md5Hex(raw).toLowerCase() + key);

    return service.closePower(gpsId, sign)
        .map(new BooleanResultMapper())
        .compose(YukiApi.<Boolean> ioTransformer());
  }

  /**
   * Inner generic mapper shared by most calls. It throws ApiException with the server's errormsg
   * and errorcode when isOk is false, otherwise it returns getData, which may be null.
   */
  private class DataResultMapper<T> implements Func1 {

    public T checkOk(HttpResult<T> result) {
      if (!result.isOk()) {
        throw new ApiException(result.getErrormsg(), result.getErrorcode());
      } else {
        return result.getData();
      }
    }

    /**
     * Rx passes the raw HttpResult here; the cast fails with ClassCastException if a call's
     * response type is not an HttpResult.
     */
    @Override public Object call(Object o) {
      return checkOk((HttpResult) o);
    }
  }

  /**
   * Wraps each outgoing request body in ProgressRequestBody with the listener given to
   * createRetrofit; requests without a body pass through unchanged.
   */
  private static class UploadProgressInterceptor implements Interceptor {

    private final ProgressListener progressListener;

    public UploadProgressInterceptor(ProgressListener progressListener) {
      this.progressListener = progressListener;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
      Request req = chain.request();
      Request progressRequest;

      if (req.body() == null) {
        progressRequest = req;
      } else {
        // Rebuilds the request with the same method and the wrapped body; headers added earlier by
        // UploadHeaderInterceptor are carried over by newBuilder.
        progressRequest = req.newBuilder()
                .method(req.method(), new ProgressRequestBody(req.body(), progressListener))
                .build();
      }

      return chain.proceed(progressRequest);
    }
  }

  /**
   * For calls whose payload is ignored. It throws ApiException on failure, so the only value it
   * ever returns is true.
   */
  private class BooleanResultMapper implements Func1 {
    public Boolean checkOk(HttpResult result) {
      if (!result.isOk()) {
        throw new ApiException(result.getErrormsg(), result.getErrorcode());
      } else {
        return result.isOk();
      }
    }

    @Override public Object call(Object o) {
      return checkOk((HttpResult) o);
    }
  }
  //////////////////////////////////////////////////////
  ///////////////////// Private APIs ///////////////////
  //////////////////////////////////////////////////////
  private static final class HeaderInterceptor implements Interceptor {

    /**
     * Stateless, so one shared instance serves the main client.
     */
    private static final HeaderInterceptor instance = new HeaderInterceptor();

    private HeaderInterceptor() {
    }

    public static HeaderInterceptor getInstance() {
      return instance;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
      return proceedWithHeaders(chain);
    }
  }


  /**
   * Separate type for the upload clients, but it currently applies exactly the same headers and
   * session handling as HeaderInterceptor.
   */
  private static final class UploadHeaderInterceptor implements Interceptor {

    private static final UploadHeaderInterceptor instance = new UploadHeaderInterceptor();

    private UploadHeaderInterceptor() {
    }

    public static UploadHeaderInterceptor getInstance() {
      return instance;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
      return proceedWithUploadHeaders(chain);
    }
  }

  private static Response proceedWithUploadHeaders(Interceptor.Chain chain) throws IOException {
    return proceedWithHeaders(chain);
  }

  /**
   * Runs on OkHttp's thread for each request. It adds headers, proceeds, saves any session cookie,
   * then checks the body for an expired session before handing the response back.
   */
  private static Response proceedWithHeaders(Interceptor.Chain chain) throws IOException {
    Request.Builder requestBuilder =
        chain.request().newBuilder().addHeader("Lorravo-Yuki-Mobile", userAgent);

    // The stored token is sent as the Cookie header exactly as it was saved from a Set-Cookie
    // value.
    if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
      requestBuilder.addHeader("Cookie", AccountManager.getInstance().getToken());
    }

    // apptoken is added only when a user object exists and its own token is non-empty. It is
    // independent of the cookie, so a request can carry either, both or neither.
    if(AccountManager.getInstance().getUser()!=null&& !TextUtils.isEmpty(AccountManager.getInstance().getUser().getToken()))
      requestBuilder.addHeader("apptoken",AccountManager.getInstance().getUser().getToken());

    Response response = chain.proceed(requestBuilder.build());

    // Runs synchronously on this thread. Every Set-Cookie header containing JSESSIONID is saved in
    // order, so with two matching headers the second is the last one passed to saveToken.
    Observable.from(response.headers("Set-Cookie"))
        .filter(SessionCookieFilter.getInstance())
        .subscribe(SessionCookieSaver.getInstance());                           // Save cookie

    checkSessionExpired(response);

    return response;
  }

  /**
   * Plain case-sensitive substring test: "JSESSIONID=abc; Path=/" matches, "jsessionid=abc" does
   * not.
   */
  static Boolean hasSessionCookie(String cookie) {
    return cookie.contains("JSESSIONID");
  }

  /**
   * The whole header value, attributes included, is handed to saveToken as it stands.
   */
  static void saveCookie(String cookie) {
    LogUtil.log("cookie updated");
    AccountManager.getInstance().saveToken(cookie);
  }

  /**
   * Logs only the message, which is null for exceptions created without one.
   */
  private static void logError(Throwable error) {
    LogUtil.log(error.getMessage());
  }

  /**
   * Ignores its argument; it only exists to fit the Func1 filter in checkSessionExpired.
   */
  private static Boolean isLoggedIn(Object o) {
    return AccountManager.getInstance().isLoggedIn();
  }

  /**
   * Shows LoginFragment only when the top Activity is a BaseActivity, but clears the account in
   * every case.
   */
  private static void redirectToLogin(Object o) {
    Activity activity = ActivityStack.getInstance().currentActivity();

    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).showFragment(new LoginFragment());
    }

    AccountManager.getInstance().logout();
  }

  /**
   * URL-decodes payinfo in place as UTF-8, e.g. "a%3Db+c" becomes "a=b c", since URLDecoder also
   * turns + into a space.
   */
  private static AlipayResult decodeOrderPayinfo(AlipayResult result) {
    try {
      result.setPayinfo(URLDecoder.decode(result.getPayinfo(), "utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();

      // The checked encoding error is turned into an ApiException so it travels down the Rx error
      // path like a server failure.
      throw new ApiException("服务器错误", "server_error");
    }
    return result;
  }

  /**
   * Singleton Func1 that hands an AlipayResult to decodeRechargePayinfo; used only by
   * createAlipayRecharge.
   */
  private static final class AlipayRechargeDecoder implements Func1 {

    private static final AlipayRechargeDecoder instance = new AlipayRechargeDecoder();

    private AlipayRechargeDecoder() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object o) {
      return decodeRechargePayinfo((AlipayResult) o);
    }

  }

  /**
   * Same decoding as decodeOrderPayinfo; the recharge flow keeps its own copy.
   */
  private static AlipayResult decodeRechargePayinfo(AlipayResult result) {
    try {
      result.setPayinfo(URLDecoder.decode(result.getPayinfo(), "utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();

      throw new ApiException("服务器错误", "server_error");
    }
    return result;
  }

  /**
   * Singleton Func1 for createAlipayPayment, delegating to decodeOrderPayinfo.
   */
  private static final class AlipayOrderDecoder implements Func1 {

    private static final AlipayOrderDecoder instance = new AlipayOrderDecoder();

    private AlipayOrderDecoder() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object o) {
      return decodeOrderPayinfo((AlipayResult) o);
    }

  }

  /**
   * Same decoding again, used by the deposit flow through AlipayDepositDecoder.
   */
  private static AlipayResult decodeDepositPayinfo(AlipayResult result) {
    try {
      result.setPayinfo(URLDecoder.decode(result.getPayinfo(), "utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();

      throw new ApiException("服务器错误", "server_error");
    }
    return result;
  }

  /**
   * Singleton Func1 for createAlipayDeposit.
   */
  private static final class AlipayDepositDecoder implements Func1 {

    private static final AlipayDepositDecoder instance = new AlipayDepositDecoder();

    private AlipayDepositDecoder() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object o) {
      return decodeDepositPayinfo((AlipayResult) o);
    }

  }

  /**
   * Copies the seven WeChat pay fields from payinfo into a new PayReq. It returns null, not an
   * error, when the result or its payinfo is missing.
   */
  private static PayReq toOrderPayReq(WXPayReqResult result) {
    PayReq req = null;
    if (result != null && result.getPayinfo() != null) {
      req = new PayReq();
      req.appId = result.getPayinfo().getAppId();
      req.timeStamp = result.getPayinfo().getTimeStamp();
      req.nonceStr = result.getPayinfo().getNonceStr();
      req.prepayId = result.getPayinfo().getPrepayId();
      req.partnerId = result.getPayinfo().getPartnerId();
      req.sign = result.getPayinfo().getSign();
      req.packageValue = result.getPayinfo().getPackageValue();
    }
    return req;
  }

  /**
   * Singleton Func1 used by createWxDeposit; it delegates to toDepositPayReq.
   */
  private static final class WxDepositReqMapper implements Func1 {

    private static final WxDepositReqMapper instance = new WxDepositReqMapper();

    private WxDepositReqMapper() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object o) {
      return toDepositPayReq((WXPayReqResult) o);
    }
  }

  /**
   * Field-for-field the same copy as toOrderPayReq, used by the recharge flow.
   */
  private static PayReq toRechargePayReq(WXPayReqResult result) {
    PayReq req = null;
    if (result != null && result.getPayinfo() != null) {
      req = new PayReq();
      req.appId = result.getPayinfo().getAppId();
      req.timeStamp = result.getPayinfo().getTimeStamp();
      req.nonceStr = result.getPayinfo().getNonceStr();
      req.prepayId = result.getPayinfo().getPrepayId();
      req.partnerId = result.getPayinfo().getPartnerId();
      req.sign = result.getPayinfo().getSign();
      req.packageValue = result.getPayinfo().getPackageValue();
    }
    return req;
  }

  /**
   * Singleton Func1 used by createWxRecharge.
   */
  private static final class WxRechargeReqMapper implements Func1 {

    private static final WxRechargeReqMapper instance = new WxRechargeReqMapper();

    private WxRechargeReqMapper() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object o) {
      return toRechargePayReq((WXPayReqResult) o);
    }
  }

  /**
   * Same copy again for deposits.
   */
  private static PayReq toDepositPayReq(WXPayReqResult result) {
    PayReq req = null;
    if (result != null && result.getPayinfo() != null) {
      req = new PayReq();
      req.appId = result.getPayinfo().getAppId();
      req.timeStamp = result.getPayinfo().getTimeStamp();
      req.nonceStr = result.getPayinfo().getNonceStr();
      req.prepayId = result.getPayinfo().getPrepayId();
      req.partnerId = result.getPayinfo().getPartnerId();
      req.sign = result.getPayinfo().getSign();
      req.packageValue = result.getPayinfo().getPackageValue();
    }
    return req;
  }

  /**
   * Singleton Func1 used by createWxPayment.
   */
  private static final class WxOrderReqMapper implements Func1 {

    private static final WxOrderReqMapper instance = new WxOrderReqMapper();

    private WxOrderReqMapper() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object o) {
      return toOrderPayReq((WXPayReqResult) o);
    }
  }

  /**
   * subscribeOn moves the whole upstream chain, including the HTTP call, the interceptors and any
   * retries, onto the IO scheduler. observeOn then delivers results and errors on the main thread.
   */
  private static Observable applyIoSchedulers(Observable observable) {
    return observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Returns the one shared raw transformer cast to the caller's type; this works because the
   * transformer never looks at element types.
   */
  private static <T> Observable.Transformer<T, T> ioTransformer() {
    return IoSchedulerTransformer.getInstance();
  }

  /**
   * Stateless, so a single instance serves every call.
   */
  private static final class IoSchedulerTransformer implements Observable.Transformer {

    private static final IoSchedulerTransformer instance = new IoSchedulerTransformer();

    private IoSchedulerTransformer() {
    }

    public static Observable.Transformer getInstance() {
      return instance;
    }

    @Override public Object call(Object t) {
      return applyIoSchedulers((Observable) t);
    }

  }

  /**
   * Predicate for the Set-Cookie stream in proceedWithHeaders; it keeps only values for which
   * hasSessionCookie is true.
   */
  private static final class SessionCookieFilter implements Func1 {

    private static final SessionCookieFilter instance = new SessionCookieFilter();

    private SessionCookieFilter() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object cookie) {
      return hasSessionCookie((String) cookie);
    }
  }

  /**
   * Subscriber for that stream; it passes each kept cookie to saveCookie.
   */
  private static final class SessionCookieSaver implements Action1 {

    private static final SessionCookieSaver instance = new SessionCookieSaver();

    private SessionCookieSaver() {
    }

    public static Action1 getInstance() {
      return instance;
    }

    @Override public void call(Object cookie) {
      saveCookie((String) cookie);
    }
  }

  /**
   * Error handler for the login-redirect stream, so a failure there is logged rather than thrown
   * on the main thread.
   */
  private static final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
      return instance;
    }

    @Override public void call(Object error) {
      logError((Throwable) error);
    }
  }

  /**
   * Runs redirectToLogin on the main thread for the dummy item emitted by checkSessionExpired.
   */
  private static final class LoginRedirectAction implements Action1 {
    private static final LoginRedirectAction instance = new LoginRedirectAction();

    private LoginRedirectAction() {
    }

    public static Action1 getInstance() {
      return instance;
    }

    @Override public void call(Object status) {
      redirectToLogin(status);
    }
  }

  /**
   * Despite the name it filters rather than maps: it passes the item on only while AccountManager
   * reports a logged-in user.
   */
  private static final class LoginStatusMapper implements Func1 {
    private static final LoginStatusMapper instance = new LoginStatusMapper();

    private LoginStatusMapper() {
    }

    public static Func1 getInstance() {
      return instance;
    }

    @Override public Object call(Object o) {
      return isLoggedIn(o);
    }
  }
}
