/*
 * The endpoints of the API stand-in: each reads the request's fields as the app sends them and
 * builds the body that the app's reply class parses (field names as in its @SerializedName), or
 * refuses with an error head. Endpoints that need a logged-in user check the token of the
 * Authorization header ("Bearer <access_token>") issued by /api/token/issuer.
 */
package com.cyderix.newcar.stubserver;

import com.cyderix.newcar.stubserver.ApiServer.ApiError;
import com.cyderix.newcar.stubserver.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class Routes {

    private final ApiServer mServer;
    private final Store mStore;
    private final String mHost;

    private Routes(ApiServer server, Store store) {
        mServer = server;
        mStore = store;
        mHost = server.getBaseUrl();
    }

    static void register(ApiServer server, Store store) {
        new Routes(server, store).registerAll();
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, com.google.gson.JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    static double d(JsonObject o, String k) {
        return o.get(k).getAsDouble();
    }

    static String wan(double yuanOrWan) {
        return String.format(Locale.US, "%.2f万", yuanOrWan);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) {
            a.add(new JsonPrimitive(s));
        }
        return a;
    }

    // ---- users and tokens ----

    /** The user of a valid token; no token is UNAUTHORIZED, an expired one TOKEN_EXPIRE. */
    Store.User requireUser(Req req) throws ApiError {
        Store.User u = optionalUser(req);
        if (u == null) {
            throw new ApiError(ApiServer.UNAUTHORIZED, "请先登录");
        }
        return u;
    }

    /** The user of the token if one is sent (and then it must be valid), else null. */
    Store.User optionalUser(Req req) throws ApiError {
        String auth = req.headers.getFirst("Authorization");
        if (auth == null || auth.trim().length() == 0) {
            return null;
        }
        String value = auth.trim();
        int sp = value.indexOf(' ');
        if (sp > 0) {
            value = value.substring(sp + 1).trim();
        }
        Store.Token t = mStore.tokens.get(value);
        if (t == null) {
            throw new ApiError(ApiServer.UNAUTHORIZED, "登录已失效");
        }
        if (t.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(ApiServer.TOKEN_EXPIRE, "令牌已过期");
        }
        return mStore.usersById.get(t.userId);
    }

    String phone(Req req) throws ApiError {
        String raw = req.get("mobile");
        if (raw == null || raw.trim().length() == 0) {
            throw new ApiError(ApiServer.PHONE_ERROR, "请输入手机号");
        }
        String phone = mStore.decodeField(raw.trim());
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ApiServer.PHONE_ERROR, "手机号格式不正确");
        }
        return phone;
    }

    JsonObject userJson(Store.User u) {
        return obj("loanUserID", u.id, "isQualification", u.isQualification, "isAuth", u.isAuth,
                "nickName", u.nickName, "headPortrait", u.headPortrait, "address", mStore.encodeBase64(u.address),
                "cityID", u.cityId, "cityName", u.cityName, "provinceId", u.provinceId,
                "provinceName", u.provinceName, "constellation", u.constellation, "birthday", u.birthday,
                "gender", u.gender, "realName", mStore.encodeBase64(u.realName), "certificateType", u.certificateType,
                "certificateNumber", mStore.encodeField(mask(u.certificateNumber)), "setPwdTag", u.passwordMd5 == null ? 0 : 1,
                "pwd", u.secret, "email", "", "telphone", mStore.encodeField(u.phone), "name", u.nickName,
                "weixinOpenID", u.thirdParty.get(2), "sinaOpenID", u.thirdParty.get(3),
                "qqOpenID", u.thirdParty.get(1), "jdOpenID", u.thirdParty.get(4),
                "creditCardNumber", mStore.encodeField(mask(u.creditCardNumber)), "creditCardBankLogo", u.creditCardBankLogo,
                "creditCardBankName", u.creditCardBankName, "certificateImgPlues", "", "certificateImgMinus", "");
    }

    static String mask(String s) {
        if (s == null || s.length() < 8) {
            return s;
        }
        return s.substring(0, 4) + "**********".substring(0, s.length() - 8) + s.substring(s.length() - 4);
    }

    // ---- registration ----

    private void registerAll() {
        // (a) start and home
        mServer.route("/api/statistics/activation", this::activation);
        mServer.route("/api/config/dynamic", this::dynamic);
        mServer.route("/api/start/init", r -> mStore.data.getAsJsonObject("init"));
        mServer.route("/Comm/Api/ConfigInfo/HomeAd", r -> obj("AdInfo", mStore.data.getAsJsonObject("launchAd")));
        mServer.route("/api/start/checkversion", this::checkVersion);
        mServer.route("/api/city/getgroupinglist", r -> cityGroups());
        mServer.route("/api/config/homebanners", r -> obj("adInfo", mStore.arr("banners")));
        mServer.route("/api/config/homedriveawayinfos", this::homeDriveAway);
        mServer.route("/api/config/homehotcarinfos", this::homeHotCars);
        mServer.route("/api/config/homerecommendcarinfos", this::homeRecommend);
        mServer.route("/api/config/homebrandinfos", r -> obj("conditionInfo", findcarModules(2),
                "saleBread", hotBrands("masterBrandId", "masterBrandName", "logoUrl")));
        mServer.route("/api/config/tools", r -> tools());
        // (b) login and user
        mServer.route("/api/login/getcode", this::getCode);
        mServer.route("/api/login/bycode", this::loginByCode);
        mServer.route("/api/login/bypwd", this::loginByPwd);
        mServer.route("/api/login/onlycheckcode", this::onlyCheckCode);
        mServer.route("/api/login/bythirdbindphone", this::bindThirdPhone);
        mServer.route("/api/login/getthirdparty", this::thirdParty);
        mServer.route("/api/login/setpasswordbycode", this::setPasswordByCode);
        mServer.route("/api/user/logout", this::logout);
        mServer.route("/api/user/index", this::userIndex);
        mServer.route("/api/user/getinfo", r -> userJson(requireUser(r)));
        mServer.route("/api/user/updateuserinfo", this::updateUserInfo);
        mServer.route("/api/user/uploadphoto", this::uploadPhoto);
        mServer.route("/Api/User/Feedback", this::feedback);
        mServer.route("/api/user/realauthentication", this::realAuthentication);
        mServer.route("/api/user/baseinfo", this::creditBaseInfo);
        mServer.route("/api/user/addqualification", this::addQualification);
        mServer.route("/api/user/bindcreditcard", this::bindCreditCard);
        // (c) finding a car
        mServer.route("/api/findcar/baseinfo", r -> obj("baseInfo", findcarModules(0),
                "hotSaleBrand", hotBrands("masterBrandId", "masterBrandName", "logoUrl")));
        mServer.route("/api/findcar/getdata", this::findCarData);
        mServer.route("/api/car/selectcarandfilter", this::selectCarAndFilter);
        mServer.route("/api/car/getserialbybrandsid", this::serialsOfBrand);
        mServer.route("/api/car/carbrandsmartsearch", this::smartSearch);
        mServer.route("/api/car/hotsearchcarserials", this::hotSearch);
        mServer.route("/Comm/Api/Car/GetSerialByFilter", this::serialByFilter);
        mServer.route("/api/car/selectcar", this::selectCar);
        mServer.route("/comm/api/car/GetCarBaseInfoByImageSize", this::carImage);
        // (c) products
        mServer.route("/api/car/carinfo", this::carInfo);
        mServer.route("/api/car/cardetail", this::carDetail);
        mServer.route("/api/product/listcondition", this::listCondition);
        mServer.route("/api/product/list", this::productList);
        mServer.route("/api/product/listkifirst", this::listKiFirst);
        mServer.route("/api/statistics/producttrace", r -> obj("CarId", r.intv("carid", 0),
                "CarPrice", r.dbl("carprice", 0), "ProductId", r.intv("productid", 0)));
        mServer.route("/api/product/detail", r -> productDetail(r, false));
        mServer.route("/api/product/detailsub", r -> productDetail(r, true));
        mServer.route("/api/product/getcardinfo", this::couponInfo);
        mServer.route("/api/user/receivecard", this::receiveCoupon);
        mServer.route("/api/car/list", this::carList);
        mServer.route("/api/car/cardealer", this::carDealers);
        mServer.route("/api/config/orderapply", this::orderApply);
        // crash reports (crash.config.Api.CRASH)
        mServer.route("/App/Api/Collect/WarningMessageUp", this::crashUpload);
        // orders and repayment
        mServer.route("/Order/Api/OrderInfo/List", this::orderList);
        mServer.route("/Order/Api/OrderInfo/OrderDetail", this::orderDetail);
        mServer.route("/Order/Api/OrderInfo/CancelOrder", this::cancelOrder);
        mServer.route("/Order/Api/OrderInfo/RefundOrder", this::refundReasons);
        mServer.route("/Order/Api/OrderInfo/SubmitRefundOrder", this::submitRefund);
        mServer.route("/Order/Api/OrderInfo/OrderHistory", this::orderHistory);
        mServer.route("/Order/Api/OrderInfo/GetDetailByChildOrderId", this::payAndRefund);
        mServer.route("/Order/Api/Repayment/Plan", this::repaymentPlan);
        mServer.route("/Order/Api/Repayment/Bill", this::repaymentBill);
        mServer.route("/Order/Api/Repayment/Details", this::repaymentDetails);
        mServer.route("/Order/Api/Repayment/PrepaymentDetail", this::prepaymentDetail);
    }

    // ---- (a) start and home ----

    private JsonElement activation(Req r) throws ApiError {
        String ts = r.require("ts");
        String sign = r.require("sign");
        String device = r.headers.getFirst("DeviceIdentifier");
        if (device == null) {
            throw new ApiError(ApiServer.BAD_REQUEST, "缺少设备标识");
        }
        if (!ApiServer.activationSignOk(device, ts, sign)) {
            throw new ApiError(ApiServer.BAD_REQUEST, "签名错误");
        }
        Integer n = mStore.activations.get(device);
        mStore.activations.put(device, n == null ? 1 : n + 1);
        return null;
    }

    private JsonElement dynamic(Req r) throws ApiError {
        String ids = r.require("tagIds");
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            int tag;
            try {
                tag = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(ApiServer.BAD_REQUEST, "tagIds 格式错误");
            }
            for (JsonElement e : mStore.arr("dynamic")) {
                if (i(e.getAsJsonObject(), "tagId") == tag) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    private JsonElement checkVersion(Req r) throws ApiError {
        String current = r.require("currentVersion");
        String latest = mStore.latestVersion;
        JsonObject v = mStore.data.getAsJsonObject("appVersion");
        int forcibly = 3;
        if (Store.compareVersions(current, latest) < 0) {
            forcibly = Store.compareVersions(current, mStore.minVersion) < 0 ? 2 : 1;
        }
        return obj("currentVersion", current, "forcibly", forcibly,
                "message", forcibly == 3 ? "已是最新版本" : s(v, "message"), "type", forcibly == 3 ? 0 : 1,
                "packageUrl", forcibly == 3 ? "" : s(v, "packageUrl"), "upgradeVersion", latest);
    }

    private JsonElement cityGroups() {
        JsonArray hot = new JsonArray();
        TreeMap<String, JsonArray> letters = new TreeMap<String, JsonArray>();
        for (JsonElement e : mStore.arr("cities")) {
            JsonObject c = e.getAsJsonObject();
            String letter = s(c, "citySpell").substring(0, 1).toUpperCase(Locale.US);
            JsonObject item = obj("citySpell", s(c, "citySpell"), "cityName", s(c, "cityName"),
                    "cityId", i(c, "cityId"), "groupName", letter, "regionId", s(c, "regionId"), "url", s(c, "url"));
            if (c.get("hot").getAsBoolean()) {
                JsonObject h = new JsonParser().parse(item.toString()).getAsJsonObject();
                h.addProperty("groupName", "HOT");
                hot.add(h);
            }
            if (!letters.containsKey(letter)) {
                letters.put(letter, new JsonArray());
            }
            letters.get(letter).add(item);
        }
        JsonArray out = new JsonArray();
        out.add(obj("groupName", "HOT", "itemCollection", hot));
        for (Map.Entry<String, JsonArray> e : letters.entrySet()) {
            out.add(obj("groupName", e.getKey(), "itemCollection", e.getValue()));
        }
        return out;
    }

    int cityOf(Req r) {
        String c = r.headers.getFirst("CityId");
        return c == null ? 201 : Store.parseIntOr(c, 201);
    }

    /** A dealer in the city that sells this car's brand, else 0. */
    int dealerFor(JsonObject car, int cityId) {
        long brand = mStore.brandOfCar(car);
        for (JsonElement e : mStore.arr("dealers")) {
            JsonObject dl = e.getAsJsonObject();
            if (i(dl, "cityId") == cityId && Store.contains(dl.getAsJsonArray("brandIds"), brand)) {
                return i(dl, "id");
            }
        }
        return 0;
    }

    /** The product with the lowest monthly payment for this car at its nearest rate and period. */
    JsonObject bestProduct(JsonObject car, double rate, int period) {
        JsonObject best = null;
        double bestMonthly = 0;
        for (JsonElement e : mStore.arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!mStore.productFits(p, car)) {
                continue;
            }
            Store.Loan l = mStore.loan(p, car, d(car, "price") * 10000,
                    Store.nearestRate(p, rate), Store.nearestPeriod(p, period));
            if (best == null || l.monthly < bestMonthly) {
                best = p;
                bestMonthly = l.monthly;
            }
        }
        return best;
    }

    String carName(JsonObject car) {
        return s(mStore.serial(car.get("serialId").getAsLong()), "name") + " " + s(car, "name");
    }

    String productUrl(int carId, int productId) {
        return mHost + "/h5/product?carId=" + carId + "&productId=" + productId;
    }

    /** The lender's apply page for a car and a product. */
    String applyUrl(JsonObject car, JsonObject product) {
        return mHost + "/h5/apply?carId=" + i(car, "id") + "&productId=" + i(product, "id");
    }

    private JsonElement homeDriveAway(Req r) {
        JsonObject cfg = mStore.data.getAsJsonObject("homeDriveAway");
        JsonArray out = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject car = mStore.car(i(it, "carId"));
            JsonObject p = mStore.product(i(it, "productId"));
            JsonObject serial = mStore.serial(car.get("serialId").getAsLong());
            Store.Loan l = mStore.loan(p, car, d(car, "price") * 10000, d(it, "downPaymentRate"), i(it, "period"));
            out.add(obj("car_Id", i(car, "id"), "displayCarImageUrl", s(serial, "img"), "displayCarName", carName(car),
                    "displayDownPaymentAmount", "首付" + wan(l.downPayment / 10000),
                    "displayMonthlyRental", "月供" + Math.round(l.monthly) + "元",
                    "jumpUrl", productUrl(i(car, "id"), i(p, "id")), "loanPackageId", i(p, "packageId"),
                    "productId", i(p, "id"), "pcRemark", s(p, "subHeading")));
        }
        return obj("driveAwayInfos", out, "viewAllUrl", s(cfg, "viewAllUrl"));
    }

    private JsonElement homeHotCars(Req r) {
        int city = cityOf(r);
        JsonArray sections = new JsonArray();
        for (JsonElement e : mStore.arr("homeHot")) {
            JsonObject sec = e.getAsJsonObject();
            JsonArray rows = new JsonArray();
            JsonArray row = new JsonArray();
            int position = 562; // the app's rows: 562 on top, 563 below
            for (JsonElement idEl : sec.getAsJsonArray("carIds")) {
                JsonObject car = mStore.car(idEl.getAsInt());
                JsonObject serial = mStore.serial(car.get("serialId").getAsLong());
                JsonObject p = bestProduct(car, 0.3, 36);
                Store.Loan l = mStore.loan(p, car, d(car, "price") * 10000, Store.nearestRate(p, 0.3),
                        Store.nearestPeriod(p, 36));
                row.add(obj("CarId", i(car, "id"), "CarPrice", d(car, "price"), "CarSerialAllSpell", s(serial, "spell"),
                        "CarSerialId", i(serial, "id"), "CarSerialImgUrl", s(serial, "img"),
                        "CarSerialShowName", s(serial, "name"), "DealerId", dealerFor(car, city),
                        "Label", "月供" + Math.round(l.monthly) + "元", "ProductId", i(p, "id"), "Title", s(car, "name")));
                if (row.size() == 3) {
                    rows.add(obj("Position", position++, "BaseViewHotCarContent", row));
                    row = new JsonArray();
                }
            }
            if (row.size() > 0) {
                rows.add(obj("Position", position, "BaseViewHotCarContent", row));
            }
            sections.add(obj("H5Url", s(sec, "h5Url"), "IsShow", true, "RowCount", rows.size(),
                    "SectionName", s(sec, "section"), "ViewHotCarContentList", rows));
        }
        return obj("ViewHotCar", sections);
    }

    private JsonElement homeRecommend(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mStore.arr("homeRecommend")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject car = mStore.car(i(it, "carId"));
            JsonObject serial = mStore.serial(car.get("serialId").getAsLong());
            JsonObject p = mStore.product(i(it, "productId"));
            double[] range = mStore.serialPriceRange(i(serial, "id"));
            Store.Loan l = mStore.loan(p, car, d(car, "price") * 10000, d(it, "rate"), i(it, "period"));
            out.add(obj("carId", i(car, "id"), "carImgageUrl", s(serial, "img"), "carSerialMaxPrice", range[1],
                    "carSerialMinPrice", range[0], "carSeriesId", i(serial, "id"), "carSeriesName", s(serial, "name"),
                    "carYeas", String.valueOf(i(car, "year")), "companyName", s(mStore.company(i(p, "companyId")), "name"),
                    "monthlySupply", String.valueOf(Math.round(l.monthly)), "packageId", i(p, "packageId"),
                    "packageName", s(p, "name"), "productId", i(p, "id"), "repaymentPeriod", String.valueOf(l.period),
                    "showPrice", wan(d(car, "price"))));
        }
        return obj("resultData", out);
    }

    /**
     * The budget filter modules (moduleId, moduleName, termList); only one module when only is not 0.
     * The whole set (the find-car tab bar and the condition picker) leads a filter module with its
     * termId -1 term, no filter, which the tab shows while nothing is picked; the one-module lists
     * (home and brand page shortcuts) hold only the real ranges. The sort module leads with 默认排序,
     * termId 0, which the find-car tab bar reads as unpicked and every list keeps.
     */
    JsonArray findcarModules(int only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mStore.arr("findcarBaseinfo")) {
            JsonObject m = e.getAsJsonObject();
            if (only != 0 && i(m, "moduleId") != only) {
                continue;
            }
            JsonArray terms = new JsonArray();
            for (JsonElement t : m.getAsJsonArray("terms")) {
                JsonObject term = t.getAsJsonObject();
                if (only != 0 && i(term, "termId") < 0) {
                    continue;
                }
                terms.add(obj("termId", i(term, "termId"), "termName", s(term, "termName"),
                        "range", term.get("range"), "showName", s(term, "termName")));
            }
            out.add(obj("moduleId", i(m, "moduleId"), "moduleName", s(m, "moduleName"), "termList", terms));
        }
        return out;
    }

    JsonArray hotBrands(String idKey, String nameKey, String logoKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mStore.arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("hot").getAsBoolean()) {
                out.add(obj(idKey, i(b, "id"), nameKey, s(b, "name"), logoKey, s(b, "logo")));
            }
        }
        return out;
    }

    private JsonElement tools() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : mStore.arr("tools")) {
            list.add(e.getAsJsonObject());
        }
        Collections.sort(list, (a, b) -> i(b, "weight") - i(a, "weight"));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    // ---- (b) login and user ----

    private JsonElement getCode(Req r) throws ApiError {
        String phone = phone(r);
        mStore.sendSmsCode(phone);
        return null;
    }

    private String code(Req r) throws ApiError {
        String code = r.get("code");
        if (code == null || code.trim().length() == 0) {
            throw new ApiError(ApiServer.VERIFICATION_CODE_ERROR, "请输入验证码");
        }
        return code.trim();
    }

    private JsonElement loginByCode(Req r) throws ApiError {
        String phone = phone(r);
        String code = code(r);
        if (!mStore.checkSmsCode(phone, code, true)) {
            throw new ApiError(ApiServer.VERIFICATION_CODE_ERROR, "验证码错误");
        }
        Store.User u = mStore.usersByPhone.get(phone);
        if (u == null) {
            u = mStore.newUser(null, phone);
        }
        return userJson(u);
    }

    private JsonElement loginByPwd(Req r) throws ApiError {
        String phone = phone(r);
        String pwd = r.get("pwd");
        if (pwd == null || pwd.length() == 0) {
            throw new ApiError(ApiServer.PASSWORD_ERROR, "请输入密码");
        }
        Store.User u = mStore.usersByPhone.get(phone);
        if (u == null) {
            throw new ApiError(ApiServer.PHONE_ERROR, "该手机号未注册");
        }
        if (u.passwordMd5 == null || !u.passwordMd5.equalsIgnoreCase(pwd.trim())) {
            throw new ApiError(ApiServer.PASSWORD_ERROR, "密码错误");
        }
        return userJson(u);
    }

    private JsonElement onlyCheckCode(Req r) throws ApiError {
        String phone = phone(r);
        String code = code(r);
        if (!mStore.checkSmsCode(phone, code, false)) {
            throw new ApiError(ApiServer.VERIFICATION_CODE_ERROR, "验证码错误");
        }
        Store.User u = mStore.usersByPhone.get(phone);
        if (u == null) {
            throw new ApiError(ApiServer.NO_DATA, "该手机号未注册");
        }
        return userJson(u);
    }

    private JsonElement bindThirdPhone(Req r) throws ApiError {
        String phone = phone(r);
        String code = code(r);
        int thirdType = r.intv("thirdType", 0);
        String openId = r.require("openID");
        if (!mStore.checkSmsCode(phone, code, true)) {
            throw new ApiError(ApiServer.VERIFICATION_CODE_ERROR, "验证码错误");
        }
        Store.User u = mStore.usersByPhone.get(phone);
        if (u == null) {
            u = mStore.newUser(null, phone);
        }
        u.thirdParty.put(thirdType, openId);
        return userJson(u);
    }

    private JsonElement thirdParty(Req r) throws ApiError {
        int thirdType = r.intv("thirdType", 0);
        String openId = r.require("openID");
        for (Store.User u : mStore.usersById.values()) {
            if (openId.equals(u.thirdParty.get(thirdType))) {
                return userJson(u);
            }
        }
        throw new ApiError(ApiServer.NO_DATA, "请绑定手机号");
    }

    private JsonElement setPasswordByCode(Req r) throws ApiError {
        String newPassword = r.get("newPassword");
        if (newPassword == null || newPassword.length() == 0) {
            throw new ApiError(ApiServer.PASSWORD_ERROR, "请输入新密码");
        }
        Store.User caller = optionalUser(r);
        String mobile = r.get("mobile");
        if (caller != null && caller.passwordMd5 == null && (mobile == null || mobile.length() == 0)) {
            // SetupPasswordActivity: a first password for a user who logged in by SMS code; the token vouches.
            return setPassword(caller, newPassword);
        }
        String phone = phone(r);
        String code = code(r);
        Store.User u = mStore.usersByPhone.get(phone);
        if (u == null) {
            throw new ApiError(ApiServer.NO_DATA, "该手机号未注册");
        }
        if (caller != null && caller != u) {
            throw new ApiError(ApiServer.UNAUTHORIZED, "无权修改该账号");
        }
        if (!mStore.checkSmsCode(phone, code, true)) {
            throw new ApiError(ApiServer.VERIFICATION_CODE_ERROR, "验证码错误");
        }
        return setPassword(u, newPassword);
    }

    private JsonElement setPassword(Store.User u, String newPassword) throws ApiError {
        String plain = mStore.decodeSecret(newPassword);
        if (plain.length() < 6) {
            throw new ApiError(ApiServer.PASSWORD_ERROR, "密码至少6位");
        }
        u.passwordMd5 = ApiServer.md5Upper(plain);
        return userJson(u);
    }

    private JsonElement logout(Req r) throws ApiError {
        Store.User u = requireUser(r);
        mStore.dropTokens(u.id);
        u.loggedIn = false;
        return null;
    }

    private JsonElement userIndex(Req r) throws ApiError {
        Store.User u = optionalUser(r);
        List<JsonObject> privs = new ArrayList<JsonObject>();
        for (JsonElement e : mStore.arr("privileges")) {
            privs.add(e.getAsJsonObject());
        }
        Collections.sort(privs, (a, b) -> i(b, "weight") - i(a, "weight"));
        JsonArray pa = new JsonArray();
        for (JsonObject o : privs) {
            pa.add(o);
        }
        int orders = 0;
        if (u != null) {
            for (Store.Order o : mStore.orders) {
                if (o.userId.equals(u.id)) {
                    orders++;
                }
            }
        }
        return obj("photo", u == null ? "" : u.headPortrait, "userName", u == null ? "" : u.nickName,
                "mobile", u == null ? "" : u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                "myCardUrl", mHost + "/h5/coupons", "hasIdentify", u != null && u.isAuth == 1,
                "cheDaiOrderUrl", mHost + "/h5/myorder", "hasQualification", u == null ? 0 : u.isQualification,
                "myPrivileges", pa, "orderCount", orders);
    }

    private JsonElement updateUserInfo(Req r) throws ApiError {
        Store.User u = requireUser(r);
        String birthday = r.get("birthday");
        if (birthday != null && birthday.length() > 0 && !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new ApiError(ApiServer.BAD_REQUEST, "生日格式错误");
        }
        String nick = r.get("nickName");
        if (nick != null) {
            if (nick.trim().length() == 0 || nick.length() > 20) {
                throw new ApiError(ApiServer.BAD_REQUEST, "昵称长度应为1-20个字");
            }
            u.nickName = nick.trim();
        }
        if (birthday != null) {
            u.birthday = birthday;
        }
        if (r.get("constellation") != null) {
            u.constellation = r.get("constellation");
        }
        if (r.get("address") != null) {
            u.address = mStore.decodeBase64(r.get("address"));
        }
        if (r.get("gender") != null) {
            u.gender = r.get("gender");
        }
        String city = r.get("cityID");
        if (city != null && city.length() > 0) {
            int id = Store.parseIntOr(city, 0);
            JsonObject c = mStore.city(id);
            u.cityId = id;
            u.cityName = c == null ? "" : s(c, "cityName");
        }
        return null;
    }

    private JsonElement uploadPhoto(Req r) throws ApiError {
        Store.User u = requireUser(r);
        byte[] photo = r.files.get("PCHeadPicture");
        if (photo == null) {
            for (byte[] b : r.files.values()) {
                photo = b;
            }
        }
        if (photo == null || photo.length == 0) {
            throw new ApiError(ApiServer.BAD_REQUEST, "请选择图片");
        }
        String name = "avatar_" + u.id + "_" + Store.randomHex(4) + ".png";
        H5Pages.IMAGES.put(name, photo);
        u.headPortrait = mHost + "/img/" + name;
        return new JsonPrimitive(u.headPortrait);
    }

    private JsonElement feedback(Req r) throws ApiError {
        Store.User u = requireUser(r);
        String q = r.get("Question");
        if (q == null || q.trim().length() == 0) {
            throw new ApiError(ApiServer.BAD_REQUEST, "请输入反馈内容");
        }
        if (q.length() > 500) {
            throw new ApiError(ApiServer.BAD_REQUEST, "反馈内容不能超过500字");
        }
        Store.Feedback f = new Store.Feedback();
        f.userId = u.id;
        f.question = q.trim();
        f.time = Store.now();
        mStore.feedback.add(f);
        return null;
    }

    private JsonElement realAuthentication(Req r) throws ApiError {
        Store.User u = requireUser(r);
        String name = mStore.decodeBase64(r.require("realName"));
        int type = r.intv("certificateType", 1);
        String number = mStore.decodeSecret(r.require("certificateNumber")).trim();
        if ((type == 1 || type == 105) && !idNumberOk(number)) {
            throw new ApiError(ApiServer.REALNAME_NO_PASS_ERROR, "身份证号码有误");
        }
        u.realName = name;
        u.certificateType = type;
        u.certificateNumber = number;
        u.isAuth = 1;
        return null;
    }

    /** Checks an 18-character ID number's check digit (ISO 7064 MOD 11-2). */
    static boolean idNumberOk(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (id.charAt(k) - '0') * w[k];
        }
        return Character.toUpperCase(id.charAt(17)) == check.charAt(sum % 11);
    }

    private JsonElement creditBaseInfo(Req r) throws ApiError {
        Store.User u = requireUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : mStore.arr("creditBaseinfo")) {
            JsonObject m = e.getAsJsonObject();
            int moduleId = i(m, "moduleId");
            JsonArray items = new JsonArray();
            int n = 0;
            for (JsonElement it : m.getAsJsonArray("items")) {
                int id = moduleId * 100 + (++n);
                Integer chosen = u.qualification.get(String.valueOf(moduleId));
                items.add(obj("description", "", "dicType", moduleId, "id", id,
                        "isSelected", chosen != null && chosen == id, "name", it.getAsString(), "orderNum", n));
            }
            out.add(obj("baseInfo", items, "moduleId", moduleId, "moduleName", s(m, "moduleName")));
        }
        return out;
    }

    private JsonElement addQualification(Req r) throws ApiError {
        Store.User u = requireUser(r);
        // field k answers module k + 1 (the app's module ids); the app uploads one choice at a time, 0 for the rest
        String[] fields = {"income", "career", "credit", "houseState", "insurance", "funds"};
        Map<String, Integer> chosen = new LinkedHashMap<String, Integer>();
        for (int k = 0; k < fields.length; k++) {
            int id = r.intv(fields[k], 0);
            if (id == 0) {
                continue;
            }
            if (id / 100 != k + 1 || id % 100 < 1
                    || id % 100 > mStore.arr("creditBaseinfo").get(k).getAsJsonObject().getAsJsonArray("items").size()) {
                throw new ApiError(ApiServer.BAD_REQUEST, "请选择" + s(mStore.arr("creditBaseinfo").get(k).getAsJsonObject(), "moduleName"));
            }
            chosen.put(String.valueOf(k + 1), id);
        }
        if (chosen.isEmpty()) {
            throw new ApiError(ApiServer.BAD_REQUEST, "请选择资质");
        }
        u.qualification.putAll(chosen);
        u.isQualification = 1;
        return null;
    }

    private JsonElement bindCreditCard(Req r) throws ApiError {
        Store.User u = requireUser(r);
        int bindType = r.intv("bindType", 1);
        if (bindType == 0) {
            if (u.creditCardNumber.length() == 0) {
                throw new ApiError(ApiServer.NO_DATA, "未绑定信用卡");
            }
            u.creditCardNumber = "";
            u.creditCardBankName = "";
            u.creditCardBankLogo = "";
            return obj("authState", 0, "bankLogo", "", "bankName", "", "cardType", "");
        }
        String number = mStore.decodeSecret(r.require("vreditCardNumber")).replace(" ", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            throw new ApiError(ApiServer.BAD_REQUEST, "信用卡号有误");
        }
        String bank = number.startsWith("62") ? "中国银联" : number.startsWith("4") ? "VISA" : "MasterCard";
        u.creditCardNumber = number;
        u.creditCardBankName = bank;
        u.creditCardBankLogo = mHost + "/img/bank_" + number.charAt(0) + ".png";
        return obj("authState", 1, "bankLogo", u.creditCardBankLogo, "bankName", bank, "cardType", "信用卡");
    }

    static boolean luhn(String n) {
        int sum = 0;
        boolean alt = false;
        for (int k = n.length() - 1; k >= 0; k--) {
            int v = n.charAt(k) - '0';
            if (alt) {
                v *= 2;
                if (v > 9) {
                    v -= 9;
                }
            }
            sum += v;
            alt = !alt;
        }
        return sum % 10 == 0;
    }

    // ---- (c) finding a car ----

    /** The filter map of the budget finder: module id to term id, -1 for no choice. */
    Map<String, Integer> parsDict(Req r, String key) throws ApiError {
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        String json = r.get(key);
        if (json == null || json.trim().length() == 0) {
            return map;
        }
        try {
            JsonObject o = new JsonParser().parse(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                map.put(e.getKey(), e.getValue().getAsInt());
            }
        } catch (RuntimeException e) {
            throw new ApiError(ApiServer.BAD_REQUEST, key + " 格式错误");
        }
        return map;
    }

    JsonObject term(int moduleId, int termId) throws ApiError {
        for (JsonElement e : mStore.arr("findcarBaseinfo")) {
            JsonObject m = e.getAsJsonObject();
            if (i(m, "moduleId") == moduleId) {
                for (JsonElement t : m.getAsJsonArray("terms")) {
                    if (i(t.getAsJsonObject(), "termId") == termId) {
                        return t.getAsJsonObject();
                    }
                }
            }
        }
        throw new ApiError(ApiServer.BAD_REQUEST, "筛选条件不存在: " + moduleId + "=" + termId);
    }

    static double litres(JsonObject car) {
        return litres(s(car, "displacement"));
    }

    static double litres(String displacement) {
        return Double.parseDouble(displacement.replaceAll("[^0-9.]", ""));
    }

    /** One series that passes the budget filter, with the car and product chosen for it. */
    static class Hit {
        JsonObject serial;
        JsonObject car;
        JsonObject product;
        Store.Loan loan;
        List<JsonObject> cars;
    }

    private JsonElement findCarData(Req r) throws ApiError {
        int pageIndex = Math.max(1, r.intv("pageIndex", 1));
        int pageSize = r.intv("pageSize", 30);
        if (pageSize <= 0) {
            throw new ApiError(ApiServer.BAD_REQUEST, "pageSize 必须大于0");
        }
        Map<String, Integer> f = parsDict(r, "parsDict");
        double lo = 0;
        double hi = Double.MAX_VALUE;
        double rate = 0.3;
        int period = 36;
        int level = 0;
        double dLo = 0;
        double dHi = Double.MAX_VALUE;
        long brand = 0;
        int sort = 0; // 默认排序, the sort module's termId 0, which the app reads as unpicked
        for (Map.Entry<String, Integer> e : f.entrySet()) {
            int module = Store.parseIntOr(e.getKey(), 0);
            int t = e.getValue();
            if (t < 0) {
                continue;
            }
            if (module == 8) {
                brand = t;
                continue;
            }
            JsonArray range = term(module, t).getAsJsonArray("range");
            switch (module) {
                case 1:
                    sort = t;
                    break;
                case 2:
                    lo = range.get(0).getAsDouble();
                    hi = range.get(1).getAsDouble();
                    break;
                case 3:
                    rate = range.get(0).getAsDouble() / 100;
                    break;
                case 4:
                    period = range.get(0).getAsInt();
                    break;
                case 5:
                    level = range.get(0).getAsInt();
                    break;
                case 6:
                    dLo = range.get(0).getAsDouble() / 10;
                    dHi = range.get(1).getAsDouble() / 10;
                    break;
                default:
                    break;
            }
        }
        List<Hit> hits = new ArrayList<Hit>();
        for (JsonElement e : mStore.arr("series")) {
            JsonObject serial = e.getAsJsonObject();
            if (brand != 0 && serial.get("brandId").getAsLong() != brand) {
                continue;
            }
            if (level != 0 && i(serial, "level") != level) {
                continue;
            }
            List<JsonObject> cars = new ArrayList<JsonObject>();
            for (JsonObject car : mStore.carsOfSerial(i(serial, "id"), true)) {
                double price = d(car, "price");
                double l = litres(car);
                if (price >= lo && price < hi && l >= dLo - 1e-6 && l <= dHi + 1e-6) {
                    cars.add(car);
                }
            }
            Hit best = null;
            for (JsonObject car : cars) {
                for (JsonElement pe : mStore.arr("products")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (!mStore.productFits(p, car) || !Store.contains(p.getAsJsonArray("downPaymentRates"), rate)
                            || !Store.contains(p.getAsJsonArray("periods"), period)) {
                        continue;
                    }
                    Store.Loan loan = mStore.loan(p, car, d(car, "price") * 10000, rate, period);
                    if (best == null || loan.monthly < best.loan.monthly) {
                        best = new Hit();
                        best.serial = serial;
                        best.car = car;
                        best.product = p;
                        best.loan = loan;
                        best.cars = cars;
                    }
                }
            }
            if (best != null) {
                hits.add(best);
            }
        }
        Comparator<Hit> cmp;
        if (sort == 2) {
            cmp = (a, b) -> Double.compare(d(a.car, "price"), d(b.car, "price"));
        } else if (sort == 3) {
            cmp = (a, b) -> Double.compare(d(b.car, "price"), d(a.car, "price"));
        } else if (sort == 4) {
            cmp = (a, b) -> Double.compare(a.loan.monthly, b.loan.monthly);
        } else {
            cmp = (a, b) -> i(a.serial, "id") - i(b.serial, "id");
        }
        Collections.sort(hits, cmp);
        JsonArray list = new JsonArray();
        for (int k = (pageIndex - 1) * pageSize; k < Math.min(hits.size(), pageIndex * pageSize); k++) {
            Hit h = hits.get(k);
            double min = Double.MAX_VALUE;
            double max = 0;
            double fMin = Double.MAX_VALUE;
            double fMax = 0;
            List<String> engines = new ArrayList<String>();
            for (JsonObject c : h.cars) {
                min = Math.min(min, d(c, "price"));
                max = Math.max(max, d(c, "price"));
                fMin = Math.min(fMin, d(c, "fuel"));
                fMax = Math.max(fMax, d(c, "fuel"));
                if (!engines.contains(s(c, "displacement"))) {
                    engines.add(s(c, "displacement"));
                }
            }
            // smallest engine first and largest last, the two ends the row reads; one engine is both ends
            Collections.sort(engines, (a, b) -> litres(a) != litres(b) ? Double.compare(litres(a), litres(b))
                    : a.compareTo(b));
            if (engines.size() == 1) {
                engines.add(engines.get(0));
            }
            JsonArray price = new JsonArray();
            price.add(new JsonPrimitive(min));
            price.add(new JsonPrimitive(max));
            JsonArray fuel = new JsonArray();
            fuel.add(new JsonPrimitive(fMin));
            fuel.add(new JsonPrimitive(fMax));
            JsonArray photos = new JsonArray();
            photos.add(new JsonPrimitive(s(h.serial, "img")));
            list.add(obj("carId", i(h.car, "id"), "productId", i(h.product, "id"),
                    "carSerialShowName", s(h.serial, "name"), "carSerialPriceRange", price,
                    "carSerialPhotoList", photos, "carSerialEngineDisplacementList", strings(engines),
                    "carSerialFuelConsumptionPer100KmRange", fuel, "downPaymentRate", rate,
                    "repaymentPeriod", period, "monthlyPayment", h.loan.monthly));
        }
        return obj("total", hits.size(), "budgetList", list);
    }

    private JsonElement selectCarAndFilter(Req r) {
        boolean onlyOnSale = r.bool("onlyOnSale", false);
        TreeMap<String, JsonArray> letters = new TreeMap<String, JsonArray>();
        for (JsonElement e : mStore.arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (onlyOnSale && mStore.seriesOfBrand(i(b, "id"), true).isEmpty()) {
                continue;
            }
            String letter = s(b, "letter");
            if (!letters.containsKey(letter)) {
                letters.put(letter, new JsonArray());
            }
            letters.get(letter).add(obj("categoryName", letter, "id", i(b, "id"), "imgUrl", s(b, "logo"),
                    "name", s(b, "name"), "otherData", "", "price", "", "spell", s(b, "spell")));
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : letters.entrySet()) {
            groups.add(obj("categoryName", e.getKey(), "categoryCollection", e.getValue()));
        }
        JsonArray terms = new JsonArray();
        for (JsonElement t : findcarModules(2).get(0).getAsJsonObject().getAsJsonArray("termList")) {
            JsonObject term = t.getAsJsonObject();
            terms.add(obj("Range", term.get("range"), "ShowName", s(term, "showName"),
                    "TermId", i(term, "termId"), "TermName", s(term, "termName")));
        }
        return obj("firstLetterbrandlist", groups, "reccarmasterbrandlist", hotBrands("id", "name", "logo"),
                "Filter", obj("ModuleId", 2, "ModuleName", "价格", "TermList", terms));
    }

    /** Monthly payment text of the best product for a car at 30% and 36 months. */
    String monthlyText(JsonObject car) {
        JsonObject p = bestProduct(car, 0.3, 36);
        if (p == null) {
            return "";
        }
        Store.Loan l = mStore.loan(p, car, d(car, "price") * 10000, Store.nearestRate(p, 0.3), Store.nearestPeriod(p, 36));
        return "月供" + Math.round(l.monthly) + "元起";
    }

    String priceText(long serialId) {
        double[] range = mStore.serialPriceRange(serialId);
        return money(range[0]) + "-" + money(range[1]) + "万";
    }

    private JsonElement serialsOfBrand(Req r) throws ApiError {
        long brandId = r.intv("brandsId", 0);
        JsonObject b = mStore.brand(brandId);
        if (b == null) {
            throw new ApiError(ApiServer.NO_DATA, "品牌不存在");
        }
        boolean onlyOnSale = r.bool("onlyOnSale", false);
        Map<String, JsonArray> byLevel = new TreeMap<String, JsonArray>();
        for (JsonObject s : mStore.seriesOfBrand(brandId, onlyOnSale)) {
            String level = mStore.data.getAsJsonObject("levels").get(String.valueOf(i(s, "level"))).getAsString();
            if (!byLevel.containsKey(level)) {
                byLevel.put(level, new JsonArray());
            }
            List<JsonObject> cars = mStore.carsOfSerial(i(s, "id"), true);
            if (cars.isEmpty()) {
                cars = mStore.carsOfSerial(i(s, "id"), false);
            }
            JsonObject cheapest = cars.get(0);
            for (JsonObject c : cars) {
                if (d(c, "price") < d(cheapest, "price")) {
                    cheapest = c;
                }
            }
            byLevel.get(level).add(obj("id", String.valueOf(i(s, "id")), "imgUrl", s(s, "img"),
                    "monthlyPay", monthlyText(cheapest), "name", s(s, "name"), "price", priceText(i(s, "id"))));
        }
        JsonArray serials = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLevel.entrySet()) {
            serials.add(obj("categoryName", e.getKey(), "categoryCollection", e.getValue()));
        }
        return obj("brandLogo", s(b, "logo"), "brandId", String.valueOf(brandId), "brandName", s(b, "name"),
                "serials", serials);
    }

    private JsonElement smartSearch(Req r) throws ApiError {
        String word = r.get("brandName");
        if (word == null || word.trim().length() == 0) {
            throw new ApiError(ApiServer.BAD_REQUEST, "请输入搜索内容");
        }
        String w = word.trim().toLowerCase(Locale.US);
        JsonArray out = new JsonArray();
        for (JsonElement e : mStore.arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "name").toLowerCase(Locale.US).contains(w) || s(b, "spell").startsWith(w)) {
                out.add(obj("id", String.valueOf(i(b, "id")), "name", s(b, "name"), "showname", s(b, "name"),
                        "spell", s(b, "spell"), "type", "主品牌"));
            }
        }
        for (JsonElement e : mStore.arr("series")) {
            JsonObject se = e.getAsJsonObject();
            if (s(se, "name").toLowerCase(Locale.US).contains(w) || s(se, "spell").startsWith(w)) {
                out.add(obj("id", String.valueOf(i(se, "id")), "name", s(se, "name"),
                        "showname", s(mStore.brand(se.get("brandId").getAsLong()), "name") + " " + s(se, "name"),
                        "spell", s(se, "spell"), "type", "serial"));
            }
        }
        return out;
    }

    private JsonElement hotSearch(Req r) throws ApiError {
        String type = r.str("type", "xinche");
        JsonArray out = new JsonArray();
        if (!"xinche".equals(type)) {
            return out;
        }
        for (JsonElement e : mStore.arr("hotSearch")) {
            JsonObject s = mStore.serial(e.getAsLong());
            out.add(obj("carSerialID", String.valueOf(i(s, "id")), "carSerialName", s(s, "name"),
                    "carSerialAllSpell", s(s, "spell")));
        }
        return out;
    }

    private JsonElement serialByFilter(Req r) throws ApiError {
        Map<String, Integer> f = parsDict(r, "ParsDict");
        int pageIndex = Math.max(1, r.intv("pageIndex", 1));
        int pageSize = r.intv("pageSize", 20);
        if (pageSize <= 0) {
            pageSize = 20;
        }
        double lo = 0;
        double hi = Double.MAX_VALUE;
        int sort = 0; // 默认排序, the sort module's termId 0, which the app reads as unpicked
        long brand = 0;
        for (Map.Entry<String, Integer> e : f.entrySet()) {
            int t = e.getValue();
            if (t < 0) {
                continue;
            }
            if ("2".equals(e.getKey())) {
                JsonArray range = term(2, t).getAsJsonArray("range");
                lo = range.get(0).getAsDouble();
                hi = range.get(1).getAsDouble();
            } else if ("1".equals(e.getKey())) {
                sort = t;
            } else if ("8".equals(e.getKey())) {
                brand = t;
            }
        }
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonElement e : mStore.arr("series")) {
            JsonObject s = e.getAsJsonObject();
            double[] range = mStore.serialPriceRange(i(s, "id"));
            if ((brand == 0 || s.get("brandId").getAsLong() == brand) && s.get("onSale").getAsBoolean()
                    && range[0] < hi && range[1] >= lo) {
                hits.add(s);
            }
        }
        if (sort == 2 || sort == 3) {
            final int dir = sort == 2 ? 1 : -1;
            Collections.sort(hits, (a, b) -> dir * Double.compare(mStore.serialPriceRange(i(a, "id"))[0],
                    mStore.serialPriceRange(i(b, "id"))[0]));
        }
        JsonArray items = new JsonArray();
        for (int k = (pageIndex - 1) * pageSize; k < Math.min(hits.size(), pageIndex * pageSize); k++) {
            JsonObject s = hits.get(k);
            JsonObject cheapest = null;
            for (JsonObject c : mStore.carsOfSerial(i(s, "id"), true)) {
                if (cheapest == null || d(c, "price") < d(cheapest, "price")) {
                    cheapest = c;
                }
            }
            items.add(obj("ImgUrl", s(s, "img"), "Name", s(s, "name"), "Price", priceText(i(s, "id")),
                    "Id", i(s, "id"), "MonthlyPay", monthlyText(cheapest).replace("月供", "").replace("起", "")));
        }
        JsonArray sortTerms = new JsonArray();
        for (JsonElement t : findcarModules(1).get(0).getAsJsonObject().getAsJsonArray("termList")) {
            JsonObject term = t.getAsJsonObject();
            sortTerms.add(obj("Range", "", "ShowName", s(term, "showName"), "TermId", i(term, "termId"),
                    "TermName", s(term, "termName")));
        }
        return obj("Sort", obj("ModuleId", 1, "TermList", sortTerms, "ModuleName", "排序"),
                "ViewCarSelectorItemModel", items);
    }

    /** Cars of a series grouped by year, then by engine, for the calculator's car chooser. */
    private JsonElement selectCar(Req r) throws ApiError {
        int serialId = r.intv("serialId", 0);
        JsonObject s = mStore.serial(serialId);
        if (s == null) {
            throw new ApiError(ApiServer.NO_DATA, "车系不存在");
        }
        JsonObject b = mStore.brand(s.get("brandId").getAsLong());
        TreeMap<Integer, TreeMap<String, JsonArray>> years = new TreeMap<Integer, TreeMap<String, JsonArray>>(
                Collections.<Integer>reverseOrder());
        for (JsonObject c : mStore.carsOfSerial(serialId, false)) {
            int year = i(c, "year");
            if (!years.containsKey(year)) {
                years.put(year, new TreeMap<String, JsonArray>());
            }
            TreeMap<String, JsonArray> engines = years.get(year);
            if (!engines.containsKey(s(c, "displacement"))) {
                engines.put(s(c, "displacement"), new JsonArray());
            }
            engines.get(s(c, "displacement")).add(obj("gearBox", s(c, "gearBox"), "id", i(c, "id"),
                    "name", s(c, "name"), "spell", s(s, "spell"), "price", money(d(c, "price")),
                    "puidancePrice", money(d(c, "price"))));
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<Integer, TreeMap<String, JsonArray>> y : years.entrySet()) {
            JsonArray engines = new JsonArray();
            for (Map.Entry<String, JsonArray> en : y.getValue().entrySet()) {
                engines.add(obj("engineNo", en.getKey(), "categoryCollectionList", en.getValue()));
            }
            groups.add(obj("categoryName", y.getKey() + "款", "carEngineSelectorList", engines));
        }
        return obj("brandName", s(b, "name"), "brandLogo", s(b, "logo"), "brandId", i(b, "id"),
                "carSerialName", s(s, "name"), "carSerialShowName", s(s, "name"), "viewCarSelectorList", groups);
    }

    private JsonElement carImage(Req r) throws ApiError {
        JsonObject car = mStore.car(r.intv("carId", 0));
        if (car == null) {
            throw new ApiError(ApiServer.NO_DATA, "车型不存在");
        }
        int size = r.intv("imgSize", 3);
        return obj("CarSerialImgUrl", s(mStore.serial(car.get("serialId").getAsLong()), "img") + "?size=" + size);
    }

    // ---- (c) products ----

    JsonObject carOrSerial(Req r) throws ApiError {
        long carId = (long) r.dbl("carId", 0);
        JsonObject car = carId == 0 ? null : mStore.car(carId);
        if (car == null) {
            int serialId = r.intv("serialId", 0);
            if (serialId == 0) {
                serialId = r.intv("seriesId", 0);
            }
            for (JsonObject c : mStore.carsOfSerial(serialId, true)) {
                if (car == null || d(c, "price") < d(car, "price")) {
                    car = c;
                }
            }
        }
        if (car == null) {
            throw new ApiError(ApiServer.NO_DATA, "车型不存在");
        }
        return car;
    }

    private JsonElement carInfo(Req r) throws ApiError {
        JsonObject car = carOrSerial(r);
        JsonObject s = mStore.serial(car.get("serialId").getAsLong());
        String dealer = r.str("dealerId", "0");
        JsonArray images = new JsonArray();
        String[] groups = {"外观", "内饰", "空间"};
        for (int g = 0; g < groups.length; g++) {
            JsonArray imgs = new JsonArray();
            for (int k = 1; k <= 3; k++) {
                imgs.add(obj("Id", i(car, "id") * 100 + g * 10 + k, "Name", groups[g] + k, "Description", "",
                        "State", 1, "SourceID", 0, "PropertyName", groups[g], "Tag", "", "PropertyGroupId", g + 1,
                        "PropertyGroupName", groups[g], "CarModelID", i(car, "id"), "SerialBrandID", i(s, "id"),
                        "CarYear", i(car, "year"), "Order", String.valueOf(k), "ImageID", "" + (g * 10 + k),
                        "ColorID", 0, "PositionID", k, "EntityId", "" + i(car, "id"),
                        "url", mHost + "/img/car_" + i(car, "id") + "_" + g + "_" + k + ".png"));
            }
            images.add(obj("groupName", groups[g], "carImages", imgs));
        }
        return obj("carId", i(car, "id"), "carName", s(car, "name"), "carSerialId", i(s, "id"),
                "carSerialShowName", s(s, "name"), "carYear", i(car, "year"), "carSerialAllSpell", s(s, "spell"),
                "carPrice", obj("CarPriceText", money(d(car, "price")), "TextBeforeCarPrice", "指导价"),
                "carGroupImages", images, "carSerialImgUrl", s(s, "img"), "shareImgUrl", s(s, "img"),
                "shareLink", mHost + "/h5/car?carId=" + i(car, "id"), "parametersUrl", mHost + "/h5/params?carId=" + i(car, "id"),
                "dealerID", Store.parseIntOr(dealer, 0), "perfZongHeYouHao", d(car, "fuel") + "L",
                "engineExhaustForFloat", s(car, "displacement"), "purchaseTaxRate", Store.purchaseTaxRate(car));
    }

    private JsonElement carDetail(Req r) throws ApiError {
        JsonObject car = mStore.car(r.intv("carId", 0));
        if (car == null) {
            throw new ApiError(ApiServer.NO_DATA, "车型不存在");
        }
        JsonObject s = mStore.serial(car.get("serialId").getAsLong());
        return obj("carId", i(car, "id"), "carName", s(car, "name"), "carSerialId", i(s, "id"),
                "carPrice", obj("textBeforeCarPrice", "指导价", "carPriceText", money(d(car, "price"))),
                "carSerialAllSpell", s(s, "spell"), "carSerialShowName", s(s, "name"), "carSerialImgUrl", s(s, "img"),
                "carYear", i(car, "year"), "purchaseTaxRate", Store.purchaseTaxRate(car), "dealerID", r.str("dealerId", "0"));
    }

    private JsonElement listCondition(Req r) throws ApiError {
        JsonObject lc = mStore.data.getAsJsonObject("productListCondition");
        JsonArray quals = new JsonArray();
        for (JsonElement e : mStore.arr("creditBaseinfo")) {
            JsonObject m = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            int n = 0;
            for (JsonElement it : m.getAsJsonArray("items")) {
                n++;
                items.add(obj("description", it.getAsString(), "dicType", i(m, "moduleId"), "id", i(m, "moduleId") * 100 + n,
                        "isSelected", false, "name", it.getAsString(), "orderNum", n));
            }
            quals.add(obj("baseInfo", items, "moduleId", i(m, "moduleId"), "moduleName", s(m, "moduleName")));
        }
        return obj("markInfo", lc.get("markInfo"), "qualificationBaseInfo", quals, "sortInfo", lc.get("sortInfo"));
    }

    static class Offer {
        JsonObject product;
        Store.Loan loan;
    }

    /**
     * Products that fit the car at the asked down payment and term, filtered and sorted as asked;
     * only those offered in cityId unless it is 0.
     */
    List<Offer> offers(JsonObject car, double carPrice, double rate, int period, int companyId, String filter,
                       String sortName, int cityId) {
        List<Offer> list = new ArrayList<Offer>();
        for (JsonElement e : mStore.arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!mStore.productFits(p, car) || (companyId > 0 && i(p, "companyId") != companyId)
                    || !Store.servesCity(p, cityId)) {
                continue;
            }
            if (rate > 0 && !Store.contains(p.getAsJsonArray("downPaymentRates"), rate)) {
                continue;
            }
            if (period > 0 && !Store.contains(p.getAsJsonArray("periods"), period)) {
                continue;
            }
            if (filter != null) {
                if (filter.contains("ZeroRate") && d(p, "annualRate") > 0) {
                    continue;
                }
                if (filter.contains("IsDiscount") && p.getAsJsonArray("benefits").size() == 0) {
                    continue;
                }
                if (filter.contains("Bank") && !s(mStore.company(i(p, "companyId")), "name").contains("银行")) {
                    continue;
                }
            }
            Offer o = new Offer();
            o.product = p;
            o.loan = mStore.loan(p, car, carPrice, rate > 0 ? rate : Store.nearestRate(p, 0.3),
                    period > 0 ? period : Store.nearestPeriod(p, 36));
            list.add(o);
        }
        String sort = sortName == null ? "" : sortName;
        if (sort.equalsIgnoreCase("MonthlyPayment")) {
            Collections.sort(list, (a, b) -> Double.compare(a.loan.monthly, b.loan.monthly));
        } else if (sort.equalsIgnoreCase("TotalCost")) {
            Collections.sort(list, (a, b) -> Double.compare(a.loan.totalCost, b.loan.totalCost));
        } else if (sort.equalsIgnoreCase("ApplyCount")) {
            Collections.sort(list, (a, b) -> i(b.product, "applyCount") - i(a.product, "applyCount"));
        } else {
            Collections.sort(list, (a, b) -> {
                int top = Boolean.compare(b.product.get("isTop").getAsBoolean(), a.product.get("isTop").getAsBoolean());
                return top != 0 ? top : Double.compare(a.loan.monthly, b.loan.monthly);
            });
        }
        return list;
    }

    private JsonElement productList(Req r) throws ApiError {
        JsonObject car = carOrSerial(r);
        double carPrice = r.dbl("carPrice", 0);
        if (carPrice <= 0) {
            carPrice = d(car, "price") * 10000;
        } else if (carPrice < 1000) {
            carPrice = carPrice * 10000; // given in 万元
        }
        double rate = r.dbl("downPaymentRate", 0);
        if (rate > 1) {
            rate = rate / 100;
        }
        int period = r.intv("repaymentPeriod", 0);
        int pageIndex = Math.max(1, r.intv("pageIndex", 1));
        int pageSize = r.intv("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        String filter = r.get("FilterName");
        if (r.bool("isDiscount", false)) { // the list's promotions switch
            filter = (filter == null ? "" : filter) + ",IsDiscount";
        }
        // The car's plan list (ProListActivity, FinancialInfoListActivity: the request names its city in a
        // cityId field) lists every plan that fits the car, and a plan's details then say whether the city
        // is served (isApply); the details' other plans (ProductDetailListView: no cityId field, the city
        // only in the CityId header that every request carries) are the plans that the city is offered.
        int city = r.get("cityId") == null ? cityOf(r) : 0;
        List<Offer> list = offers(car, carPrice, rate, period, r.intv("companyId", 0), filter,
                r.get("sortName"), city);
        JsonArray infos = new JsonArray();
        for (int k = (pageIndex - 1) * pageSize; k < Math.min(list.size(), pageIndex * pageSize); k++) {
            Offer o = list.get(k);
            JsonObject p = o.product;
            JsonObject company = mStore.company(i(p, "companyId"));
            JsonArray benefits = new JsonArray();
            for (JsonElement b : p.getAsJsonArray("benefits")) {
                benefits.add(obj("BenefitText", b.getAsString(), "BenefitType", 1));
            }
            JsonArray req = new JsonArray();
            for (JsonElement q : p.getAsJsonArray("requirements")) {
                req.add(q);
            }
            infos.add(obj("AdviserInfo", obj("CN400", s(p, "tel"), "CallType", 1, "ExTen", 0, "Id", i(p, "adviserId"),
                    "Name", s(p, "adviserName"), "Photo", mHost + "/img/adviser_" + i(p, "adviserId") + ".png"),
                    "ApplicationType", 1, "ApplyCount", i(p, "applyCount"), "BenefitList", benefits,
                    "CommentCount", i(p, "commentCount"), "CommentScore", d(p, "commentScore"),
                    "CompanyId", i(company, "id"), "CompanyLogoUrl", s(company, "logo"), "CompanyName", s(company, "name"),
                    "HasPromotion", benefits.size() > 0, "Id", i(p, "id"), "IsMinus", false, "IsRecommended", k == 0,
                    "IsTop", p.get("isTop").getAsBoolean(), "MonthlyPayment", money(o.loan.monthly),
                    "MonthlyPaymentUnit", "元", "PackageFeatureIcon1", "", "PackageFeatureIcon2", "",
                    "PackageId", i(p, "packageId"), "PackageName", s(p, "name"), "RecommendText", s(p, "subHeading"),
                    "Requirements", req, "RowCount", list.size(), "SubHeading", s(p, "subHeading"),
                    "TotalCost", money(o.loan.totalCost), "DownPaymentRate", o.loan.downPaymentRate,
                    "RepaymentPeriod", o.loan.period, "ProductId", i(p, "id")));
        }
        double shownRate = rate > 0 ? rate : 0.3;
        // In 万元 as plain numbers: ProListActivity parses both with Double.parseDouble.
        return obj("DownPayment", money(carPrice * shownRate / 10000),
                "LoanMoney", money(carPrice * (1 - shownRate) / 10000), "ProductInfos", infos,
                "RowCount", list.size());
    }

    private JsonElement listKiFirst(Req r) throws ApiError {
        int serialId = r.intv("seriesId", 0);
        JsonObject serial = mStore.serial(serialId);
        if (serial == null) {
            throw new ApiError(ApiServer.NO_DATA, "车系不存在");
        }
        JsonObject car = carOrSerial(r);
        List<Offer> list = offers(car, d(car, "price") * 10000, 0.2, 0, 0, null, "MonthlyPayment", 0);
        if (list.isEmpty()) {
            return obj("isShow", false, "productInfo", null);
        }
        Offer o = list.get(0);
        JsonObject p = o.product;
        JsonObject company = mStore.company(i(p, "companyId"));
        JsonArray benefits = new JsonArray();
        for (JsonElement b : p.getAsJsonArray("benefits")) {
            benefits.add(obj("benefitText", b.getAsString(), "benefitType", 1));
        }
        return obj("isShow", true, "productInfo", obj("desOne", "首付" + wan(o.loan.downPayment / 10000),
                "desTwo", "月供" + money(o.loan.monthly) + "元", "desThree", o.loan.period + "期",
                "desFour", s(p, "subHeading"), "carId", i(car, "id"), "packageId", i(p, "packageId"),
                "downPaymentAmount", o.loan.downPayment, "repaymentPeriod", o.loan.period,
                "monthlyPayment", o.loan.monthly, "linkUrl", productUrl(i(car, "id"), i(p, "id")),
                "companyId", i(company, "id"), "logoImageUrl", s(company, "logo"), "carName", carName(car),
                "picUrl", s(serial, "img"), "productId", i(p, "id"),
                "payDetailInfo", "首付" + money(o.loan.downPayment) + "元，月供" + money(o.loan.monthly) + "元×" + o.loan.period,
                "loanOrderApplyUrl", applyUrl(car, p),
                "tel", s(p, "tel"), "paySimpleInfoList", benefits));
    }

    private JsonElement productDetail(Req r, boolean sub) throws ApiError {
        JsonObject car = mStore.car(r.intv("carId", 0));
        if (car == null) {
            throw new ApiError(ApiServer.NO_DATA, "车型不存在");
        }
        int asked = r.intv("productId", 0);
        JsonObject p = mStore.product(asked);
        if (p == null || !mStore.productFits(p, car)) {
            throw new ApiError(ApiServer.NO_DATA, "该车型没有此金融产品");
        }
        double carPrice = r.dbl("carPrice", 0);
        if (carPrice <= 0) {
            carPrice = d(car, "price") * 10000;
        } else if (carPrice < 1000) {
            carPrice = carPrice * 10000;
        }
        double rate = Store.nearestRate(p, Store.optionRate(asked, 0.3));
        int period = Store.nearestPeriod(p, Store.optionPeriod(asked, 36));
        Store.Loan l = mStore.loan(p, car, carPrice, rate, period);
        JsonObject company = mStore.company(i(p, "companyId"));
        // the city the details are asked for: the citySpell field (CitySpell for detailsub), else the header
        JsonObject spelt = mStore.cityBySpell(r.get("citySpell"));
        int city = spelt == null ? cityOf(r) : i(spelt, "cityId");
        JsonArray features = new JsonArray();
        int n = 0;
        for (JsonElement f : p.getAsJsonArray("features")) {
            features.add(obj("id", ++n, "name", f.getAsString()));
        }
        JsonArray rates = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("downPaymentRates")) {
            Store.Loan x = mStore.loan(p, car, carPrice, e.getAsDouble(), period);
            int id = Store.optionId(p, e.getAsDouble(), period);
            rates.add(obj("downPaymentRate", e.getAsDouble(), "hasOtherProduct", false, "hasProduct", true,
                    "productID", id, "productId", id, "repaymentPeriod", period, "securityDepositRate", 0,
                    "optionIsFitForFinance", true, "monthRate", x.monthRate, "originalMonthRate", money(x.monthly)));
        }
        JsonArray periods = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("periods")) {
            int id = Store.optionId(p, rate, e.getAsInt());
            periods.add(obj("downPaymentRate", rate, "hasOtherProduct", false, "hasProduct", true,
                    "productID", id, "productId", id, "repaymentPeriod", e.getAsInt(),
                    "securityDepositRate", 0, "optionIsFitForFinance", true));
        }
        double taxes = l.purchaseTax + l.licenseFee + l.trafficInsurance;
        return obj("carPrice", carPrice, "monthlyPayment", l.monthly, "repaymentPeriodLst", periods,
                "shopUrlLink", mHost + "/h5/shop?companyId=" + i(company, "id"), "packageFeatureIcon1", "",
                "packageFeatureIcon2", "", "packageFeatures", features,
                "shareLink", productUrl(i(car, "id"), i(p, "id")), "promotionSurplusTime", "",
                "downPaymentRate", rate, "securityDepositAmount", 0, "monthlyPaymentOriginal", money(l.monthly),
                "adviserCn400", s(p, "tel"), "detailUrl", mHost + "/h5/productdetail?productId=" + i(p, "id"),
                "pageShortName", s(p, "name"), "totalCost", l.totalCost, "companyShortCnName", s(company, "name"),
                "companyId", i(company, "id"), "purchaseTaxFee", l.purchaseTax, "totalTax", Store.round2(taxes),
                "securityDepositRate", sub ? (Object) 0.0 : (Object) "0", "shareImgUrl",
                s(mStore.serial(car.get("serialId").getAsLong()), "img"), "adviserExTen", "",
                "licenseFee", l.licenseFee, "trafficInsurance", l.trafficInsurance,
                "isApply", Store.servesCity(p, city),
                "applyUrl", applyUrl(car, p),
                "depositRateProductOptions", new JsonArray(), "productId", asked, "isFitForFinance", true,
                "rateText", "月费率", "isFinancing", false,
                "packageGifts", String.join("，", toList(p.getAsJsonArray("benefits"))),
                "totalSpendText", Store.round2(l.totalCost + taxes), "favorableRate", 0,
                "packageLoanApplyCount", i(p, "applyCount"), "repaymentPeriod", period, "requirementType", 1,
                "packageType", 1, "packageDiscount", "", "commentScore", d(p, "commentScore"), "finalPaymentRate", 0,
                "packageOffset", "", "commentCount", i(p, "commentCount"), "hasAdviser", true,
                "adviserPhoto", mHost + "/img/adviser_" + i(p, "adviserId") + ".png", "subHeading", s(p, "subHeading"),
                "adviserId", i(p, "adviserId"), "adviserName", s(p, "adviserName"), "finalAmount", 0,
                "loanAmount", l.loanAmount, "totalInterest", l.totalInterest, "serviceFee", l.serviceFee,
                "downPaymentAmount", l.downPayment, "isPromotion", false, "promotionSurplusAmount", 0,
                "loanPackageId", i(p, "packageId"), "repaymentWay", 1, "downPaymentRateLst", rates,
                "successScore", d(p, "commentScore"), "IsPromotionRemainAmount", false,
                "companyLogoImageUrl", s(company, "logo"), "financingAmountMax", 0, "financingAmountMin", 0,
                "productCount", offers(car, carPrice, rate, period, 0, null, null, city).size(),
                "monthRate", l.monthRate, "originalMonthRate", "", "couponPackageId", i(p, "couponPackageId"));
    }

    static List<String> toList(JsonArray a) {
        List<String> l = new ArrayList<String>();
        for (JsonElement e : a) {
            l.add(e.getAsString());
        }
        return l;
    }

    /** The app asks for coupons by the product's loan package id; its coupons are under couponPackageId. */
    int couponPackageOf(int loanPackageId) {
        for (JsonElement e : mStore.arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "packageId") == loanPackageId) {
                return i(p, "couponPackageId");
            }
        }
        return loanPackageId;
    }

    private JsonElement couponInfo(Req r) throws ApiError {
        int packageId = couponPackageOf(r.intv("packageId", 0));
        Store.User u = optionalUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : mStore.arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (i(c, "packageId") != packageId) {
                continue;
            }
            java.util.concurrent.atomic.AtomicInteger taken = mStore.couponsTaken.get(i(c, "id"));
            out.add(obj("activateChannel", 0, "activateChannelText", "", "cardNum", i(c, "cardNum"),
                    "cardType", i(c, "cardType"), "cardTypeText", s(c, "cardTypeText"), "cardValue", i(c, "cardValue"),
                    "couponWay", 1, "couponWayText", "立减", "description", s(c, "description"),
                    "dispalyText", i(c, "cardValue") + "元", "id", i(c, "id"),
                    "isGeted", u != null && u.couponsReceived.contains(i(c, "id")), "isNeedActivate", false,
                    "obtainChannel", 1, "obtainChannelText", "APP领取", "title", s(c, "title"),
                    "usedCardNum", taken == null ? 0 : taken.get()));
        }
        if (out.size() == 0) {
            throw new ApiError(ApiServer.NO_DATA, "暂无优惠券");
        }
        return obj("viewCardInfos", out);
    }

    private JsonElement receiveCoupon(Req r) throws ApiError {
        Store.User u = requireUser(r);
        int packageId = couponPackageOf(r.intv("packageId", 0));
        int cardId = r.intv("couponCardId", 0);
        JsonObject coupon = null;
        for (JsonElement e : mStore.arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (i(c, "id") == cardId && i(c, "packageId") == packageId) {
                coupon = c;
            }
        }
        if (coupon == null) {
            throw new ApiError(ApiServer.NO_DATA, "优惠券不存在");
        }
        synchronized (mStore) {
            if (u.couponsReceived.contains(cardId)) {
                return obj("errorCode", 201, "message", "您已领取过该优惠券");
            }
            java.util.concurrent.atomic.AtomicInteger taken = mStore.couponsTaken.get(cardId);
            if (taken == null) {
                taken = new java.util.concurrent.atomic.AtomicInteger();
                mStore.couponsTaken.put(cardId, taken);
            }
            if (taken.get() >= i(coupon, "cardNum")) {
                return obj("errorCode", 202, "message", "优惠券已领完");
            }
            taken.incrementAndGet();
            u.couponsReceived.add(cardId);
        }
        return obj("errorCode", 200, "message", "领取成功");
    }

    private JsonElement carList(Req r) throws ApiError {
        int serialId = r.intv("serialId", 0);
        JsonObject s = mStore.serial(serialId);
        if (s == null) {
            throw new ApiError(ApiServer.NO_DATA, "车系不存在");
        }
        boolean onlyOnSale = r.bool("onlyOnSale", r.bool("OnlyOnSale", false)); // the details page sends OnlyOnSale
        int productId = r.intv("ProductId", 0);
        JsonObject product = productId == 0 ? null : mStore.product(productId);
        JsonObject b = mStore.brand(s.get("brandId").getAsLong());
        TreeMap<Integer, JsonArray> byYear = new TreeMap<Integer, JsonArray>(Collections.<Integer>reverseOrder());
        TreeMap<Integer, JsonArray> byYear2 = new TreeMap<Integer, JsonArray>(Collections.<Integer>reverseOrder());
        for (JsonObject c : mStore.carsOfSerial(serialId, onlyOnSale)) {
            if (product != null && !mStore.productFits(product, c)) {
                continue;
            }
            int y = i(c, "year");
            if (!byYear.containsKey(y)) {
                byYear.put(y, new JsonArray());
                byYear2.put(y, new JsonArray());
            }
            byYear.get(y).add(obj("id", i(c, "id"), "price", money(d(c, "price")) + "万", "name", s(c, "name"),
                    "spell", s(s, "spell")));
            byYear2.get(y).add(obj("avgPrice", money(d(c, "price")), "avgPriceTxt", money(d(c, "price")) + "万",
                    "carDealerPrices", dealerPrices(c, 0), "categoryBasis", s(c, "displacement"),
                    "hasCarDealerPrices", dealerPrices(c, 0).size() > 0, "id", String.valueOf(i(c, "id")),
                    "name", s(c, "name"), "price", d(c, "price"), "spell", s(s, "spell")));
        }
        JsonArray groups = new JsonArray();
        JsonArray groups2 = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byYear.entrySet()) {
            groups.add(obj("categoryName", e.getKey() + "款", "collectionList", e.getValue()));
            groups2.add(obj("categoryName", e.getKey() + "款", "categoryCollectionList", byYear2.get(e.getKey())));
        }
        return obj("brandId", i(b, "id"), "brandsId", String.valueOf(i(b, "id")), "brandName", s(b, "name"),
                "carSerialName", s(s, "name"), "titlePar", s(b, "name") + " " + s(s, "name"), "brandLogo", s(b, "logo"),
                "carSerialShowName", s(s, "name"), "carSelectorList", groups, "viewCarSelectorList", groups2);
    }

    JsonArray dealerPrices(JsonObject car, int cityId) {
        long brand = mStore.brandOfCar(car);
        JsonArray out = new JsonArray();
        for (JsonElement e : mStore.arr("dealers")) {
            JsonObject dl = e.getAsJsonObject();
            if ((cityId == 0 || i(dl, "cityId") == cityId) && Store.contains(dl.getAsJsonArray("brandIds"), brand)) {
                out.add(obj("bizMode", s(dl, "bizMode"), "dealerId", String.valueOf(i(dl, "id")),
                        "dealerShortName", s(dl, "shortName"),
                        "vendorPrice", money(d(car, "price") * d(dl, "discount"))));
            }
        }
        return out;
    }

    private JsonElement carDealers(Req r) throws ApiError {
        JsonObject car = mStore.car(r.intv("carId", 0));
        if (car == null) {
            throw new ApiError(ApiServer.NO_DATA, "车型不存在");
        }
        JsonArray list = dealerPrices(car, cityOf(r));
        return obj("avgPrice", money(d(car, "price")), "avgPriceTxt", "指导价" + money(d(car, "price")) + "万",
                "carDealerPrices", list, "hasCarDealerPrices", list.size() > 0);
    }

    private JsonElement orderApply(Req r) throws ApiError {
        Store.User u = optionalUser(r);
        JsonObject car = mStore.car(r.intv("carId", 0));
        int asked = r.intv("productId", 0);
        JsonObject p = mStore.product(asked);
        if (car == null || p == null || !mStore.productFits(p, car)) {
            throw new ApiError(ApiServer.NO_DATA, "车型或产品不存在");
        }
        if (u == null) {
            // logged out: the lender's page logs the user in (the app's pushUser handler) before an order is made
            return obj("applyUrl", applyUrl(car, p),
                    "message", "登录后提交申请");
        }
        double carPrice = r.dbl("carPrice", 0);
        if (carPrice <= 0) {
            carPrice = d(car, "price") * 10000;
        } else if (carPrice < 1000) {
            carPrice = carPrice * 10000;
        }
        double down = r.dbl("downPayment", 0);
        double rate = down > 0 ? Store.nearestRate(p, down / carPrice > 1 ? down / 100 : down / carPrice)
                : Store.nearestRate(p, 0.3);
        Store.Order o = new Store.Order();
        o.childOrderId = mStore.nextOrderId("CO");
        o.yxOrderId = mStore.nextLoanOrderId();
        o.userId = u.id;
        o.carId = i(car, "id");
        o.productId = i(p, "id");
        o.downPaymentRate = rate;
        o.period = Store.nearestPeriod(p, Store.optionPeriod(asked, 36));
        o.status = 1;
        o.createTime = Store.now();
        o.history.add(new String[]{o.createTime, "提交申请"});
        mStore.orders.add(o);
        return obj("applyUrl", mHost + "/h5/apply?orderId=" + o.childOrderId + "&carId=" + o.carId
                + "&productId=" + o.productId, "message", "申请已提交");
    }

    private JsonElement crashUpload(Req r) throws ApiError {
        String text = r.body.trim();
        try {
            if (text.length() == 0 || !new JsonParser().parse(text).isJsonObject()) {
                throw new ApiError(ApiServer.BAD_REQUEST, "报告为空");
            }
        } catch (RuntimeException e) {
            throw new ApiError(ApiServer.BAD_REQUEST, "报告格式错误");
        }
        mStore.crashReports.add(text);
        ApiServer.log("crash report stored: " + (text.length() > 200 ? text.substring(0, 200) + "..." : text));
        return null;
    }

    // ---- orders and repayment ----

    /** An order of this user by its child order id or its numeric loan order id. */
    Store.Order order(Req r, Store.User u, String key) throws ApiError {
        String id = r.get(key);
        if (id == null || id.length() == 0) {
            throw new ApiError(ApiServer.BAD_REQUEST, "缺少订单号");
        }
        for (Store.Order o : mStore.orders) {
            if ((id.equals(o.childOrderId) || id.equals(o.yxOrderId)) && o.userId.equals(u.id)) {
                return o;
            }
        }
        throw new ApiError(ApiServer.NO_DATA, "订单不存在");
    }

    static final String[] STATUS = {"", "审核中", "还款中", "已取消", "退款中"};

    Store.Loan loanOf(Store.Order o) {
        JsonObject car = mStore.car(o.carId);
        return mStore.loan(mStore.product(o.productId), car, d(car, "price") * 10000, o.downPaymentRate, o.period);
    }

    JsonObject adviser(JsonObject p) {
        return obj("CN400", s(p, "tel"), "ExTen", "", "Id", i(p, "adviserId"), "Name", s(p, "adviserName"),
                "Photo", mHost + "/img/adviser_" + i(p, "adviserId") + ".png", "Rate", 5, "ServeNumber", "100",
                "SkillLevelId", 1, "WorkingYears", 3);
    }

    /** A loan being repaid, as the list's OrderTransaction rows show it. */
    JsonObject loanRow(Store.Order o) {
        JsonObject car = mStore.car(o.carId);
        JsonObject p = mStore.product(o.productId);
        Store.Loan l = loanOf(o);
        List<JsonObject> plan = plan(o);
        JsonObject next = null;
        double left = 0;
        int cur = plan.size();
        for (JsonObject x : plan) {
            if (!x.get("IsRepaid").getAsBoolean()) {
                left += d(x, "Amount");
                if (next == null) {
                    next = x;
                    cur = i(x, "Periods");
                }
            }
        }
        return obj("LoanChildOrderID", o.childOrderId, "AlixOrderID", Integer.parseInt(o.yxOrderId),
                "CarSerialImgUrl", s(mStore.serial(car.get("serialId").getAsLong()), "img"), "CarName", carName(car),
                "PackageName", s(p, "name"), "PackageImgUrl", s(mStore.company(i(p, "companyId")), "logo"),
                "CarPriceText", money(d(car, "price")) + "万", "PayMethod", "等额本息", "LoanAmount", money(l.loanAmount),
                "LoanPeriod", o.period, "DownPaymentRate", Math.round(o.downPaymentRate * 100) + "%",
                "DepositAmount", "0", "MonthlyPayment", money(l.monthly),
                "CurRepaymentStatus", next == null ? "已结清" : "待还款",
                "CurShdRepaymentAmount", next == null ? "0" : money(d(next, "Amount")),
                "CurShdRepaymentDate", next == null ? "" : s(next, "RepaymentDate"),
                "RemainingRepaymentAmount", money(left), "DownPaymentText", money(l.downPayment),
                "MonthlyRates", String.format(Locale.US, "%.4f%%", l.monthRate * 100), "Status", String.valueOf(o.status),
                "ViewState", next == null ? "3" : "2", "CurPeriod", cur, "FinancialAdviser", s(p, "adviserName"),
                "FinancialAdviserMobile", s(p, "tel"), "StatusDesc", next == null ? "已结清" : STATUS[o.status],
                "OrderCreateTime", o.createTime,
                "OffsetDownPaymentAmountFormat", "0", "CarID", String.valueOf(o.carId));
    }

    /** An applied, cancelled or refunding order, as the list's OrderInfos rows show it. */
    JsonObject onlineRow(Store.Order o) {
        JsonObject car = mStore.car(o.carId);
        JsonObject s = mStore.serial(car.get("serialId").getAsLong());
        JsonObject p = mStore.product(o.productId);
        JsonObject company = mStore.company(i(p, "companyId"));
        Store.Loan l = loanOf(o);
        JsonArray steps = new JsonArray();
        String[] names = {"提交申请", "审核", "签约", "放款"};
        for (int k = 0; k < names.length; k++) {
            steps.add(obj("IsTrigger", o.status == 1 && k == 0, "Sequence", k + 1, "StatusText", names[k],
                    "StatusValue", k + 1));
        }
        return obj("ViewsStatusInfos", steps, "AdviserInfo", adviser(p),
                "BrandName", s(mStore.brand(s.get("brandId").getAsLong()), "name"),
                "CancelOrderMsg", o.status == 3 ? "订单已取消" : "", "CarId", o.carId, "CarImageUrl", s(s, "img"),
                "CarLoanType", 1, "CarName", s(car, "name"), "CarPrice", (int) Math.round(d(car, "price") * 10000),
                "CarPriceText", money(d(car, "price")) + "万", "CarSerialId", i(s, "id"), "CarSerialName", s(s, "name"),
                "CarYearType", i(car, "year"), "ChildOrderId", o.childOrderId, "CityId", 201, "CityName", "北京",
                "CompanyId", i(company, "id"), "CompanyLogoImage", s(company, "logo"), "CompanyName", s(company, "name"),
                "CreateTime", o.createTime, "DepositAmount", 0, "DepositAmountText", "0",
                "GoPayUrl", mHost + "/h5/apply?orderId=" + o.childOrderId, "IsCanPay", false,
                "IsCanRefund", o.status == 1, "IsEvaluated", false, "IsPayed", false, "IsReceiveGift", false,
                "IsRefunded", o.status == 4, "IsShowReceiveGift", false, "MonthPay", l.monthly,
                "MonthPayText", money(l.monthly) + "元", "OffsetDownPaymentAmount", 0,
                "OffsetDownPaymentAmountText", "0", "OrderCreateTime", o.createTime, "OrderId", o.yxOrderId,
                "OrderUpdateTime", o.history.get(o.history.size() - 1)[0], "PackageGiftIds", "",
                "PackageId", i(p, "packageId"), "PackageName", s(p, "name"), "PayMessageId", 0, "PayRefundId", 0,
                "PossibleRefund", o.status == 1, "RegionName", "北京", "StateId", o.status, "StateName", STATUS[o.status],
                "TotalCost", l.totalCost, "TotalCostText", money(l.totalCost) + "元",
                "TrackInfo", o.history.get(o.history.size() - 1)[1], "UserCommentId", 0,
                "UserName", mStore.usersById.get(o.userId).nickName, "UserStateName", STATUS[o.status]);
    }

    private JsonElement orderList(Req r) throws ApiError {
        Store.User u = requireUser(r);
        List<Store.Order> mine = new ArrayList<Store.Order>();
        for (Store.Order o : mStore.orders) {
            if (o.userId.equals(u.id)) {
                mine.add(o);
            }
        }
        Collections.sort(mine, (a, b) -> b.createTime.compareTo(a.createTime));
        JsonArray loans = new JsonArray();
        JsonArray online = new JsonArray();
        for (Store.Order o : mine) {
            if (o.status == 2) {
                loans.add(loanRow(o));
            } else {
                online.add(onlineRow(o));
            }
        }
        return obj("OrderTransaction", loans, "OrderInfos", online);
    }

    private JsonElement orderDetail(Req r) throws ApiError {
        Store.User u = requireUser(r);
        // a loan's row in the list opens the details by its loan order id alone
        Store.Order o = order(r, u, r.str("childOrderId", "").length() == 0 ? "yxOrderId" : "childOrderId");
        JsonObject car = mStore.car(o.carId);
        JsonObject p = mStore.product(o.productId);
        JsonObject company = mStore.company(i(p, "companyId"));
        Store.Loan l = loanOf(o);
        JsonArray amounts = new JsonArray();
        amounts.add(obj("PayItemName", "首付", "PaymentAmount", money(l.downPayment), "PreferentialContent", ""));
        amounts.add(obj("PayItemName", "服务费", "PaymentAmount", money(l.serviceFee), "PreferentialContent", ""));
        JsonArray purchase = new JsonArray();
        purchase.add(obj("BenefitInfo", new JsonArray(), "ItemName", "贷款金额", "ItemValue", money(l.loanAmount)));
        purchase.add(obj("BenefitInfo", new JsonArray(), "ItemName", "月供",
                "ItemValue", money(l.monthly) + "×" + o.period));
        return obj("AdviserInfo", adviser(p), "BuyCarProcessURL", mHost + "/h5/process",
                "IsCanCancelOrder", o.status == 1, "IsCanRefund", o.status == 1,
                "GoPayUrl", mHost + "/h5/apply?orderId=" + o.childOrderId, "IsCanPay", false, "IsOnLinePay", false,
                "IsOnLine", o.status != 2, "IsPayed", false, "IsRefund", o.status == 4, "IsShowOnLinePayItems", false,
                "OrderAmountInfo", amounts,
                "OrderInfo", obj("IsCompleted", o.status == 2 || o.status == 3, "LoanMoney", (int) Math.round(l.loanAmount),
                        "OperateTime", o.history.get(o.history.size() - 1)[0], "OrderAmount", money(l.downPayment),
                        "OrderCreateTime", o.createTime, "OrderDescription", o.history.get(o.history.size() - 1)[1],
                        "OrderId", o.yxOrderId, "UserStateName", STATUS[o.status]),
                "ProductInfo", obj("CarFullName", carName(car), "CarImg",
                        s(mStore.serial(car.get("serialId").getAsLong()), "img"), "CarPriceText", money(d(car, "price")) + "万",
                        "CompanyLogoImage", s(company, "logo"), "CompanyShortCName", s(company, "name"),
                        "PackageName", s(p, "name")),
                "CommonQuestionURL", mHost + "/h5/faq", "PurchaseCarInfoList", purchase);
    }

    private JsonElement cancelOrder(Req r) throws ApiError {
        Store.User u = requireUser(r);
        Store.Order o = order(r, u, "childOrderId");
        if (o.status == 2) {
            throw new ApiError(ApiServer.ORDER_HAS_PAYBACK_ERROR, "订单已放款，不能取消");
        }
        if (o.status != 1) {
            throw new ApiError(ApiServer.NO_DATA, "订单已" + STATUS[o.status].replace("中", ""));
        }
        o.status = 3;
        o.history.add(new String[]{Store.now(), "用户放弃签约"});
        return obj("Data", "订单已取消");
    }

    static final String[] REFUND_REASONS = {"不想买了", "选错了车型", "找到了更合适的产品", "其他"};

    private JsonElement refundReasons(Req r) throws ApiError {
        Store.User u = requireUser(r);
        Store.Order o = order(r, u, "childOrderId");
        if (o.status != 1) {
            throw new ApiError(o.status == 2 ? ApiServer.ORDER_HAS_PAYBACK_ERROR : ApiServer.NO_DATA, "该订单不能退款");
        }
        JsonObject car = mStore.car(o.carId);
        JsonObject s = mStore.serial(car.get("serialId").getAsLong());
        JsonObject p = mStore.product(o.productId);
        JsonObject company = mStore.company(i(p, "companyId"));
        Store.Loan l = loanOf(o);
        JsonArray reasons = new JsonArray();
        for (int k = 0; k < REFUND_REASONS.length; k++) {
            reasons.add(obj(String.valueOf(k + 1), REFUND_REASONS[k]));
        }
        JsonArray hist = new JsonArray();
        for (String[] h : o.history) {
            hist.add(obj("HistoryStatusType", 1, "OperateTime", h[0], "Operator", "系统", "Comments", h[1]));
        }
        JsonObject detail = obj("OrderId", o.yxOrderId, "CarId", o.carId, "CarImageUrl", s(s, "img"),
                "CarSerialId", i(s, "id"), "AdviserId", i(p, "adviserId"), "CarSerialName", s(s, "name"),
                "BrandName", s(mStore.brand(s.get("brandId").getAsLong()), "name"), "CarFullName", carName(car),
                "CarName", s(car, "name"), "CarPriceText", money(d(car, "price")) + "万", "CarPrice", l.carPrice,
                "ServiceFeeText", money(l.serviceFee), "ServiceFee", l.serviceFee, "PayMethod", "等额本息",
                "UserName", u.nickName, "DownPaymentText", money(l.downPayment), "DownPayment", l.downPayment,
                "ApproveQuotaText", money(l.loanAmount), "ApproveQuota", l.loanAmount, "RepaymentPeriod", o.period,
                "MonthlyPaymentText", money(l.monthly), "MonthlyPayment", l.monthly,
                "TotalInterestText", money(l.totalInterest), "TotalInterest", l.totalInterest,
                "LoanAmountText", money(l.loanAmount), "LoanAmount", l.loanAmount, "OrderAmountText", "0",
                "OrderAmount", 0, "DownPaymentDifferenceText", "0", "OffsetDownPaymentAmount", 0,
                "CompanyLogoImage", s(company, "logo"), "CompanyShortCName", s(company, "name"),
                "FinancialAdviser", s(p, "adviserName"), "FinancialAdviserMobile", s(p, "tel"), "StateId", o.status,
                "UserStateName", STATUS[o.status], "ProductId", o.productId, "PackageName", s(p, "name"),
                "PackageGiftIds", "", "IsEvaluated", false, "CityId", 201, "CityName", "北京", "CitySpell", "beijing",
                "TotalCost", l.totalCost, "DownPaymentRate", o.downPaymentRate, "TotalCostText", money(l.totalCost),
                "ChildOrderStatus", o.status, "OrderCreateTime", o.createTime, "OnLinePayItems", null,
                "LoanOrderHistorys", hist, "IsShowReceiveGift", false, "IsReceiveGift", false, "PayMethodCode", 1);
        return obj("OrderDetail", detail, "RefundReason", reasons);
    }

    private JsonElement submitRefund(Req r) throws ApiError {
        Store.User u = requireUser(r);
        Store.Order o = order(r, u, "childOrderId");
        String reason = r.get("refundReason");
        if (reason == null || reason.trim().length() == 0) {
            throw new ApiError(ApiServer.BAD_REQUEST, "请选择退款原因");
        }
        if (o.status == 2) {
            throw new ApiError(ApiServer.ORDER_HAS_PAYBACK_ERROR, "订单已放款，不能退款");
        }
        if (o.status != 1) {
            throw new ApiError(ApiServer.NO_DATA, "该订单不能退款");
        }
        o.status = 4;
        o.refundReason = reason.trim();
        o.history.add(new String[]{Store.now(), "申请退款：" + o.refundReason});
        return null;
    }

    private JsonElement orderHistory(Req r) throws ApiError {
        Store.User u = requireUser(r);
        Store.Order o = order(r, u, "childOrderId");
        JsonArray out = new JsonArray();
        for (int k = 0; k < o.history.size(); k++) {
            String[] h = o.history.get(k);
            out.add(obj("Comments", h[1], "IsCurrStatus", k == o.history.size() - 1, "OperateTime", h[0]));
        }
        return out;
    }

    private JsonElement payAndRefund(Req r) throws ApiError {
        Store.User u = requireUser(r);
        Store.Order o = order(r, u, "childOrderId");
        return obj("IsCanPay", false, "IsCanRefund", o.status == 1);
    }

    /** Fine on an overdue period: 0.05% of its amount for each day past its due date. */
    static final double FINE_PER_DAY = 0.0005;

    /**
     * The repayment plan of a granted loan: equal instalments on the 15th of each month after the order.
     * Periods due before today are paid, except the order's latest `missed` ones, which are overdue
     * (OverdueDays since the due date, and a Fine).
     */
    List<JsonObject> plan(Store.Order o) {
        Store.Loan l = loanOf(o);
        List<JsonObject> periods = new ArrayList<JsonObject>();
        double balance = l.loanAmount;
        int y = Integer.parseInt(o.createTime.substring(0, 4));
        int m = Integer.parseInt(o.createTime.substring(5, 7));
        String today = Store.now().substring(0, 10);
        for (int k = 1; k <= o.period; k++) {
            double interest = Store.round2(balance * l.monthRate);
            double principal = k == o.period ? Store.round2(balance) : Store.round2(l.monthly - interest);
            balance = Store.round2(balance - principal);
            m++;
            if (m > 12) {
                m = 1;
                y++;
            }
            String date = String.format(Locale.US, "%04d-%02d-15", y, m);
            boolean paid = date.compareTo(today) < 0;
            periods.add(obj("Periods", k, "RepaymentDate", date, "Amount", Store.round2(principal + interest),
                    "Principal", principal, "Interest", interest, "Balance", Math.max(0, balance), "IsRepaid", paid,
                    "OverdueDays", 0, "Fine", 0));
        }
        for (int k = periods.size() - 1, left = o.missed; k >= 0 && left > 0; k--) {
            JsonObject x = periods.get(k);
            if (x.get("IsRepaid").getAsBoolean()) {
                long days = java.time.temporal.ChronoUnit.DAYS.between(
                        java.time.LocalDate.parse(s(x, "RepaymentDate")), java.time.LocalDate.parse(today));
                x.addProperty("IsRepaid", false);
                x.addProperty("OverdueDays", days);
                x.addProperty("Fine", Store.round2(d(x, "Amount") * FINE_PER_DAY * days));
                left--;
            }
        }
        return periods;
    }

    Store.Order loanOrder(Req r) throws ApiError {
        Store.User u = requireUser(r);
        Store.Order o = order(r, u, "yxOrderID");
        if (o.status != 2) {
            throw new ApiError(ApiServer.NO_DATA, "该订单没有还款计划");
        }
        return o;
    }

    private JsonElement repaymentPlan(Req r) throws ApiError {
        Store.Order o = loanOrder(r);
        Store.Loan l = loanOf(o);
        List<JsonObject> plan = plan(o);
        JsonArray open = new JsonArray();
        double paidAmount = 0;
        double left = 0;
        int paid = 0;
        int overdue = 0;
        JsonObject next = null;
        for (JsonObject x : plan) {
            if (x.get("IsRepaid").getAsBoolean()) {
                paid++;
                paidAmount += d(x, "Amount");
            } else {
                left += d(x, "Amount");
                if (next == null) {
                    next = x;
                }
                if (i(x, "OverdueDays") > 0) {
                    overdue++;
                }
                open.add(obj("OverdueDays", i(x, "OverdueDays"), "RepaymentAmount", d(x, "Amount"),
                        "RepaymentDate", s(x, "RepaymentDate"), "RepaymentPeriods", i(x, "Periods"),
                        "RepaymentStatus", i(x, "OverdueDays") > 0 ? "逾期" : "待还款"));
            }
        }
        return obj("CurPeriod", next == null ? o.period : i(next, "Periods"),
                "CurRepaymentStatus", next == null ? "已结清" : overdue > 0 ? "逾期" : "待还款",
                "CurShdRepaymentAmount", next == null ? "0.00" : money(d(next, "Amount")),
                "CurShdRepaymentDate", next == null ? "" : s(next, "RepaymentDate"), "IsOverdue", overdue > 0,
                "LoanAmount", money(l.loanAmount), "LoanPeriod", String.valueOf(o.period),
                "NoRepaymentAmount", money(left), "NoRepaymentPeriodsAccount", String.valueOf(o.period - paid),
                "OverduePeriodAccount", String.valueOf(overdue),
                "OverdueTipInfo", overdue > 0 ? "您有" + overdue + "期还款已逾期，请尽快还款" : "",
                "RepaymentAmount", money(paidAmount),
                "RepaymentPeriodsAccount", String.valueOf(paid), "ViewNoRepaymentBillList", open);
    }

    private JsonElement repaymentBill(Req r) throws ApiError {
        Store.Order o = loanOrder(r);
        JsonArray out = new JsonArray();
        for (JsonObject x : plan(o)) {
            if (x.get("IsRepaid").getAsBoolean()) {
                out.add(obj("LoanPeriod", o.period, "RepaymentAmount", d(x, "Amount"),
                        "RepaymentDate", s(x, "RepaymentDate"), "RepaymentPeriods", i(x, "Periods"),
                        "RepaymentStatus", "已还款"));
            }
        }
        return out;
    }

    private JsonElement repaymentDetails(Req r) throws ApiError {
        Store.Order o = loanOrder(r);
        Store.Loan l = loanOf(o);
        List<JsonObject> plan = plan(o);
        int k = r.intv("periods", 0);
        if (k < 1 || k > plan.size()) {
            throw new ApiError(ApiServer.BAD_REQUEST, "期数不存在");
        }
        JsonObject x = plan.get(k - 1);
        String start = k == 1 ? o.createTime.substring(0, 10) : s(plan.get(k - 2), "RepaymentDate");
        // The overdue page (enterflag 1) lists the loan's overdue periods, with their fines summed;
        // a period's own page gives its own fine.
        JsonArray overdue = new JsonArray();
        JsonArray fines = new JsonArray();
        double fine = d(x, "Fine");
        if (r.intv("enterflag", 0) == 1) {
            fine = 0;
            for (JsonObject p : plan) {
                if (i(p, "OverdueDays") > 0) {
                    overdue.add(obj("OverDueDays", i(p, "OverdueDays"), "RepaymentDate", s(p, "RepaymentDate"),
                            "RepaymentAmount", Store.round2(d(p, "Amount") + d(p, "Fine")),
                            "RepaymentPeriods", i(p, "Periods"), "RepaymentStatus", "逾期"));
                    fines.add(obj("RepaymentAmount", d(p, "Fine"), "RepaymentPeriods", i(p, "Periods")));
                    fine += d(p, "Fine");
                }
            }
        }
        return obj("FineInterest", Store.round2(fine), "Interest", d(x, "Interest"), "LoanPeriods", o.period,
                "Monthly", l.monthly, "Principal", d(x, "Principal"), "RemainingPrincipal", d(x, "Balance"),
                "RepaymentAmount", d(x, "Amount"), "RepaymentEndDate", s(x, "RepaymentDate"), "RepaymentPeriods", k,
                "RepaymentStartDate", start, "OverDueFineList", overdue, "FineInterestList", fines);
    }

    private JsonElement prepaymentDetail(Req r) throws ApiError {
        Store.Order o = loanOrder(r);
        Store.Loan l = loanOf(o);
        double principalLeft = 0;
        double interestNow = 0;
        double paidAmount = 0;
        int left = 0;
        int paid = 0;
        String last = "";
        for (JsonObject x : plan(o)) {
            if (x.get("IsRepaid").getAsBoolean()) {
                paid++;
                paidAmount += d(x, "Amount");
            } else {
                if (left == 0) {
                    interestNow = d(x, "Interest");
                }
                principalLeft += d(x, "Principal");
                left++;
            }
            last = s(x, "RepaymentDate");
        }
        principalLeft = Store.round2(principalLeft);
        double damages = Store.round2(principalLeft * 0.02);
        double otherFee = 0;
        JsonArray fees = new JsonArray();
        fees.add(obj("FeeItemName", "手续费", "Fee", money(otherFee)));
        return obj("CurInterest", money(interestNow), "FinalRepaymentDate", last, "LiquidatedDamages", money(damages),
                "LoanAmount", money(l.loanAmount), "OtherFee", money(otherFee),
                "RemainPrincipalPercent", String.format(Locale.US, "%.0f%%", l.loanAmount == 0 ? 0 : principalLeft * 100 / l.loanAmount),
                "RemainingPrincipal", principalLeft,
                "RemainingRepaymentAmount", money(principalLeft + interestNow + damages + otherFee),
                "RepaymentAmount", money(paidAmount), "RepaymentPeriodsAccount", paid, "OtherFeeList", fees);
    }
}
