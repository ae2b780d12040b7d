/*
 * Retrofit endpoints for the app's backend, grouped as user, payment, point, bike, order, coupon
 * and account history calls. Each returns an RxJava Observable of HttpResult, typed with a payload
 * class where the call returns data; with Retrofit's RxJava adapter the request is made on
 * subscription, not when the method is called. Parameters annotated @Query go into the URL query
 * string even for POST calls.
 */
package com.lorravo.yuki.api;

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

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /*用户相关*/
    @POST("captcha/sendvoice")
    Observable<HttpResult> sendVoiceCaptcha(@Query("cellphone") String cellphone);

    @POST("captcha/sendtext")
    Observable<HttpResult> sendTextCaptcha(@Query("cellphone") String cellphone);

    /**
     * Takes the cellphone number together with the captcha delivered by one of the two calls
     * above.
     */
    @POST("user/login")
    Observable<HttpResult<LoginResult>> login(@Query("cellphone") String cellphone, @Query("captcha") String captcha);

    @GET("user/fetch")
    Observable<HttpResult<UserResult>> fetchUser();

    @POST("user/logout")
    Observable<HttpResult> logout();

    /**
     * Multipart upload: each map key becomes a part name and its RequestBody the part's content;
     * studentauth and bike fault reports use the same shape.
     */
    @Multipart
    @POST("user/uploadavatar")
    Observable<HttpResult> uploadAvatar(@PartMap Map<String, RequestBody> param);

    @POST("user/identityauth")
    Observable<HttpResult> authenticateIdentity(@Query("actualname") String actualname, @Query("identityno") String identityno);

    @Multipart
    @POST("user/studentauth")
    Observable<HttpResult> authenticateStudent(@PartMap Map<String, RequestBody> param);

    @POST("user/deposit/withdraw")
    Observable<HttpResult> withdrawDeposit();

    @GET("configuration/radius")
    Observable<HttpResult<MapPointsDisplayRadiusResult>> fetchRadius();

    /*交易相关*/
    @POST("alipay/order/request")
    Observable<HttpResult<AlipayResult>> requestAlipayOrder(@Query("ordercode") String ordercode);

    @POST("wxpay/order/request")
    Observable<HttpResult<WXPayReqResult>> requestWxOrder(@Query("ordercode") String ordercode);

    /**
     * amount goes through Retrofit's default toString conversion, so 10.0 is sent as amount=10.0.
     */
    @POST("alipay/balance/request")
    Observable<HttpResult<AlipayResult>> requestAlipayBalance(@Query("amount") double amount);

    @POST("wxpay/balance/request")
    Observable<HttpResult<WXPayReqResult>> requestWxBalance(@Query("amount") double amount);

    /**
     * Deposit requests carry no parameters, while the order and balance variants above take an
     * ordercode or an amount.
     */
    @POST("alipay/deposit/request")
    Observable<HttpResult<AlipayResult>> requestAlipayDeposit();

    @POST("wxpay/deposit/request")
    Observable<HttpResult<WXPayReqResult>> requestWxDeposit();

    /*车点相关*/
    @GET("point/fetch")
    Observable<HttpResult<PointResult>> fetchPoint(@Query("pointcode") String pointcode);

    /**
     * Queries points by city name and a latitude/longitude pair, both coordinates sent as double
     * text.
     */
    @GET("point/query")
    Observable<HttpResult<PointsResult>>  queryPoints(@Query("city") String city, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /*车辆相关*/
    @GET("bike/fetch")
    Observable<HttpResult<BikeResult>> fetchBike(@Query("bikecode") String bikecode);

    /**
     * Lists the bikes at one point, keyed by its pointcode.
     */
    @GET("bike/query") Observable<HttpResult<BikesResult>> queryBikes(@Query("pointcode") String pointcode);


    /**
     * Looks a bike up by a scanned barcode rather than by bikecode.
     */
    @GET("bike/scan")
    Observable<HttpResult<BikeResult>> scanBike(@Query("barcode") String barcode);

    /**
     * Power on and off both take the bike's gpsid plus a sign value supplied by the caller.
     */
    @POST("bike/openpower")
    Observable<HttpResult> openPower(@Query("gpsid") String gpsid, @Query("sign") String sign);

    @POST("bike/closepower")
    Observable<HttpResult> closePower(@Query("gpsid") String gpsid, @Query("sign") String sign);


    @Multipart
    @POST("bike/fault/add")
    Observable<HttpResult> addBikeFault(@PartMap Map<String, RequestBody> param);


    /*订单相关*/
    @POST("order/add")
    Observable<HttpResult<OrderResult>> addOrder(@Query("bikecode") String bikecode);

    @POST("order/finish")
    Observable<HttpResult<OrderResult>> finishOrder(@Query("ordercode") String ordercode);

    @GET("order/fetch")
    Observable<HttpResult<OrderResult>> fetchOrder(@Query("ordercode") String ordercode);

    /**
     * Paged: pagenumber and pagesize are passed as given, and the coupon, balance and deposit
     * queries below take the same pair.
     */
    @GET("order/query")
    Observable<HttpResult<OrdersResult>> queryOrders(@Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize);


    @GET("order/fetchunfinished")
    Observable<HttpResult<OrderResult>> fetchUnfinishedOrder();




    /*优惠券相关*/
    @GET("coupon/query/avaliable")
    Observable<HttpResult<CouponsResult>> queryAvailableCoupons(@Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize);

    @GET("coupon/query/expired")
    Observable<HttpResult<CouponsResult>> queryExpiredCoupons(@Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize);




    @GET("user/balance/query")
    Observable<HttpResult<TradesResult>> queryBalanceTrades(@Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize);

    @GET("user/deposit/query")
    Observable<HttpResult<TradesResult>> queryDeposits(@Query("pagenumber") int pagenumber, @Query("pagesize") int pagesize);



}
