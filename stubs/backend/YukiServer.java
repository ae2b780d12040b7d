package backend;

import com.crypto.util.CryptoUtils;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's backend in memory, under /yuki/ on 127.0.0.1: the JSON envelope {ok, errorcode, errormsg, data},
 * parameters from the query string (multipart for uploads), identity by the apptoken header.
 * Seed data (config, points, bikes, coupons for new users) comes from stubs/backend/seed.json.
 * No SMS gateway: captchas are logged and read by {@link #captchaFor}. No payment gateway: payments
 * are credited only through alipay/notify and wxpay/notify (or {@link #notifyPaid}).
 */
public class YukiServer implements HttpHandler {

    static final String RIDING = "租用中", UNPAID = "待支付", PAID = "已支付";
    static final String NO_AUTH = "未认证", AUTHED = "已认证", REJECTED = "未通过";
    static final String CASH = "现金券", UNUSED = "未使用", USED = "已使用", EXPIRED = "已过期";
    static final List<String> PUBLIC = Arrays.asList("captcha/sendtext", "captcha/sendvoice", "user/login",
            "configuration/radius", "configuration/version/android", "point/query", "point/fetch", "bike/query");

    static class Config { long radius; double deposit; int versionCode; int unitMinutes; double returnRadius; }
    static class Point { String pointcode, pointname, city; double latitude, longitude; int capacity, idleports; }
    static class Bike { String bikecode, gpsid, lockpwd, pointcode; double price, latitude, longitude; int battery, mileage; boolean power; }
    static class Coupon { String description, type, status, endtime; double value; Integer days; }
    static class Seed { Config config; List<Point> points; List<Bike> bikes; List<Coupon> coupons; }
    static class Captcha { String code; long sent; }
    static class Trade { String subject, paytime; double totalfee; }
    static class Payment { String no, purpose, ref; double amount; User user; boolean paid; }
    static class Fault { String bikecode, content, remarks; byte[] picture; }
    static class User {
        String apptoken, actualname, avatarimage, cellphone, studentno, schoolname, studentauth, identityno, identityauth;
        String usercode;
        boolean freshman;
        double walletbalance, walletdeposit;
        transient List<Trade> trades = new ArrayList<>(), deposits = new ArrayList<>();
        transient List<Coupon> coupons = new ArrayList<>();
    }
    static class Order {
        String ordercode, status, bikecode, rentslot, pointnamef, pointnamet, createtime, returntime;
        double totalfee, discountfee, rentfee, paidfee, unpaidfee;
        transient User user;
        transient long start;
    }
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final int port;
    private final String signKey, signSalt;
    private final Seed seed;
    private final Map<String, Point> points = new LinkedHashMap<>();
    private final Map<String, Bike> bikes = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>(), sessions = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Fault> faults = new ArrayList<>();
    private HttpServer server;
    private String lastTradeNo;
    private int seq;

    /**
     * @param port     0 picks any free port (see {@link #getUrl})
     * @param signKey  the key the client signs bike/openpower and bike/closepower with
     * @param signSalt the salt the client puts between the gpsid and the key
     */
    public YukiServer(int port, String signKey, String signSalt) throws IOException {
        this.port = port;
        this.signKey = signKey;
        this.signSalt = signSalt;
        try (Reader in = new InputStreamReader(new FileInputStream(new File("stubs/backend/seed.json")), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, Seed.class);
        }
        for (Point p : seed.points) points.put(p.pointcode, p);
        for (Bike b : seed.bikes) {
            b.latitude = points.get(b.pointcode).latitude;
            b.longitude = points.get(b.pointcode).longitude;
            bikes.put(b.bikecode, b);
        }
    }

    public synchronized YukiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/yuki/", this);
        server.start();
        return this;
    }

    /** The base URL the client's yuki.server setting takes, e.g. http://127.0.0.1:PORT/yuki/. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/yuki/";
    }

    /** The last captcha sent to the phone (what the SMS or voice call would carry), or null. */
    public synchronized String captchaFor(String phone) {
        Captcha c = captchas.get(phone);
        return c == null ? null : c.code;
    }

    /** The out_trade_no of the newest pending payment (what the app handed to the pay SDK). */
    public synchronized String lastTradeNo() {
        return lastTradeNo;
    }

    /** Moves a bike (a ridden bike is returned at the point nearest to it). */
    public synchronized void moveBike(String bikecode, double latitude, double longitude) {
        bikes.get(bikecode).latitude = latitude;
        bikes.get(bikecode).longitude = longitude;
    }

    /** A payment gateway's confirmation: credits the pending payment once, if the amount matches. */
    public synchronized boolean notifyPaid(String tradeNo, double amount) {
        Payment pay = payments.get(tradeNo);
        if (pay == null || pay.paid || Math.abs(pay.amount - amount) > 0.001) return false;
        User u = pay.user;
        if ("order".equals(pay.purpose)) {
            Order o = order(u, pay.ref);
            if (!UNPAID.equals(o.status)) return false;
            o.paidfee = money(o.paidfee + amount);
            o.unpaidfee = 0;
            o.status = PAID;
            trade(u.trades, "租车消费", amount);
        } else if ("balance".equals(pay.purpose)) {
            u.walletbalance = money(u.walletbalance + amount);
            trade(u.trades, "账户充值", amount);
        } else {
            u.walletdeposit = amount;
            trade(u.deposits, "押金充值", amount);
        }
        pay.paid = true;
        return true;
    }

    @Override public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/yuki/".length());
        Map<String, String> p = query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("upload/")) {
            if (files.containsKey(path.substring(7))) send(ex, "image/jpeg", files.get(path.substring(7)));
            else ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        // Both notify paths read out_trade_no and total_amount from the query string and check no
        // signature. Alipay instead posts a signed form, and WeChat Pay posts signed XML that
        // gives the amount as total_fee in fen.
        if (path.equals("alipay/notify") || path.equals("wxpay/notify")) {
            boolean ok = notifyPaid(p.get("out_trade_no"), Double.parseDouble(p.get("total_amount")));
            send(ex, "text/plain", (ok ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        User u = sessions.get(ex.getRequestHeaders().getFirst("apptoken"));
        try {
            if (u == null && !PUBLIC.contains(path)) {
                reply.put("msg", "没有登录");
                throw new Fail("not_login", "没有登录");
            }
            Object data = route(path, p, u, ex);
            reply.put("ok", true);
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("ok", false);
            reply.put("errorcode", f.code);
            reply.put("errormsg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("ok", false);
            reply.put("errorcode", "server_error");
            reply.put("errormsg", "服务器错误");
        }
        send(ex, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(String path, Map<String, String> p, User u, HttpExchange ex) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/yuki/";
        switch (path) {
            case "captcha/sendtext":
            case "captcha/sendvoice": {
                String phone = p.get("cellphone");
                if (phone == null || !phone.matches("^1[3-8]\\d{9}$")) throw new Fail("error_cellphone", "请输入正确的手机号");
                Captcha c = captchas.get(phone);
                if (c != null && System.currentTimeMillis() - c.sent < 60000) throw new Fail("error_captcha_frequent", "发送太频繁，请稍后再试");
                c = new Captcha();
                c.code = String.format("%04d", random.nextInt(10000));
                c.sent = System.currentTimeMillis();
                captchas.put(phone, c);
                System.out.println("[YukiServer] " + path.substring(8) + " captcha for " + phone + ": " + c.code);
                return null;
            }
            case "user/login": {
                String phone = p.get("cellphone");
                Captcha c = captchas.get(phone);
                if (c == null || !c.code.equals(p.get("captcha")) || System.currentTimeMillis() - c.sent > 300000) {
                    throw new Fail("error_captcha", "验证码错误或已过期");
                }
                captchas.remove(phone);
                u = users.get(phone);
                if (u == null) {
                    u = new User();
                    u.usercode = "U" + next();
                    u.cellphone = phone;
                    u.identityauth = NO_AUTH;
                    u.studentauth = NO_AUTH;
                    u.freshman = true;
                    for (Coupon template : seed.coupons) {
                        Coupon coupon = gson.fromJson(gson.toJson(template), Coupon.class);
                        coupon.endtime = time(System.currentTimeMillis() + template.days * 86400000L);
                        coupon.status = UNUSED;
                        coupon.days = null;
                        u.coupons.add(coupon);
                    }
                    users.put(phone, u);
                }
                sessions.remove(u.apptoken);
                u.apptoken = UUID.randomUUID().toString().replace("-", "");
                sessions.put(u.apptoken, u);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + u.apptoken + "; Path=/yuki/");
                return map("userprofile", profile(u));
            }
            case "user/fetch":
                return map("userprofile", profile(u));
            case "user/logout":
                sessions.remove(u.apptoken);
                u.apptoken = null;
                return null;
            case "user/uploadavatar": {
                byte[] image = parts(ex).get("image");
                if (image == null) throw new Fail("error_image", "请选择图片");
                String name = u.usercode + "-" + next() + ".jpg";
                files.put(name, image);
                u.avatarimage = host + "upload/" + name;
                return null;
            }
            case "user/identityauth":
                if (empty(p.get("actualname")) || !idValid(p.get("identityno"))) throw new Fail("error_identity", "姓名或身份证号不正确");
                u.actualname = p.get("actualname");
                u.identityno = p.get("identityno").toUpperCase();
                u.identityauth = AUTHED;
                return null;
            case "user/studentauth": {
                if (AUTHED.equals(u.studentauth)) throw new Fail("error_studentauth", "已通过学生认证");
                Map<String, byte[]> parts = parts(ex);
                if (!parts.containsKey("studentimage") || !parts.containsKey("studentno") || !parts.containsKey("schoolname")) {
                    u.studentauth = REJECTED;
                    throw new Fail("error_studentauth", "请填写学号、学校并上传学生证照片");
                }
                files.put(u.usercode + "-student-" + next() + ".jpg", parts.get("studentimage"));
                u.studentno = new String(parts.get("studentno"), StandardCharsets.UTF_8);
                u.schoolname = new String(parts.get("schoolname"), StandardCharsets.UTF_8);
                u.studentauth = AUTHED;
                return null;
            }
            case "user/deposit/withdraw":
                if (openOrder(u) != null) throw new Fail("error_have_order", "有未完成的订单，不能退还押金");
                if (u.walletdeposit <= 0) throw new Fail("error_no_deposit", "没有可退还的押金");
                trade(u.deposits, "押金退还", u.walletdeposit);
                u.walletdeposit = 0;
                return null;
            case "user/balance/query":
                return map("balancerecords", page(u.trades, p));
            case "user/deposit/query":
                return map("depositrecords", page(u.deposits, p));
            case "configuration/radius":
                return map("radius", seed.config.radius);
            case "configuration/version/android":
                return map("version", seed.config.versionCode);
            case "alipay/order/request":
            case "alipay/balance/request":
            case "alipay/deposit/request":
            case "wxpay/order/request":
            case "wxpay/balance/request":
            case "wxpay/deposit/request":
                return pay(path.split("/")[0], path.split("/")[1], p, u, host);
            case "point/fetch":
                return map("pointprofile", point(p.get("pointcode")));
            case "point/query": {
                List<Point> near = new ArrayList<>();
                double lat = Double.parseDouble(p.get("latitude")), lng = Double.parseDouble(p.get("longitude"));
                for (Point pt : points.values()) {
                    String city = p.get("city") == null ? "" : p.get("city");
                    if ((pt.city.contains(city) || city.contains(pt.city))
                            && distance(lat, lng, pt.latitude, pt.longitude) <= seed.config.radius) near.add(point(pt.pointcode));
                }
                return map("pointprofiles", near);
            }
            case "bike/query": {
                List<Object> list = new ArrayList<>();
                for (Bike b : bikes.values()) if (b.pointcode != null && b.pointcode.equals(p.get("pointcode"))) list.add(bikeProfile(b, false));
                return map("bikeprofiles", list);
            }
            case "bike/fetch":
                return map("bikeprofile", bikeProfile(bike(p.get("bikecode")), false));
            case "bike/scan": {
                for (Bike b : bikes.values()) {
                    if (p.get("barcode") != null && p.get("barcode").contains(b.bikecode)) return map("bikeprofile", bikeProfile(b, false));
                }
                throw new Fail("error_bike", "车辆不存在");
            }
            case "bike/openpower":
            case "bike/closepower": {
                if (!signOk(p.get("gpsid"), p.get("sign"))) throw new Fail("error_sign", "签名错误");
                Order o = openOrder(u);
                if (o == null || !RIDING.equals(o.status) || !bikes.get(o.bikecode).gpsid.equals(p.get("gpsid"))) {
                    throw new Fail("error_gpsid", "没有租用这辆车");
                }
                bikes.get(o.bikecode).power = path.equals("bike/openpower");
                return null;
            }
            case "bike/fault/add": {
                Map<String, byte[]> parts = parts(ex);
                Fault f = new Fault();
                f.bikecode = bike(parts.containsKey("bikecode") ? new String(parts.get("bikecode"), StandardCharsets.UTF_8) : null).bikecode;
                f.content = parts.containsKey("content") ? new String(parts.get("content"), StandardCharsets.UTF_8) : null;
                f.remarks = parts.containsKey("remarks") ? new String(parts.get("remarks"), StandardCharsets.UTF_8) : null;
                f.picture = parts.get("picture");
                faults.add(f);
                return null;
            }
            case "order/add": {
                if (u.walletdeposit <= 0) throw new Fail("error_no_deposit", "请先缴纳押金");
                if (openOrder(u) != null) throw new Fail("error_have_order", "您有未完成的订单");
                Bike b = bike(p.get("bikecode"));
                if (b.pointcode == null) throw new Fail("error_bike_rented", "车辆已被租用");
                Order o = new Order();
                o.ordercode = "YK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + next();
                o.status = RIDING;
                o.bikecode = b.bikecode;
                o.user = u;
                o.start = System.currentTimeMillis();
                o.createtime = time(o.start);
                o.pointnamef = points.get(b.pointcode).pointname;
                b.pointcode = null;
                b.power = true;
                orders.add(0, o);
                return map("rentorder", tick(o), "bikeprofile", bikeProfile(b, true));
            }
            case "order/finish": {
                Order o = order(u, p.get("ordercode"));
                if (!RIDING.equals(o.status)) throw new Fail("error_order_finished", "订单已结束");
                Bike b = bikes.get(o.bikecode);
                Point to = null;
                for (Point pt : points.values()) {
                    double d = distance(b.latitude, b.longitude, pt.latitude, pt.longitude);
                    if (d <= seed.config.returnRadius && (to == null || d < distance(b.latitude, b.longitude, to.latitude, to.longitude))) to = pt;
                }
                if (to == null) throw new Fail("error_order_finish_pointcodet_is_invalid", "请在还车点还车");
                tick(o);
                o.totalfee = o.rentfee;
                Coupon best = null;
                for (Coupon c : u.coupons) {
                    if (available(c) && (best == null || off(c, o.totalfee) > off(best, o.totalfee))) best = c;
                }
                o.discountfee = best == null ? 0 : off(best, o.totalfee);
                if (best != null) best.status = USED;
                o.paidfee = money(Math.min(u.walletbalance, o.totalfee - o.discountfee));
                if (o.paidfee > 0) trade(u.trades, "租车消费", o.paidfee);
                u.walletbalance = money(u.walletbalance - o.paidfee);
                o.unpaidfee = money(o.totalfee - o.discountfee - o.paidfee);
                o.status = o.unpaidfee > 0 ? UNPAID : PAID;
                o.returntime = time(System.currentTimeMillis());
                o.pointnamet = to.pointname;
                b.pointcode = to.pointcode;
                b.latitude = to.latitude;
                b.longitude = to.longitude;
                b.power = false;
                return map("rentorder", o, "walletbalance", u.walletbalance);
            }
            case "order/fetch":
                return map("rentorder", tick(order(u, p.get("ordercode"))));
            case "order/query": {
                List<Order> own = new ArrayList<>();
                for (Order o : orders) if (o.user == u) own.add(tick(o));
                return map("rentorders", page(own, p));
            }
            case "order/fetchunfinished": {
                Order o = openOrder(u);
                return o == null || !RIDING.equals(o.status) ? null : map("rentorder", tick(o), "bikeprofile", bikeProfile(bikes.get(o.bikecode), true));
            }
            case "coupon/query/avaliable":
            case "coupon/query/expired": {
                List<Coupon> list = new ArrayList<>();
                for (Coupon c : u.coupons) {
                    if (UNUSED.equals(c.status) && !available(c)) c.status = EXPIRED;
                    if (available(c) == path.endsWith("avaliable")) list.add(c);
                }
                return map("usercoupons", page(list, p));
            }
            default:
                throw new Fail("error_path", "接口不存在");
        }
    }

    private Object pay(String channel, String purpose, Map<String, String> p, User u, String host) throws IOException {
        Payment pay = new Payment();
        String subject;
        if ("order".equals(purpose)) {
            Order o = order(u, p.get("ordercode"));
            if (!UNPAID.equals(o.status)) throw new Fail("error_order_paid", "订单无需支付");
            pay.amount = o.unpaidfee;
            pay.ref = o.ordercode;
            subject = "租车消费";
        } else if ("balance".equals(purpose)) {
            pay.amount = money(Double.parseDouble(p.get("amount")));
            if (pay.amount <= 0) throw new Fail("error_amount", "请输入正确的金额");
            subject = "账户充值";
        } else {
            if (u.walletdeposit > 0) throw new Fail("error_deposit_paid", "押金已缴纳");
            pay.amount = seed.config.deposit;
            subject = "押金充值";
        }
        pay.no = "PAY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + next();
        pay.purpose = purpose;
        pay.user = u;
        payments.put(pay.no, pay);
        lastTradeNo = pay.no;
        if ("alipay".equals(channel)) {
            // The Alipay order string built here is unsigned plain text. The Alipay app SDK
            // expects an order string with app_id, biz_content and an RSA signature.
            String info = "out_trade_no=" + pay.no + "&total_amount=" + String.format("%.2f", pay.amount)
                    + "&subject=" + subject + "&notify_url=" + host + "alipay/notify";
            return map("payinfo", URLEncoder.encode(info, "utf-8"));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The WeChat Pay fields are fixed or local: appid and partnerid are always "yuki", and
        // sign is md5(prepayid + noncestr). WeChat Pay signs all the sorted fields together with
        // the merchant key.
        return map("payinfo", map("appid", "yuki", "partnerid", "yuki", "prepayid", pay.no, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", md5(pay.no + nonce)));
    }

    private User profile(User u) {
        // A new user until the identity is verified and a deposit paid; withdrawing later does not make one new again.
        if (AUTHED.equals(u.identityauth) && u.walletdeposit > 0) u.freshman = false;
        return u;
    }

    private Point point(String code) {
        Point pt = points.get(code);
        if (pt == null) throw new Fail("error_point", "车点不存在");
        pt.idleports = pt.capacity;
        for (Bike b : bikes.values()) if (code.equals(b.pointcode)) pt.idleports--;
        return pt;
    }

    private Bike bike(String code) {
        Bike b = code == null ? null : bikes.get(code);
        if (b == null) throw new Fail("error_bike", "车辆不存在");
        return b;
    }

    /** The lock password and gps id only go to the rider. */
    private Map<String, Object> bikeProfile(Bike b, boolean rider) {
        Map<String, Object> m = map("bikecode", b.bikecode, "price", b.price, "battery", b.battery, "mileage", b.mileage);
        if (rider) {
            m.put("lockpwd", b.lockpwd);
            m.put("gpsid", b.gpsid);
        }
        return m;
    }

    private Order order(User u, String code) {
        for (Order o : orders) if (o.user == u && o.ordercode.equals(code)) return o;
        throw new Fail("error_order", "订单不存在");
    }

    private Order openOrder(User u) {
        for (Order o : orders) if (o.user == u && (RIDING.equals(o.status) || UNPAID.equals(o.status))) return o;
        return null;
    }

    /** Brings a ride up to now: minutes started, the slot text and the fee by started billing units. */
    private Order tick(Order o) {
        if (RIDING.equals(o.status)) {
            int unit = seed.config.unitMinutes;
            int minutes = (int) Math.max(1, (System.currentTimeMillis() - o.start + 59999) / 60000);
            o.rentslot = minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + minutes % 60 + "分钟";
            o.rentfee = money(bikes.get(o.bikecode).price * ((minutes + unit - 1) / unit));
        }
        return o;
    }

    private boolean available(Coupon c) {
        return UNUSED.equals(c.status) && c.endtime.compareTo(time(System.currentTimeMillis())) > 0;
    }

    /** A cash coupon takes off its value, a discount coupon (value in tenths, 8 = 80%) the rest. */
    private static double off(Coupon c, double total) {
        return money(CASH.equals(c.type) ? Math.min(c.value, total) : total * (1 - c.value / 10));
    }

    private void trade(List<Trade> list, String subject, double fee) {
        Trade t = new Trade();
        t.subject = subject;
        t.totalfee = fee;
        t.paytime = time(System.currentTimeMillis());
        list.add(0, t);
    }

    /** The client signs md5hex(gpsid + salt + key) + key, encrypted with the key. */
    private boolean signOk(String gpsid, String sign) {
        try {
            return sign != null && (md5(gpsid + signSalt + signKey) + signKey).equals(CryptoUtils.decrypt(signKey, sign));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** GB 11643: 17 digits and a check character. */
    private static boolean idValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = p.containsKey("pagesize") ? Integer.parseInt(p.get("pagesize")) : 20;
        int from = ((p.containsKey("pagenumber") ? Integer.parseInt(p.get("pagenumber")) : 1) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes())) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private synchronized int next() {
        return ++seq;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (raw == null) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    /** Multipart parts by name (Content-Disposition name="..."), as raw bytes. */
    private static Map<String, byte[]> parts(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return parts;
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        byte[] body = out.toByteArray();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (int i = s.indexOf(boundary), next; i >= 0 && (next = s.indexOf(boundary, i + boundary.length())) > 0; i = next) {
            int head = s.indexOf("\r\n\r\n", i);
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(s.substring(i, Math.max(i, head)));
            if (head > 0 && head < next && m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, head + 4, next - 2));
        }
        return parts;
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
