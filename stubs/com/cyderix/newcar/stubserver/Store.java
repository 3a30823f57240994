/*
 * Data and state of the API stand-in: the read-only data set from data.json (brands, series, cars,
 * dealers, loan products, cities, home content) and what the server keeps while it runs (users,
 * SMS codes, tokens, orders, received coupons, feedback, activations). It also holds the sums that
 * several endpoints share: loan amount, monthly payment, interest and fees of a product for a car.
 */
package com.cyderix.newcar.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class Store {

    static class User {
        String id;
        String phone;
        /** Upper-case MD5 of the password, as the app sends it to /api/login/bypwd; null when none set. */
        String passwordMd5;
        /** The client secret for /api/token/issuer, handed out as the user's "pwd". */
        String secret;
        String nickName = "";
        String headPortrait = "";
        String address = "";
        int cityId;
        String cityName = "";
        int provinceId;
        String provinceName = "";
        String constellation = "";
        String birthday = "";
        String gender = "";
        String realName = "";
        int certificateType;
        String certificateNumber = "";
        int isAuth;
        int isQualification;
        Map<String, Integer> qualification = new LinkedHashMap<String, Integer>();
        String creditCardNumber = "";
        String creditCardBankName = "";
        String creditCardBankLogo = "";
        Map<Integer, String> thirdParty = new LinkedHashMap<Integer, String>();
        Set<Integer> couponsReceived = new HashSet<Integer>();
        boolean loggedIn;
    }

    static class Token {
        String value;
        String userId;
        String scope;
        long expiresAt;
    }

    static class Order {
        String childOrderId;
        String yxOrderId;
        String userId;
        int carId;
        int productId;
        double downPaymentRate;
        int period;
        /** 1 applied, 2 loan granted (repaying), 3 cancelled, 4 refund asked. */
        int status;
        /** How many of the latest periods that fell due were left unpaid (overdue); 0 unless seeded. */
        int missed;
        String createTime;
        String refundReason;
        List<String[]> history = new ArrayList<String[]>();
    }

    static class Feedback {
        String userId;
        String question;
        String time;
    }

    final JsonObject data;
    final Map<String, User> usersByPhone = new ConcurrentHashMap<String, User>();
    final Map<String, User> usersById = new ConcurrentHashMap<String, User>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
    final Map<String, Token> tokens = new ConcurrentHashMap<String, Token>();
    final List<Order> orders = new CopyOnWriteArrayList<Order>();
    final List<Feedback> feedback = new CopyOnWriteArrayList<Feedback>();
    final List<String> crashReports = new CopyOnWriteArrayList<String>();
    final Map<String, Integer> activations = new ConcurrentHashMap<String, Integer>();
    final Map<String, String> jdCodes = new ConcurrentHashMap<String, String>();
    /** Coupons handed out per coupon id. */
    final Map<Integer, AtomicInteger> couponsTaken = new ConcurrentHashMap<Integer, AtomicInteger>();
    private final AtomicInteger mNextUserId = new AtomicInteger(200001);
    private final AtomicInteger mNextOrder = new AtomicInteger(1);
    volatile String latestVersion;
    volatile String minVersion;

    Store(JsonObject data) {
        this.data = data;
        JsonObject v = data.getAsJsonObject("appVersion");
        latestVersion = v.get("latest").getAsString();
        minVersion = v.get("min").getAsString();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("id").getAsString(), o.get("phone").getAsString());
            u.passwordMd5 = ApiServer.md5Upper(o.get("password").getAsString());
            u.nickName = o.get("nickName").getAsString();
            u.gender = o.get("gender").getAsString();
            u.birthday = o.get("birthday").getAsString();
            u.constellation = o.get("constellation").getAsString();
            u.address = o.get("address").getAsString();
            u.cityId = o.get("cityId").getAsInt();
            u.cityName = o.get("cityName").getAsString();
            u.provinceId = o.get("provinceId").getAsInt();
            u.provinceName = o.get("provinceName").getAsString();
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Order order = new Order();
            order.childOrderId = o.get("childOrderId").getAsString();
            order.yxOrderId = o.get("yxOrderId").getAsString();
            order.userId = o.get("userId").getAsString();
            order.carId = o.get("carId").getAsInt();
            order.productId = o.get("productId").getAsInt();
            order.downPaymentRate = o.get("downPaymentRate").getAsDouble();
            order.period = o.get("period").getAsInt();
            order.status = o.get("status").getAsInt();
            order.missed = o.has("missed") ? o.get("missed").getAsInt() : 0;
            // Seed orders are dated relative to today, so a granted loan has paid and open periods.
            Calendar created = Calendar.getInstance();
            created.add(Calendar.MONTH, -o.get("monthsAgo").getAsInt());
            created.add(Calendar.DAY_OF_MONTH, -1);
            order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(created.getTime());
            order.history.add(new String[]{order.createTime, "提交申请"});
            if (order.status == 2) {
                order.history.add(new String[]{order.createTime, "审核通过"});
                order.history.add(new String[]{order.createTime, "放款成功"});
            }
            orders.add(order);
        }
    }

    User newUser(String id, String phone) {
        User u = new User();
        u.id = id == null ? String.valueOf(mNextUserId.getAndIncrement()) : id;
        u.phone = phone;
        u.secret = randomHex(16);
        u.nickName = phone.substring(0, 3) + "****" + phone.substring(7);
        usersByPhone.put(phone, u);
        usersById.put(u.id, u);
        return u;
    }

    synchronized String sendSmsCode(String phone) {
        String code = String.format(Locale.US, "%06d", ApiServer.RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        ApiServer.log("SMS to " + phone + ": your code is " + code);
        return code;
    }

    /** True when the code is the one last sent to this phone; consume drops it after a match. */
    synchronized boolean checkSmsCode(String phone, String code, boolean consume) {
        String sent = smsCodes.get(phone);
        boolean ok = sent != null && sent.equals(code);
        if (ok && consume) {
            smsCodes.remove(phone);
        }
        return ok;
    }

    Token issueToken(User user, String scope) {
        Token t = new Token();
        t.value = randomHex(24);
        t.userId = user.id;
        t.scope = scope;
        t.expiresAt = System.currentTimeMillis() + 7200 * 1000L;
        tokens.put(t.value, t);
        user.loggedIn = true;
        return t;
    }

    void expireTokens() {
        for (Token t : tokens.values()) {
            t.expiresAt = 0;
        }
    }

    void dropTokens(String userId) {
        for (Map.Entry<String, Token> e : tokens.entrySet()) {
            if (e.getValue().userId.equals(userId)) {
                tokens.remove(e.getKey());
            }
        }
    }

    void setLatestVersion(String latest, String min) {
        latestVersion = latest;
        minVersion = min;
    }

    byte[] apkBytes(String path) {
        return ("stand-in package " + path + " " + latestVersion).getBytes();
    }

    /** Compares dotted versions numerically: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0;
            int q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The app sends phone, ID and card numbers and new passwords AES-encoded as hex text
     * (utils.AESUtil.encode: AES/ECB/PKCS5Padding with the key shared with the server, "aesKey" in
     * data.json, the app's string resource aes_key). A plain phone number is taken as it is; text
     * that doesn't decode is kept as sent.
     */
    String decodeField(String value) {
        if (value == null || value.matches("1\\d{10}")) {
            return value;
        }
        return decodeSecret(value);
    }

    String decodeSecret(String value) {
        if (value == null || !value.matches("([0-9A-Fa-f]{2})+")) {
            return value;
        }
        byte[] bytes = new byte[value.length() / 2];
        for (int k = 0; k < bytes.length; k++) {
            bytes[k] = (byte) Integer.parseInt(value.substring(2 * k, 2 * k + 2), 16);
        }
        String plain = decrypt(bytes);
        return plain == null ? value : plain;
    }

    /** Address and real name come as Base64 of the AES bytes (AESUtil.encodeBase64). */
    String decodeBase64(String value) {
        if (value == null) {
            return null;
        }
        try {
            String plain = decrypt(Base64.getDecoder().decode(value.trim()));
            return plain == null ? value : plain;
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** The other way, for what the app decodes with AESUtil.decode: AES bytes as hex text. */
    String encodeField(String plain) {
        byte[] bytes = encrypt(plain);
        if (bytes == null) {
            return plain;
        }
        StringBuilder s = new StringBuilder();
        for (byte x : bytes) {
            s.append(String.format("%02X", x & 0xff));
        }
        return s.toString();
    }

    /** For what the app decodes with AESUtil.decodeBase64: AES bytes as Base64 text. */
    String encodeBase64(String plain) {
        byte[] bytes = encrypt(plain);
        return bytes == null ? plain : Base64.getEncoder().encodeToString(bytes);
    }

    private byte[] encrypt(String plain) {
        if (plain == null || plain.length() == 0) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(data.get("aesKey").getAsString().getBytes("UTF-8"), "AES"));
            return cipher.doFinal(plain.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    private String decrypt(byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(data.get("aesKey").getAsString().getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(bytes), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        ApiServer.RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    String nextLoanOrderId() {
        return String.valueOf(400000 + mNextOrder.get());
    }

    String nextOrderId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + String.format(Locale.US, "%03d", 100 + mNextOrder.getAndIncrement());
    }

    // ---- the data set ----

    JsonArray arr(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject byId(String list, String key, long id) {
        for (JsonElement e : arr(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject car(long id) {
        return byId("cars", "id", id);
    }

    JsonObject serial(long id) {
        return byId("series", "id", id);
    }

    JsonObject brand(long id) {
        return byId("brands", "id", id);
    }

    /** A product, also by the id of one of its options (see optionId). */
    JsonObject product(long id) {
        return byId("products", "id", id >= 10000 ? id / 10000 : id);
    }

    /** Each finance option (down-payment rate, period) of a product has its own product id: 501, 30%, 36 -> 5013036. */
    static int optionId(JsonObject product, double rate, int period) {
        return product.get("id").getAsInt() * 10000 + (int) Math.round(rate * 100) * 100 + period;
    }

    /** The down-payment rate of an option's product id, or def for a product's own id. */
    static double optionRate(long id, double def) {
        return id >= 10000 ? id / 100 % 100 / 100.0 : def;
    }

    static int optionPeriod(long id, int def) {
        return id >= 10000 ? (int) (id % 100) : def;
    }

    JsonObject company(long id) {
        return byId("companies", "id", id);
    }

    JsonObject city(long id) {
        return byId("cities", "cityId", id);
    }

    /** The city of a spelling (the app sends citySpell, e.g. "shanghai"), or null. */
    JsonObject cityBySpell(String spell) {
        for (JsonElement e : arr("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (spell != null && c.get("citySpell").getAsString().equalsIgnoreCase(spell.trim())) {
                return c;
            }
        }
        return null;
    }

    /** Whether a loan product is offered in a city (its cityIds); city 0 asks for no city. */
    static boolean servesCity(JsonObject product, long cityId) {
        return cityId == 0 || contains(product.getAsJsonArray("cityIds"), cityId);
    }

    List<JsonObject> carsOfSerial(long serialId, boolean onlyOnSale) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : arr("cars")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("serialId").getAsLong() == serialId && (!onlyOnSale || c.get("onSale").getAsBoolean())) {
                list.add(c);
            }
        }
        return list;
    }

    List<JsonObject> seriesOfBrand(long brandId, boolean onlyOnSale) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : arr("series")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("brandId").getAsLong() == brandId && (!onlyOnSale || s.get("onSale").getAsBoolean())) {
                list.add(s);
            }
        }
        return list;
    }

    /** Lowest and highest price (万元) of a series' cars, on sale only if any are. */
    double[] serialPriceRange(long serialId) {
        List<JsonObject> cars = carsOfSerial(serialId, true);
        if (cars.isEmpty()) {
            cars = carsOfSerial(serialId, false);
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject c : cars) {
            double p = c.get("price").getAsDouble();
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        return cars.isEmpty() ? new double[]{0, 0} : new double[]{min, max};
    }

    long brandOfCar(JsonObject car) {
        return serial(car.get("serialId").getAsLong()).get("brandId").getAsLong();
    }

    /** Whether a loan product may be used for this car (a product may be limited to some brands). */
    boolean productFits(JsonObject product, JsonObject car) {
        JsonArray brands = product.getAsJsonArray("brandIds");
        if (brands.size() == 0) {
            return true;
        }
        long b = brandOfCar(car);
        for (JsonElement e : brands) {
            if (e.getAsLong() == b) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(JsonArray a, double v) {
        for (JsonElement e : a) {
            if (Math.abs(e.getAsDouble() - v) < 1e-6) {
                return true;
            }
        }
        return false;
    }

    /** Purchase tax rate of a car: 7.5% up to 1.6 litres, else 10%. */
    static double purchaseTaxRate(JsonObject car) {
        double litres = Double.parseDouble(car.get("displacement").getAsString().replaceAll("[^0-9.]", ""));
        return litres <= 1.6 ? 0.075 : 0.1;
    }

    /** The sums of one loan: all amounts in yuan. */
    static class Loan {
        double carPrice;
        double downPaymentRate;
        int period;
        double downPayment;
        double loanAmount;
        double monthly;
        double totalInterest;
        double serviceFee;
        double purchaseTax;
        double licenseFee = 500;
        double trafficInsurance = 950;
        double totalCost;
        double monthRate;
    }

    /** Equal monthly instalments at the product's annual rate; carPrice is in yuan. */
    Loan loan(JsonObject product, JsonObject car, double carPrice, double downPaymentRate, int period) {
        Loan l = new Loan();
        l.carPrice = carPrice;
        l.downPaymentRate = downPaymentRate;
        l.period = period;
        l.downPayment = round2(carPrice * downPaymentRate);
        l.loanAmount = round2(carPrice - l.downPayment);
        double r = product.get("annualRate").getAsDouble() / 12;
        l.monthRate = r;
        if (r == 0) {
            l.monthly = round2(l.loanAmount / period);
        } else {
            double f = Math.pow(1 + r, period);
            l.monthly = round2(l.loanAmount * r * f / (f - 1));
        }
        l.totalInterest = round2(Math.max(0, l.monthly * period - l.loanAmount));
        l.serviceFee = round2(l.loanAmount * product.get("serviceFeeRate").getAsDouble());
        l.purchaseTax = round2(carPrice / 1.17 * purchaseTaxRate(car));
        l.totalCost = round2(l.downPayment + l.monthly * period + l.serviceFee);
        return l;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Picks the product's down-payment rate nearest to the asked one, and its period nearest to the asked one. */
    static double nearestRate(JsonObject product, double rate) {
        double best = -1;
        for (JsonElement e : product.getAsJsonArray("downPaymentRates")) {
            double v = e.getAsDouble();
            if (best < 0 || Math.abs(v - rate) < Math.abs(best - rate)) {
                best = v;
            }
        }
        return best;
    }

    static int nearestPeriod(JsonObject product, int period) {
        int best = -1;
        for (JsonElement e : product.getAsJsonArray("periods")) {
            int v = e.getAsInt();
            if (best < 0 || Math.abs(v - period) < Math.abs(best - period)) {
                best = v;
            }
        }
        return best;
    }
}
