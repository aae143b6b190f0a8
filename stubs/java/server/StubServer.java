// Stand-in for the app's backend, the server that commands the vending machines (not to be had here).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the vending-machine backend. Keeps its state in memory, loaded from the seed file,
 * and answers each endpoint of the app's ApiService from that state: status "0" with the bean in
 * map, or status "1" with the message (also in map.message). Callers are known by the SESSION
 * cookie that login sets, or by the accessToken that login2 hands out.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 24 * 3600 * 1000L;

    static class Machine { int id; String machineCode, number, name; }
    static class Category { int id; String name; int is_show; }
    static class Product { int id, machineId, categoryId; String productName, img, property, unit; double price; boolean hot; }
    static class Member { int id; String name; double price; int days; }
    static class Recharge { int id; double money, activityMoney; }
    static class User { int id; String mobile, password, nickname, headImg, machineCode; double integral; long dueTime; }
    static class Order {
        int userId, aisleId, num;
        String orderNumber, status, payType, refundReason, refundReasonOther, img1, img2, replyReason, replyReasonOther;
        long ctime, refundTime, replyTime;
    }
    static class Suggest { int id, userId; String content, img; long ctime; }
    static class Seed {
        List<Machine> machines; List<Category> categories; List<Product> products; List<Member> members;
        List<Recharge> recharges; List<User> users; List<Order> orders; List<Suggest> suggests;
    }

    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    private final HttpServer http;
    private final String seedPath;
    private final SmsGateway sms = new SmsGateway();
    private final Random random = new Random();
    private final Map<String, Integer> sessions = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private Seed db;
    private int seq;

    private StubServer(int port, String seedPath) throws IOException {
        this.seedPath = seedPath;
        // All state is the seed file read into memory. Registrations, orders, payments and uploads
        // made through the endpoints are never written back, so a reset or restart loses them.
        reset();
        // Binds only the loopback address, so only clients on this host can reach it; a phone
        // elsewhere on the network cannot.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, System.getProperty("stub.seed", "stubs/data/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8090);
        StubServer s = start(port);
        System.out.println("Stub server on http://localhost:" + s.port() + "/ (seed " + s.seedPath + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public String lastCode(String mobile) {
        return sms.last(mobile);
    }

    /** Reloads the seed and drops sessions, tokens, codes and uploaded files. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        tokens.clear();
        codes.clear();
        files.clear();
        sms.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody()), out;
        int code = 200;
        String contentType = "application/json;charset=utf-8", log;
        synchronized (this) {
            if (name.startsWith("files/")) {
                out = files.get(name.substring(6));
                Path shipped = Paths.get(seedPath).resolveSibling(name);
                if (out == null && Files.isRegularFile(shipped)) out = Files.readAllBytes(shipped);
                code = out == null ? 404 : 200;
                out = out == null ? new byte[0] : out;
                contentType = URLConnection.guessContentTypeFromName(name);
                log = String.valueOf(code);
            } else {
                Map<String, String> p = new LinkedHashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                if (type == null || !type.startsWith("multipart/")) {
                    form(new String(body, StandardCharsets.UTF_8), p);
                }
                Map<String, Object> res = new LinkedHashMap<>();
                try {
                    Map<String, Object> map = name.equals("upload") ? m("url", "files/" + upload(body, type))
                            : answer(name, p, cookie(ex), ex);
                    if (map == null) {
                        code = 404;
                        throw new Fail("未知接口 " + name);
                    }
                    if (name.equals("upload")) {
                        res = map;
                    } else {
                        res.put("status", "0");
                        res.put("message", map.get("message"));
                        res.put("map", map);
                    }
                } catch (Fail f) {
                    code = name.equals("upload") ? 400 : code;
                    res.put("status", "1");
                    res.put("message", f.getMessage());
                    res.put("map", m("message", f.getMessage()));
                }
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
                log = p + " -> " + (res.containsKey("url") ? res.get("url") : res.get("status") + " " + res.get("message"));
            }
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " /" + name + " " + log);
        ex.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> answer(String n, Map<String, String> p, String sid, HttpExchange ex) {
        long now = System.currentTimeMillis();
        switch (n) {
            case "login":
            case "login2": {
                User u = byMobile(p.get("userName"));
                if (u == null) throw new Fail("该手机号未注册");
                if (!u.password.equals(p.get("password"))) throw new Fail("密码错误");
                String key = UUID.randomUUID().toString().replace("-", "");
                if (n.equals("login2")) {
                    tokens.put("token-" + u.id + "-" + key, u.id);
                    return m("message", "登录成功", "result", m("appToken", m("accessToken", "token-" + u.id + "-" + key)));
                }
                sessions.put(key, u.id);
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + key + "; Path=/; HttpOnly");
                return m("message", "登录成功", "user", user(u));
            }
            case "getRegisterCode":
            case "getCode": {
                String mobile = mobile(p);
                boolean known = byMobile(mobile) != null;
                if (known != n.equals("getCode")) throw new Fail(known ? "该手机号已注册" : "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                // The code is only printed on the console and kept for lastCode; nothing is texted
                // to the phone.
                sms.send(mobile, code);
                return m("message", "验证码已发送");
            }
            case "register": {
                String mobile = mobile(p);
                if (byMobile(mobile) != null) throw new Fail("该手机号已注册");
                verify(mobile, p);
                User u = new User();
                u.id = db.users.get(db.users.size() - 1).id + 1;
                u.mobile = mobile;
                u.password = p.get("password");
                u.nickname = "用户" + mobile.substring(7);
                u.headImg = "";
                u.machineCode = "";
                db.users.add(u);
                return m("message", "注册成功");
            }
            case "getforgetPwd": {
                String mobile = mobile(p);
                User u = byMobile(mobile);
                if (u == null) throw new Fail("该手机号未注册");
                verify(mobile, p);
                u.password = p.get("password");
                return m("message", "重置成功");
            }
            case "changePwd": {
                User u = me(sid);
                if (empty(p.get("password")) || empty(p.get("newPassword"))) throw new Fail("旧密码和新密码不能为空");
                if (!u.password.equals(p.get("password"))) throw new Fail("旧密码错误");
                u.password = p.get("newPassword");
                return m("message", "修改成功");
            }
            case "getlogout":
                sessions.remove(sid);
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
                return m("message", "退出成功");
            case "findUser":
                return m("message", "查询成功", "user", user(me(sid)));
            case "bindingDevice":
            case "bindingDeviceNum": {
                User u = me(sid);
                Machine mc = null;
                for (Machine x : db.machines) {
                    if (n.equals("bindingDevice") ? x.machineCode.equals(p.get("machineCode")) : x.number.equals(p.get("number"))) mc = x;
                }
                if (mc == null) throw new Fail("设备不存在");
                u.machineCode = mc.machineCode;
                return m("message", "绑定成功", "item", device(mc));
            }
            case "unbindingDevice": {
                User u = me(sid);
                if (empty(u.machineCode) || !u.machineCode.equals(p.get("machineCode"))) throw new Fail("未绑定该设备");
                u.machineCode = "";
                return m("message", "解绑成功");
            }
            case "userDevice": {
                User u = me(sid);
                if (empty(u.machineCode)) throw new Fail("未绑定设备");
                return m("message", "查询成功", "item", device(machine(u.machineCode)));
            }
            case "getCategory":
                return m("message", "查询成功", "list", db.categories);
            case "getHotShop":
            case "getShop": {
                Machine mc = machine(p.get("machineCode"));
                String cat = p.get("categoryId");
                List<Product> list = new ArrayList<>();
                for (Product x : db.products) {
                    if (x.machineId == mc.id && (n.equals("getHotShop") ? x.hot : empty(cat) || cat.equals(String.valueOf(x.categoryId)))) list.add(x);
                }
                if (list.isEmpty() && n.equals("getHotShop")) throw new Fail("暂无热门商品");
                return m("message", "查询成功", "list", list);
            }
            case "orderSava": {
                User u = null;
                for (User x : db.users) if (String.valueOf(x.id).equals(p.get("userId"))) u = x;
                u = u == null ? me(sid) : u;
                Product pr = product(toInt(p.get("aisleId")));
                int num = toInt(p.get("num"));
                if (num < 1) throw new Fail("购买数量错误");
                Order o = new Order();
                o.orderNumber = newNumber();
                o.userId = u.id;
                o.aisleId = pr.id;
                o.num = num;
                o.status = "1";
                o.ctime = now;
                db.orders.add(o);
                return m("message", "下单成功", "item", m("orderNumber", o.orderNumber, "userId", u.id,
                        "totalPrice", total(o), "bargainTime", now, "status", o.status));
            }
            case "orderAlipay": {
                Order o = unpaid(mine(me(sid), p));
                // Only the order string is returned. No route here takes Alipay's payment result,
                // so the order stays at status "1" whatever the app does with this string.
                return m("message", "查询成功", "orderInfo", orderInfo(o.orderNumber, total(o), product(o.aisleId).productName));
            }
            case "ordercancle":
                unpaid(mine(me(sid), p)).status = "5";
                return m("message", "取消成功");
            case "getorderIntegeralPay":
            case "getPay": {
                User u = n.equals("getPay") ? caller(p, sid) : me(sid);
                Order o = unpaid(n.equals("getPay") ? order(p.get("orderNumber")) : mine(u, p));
                if (u.integral < total(o)) throw new Fail("积分不足");
                u.integral = round(u.integral - total(o));
                // Paying with integral only changes the order's status and the user's integral; no
                // machine is told to hand anything out.
                o.status = "4";
                o.payType = "1";
                return m("message", "支付成功");
            }
            case "getIntegral":
                return m("message", "查询成功", "integral", caller(p, sid).integral);
            case "getOrderByScan": {
                String q = p.get("qrCode");
                if (q == null || !q.startsWith("fafu_")) throw new Fail("二维码格式错误");
                Order o = unpaid(order(q.substring(5)));
                Product pr = product(o.aisleId);
                List<Object> lines = new ArrayList<>();
                for (int i = 1; i <= o.num; i++) {
                    lines.add(m("id", i, "orderNumber", o.orderNumber, "machineId", pr.machineId, "aisleId", pr.id,
                            "productId", pr.id, "productName", pr.productName, "productImg", pr.img, "price", pr.price));
                }
                return m("message", "查询成功", "item", m("orderNumber", o.orderNumber, "totalPrice", total(o),
                        "status", o.status, "bargainTime", o.ctime), "list", lines);
            }
            case "getorderList": {
                User u = me(sid);
                String s = p.get("status");
                List<Order> list = new ArrayList<>();
                for (Order o : db.orders) if (o.userId == u.id && (empty(s) || s.equals(o.status))) list.add(o);
                list.sort((a, b) -> Long.compare(b.ctime, a.ctime));
                List<Object> rows = new ArrayList<>();
                for (Order o : page(list, toInt(p.get("page")), 10)) {
                    Product pr = product(o.aisleId);
                    rows.add(m("orderNumber", o.orderNumber, "productName", pr.productName, "productImg", pr.img, "size", o.num,
                            "realPay", o.payType == null ? 0 : total(o), "totalPrice", total(o), "STATUS", o.status, "payType", o.payType));
                }
                return m("message", "查询成功", "list", rows);
            }
            case "getorderDetail": {
                Order o = mine(me(sid), p);
                Product pr = product(o.aisleId);
                String machineName = "";
                for (Machine x : db.machines) if (x.id == pr.machineId) machineName = x.name;
                return m("message", "查询成功", "list", Collections.singletonList(m("orderNumber", o.orderNumber,
                        "productName", pr.productName, "img", pr.img, "price", pr.price, "num", o.num, "totalPrice", total(o),
                        "status", o.status, "machineName", machineName, "property", pr.property, "unit", pr.unit)));
            }
            case "getrefund": {
                Order o = mine(me(sid), p);
                if (!"4".equals(o.status)) throw new Fail("该订单不能申请退款");
                String reason = p.get("refundReason");
                if (reason == null || !reason.matches("[1-5]")) throw new Fail("请选择退款原因");
                o.refundReason = reason;
                o.refundReasonOther = p.get("refundReasonOther");
                o.img1 = p.get("img1");
                o.img2 = p.get("img2");
                o.refundTime = now;
                o.status = "7";
                return m("message", "申请成功");
            }
            case "getrefundFail": {
                Order o = mine(me(sid), p);
                if (!"8".equals(o.status)) throw new Fail("该订单没有退款失败记录");
                return m("message", "查询成功", "item", m("orderNumber", o.orderNumber, "refundReason", o.refundReason,
                        "refundReasonOther", o.refundReasonOther, "img1", o.img1, "img2", o.img2, "replyReason", o.replyReason,
                        "replyReasonOther", o.replyReasonOther, "ctime", o.refundTime, "replyTime", o.replyTime));
            }
            case "headImgSave": {
                User u = me(sid);
                if (empty(p.get("headImg"))) throw new Fail("头像地址不能为空");
                u.headImg = p.get("headImg");
                return m("message", "保存成功");
            }
            case "getVipUser":
                return m("message", "查询成功", "user", user(me(sid)));
            case "getMemberList":
                return m("message", "查询成功", "list", db.members);
            case "getrechargeList":
                return m("message", "查询成功", "list", db.recharges);
            case "getfxRecharge":
            case "getfxRechargeByIntegral": {
                User u = me(sid);
                Member k = null;
                for (Member x : db.members) if (String.valueOf(x.id).equals(p.get("rechargeId"))) k = x;
                if (k == null) throw new Fail("套餐不存在");
                if (n.equals("getfxRecharge")) {
                    // Only an order string is returned, and no route takes Alipay's result. So a
                    // membership is granted only through getfxRechargeByIntegral, never through an
                    // Alipay payment.
                    return m("message", "查询成功", "orderInfo", orderInfo("VIP" + newNumber(), k.price, k.name));
                }
                if (u.integral < k.price) throw new Fail("积分不足");
                u.integral = round(u.integral - k.price);
                u.dueTime = Math.max(now, u.dueTime) + k.days * DAY;
                return m("message", "开通成功");
            }
            case "getrecharge": {
                me(sid);
                String id = p.containsKey("id") ? p.get("id") : p.get("rechargeId");
                for (Recharge r : db.recharges) {
                    if (String.valueOf(r.id).equals(id)) {
                        // As with getfxRecharge, no integral is ever credited for a recharge paid
                        // through Alipay.
                        return m("message", "查询成功", "orderInfo", orderInfo("CZ" + newNumber(), r.money, String.format("充值%.2f元", r.money)));
                    }
                }
                throw new Fail("充值套餐不存在");
            }
            case "getAddSuggest": {
                User u = me(sid);
                if (empty(p.get("content"))) throw new Fail("建议内容不能为空");
                Suggest s = new Suggest();
                s.id = db.suggests.isEmpty() ? 1 : db.suggests.get(db.suggests.size() - 1).id + 1;
                s.userId = u.id;
                s.content = p.get("content");
                s.img = p.containsKey("img") ? p.get("img") : "";
                s.ctime = now;
                db.suggests.add(s);
                return m("message", "提交成功");
            }
            case "getcomplaintList": {
                User u = me(sid);
                List<Suggest> list = new ArrayList<>();
                for (Suggest s : db.suggests) if (s.userId == u.id) list.add(s);
                list.sort((a, b) -> Long.compare(b.ctime, a.ctime));
                int size = toInt(p.get("page"));
                List<Object> rows = new ArrayList<>();
                for (Suggest s : page(list, toInt(p.get("index")), size < 1 ? 10 : size)) {
                    rows.add(m("id", s.id, "name", u.nickname, "content", s.content, "img", s.img, "ctime", s.ctime));
                }
                return m("message", "查询成功", "list", rows);
            }
            default:
                return null;
        }
    }

    private User me(String sid) {
        Integer id = sessions.get(sid);
        if (id == null) throw new Fail("请先登录");
        for (User u : db.users) if (u.id == id) return u;
        throw new Fail("请先登录");
    }

    /** The user the accessToken names, or else the session's user. */
    private User caller(Map<String, String> p, String sid) {
        String token = p.get("accessToken");
        if (empty(token)) return me(sid);
        Integer id = tokens.get(token.trim());
        for (User u : db.users) if (id != null && u.id == id) return u;
        throw new Fail("accessToken无效");
    }

    private User byMobile(String mobile) {
        for (User u : db.users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private static String mobile(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        return mobile;
    }

    private void verify(String mobile, Map<String, String> p) {
        if (empty(p.get("code"))) throw new Fail("验证码不能为空");
        if (!p.get("code").equals(codes.get(mobile))) throw new Fail("验证码错误");
        if (empty(p.get("password"))) throw new Fail("密码不能为空");
        codes.remove(mobile);
    }

    private Machine machine(String code) {
        for (Machine x : db.machines) if (x.machineCode.equals(code)) return x;
        throw new Fail("设备不存在");
    }

    private Product product(int aisleId) {
        for (Product x : db.products) if (x.id == aisleId) return x;
        throw new Fail("商品不存在");
    }

    private Order order(String orderNumber) {
        for (Order o : db.orders) if (o.orderNumber.equals(orderNumber)) return o;
        throw new Fail("订单不存在");
    }

    private Order mine(User u, Map<String, String> p) {
        Order o = order(p.get("orderNumber"));
        if (o.userId != u.id) throw new Fail("订单不存在");
        return o;
    }

    private static Order unpaid(Order o) {
        if (!"1".equals(o.status)) throw new Fail("订单不是待支付状态");
        return o;
    }

    private double total(Order o) {
        return round(product(o.aisleId).price * o.num);
    }

    private String newNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ++seq % 1000);
    }

    private static String orderInfo(String number, double amount, String subject) {
        try {
            // Alipay's app-pay order string carries sign_type and a sign over the other
            // parameters, and it puts the trade fields inside biz_content. This one has a
            // placeholder app_id, no signature and the fields at top level, so the Alipay SDK
            // cannot complete a payment with it.
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + number
                    + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + URLEncoder.encode(subject, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> user(User u) {
        return m("id", u.id, "nickname", u.nickname, "mobile", u.mobile, "headImg", u.headImg,
                "integral", u.integral, "dueTime", u.dueTime);
    }

    private static Map<String, Object> device(Machine mc) {
        return m("id", mc.id, "machineCode", mc.machineCode, "name", mc.name, "regionId", mc.number);
    }

    /** Keeps the "myfiles" part of a multipart body and answers the name it is stored under. */
    private String upload(byte[] body, String type) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Fail("请上传文件");
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"myfiles\"")) continue;
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            String name = ++seq + "_" + (fm.find() ? fm.group(1) : "file").replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return name;
        }
        throw new Fail("请上传文件");
    }

    private static String cookie(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String c : header.split(";")) {
                if (c.trim().startsWith("SESSION=")) return c.trim().substring(8);
            }
        }
        return null;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(page, 1) * size - size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }
}
