/*
 * Stand-in for the app's own server (it can't be had here): a small working replacement that
 * keeps its state in memory and serves the paths under service-api/ that the app calls, with the
 * envelopes and field names the app reads. Seed data comes from stubs/localserver/seed.json.
 * Start it with: mvn -B -q compile exec:java -Dexec.mainClass=localserver.ApiServer -Dexec.arguments=8080
 * and point the app at it with -Dapi.base.url=http://127.0.0.1:8080/service-api/
 * Billing stays unpaid: nothing a client sends marks an order paid; only markPaid, called by a
 * test, does.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ApiServer {

    private static final String PREFIX = "/service-api/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NO_TOKEN = "10020token为空";
    private static final String BAD_TOKEN = "10021token已过期,请重新登录";

    /** A refusal: answered with code 500 and the message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static class User {
        int id;
        String phone;
        int avatarType;
        LocalDateTime created = LocalDateTime.now();
        LocalDateTime vipEnd;
        LocalDateTime supEnd;
        String region;
        LocalDateTime supStart;
        boolean verified;
        boolean gainedFreeVip;
        int gold;
        final Map<String, Integer> taskCounts = new HashMap<>();
        final List<JsonObject> goldDetails = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
    }

    static class Order {
        String number;
        int userId;
        JsonObject product;
        String region;
        boolean paid;
        boolean cancelled;
        LocalDateTime payTime;
    }

    private final JsonObject seed;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<String> likes = new HashSet<>();
    private final Set<String> usedCdks = new HashSet<>();
    private final List<JsonObject> appSuggestions = new ArrayList<>();
    private JsonObject version;
    private int nextUserId = 1000;
    private int nextCommentId = 1;

    public ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        version = seed.getAsJsonObject("version");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's api.base.url setting takes. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("API server at " + server.getBaseUrl());
    }

    /** The last SMS code sent to a number: the SMS inbox of this stand-in. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The billing switch: marks an order paid, as the payment service would. Tests only. */
    public synchronized void markPaid(String orderNumber) {
        Order order = findOrder(orderNumber);
        User user = userById(order.userId);
        if (user != null && !order.paid) {
            order.paid = true;
            order.payTime = LocalDateTime.now();
            grant(user, order.product, order.region);
            notice(user, 2, "支付成功", "您已成功购买" + order.product.get("name").getAsString());
        }
    }

    /** The number of the newest order. Tests only. */
    public synchronized String latestOrderNumber() {
        return orders.isEmpty() ? null : orders.get(orders.size() - 1).number;
    }

    /** Publishes a new app version for the update check. */
    public synchronized void publishVersion(String renewVersion) {
        version = version.deepCopy();
        version.addProperty("renewVersion", renewVersion);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        try {
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A form or other non-JSON body carries nothing the routes read.
            JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String token = exchange.getRequestHeaders().getFirst("token");
            if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (!path.startsWith(PREFIX)) {
                throw new Refused("not found: " + path);
            }
            synchronized (this) {
                reply = ok(route(path.substring(PREFIX.length()), body, query, token));
            }
        } catch (Refused e) {
            reply = fail(e.getMessage());
        } catch (RuntimeException e) {
            reply = fail("请求错误: " + e);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The pictures that posts, lines and tasks show, and the update's download, from stubs/localserver. */
    private void sendFile(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private JsonElement route(String path, JsonObject body, Map<String, String> query, String token) {
        switch (path) {
            case "msg/sp/send/code":
                return sendCode(query.get("mobile"));
            case "api/sp/login":
                return login(body);
            case "api/sp/channelJudge/android":
                return object("channel", seed.get("channel").getAsString());
            case "api/statics/add/dau":
                return json("ok");
            case "api/temp/getConfig":
                return json(seed.getAsJsonObject("ads").toString());
            case "api/spversionmanage/platform":
                return withUrl(version, "downloadLink");
            case "api/speed/spusermanage/showSJHTActivityTitle":
                return seed.get("activity");
            case "api/sproutelink/getRegion":
                return seed.get("regions");
            case "api/sproutelink/getList":
                JsonArray lines = new JsonArray();
                for (JsonElement line : seed.getAsJsonArray("lines")) {
                    lines.add(withUrl(line.getAsJsonObject(), "picAddr"));
                }
                return lines;
            case "api/speed/spappcategory/list":
                return seed.get("categories");
            case "api/speed/spproduct/list":
                return productList(body);
            case "api/welfare/showUserInfo":
                return freeVipOffer(token == null ? null : tokens.get(token));
            case "api/speed/spContentManage/list":
                return postList(body, token == null ? null : tokens.get(token));
            case "api/speed/spContentManage/getContentDetailById":
                return commentList(token == null ? null : tokens.get(token), body);
            case "api/speed/spContentManage/showReviewAndEndorseCount":
                return counts(token == null ? null : tokens.get(token), str(body, "uuid"));
            default:
                return userRoute(path, body, user(token));
        }
    }

    private JsonElement userRoute(String path, JsonObject body, User user) {
        switch (path) {
            case "api/speed/spusermanage/cancellation/account":
                usersByPhone.remove(user.phone);
                tokens.values().removeIf(u -> u == user);
                return json("注销成功");
            case "api/speed/spusermanage/info":
                return vipInfo(user);
            case "api/speed/spusermanage/verifyIdentity":
                need(body, "name", "请输入您的姓名");
                if (!str(body, "idCard").matches("\\d{17}[\\dXx]")) {
                    throw new Refused("身份证号格式不正确");
                }
                user.verified = true;
                return json("认证成功");
            case "api/welfare/gainMember":
                return gainMember(user);
            case "api/aliPayUnify/order":
                Order ali = newOrder(user, body);
                // The order string carries only out_trade_no, total_amount and subject, without
                // the app_id, biz_content and sign of an Alipay SDK order string, so it can't
                // start a real Alipay payment.
                return json("out_trade_no=" + ali.number + "&total_amount=" + ali.product.get("salePrice") + "&subject=" + ali.product.get("name").getAsString());
            case "api/wxPayUnify/order":
                return wxOrder(newOrder(user, body));
            case "api/speed/spordermanage/preSubscriptionOrder":
                return preSubscription(user, body);
            case "api/speed/spordermanage/subscriptionPay":
                if (findOrder(str(body, "orderNumber")).userId != user.id) {
                    throw new Refused("订单不存在");
                }
                return new JsonObject();
            case "api/speed/spordermanage/isChannelSub":
                return json(subscriptions(user, false).size() > 0);
            case "api/speed/spordermanage/isSubscriptioning":
                return json(subscriptions(user, true).size() > 0);
            case "api/speed/spordermanage/onlyDeleteSign":
                return cancelSubscriptions(user);
            case "api/speed/spordermanage/getList":
                return orderList(user, body);
            case "api/spmessage/getList":
                return page(user.messages, body, true);
            case "api/sug/save":
                return feedback(user, body);
            case "api/sug/list":
                return page(user.feedback, body, false);
            case "api/goldCoin/showAllService":
                return goldCenter(user);
            case "api/goldCoin/changeGold":
                return changeGold(user, body.get("taskId").getAsInt());
            case "api/goldCoin/goldDetails":
                return page(user.goldDetails, body, false);
            case "api/speed/spfeedback/appSave":
                need(body, "appName", "请输入应用名称");
                JsonObject app = body.deepCopy();
                app.addProperty("userId", user.id);
                appSuggestions.add(app);
                return json("提交成功");
            case "api/speed/cdk/exchange":
                return exchangeCdk(user, str(body, "cdk"));
            case "api/qos/applyResource":
                return applyResource(user, body);
            case "api/qos/releaseResource":
                return json("ok");
            case "api/speed/spContentManage/addReview":
                return addComment(user, body);
            case "api/speed/spContentManage/deleteReview":
                return deleteComment(user, body.get("id").getAsInt());
            case "api/speed/spContentManage/addEndorse":
                return endorse(user, str(body, "uuid"));
            default:
                throw new Refused("not found: " + path);
        }
    }

    // ---- users and tokens

    private JsonElement sendCode(String mobile) {
        // No SMS goes out: the six-digit code is printed on the console and kept for the number
        // until a login uses it, and codeFor reads it from there, while the app's server would
        // text it to the phone.
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new Refused("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[sms] verification code for " + mobile + ": " + code);
        return json("发送成功");
    }

    private JsonElement login(JsonObject body) {
        String mobile = str(body, "mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(str(body, "verifyCode"))) {
            throw new Refused("验证码错误");
        }
        codes.remove(mobile);
        User user = usersByPhone.get(mobile);
        boolean isNew = user == null;
        if (isNew) {
            user = new User();
            user.id = nextUserId++;
            user.phone = mobile;
            user.avatarType = 1 + user.id % 5;
            usersByPhone.put(mobile, user);
            notice(user, 1, "欢迎加入", "注册成功，欢迎使用加速器");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject entity = new JsonObject();
        entity.addProperty("id", user.id);
        entity.addProperty("userName", "用户" + mobile.substring(7));
        entity.addProperty("phoneNumber", mobile);
        entity.addProperty("avatarType", user.avatarType);
        entity.addProperty("isNewUser", isNew ? 1 : 2);
        entity.addProperty("isVerifyCard", user.verified ? 1 : 0);
        entity.addProperty("vipEndTime", user.vipEnd == null ? "" : TIME.format(user.vipEnd));
        entity.add("tokenEntity", object("token", token));
        return entity;
    }

    private User user(String token) {
        if (token == null || token.isEmpty()) {
            throw new Refused(NO_TOKEN);
        }
        User user = tokens.get(token);
        if (user == null) {
            throw new Refused(BAD_TOKEN);
        }
        return user;
    }

    private User userById(int id) {
        return usersByPhone.values().stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    // ---- membership

    private static boolean active(LocalDateTime end) {
        return end != null && end.isAfter(LocalDateTime.now());
    }

    private static LocalDateTime extend(LocalDateTime end, int days) {
        return (active(end) ? end : LocalDateTime.now()).plusDays(days);
    }

    private JsonElement vipInfo(User user) {
        JsonObject info = new JsonObject();
        boolean vip = active(user.vipEnd);
        boolean sup = active(user.supEnd);
        info.addProperty("vipStatus", vip ? 1 : 0);
        info.addProperty("vipEndTime", user.vipEnd == null ? "" : TIME.format(user.vipEnd));
        info.addProperty("surplusTime", vip ? seconds(user.vipEnd) : 0);
        info.addProperty("vipStatusSup", sup ? 1 : 0);
        info.addProperty("vipEndTimeSup", user.supEnd == null ? "" : TIME.format(user.supEnd));
        info.addProperty("surplusTimeSup", sup ? seconds(user.supEnd) : 0);
        info.addProperty("region", sup ? user.region : "");
        info.addProperty("regionName", sup ? seed.getAsJsonObject("regions").get(user.region).getAsString() : "");
        info.addProperty("status", 1);
        info.addProperty("isNewUser", user.gainedFreeVip ? 2 : 1);
        // The exclusive IP has just come online: the app shows its prompt.
        info.addProperty("popFlag", sup && user.supStart.isAfter(LocalDateTime.now().minusMinutes(1)));
        return info;
    }

    private static long seconds(LocalDateTime end) {
        return java.time.Duration.between(LocalDateTime.now(), end).getSeconds();
    }

    private void grant(User user, JsonObject product, String region) {
        int days = product.get("serviceDuration").getAsInt();
        switch (product.get("productType").getAsInt()) {
            case 1:
                user.vipEnd = extend(user.vipEnd, days);
                break;
            case 2:
                user.supEnd = region.equals(user.region) ? extend(user.supEnd, days) : LocalDateTime.now().plusDays(days);
                user.region = region;
                user.supStart = LocalDateTime.now();
                if (!active(user.vipEnd) || user.vipEnd.isBefore(user.supEnd)) {
                    user.vipEnd = user.supEnd;
                }
                break;
            default:
                user.supEnd = LocalDateTime.now().plusDays(days);
                user.region = region;
                user.supStart = LocalDateTime.now();
                break;
        }
    }

    private JsonElement productList(JsonObject body) {
        int type = body.get("productType").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("productType").getAsInt() == type) {
                list.add(p.getAsJsonObject());
            }
        }
        return page(list, body, false);
    }

    private JsonObject product(int id) {
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject();
            }
        }
        throw new Refused("商品不存在");
    }

    private JsonElement freeVipOffer(User user) {
        long offer = seed.get("freeVipSeconds").getAsLong();
        JsonObject info = new JsonObject();
        if (user == null) {
            info.addProperty("userGainStatus", 1);
            info.addProperty("ttl", offer);
            return info;
        }
        long ttl = offer - java.time.Duration.between(user.created, LocalDateTime.now()).getSeconds();
        info.addProperty("userGainStatus", !user.gainedFreeVip && ttl > 0 ? 1 : 0);
        info.addProperty("ttl", Math.max(0, ttl));
        return info;
    }

    private JsonElement gainMember(User user) {
        if (freeVipOffer(user).getAsJsonObject().get("userGainStatus").getAsInt() != 1) {
            throw new Refused("您已领取过或活动已结束");
        }
        user.gainedFreeVip = true;
        user.vipEnd = extend(user.vipEnd, seed.get("freeVipDays").getAsInt());
        return object("vipEndTime", TIME.format(user.vipEnd));
    }

    private JsonElement exchangeCdk(User user, String cdk) {
        JsonElement days = seed.getAsJsonObject("cdks").get(cdk);
        if (days == null) {
            throw new Refused("兑换码不存在");
        }
        if (!usedCdks.add(cdk)) {
            throw new Refused("兑换码已被使用");
        }
        user.vipEnd = extend(user.vipEnd, days.getAsInt());
        return json("兑换成功，会员延长" + days.getAsInt() + "天");
    }

    private JsonElement applyResource(User user, JsonObject body) {
        JsonObject line = null;
        for (JsonElement l : seed.getAsJsonArray("lines")) {
            if (l.getAsJsonObject().get("routeID").getAsString().equals(str(body, "routeID"))) {
                line = l.getAsJsonObject();
            }
        }
        if (line == null) {
            throw new Refused("线路不存在");
        }
        if (!active(user.vipEnd)) {
            throw new Refused("请先开通会员");
        }
        if (line.get("regionCondition").getAsInt() == 2 && !active(user.supEnd)) {
            throw new Refused("该线路需要专属IP");
        }
        return new JsonObject();
    }

    // ---- orders

    private Order newOrder(User user, JsonObject body) {
        Order order = new Order();
        order.product = product(body.get("productId").getAsInt());
        order.region = body.has("region") ? str(body, "region") : null;
        if (order.product.get("productType").getAsInt() != 1 && !seed.getAsJsonObject("regions").has(String.valueOf(order.region))) {
            throw new Refused("请选择地区");
        }
        order.number = "NO" + System.currentTimeMillis() + orders.size();
        order.userId = user.id;
        orders.add(order);
        return order;
    }

    private Order findOrder(String number) {
        return orders.stream().filter(o -> o.number.equals(number)).findFirst().orElseThrow(() -> new Refused("订单不存在"));
    }

    /**
     * The appid and partnerid are fixed, and the sign is only the hex hashCode of the order number
     * plus the nonce, while WeChat Pay signs these fields with the merchant key, so this reply
     * can't open a real WeChat payment.
     */
    private JsonElement wxOrder(Order order) {
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx-local");
        pay.addProperty("partnerid", "local-partner");
        pay.addProperty("prepayid", order.number);
        pay.addProperty("packageValue", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", Integer.toHexString((order.number + pay.get("noncestr").getAsString()).hashCode()));
        return pay;
    }

    private JsonElement preSubscription(User user, JsonObject body) {
        need(body, "bankCode", "请选择银行");
        need(body, "name", "请输入您的姓名");
        need(body, "phone", "请输入银行预留手机号");
        if (!str(body, "idCard").matches("\\d{17}[\\dXx]")) {
            throw new Refused("身份证号格式不正确");
        }
        if (!str(body, "cardType").matches("DEBIT|CREDIT")) {
            throw new Refused("请选择卡类型");
        }
        if (product(body.get("productId").getAsInt()).get("serviceType").getAsInt() != 2) {
            throw new Refused("该商品不支持签约");
        }
        return object("orderNumber", newOrder(user, body).number);
    }

    private List<Order> subscriptions(User user, boolean runningOnly) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == user.id && o.paid && o.product.get("serviceType").getAsInt() == 2 && !(runningOnly && o.cancelled)) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonElement cancelSubscriptions(User user) {
        JsonArray cancelled = new JsonArray();
        for (Order o : subscriptions(user, true)) {
            o.cancelled = true;
            cancelled.add(o.number);
        }
        if (cancelled.size() == 0) {
            throw new Refused("您当前没有订阅");
        }
        return cancelled;
    }

    private JsonElement orderList(User user, JsonObject body) {
        List<JsonObject> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == user.id && o.paid) {
                JsonObject row = new JsonObject();
                row.addProperty("serviceName", o.product.get("name").getAsString());
                row.addProperty("payTime", TIME.format(o.payTime));
                row.addProperty("serviceDuration", o.product.get("serviceDuration").getAsInt());
                row.addProperty("payAmount", o.product.get("salePrice").getAsDouble());
                list.add(row);
            }
        }
        return page(list, body, true);
    }

    // ---- feedback and messages

    private JsonElement feedback(User user, JsonObject body) {
        need(body, "content", "请输入反馈内容");
        JsonObject row = new JsonObject();
        row.addProperty("userPhone", user.phone);
        row.addProperty("content", str(body, "content"));
        row.addProperty("createTime", TIME.format(LocalDateTime.now()));
        user.feedback.add(row);
        notice(user, 3, "反馈已收到", "感谢您的反馈，我们会尽快处理");
        return json("提交成功");
    }

    private void notice(User user, int picType, String title, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("content", content);
        row.addProperty("createTime", TIME.format(LocalDateTime.now()));
        row.addProperty("picType", picType);
        user.messages.add(row);
    }

    // ---- gold coins

    private int todayCount(User user, int taskId) {
        return user.taskCounts.getOrDefault(LocalDate.now() + ":" + taskId, 0);
    }

    private JsonElement goldCenter(User user) {
        JsonArray records = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("goldTasks")) {
            JsonObject task = t.getAsJsonObject().deepCopy();
            task.addProperty("picUrl", url("files/post.png"));
            task.addProperty("todayCount", todayCount(user, task.get("id").getAsInt()));
            records.add(task);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userOwnGoldCoin", String.valueOf(user.gold));
        data.add("records", records);
        return data;
    }

    private JsonElement changeGold(User user, int taskId) {
        JsonObject task = null;
        for (JsonElement t : seed.getAsJsonArray("goldTasks")) {
            if (t.getAsJsonObject().get("id").getAsInt() == taskId) {
                task = t.getAsJsonObject();
            }
        }
        if (task == null) {
            throw new Refused("任务不存在");
        }
        int coins = task.get("goldCoin").getAsInt();
        boolean earning = task.get("gainOrLoss").getAsInt() == 1;
        if (todayCount(user, taskId) >= task.get("exchangeCount").getAsInt()) {
            throw new Refused("今日次数已用完");
        }
        if (!earning && user.gold < coins) {
            throw new Refused("金币不足");
        }
        user.gold += earning ? coins : -coins;
        user.taskCounts.merge(LocalDate.now() + ":" + taskId, 1, Integer::sum);
        if (!earning) {
            user.vipEnd = extend(user.vipEnd, task.get("days").getAsInt());
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("taskName", task.get("taskName").getAsString());
        detail.addProperty("goldCoin", earning ? coins : -coins);
        user.goldDetails.add(0, detail);
        JsonObject data = new JsonObject();
        data.addProperty("userOwnGoldCoin", String.valueOf(user.gold));
        data.addProperty("goldCoin", String.valueOf(coins));
        return data;
    }

    // ---- community

    private JsonElement postList(JsonObject body, User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("posts")) {
            JsonObject post = p.getAsJsonObject().deepCopy();
            String uuid = post.get("uuid").getAsString();
            post.addProperty("reviewCount", approvedComments(uuid));
            post.addProperty("endorseCount", endorseCount(uuid));
            post.addProperty("endorse", user != null && likes.contains(uuid + ":" + user.id));
            List<String> pics = new ArrayList<>();
            for (String pic : post.get("pics").getAsString().split(",")) {
                if (!pic.isEmpty()) {
                    pics.add(url(pic));
                }
            }
            post.addProperty("pics", String.join(",", pics));
            list.add(post);
        }
        return page(list, body, false);
    }

    /** An absolute link to a file this server serves under files/. */
    private String url(String file) {
        return "http://127.0.0.1:" + getPort() + "/" + file;
    }

    /** A copy of the object with its relative link in the field made absolute. */
    private JsonObject withUrl(JsonObject object, String field) {
        JsonObject copy = object.deepCopy();
        copy.addProperty(field, url(str(object, field)));
        return copy;
    }

    private int approvedComments(String uuid) {
        return (int) comments.stream().filter(c -> c.get("uuid").getAsString().equals(uuid) && c.get("status").getAsInt() == 1).count();
    }

    private int endorseCount(String uuid) {
        int base = 0;
        for (JsonElement p : seed.getAsJsonArray("posts")) {
            if (p.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                base = p.getAsJsonObject().get("endorseCount").getAsInt();
            }
        }
        return base + (int) likes.stream().filter(l -> l.startsWith(uuid + ":")).count();
    }

    private JsonElement commentList(User user, JsonObject body) {
        String uuid = str(body, "uuid");
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            boolean own = user != null && c.get("userId").getAsInt() == user.id;
            if (c.get("uuid").getAsString().equals(uuid) && (own || c.get("status").getAsInt() == 1)) {
                JsonObject row = c.deepCopy();
                row.remove("userId");
                row.addProperty("recognitizeUser", own);
                User author = userById(c.get("userId").getAsInt());
                row.addProperty("memberType", author != null && active(author.vipEnd) ? 1 : 0);
                list.add(row);
            }
        }
        return page(list, body, false);
    }

    private JsonElement addComment(User user, JsonObject body) {
        need(body, "content", "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("uuid", str(body, "uuid"));
        c.addProperty("userId", user.id);
        c.addProperty("userName", "用户" + user.phone.substring(7));
        c.addProperty("avatarType", user.avatarType);
        c.addProperty("content", str(body, "content"));
        c.addProperty("status", 1);
        c.addProperty("createTime", TIME.format(LocalDateTime.now()));
        comments.add(c);
        return json("评论成功");
    }

    private JsonElement deleteComment(User user, int id) {
        boolean removed = comments.removeIf(c -> c.get("id").getAsInt() == id && c.get("userId").getAsInt() == user.id);
        if (!removed) {
            throw new Refused("只能删除自己的评论");
        }
        return json("删除成功");
    }

    private JsonElement counts(User user, String uuid) {
        JsonObject data = new JsonObject();
        data.addProperty("reviewCount", String.valueOf(approvedComments(uuid)));
        data.addProperty("endorseCount", String.valueOf(endorseCount(uuid)));
        data.addProperty("endorse", user != null && likes.contains(uuid + ":" + user.id));
        return data;
    }

    private JsonElement endorse(User user, String uuid) {
        String key = uuid + ":" + user.id;
        if (!likes.remove(key)) {
            likes.add(key);
        }
        return object("endorseCount", endorseCount(uuid));
    }

    // ---- helpers

    private static JsonObject page(List<JsonObject> list, JsonObject body, boolean withConfigName) {
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 10;
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
            records.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("current", page);
        data.addProperty("total", list.size());
        if (withConfigName) {
            data.addProperty("defaultConfigName", "");
        }
        return data;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static void need(JsonObject body, String key, String message) {
        if (str(body, key).trim().isEmpty()) {
            throw new Refused(message);
        }
    }

    private static JsonElement json(Object value) {
        return new Gson().toJsonTree(value);
    }

    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, json(value));
        return object;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "success");
        reply.addProperty("message", "success");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 500);
        reply.addProperty("msg", message);
        reply.addProperty("message", message);
        return reply;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
