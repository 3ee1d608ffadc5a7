package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubs.backend.Api.Route;
import stubs.backend.Api.Session;
import stubs.backend.Server.Fail;
import stubs.backend.Server.Req;

import static stubs.backend.Api.blank;
import static stubs.backend.Api.split;
import static stubs.backend.Store.dbl;
import static stubs.backend.Store.same;
import static stubs.backend.Store.str;

/**
 * The routes of kind fn in routes.tsv: one method per name, each working on the store and the
 * decrypted request. Also the plain pages (uploaded files and the H5 pages the app opens).
 */
final class Logic {

    /** The six plan and target figures, named as the plan and target beans name them. */
    static final String[] SIX = {"smAdvanceAmount", "emAdvanceAmount", "projectSaleAmount", "goodsSaleAmount", "projectdoAmount", "traffic"};
    /** Data-board tile code (1-based, as the board's tiles send it as flag) to the metric it shows; a + adds metrics. */
    static final String[] FLAGS = {"bookings", "traffic", "customerNum", "newCustomers", "smAdvanceAmount+emAdvanceAmount", "smAdvanceAmount",
            "emAdvanceAmount", "revenueAmount", "goodsSaleAmount", "projectdoAmount", "consumeProjectNum", "consumeGoodsAmount",
            "consumeProjectsAmount", "emProjectsAmount", "emProjectdoAmount", "newMembers"};
    /** Day-report keys to the metric behind them. */
    static final String[][] DAILY = {{"member_customer", "newMembers"}, {"consumer_project_amount", "consumeProjectsAmount"},
            {"consumer_project_num", "consumeProjectNum"}, {"project_sale_amount", "projectSaleAmount"}, {"goods_pick_amount", "consumeGoodsAmount"},
            {"goods_sale_amount", "goodsSaleAmount"}, {"ym_advance_amount", "emAdvanceAmount"}, {"sm_advance_amount", "smAdvanceAmount"},
            {"sm_pro_amount", "projectdoAmount"}, {"customer_num", "customerNum"}, {"customer_num_new", "newCustomers"}, {"customer_flow", "traffic"}};
    static final String[] ORDER_PARTS = {"openCard", "reCharge", "cardActive", "purchase", "consume", "pickupGoods", "returnGoods", "transferAccount", "give"};
    static final long GRANT_MS = 10 * 60_000L;
    static final long CODE_MS = 5 * 60_000L;

    private final Api api;
    private final Store db;
    private final Map<String, Method> fns = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Long> grants = new HashMap<>();
    private final Random random = new Random();

    Logic(Api api) {
        this.api = api;
        this.db = api.db;
        for (Method m : Logic.class.getDeclaredMethods()) {
            if (m.getParameterCount() == 3 && m.getParameterTypes()[0] == Route.class) {
                fns.put(m.getName(), m);
            }
        }
    }

    void check(String fn) {
        if (!fns.containsKey(fn)) {
            throw new IllegalStateException("routes.tsv names unknown fn " + fn);
        }
    }

    JsonElement run(String fn, Route r, Req q, Session s) {
        Method m = fns.get(fn);
        try {
            return (JsonElement) m.invoke(this, r, q, s);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonPrimitive ok() {
        return new JsonPrimitive("");
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String need(Req q, String key, String what) {
        String v = q.p(key);
        if (blank(v)) {
            throw new Fail(400, what + "不能为空");
        }
        return v;
    }

    String base() {
        return api.server.base();
    }

    /** Company records of coll whose store field is one the user sees. */
    List<JsonObject> scoped(String coll, String storeField, Session s) {
        List<String> stores = api.stores(s);
        return db.all(coll).stream().filter(x -> api.inCompany(x, s)
                && (storeField == null || stores.stream().anyMatch(id -> same(x.get(storeField), id)))).collect(Collectors.toList());
    }

    List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> test) {
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    JsonObject user(String id) {
        return db.find("users", "id", id);
    }

    JsonObject customer(String id) {
        return db.find("customers", "id", id);
    }

    JsonObject store(String id) {
        return db.find("departments", "id", id);
    }

    static double sum(List<JsonObject> rows, String field) {
        return rows.stream().mapToDouble(x -> java.util.Arrays.stream(field.split("\\+")).mapToDouble(f -> dbl(x, f)).sum()).sum();
    }

    /** Pages rows the way list routes do, with the given wrap (page:KEY, obj:KEY, bare). */
    JsonElement paged(List<JsonObject> rows, Req q, Session s, String wrap) {
        return api.wrap(new Route(new String[]{"-", "list", "-", "wrap=" + wrap}), q, s, rows);
    }

    static LocalDate today() {
        return LocalDate.now(Store.ZONE);
    }

    static LocalDate dayOr(String v, LocalDate dflt) {
        LocalDate d = blank(v) ? null : Store.day(v);
        return d == null ? dflt : d;
    }

    static boolean inDays(JsonElement v, LocalDate from, LocalDate to) {
        LocalDate d = Store.day(str(v));
        return d != null && !d.isBefore(from) && d.isBefore(to);
    }

    /** [from, to) of dateFlag 1 day, 2 week, 3 month, 4 year, starting at startTime (default today). */
    static LocalDate[] period(Req q) {
        LocalDate start = dayOr(q.p("startTime"), today());
        String flag = blank(q.p("dateFlag")) ? "1" : q.p("dateFlag");
        switch (flag) {
            case "2": return new LocalDate[]{start, start.plusWeeks(1)};
            case "3": start = start.withDayOfMonth(1); return new LocalDate[]{start, start.plusMonths(1)};
            case "4": start = start.withDayOfYear(1); return new LocalDate[]{start, start.plusYears(1)};
            default: return new LocalDate[]{start, start.plusDays(1)};
        }
    }

    /** The month a "yyyy-MM", a date or epoch ms names: [first day, first day of next month). */
    static LocalDate[] month(String v) {
        LocalDate d = dayOr(v, today()).withDayOfMonth(1);
        return new LocalDate[]{d, d.plusMonths(1)};
    }

    /** Metric rows of the user's stores in [from, to), narrowed by storeId / beUserId when given. */
    List<JsonObject> metrics(Session s, LocalDate from, LocalDate to, String storeId, String userId) {
        return where(scoped("metrics", "departId", s), m -> inDays(m.get("date"), from, to)
                && (blank(storeId) || same(m.get("departId"), storeId)) && (blank(userId) || same(m.get("userId"), userId)));
    }

    boolean granted(String key) {
        Long until = grants.get(key);
        return until != null && until > System.currentTimeMillis();
    }

    void grant(String key) {
        grants.put(key, System.currentTimeMillis() + GRANT_MS);
    }

    List<JsonObject> usersByAccount(String account) {
        return where(db.all("users"), u -> account.equals(str(u, "account")) || account.equals(str(u, "mobile")));
    }

    JsonObject companies(List<JsonObject> users) {
        JsonArray list = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject u : users) {
            JsonObject c = db.find("companies", "id", str(u, "companyId"));
            if (c != null && seen.add(str(c, "id"))) {
                list.add(obj("id", c.get("id"), "name", c.get("name")));
            }
        }
        return obj("mobile", str(users.get(0), "mobile"), "erpUrl", base(), "xibaoAppUrl", base() + "/xibao/", "list", list);
    }

    void checkCodeOf(String mobile, String code) {
        String[] c = codes.get(mobile);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail(400, "验证码错误或已过期");
        }
        codes.remove(mobile);
    }

    // ------------------------------------------------------------------ login and account

    JsonElement companyList(Route r, Req q, Session s) {
        String account = need(q, "account", "账号");
        String password = need(q, "password", "密码");
        List<JsonObject> users = where(usersByAccount(account), u -> password.equals(str(u, "password")));
        if (users.isEmpty()) {
            throw new Fail(400, "账号或密码错误");
        }
        grant("login:" + account);
        users.forEach(u -> grant("login:" + str(u, "mobile")));
        return companies(users);
    }

    JsonElement login(Route r, Req q, Session s) {
        String account = need(q, "account", "账号");
        String companyId = need(q, "companyId", "公司");
        JsonObject u = where(usersByAccount(account), x -> same(x.get("companyId"), companyId)).stream().findFirst()
                .orElseThrow(() -> new Fail(400, "该公司下没有此账号"));
        boolean demo = db.find("companies", "id", companyId).has("experience"); // 体验公司: 预置体验账号免密登录
        if (!demo && !granted("login:" + account) && !granted("login:" + str(u, "mobile"))) {
            throw new Fail(400, "请先验证账号和密码");
        }
        String token = api.issue(new Session(u));
        JsonObject store = store(str(u, "departmentId"));
        JsonObject company = db.find("companies", "id", companyId);
        JsonObject out = obj("id", u.get("id"), "account", u.get("account"), "username", u.get("username"), "mobile", u.get("mobile"),
                "avatarapp", u.get("avatarapp"), "xbrole", str(u, "xbrole"), "departmentId", u.get("departmentId"),
                "departmentName", store == null ? "" : store.get("name"), "areaName", store == null ? "" : store.get("areaName"),
                "companyId", company.get("id"), "companyName", company.get("name"), "positionName", u.get("positionName"),
                "token", token, "guanDataUrl", base() + "/h5/guan?ssoToken=" + token, "xibaoAppUrl", base() + "/xibao/", "erpUrl", base());
        return out;
    }

    JsonElement sendCode(Route r, Req q, Session s) {
        String mobile = need(q, "mobile", "手机号");
        if (!r.path.startsWith("experienceUser/") && usersByAccount(mobile).isEmpty() && !"2".equals(q.p("flag"))) {
            throw new Fail(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MS)});
        lastMobile = mobile;
        System.out.println("stand-in SMS to " + mobile + ": " + code);
        return JsonNull.INSTANCE;
    }

    /** The mobile the stand-in last "sent" a code to. */
    private String lastMobile;

    /** The last verification code "sent" to a mobile, or with null to the last mobile sent one (the stand-in's SMS outbox). */
    String lastCode(String mobile) {
        String[] c = codes.get(mobile == null ? lastMobile : mobile);
        return c == null ? null : c[0];
    }

    JsonElement checkCode(Route r, Req q, Session s) {
        String mobile = need(q, "mobile", "手机号");
        checkCodeOf(mobile, need(q, "code", "验证码"));
        grant("code:" + mobile);
        grant("login:" + mobile);
        List<JsonObject> users = usersByAccount(mobile);
        users.forEach(u -> grant("login:" + str(u, "account")));
        if (r.has("companies")) {
            if (users.isEmpty()) {
                throw new Fail(400, "该手机号未注册");
            }
            return companies(users);
        }
        if (r.has("known")) {
            boolean known = !users.isEmpty() || db.find("trialApplications", "mobile", mobile) != null;
            return new JsonPrimitive(known ? 1 : 0);
        }
        return ok();
    }

    JsonElement setPassword(Route r, Req q, Session s) {
        String mobile = need(q, "mobile", "手机号");
        String password = need(q, "password", "密码");
        List<JsonObject> users = usersByAccount(mobile);
        boolean initial = r.path.startsWith("login/") && granted("login:" + mobile)
                && users.stream().allMatch(u -> "123456".equals(str(u, "password")));
        if (!granted("code:" + mobile) && !initial) {
            throw new Fail(400, "请先获取并填写验证码");
        }
        if (r.has("needUser") && !mobile.equals(str(s.user, "mobile"))) {
            throw new Fail(400, "手机号与当前账号不符");
        }
        users.forEach(u -> u.addProperty("password", password));
        grants.remove("code:" + mobile);
        return ok();
    }

    JsonElement setMobile(Route r, Req q, Session s) {
        String mobile = need(q, "newMobile", "手机号");
        checkCodeOf(mobile, need(q, "code", "验证码"));
        if (!usersByAccount(mobile).isEmpty()) {
            throw new Fail(400, "该手机号已被使用");
        }
        s.user.addProperty("mobile", mobile);
        return ok();
    }

    JsonElement trialSave(Route r, Req q, Session s) {
        String mobile = need(q, "mobile", "手机号");
        if (!granted("code:" + mobile)) {
            throw new Fail(400, "请先验证手机号");
        }
        need(q, "companyName", "门店名称");
        need(q, "openStoreNum", "门店数量");
        need(q, "province", "省市");
        need(q, "city", "省市");
        need(q, "contacts", "联系人姓名");
        api.create("trialApplications", api.fields(r, q), null, false);
        return ok();
    }

    JsonElement logout(Route r, Req q, Session s) {
        api.sessions.values().removeIf(x -> x == s);
        return ok();
    }

    JsonElement update(Route r, Req q, Session s) {
        String mine = blank(q.p("version")) ? "0" : q.p("version");
        JsonObject latest = null;
        for (JsonObject v : db.all("versions")) {
            if ((blank(q.p("client")) || same(v.get("client"), q.p("client"))) && (latest == null || cmpVersion(str(v, "version"), str(latest, "version")) > 0)) {
                latest = v;
            }
        }
        if (latest == null || cmpVersion(mine, str(latest, "version")) >= 0) {
            return JsonNull.INSTANCE;
        }
        JsonObject out = latest.deepCopy();
        out.addProperty("isForcedUpdating", cmpVersion(mine, str(latest, "minVersion")) < 0 ? 1 : 0);
        return out;
    }

    static int cmpVersion(String a, String b) {
        String[] x = String.valueOf(a).split("\\D+");
        String[] y = String.valueOf(b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long o = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != o) {
                return Long.compare(p, o);
            }
        }
        return 0;
    }

    JsonElement refreshSignature(Route r, Req q, Session s) {
        List<JsonObject> all = where(db.all("signatures"), x -> api.inCompany(x, s));
        if (all.isEmpty()) {
            throw new Fail(400, "暂无可用签名");
        }
        int at = 0;
        for (int i = 0; i < all.size(); i++) {
            if (same(all.get(i).get("content"), String.valueOf(str(s.user, "signature")))) {
                at = i + 1;
            }
        }
        JsonElement text = all.get(at % all.size()).get("content");
        s.user.add("signature", text);
        return text;
    }

    JsonElement upload(Route r, Req q, Session s) {
        if (q.file == null) {
            throw new Fail(400, "没有上传文件");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + (q.fileName != null && q.fileName.endsWith(".png") ? ".png" : ".jpg");
        files.put(name, q.file);
        String url = base() + "/files/" + name;
        if (r.has("avatar")) {
            s.user.addProperty("avatarapp", url);
        }
        return new JsonPrimitive(url);
    }

    JsonElement bindWx(Route r, Req q, Session s) {
        String union = need(q, "unionId", "微信");
        boolean bound = db.all("wxBinds").stream().anyMatch(x -> same(x.get("userId"), s.userId()) && same(x.get("unionId"), union));
        if (bound) {
            return new JsonPrimitive("y");
        }
        JsonObject rec = api.fields(r, q);
        rec.addProperty("userId", s.userId());
        if (!rec.has("nickName") && rec.has("name")) {
            rec.add("nickName", rec.get("name"));
        }
        api.create("wxBinds", rec, s, false);
        return new JsonPrimitive("N");
    }

    // ------------------------------------------------------------------ medals

    int thumbs(JsonObject u) {
        return u.has("thumbsUpBy") ? u.getAsJsonArray("thumbsUpBy").size() : 0;
    }

    List<JsonObject> rankedStaff(Session s) {
        List<JsonObject> staff = where(db.all("users"), u -> same(u.get("companyId"), s.companyId()));
        staff.sort((a, b) -> thumbs(b) - thumbs(a));
        return staff;
    }

    /** The user's orders at a visit. */
    List<JsonObject> served(JsonObject u) {
        return where(db.all("orders"), o -> same(o.get("companyId"), str(u, "companyId")) && same(o.get("userIds"), str(u, "id")) && atVisit(o));
    }

    /** An order at a visit: in service, served, or awaiting the customer's confirmation (one still waiting for her is none). */
    static boolean atVisit(JsonObject order) {
        return List.of("2", "3", "5").contains(str(order, "service_status"));
    }

    static List<JsonObject> parts(JsonObject order, String part) {
        List<JsonObject> out = new ArrayList<>();
        if (order.has(part) && order.get(part).isJsonArray()) {
            order.getAsJsonArray(part).forEach(x -> out.add(x.getAsJsonObject()));
        }
        return out;
    }

    /** A medal rule's figure for this month: 1 服务达人 customers served, 2 储值之星 amount recharged. */
    double medalFigure(JsonObject u, String type) {
        List<JsonObject> month = where(served(u), o -> java.time.YearMonth.from(Store.day(str(o, "service_start_time"))).equals(java.time.YearMonth.from(today())));
        if ("1".equals(type)) {
            return month.stream().map(o -> str(o, "customer_id")).distinct().count();
        }
        return month.stream().mapToDouble(o -> sum(parts(o, "reCharge"), "money")).sum();
    }

    JsonElement businessCard(Route r, Req q, Session s) {
        JsonObject out = api.get(r, q, s).getAsJsonObject();
        List<JsonObject> orders = served(s.user);
        List<JsonObject> rated = where(orders, o -> !blank(str(o, "score")));
        out.addProperty("usualNums", String.valueOf(orders.stream().map(o -> str(o, "customer_id")).distinct().count()));
        out.addProperty("serviceNums", String.valueOf(orders.size()));
        out.addProperty("productNums", String.valueOf(orders.stream().flatMap(o -> parts(o, "consume").stream()).map(c -> str(c, "code")).distinct().count()));
        out.addProperty("favorableRate", rated.isEmpty() ? "" : String.valueOf(100 * where(rated, o -> dbl(o, "score") >= 4).size() / rated.size()));
        return out;
    }

    JsonElement medal(Route r, Req q, Session s) {
        JsonObject out = new JsonObject();
        String[] flags = {"serviceExpert", "rechargeAmountStaff", "newcustomerStaff", "introduceAmountStaff", "workaholicStaff", "addprojectStaff",
                "highopinionStaff", "contacttimesStaff"};
        JsonObject won = new JsonObject();
        List<JsonObject> medals = new ArrayList<>();
        for (int i = 0; i < flags.length; i++) {
            won.addProperty(flags[i], 0);
        }
        for (JsonObject rule : where(db.all("medalRules"), x -> api.inCompany(x, s))) {
            String type = str(rule, "type");
            double mine = medalFigure(s.user, type);
            long rank = mine <= 0 ? 0 : 1 + where(db.all("users"), u -> same(u.get("companyId"), s.companyId())).stream().filter(u -> medalFigure(u, type) > mine).count();
            int status = rank >= 1 && rank <= 3 ? 1 : 0;
            won.addProperty(flags[Integer.parseInt(type) - 1], status);
            medals.add(obj("name", rule.get("title"), "rank", String.valueOf(rank), "medalType", Integer.parseInt(type), "medalStatus", status));
        }
        out.addProperty("medalCount", String.valueOf(medals.stream().filter(m -> m.get("medalStatus").getAsInt() == 1).count()));
        out.add("medal", won);
        out.add("medalVOS", arr(medals));
        List<JsonObject> staff = rankedStaff(s);
        int rank = staff.indexOf(s.user) + 1;
        out.addProperty("thumbsUp", String.valueOf(thumbs(s.user)));
        out.addProperty("thumbsUpStatus", same(s.user.get("thumbsUpBy"), s.userId()) ? "1" : "0");
        out.addProperty("rank", String.valueOf(rank));
        out.addProperty("beat", staff.size() <= 1 ? "100" : String.valueOf(100 * (staff.size() - rank) / (staff.size() - 1)));
        return out;
    }

    JsonElement medalRank(Route r, Req q, Session s) {
        List<JsonObject> rows = new ArrayList<>();
        int rank = 0;
        for (JsonObject u : rankedStaff(s)) {
            JsonObject st = store(str(u, "departmentId"));
            rows.add(obj("userId", u.get("id"), "name", u.get("username"), "head", u.get("avatarapp"), "storeName", st == null ? "" : st.get("name"),
                    "thumbsUp", String.valueOf(thumbs(u)), "thumbsUpStatus", same(u.get("thumbsUpBy"), s.userId()) ? "1" : "0", "rank", String.valueOf(++rank)));
        }
        return arr(rows);
    }

    // ------------------------------------------------------------------ start and home

    JsonElement manageScope(Route r, Req q, Session s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : scoped("departments", "id", s)) {
            if (!blank(q.p("storeTypeCode")) && !same(st.get("storeTypeCode"), q.p("storeTypeCode"))) {
                continue;
            }
            List<JsonObject> staff = new ArrayList<>();
            for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), str(st, "id")))) {
                staff.add(obj("id", u.get("id"), "username", u.get("username"), "xbrole", str(u, "xbrole"), "departmentId", u.get("departmentId")));
            }
            rows.add(obj("storeId", st.get("id"), "id", st.get("id"), "storeName", st.get("name"), "areaname", st.get("areaName"), "userList", arr(staff)));
        }
        return arr(rows);
    }

    JsonElement badges(Route r, Req q, Session s) {
        JsonObject c = api.company(s);
        LocalDate t = today();
        List<JsonObject> orders = where(scoped("orders", "departId", s), o -> inDays(o.get("service_start_time"), t, t.plusDays(1)));
        if (s.role() == 3 || s.role() == 4) {
            orders = where(orders, o -> same(o.get("userIds"), s.userId()));
        }
        long helpers = orders.stream().filter(o -> str(o, "helperType") != null && str(o, "helperType").endsWith("1")).count();
        long roll = where(scoped("rollCustomers", "storeId", s), x -> "0".equals(str(x, "status"))
                && (s.role() != 3 && s.role() != 4 || same(x.get("employeeId"), s.userId()))).size();
        long preRecharge = where(scoped("customers", "departId", s), x -> dbl(x, "rechargeProportion") >= 50).size();
        long preConsume = where(scoped("customers", "departId", s), x -> dbl(x, "consumeProportion") >= 50).size();
        boolean wx = db.all("wxBinds").stream().anyMatch(x -> same(x.get("userId"), s.userId()));
        return obj("orders", orders.size(), "helpers", helpers, "xiaoZhi", roll, "preRechargeCount", preRecharge, "preConsumeCount", preConsume,
                "manualFee", c.get("manualFee"), "yearReportStartTime", c.get("yearReportStartTime"), "yearReportEndTime", c.get("yearReportEndTime"),
                "isBindWx", wx ? "1" : "0", "departmentNum", api.stores(s).size());
    }

    JsonObject face(JsonObject c) {
        return obj("id", c.get("id"), "name", c.get("name"), "mobile", c.get("mobile"), "headimgurl", c.has("headimgurl") ? c.get("headimgurl") : new JsonPrimitive(""),
                "code", c.get("code"), "customerLevel", c.get("customer_level"));
    }

    JsonElement homeCustomers(Route r, Req q, Session s) {
        List<JsonObject> customers = scoped("customers", "departId", s);
        if (s.role() == 3 || s.role() == 4) {
            customers = where(customers, c -> same(c.get("guwenId"), s.userId()) || same(c.get("meirongId"), s.userId()));
        }
        LocalDate t = today();
        JsonObject out = new JsonObject();
        JsonObject best = null;
        int bestIn = 8;
        for (JsonObject c : customers) {
            LocalDate b = Store.day(str(c, "birthday"));
            if (b != null) {
                LocalDate next = b.withYear(t.getYear());
                if (next.isBefore(t)) {
                    next = next.plusYears(1);
                }
                int in = (int) (next.toEpochDay() - t.toEpochDay());
                if (in < bestIn) {
                    bestIn = in;
                    best = c;
                }
            }
        }
        if (best != null) {
            JsonObject f = face(best);
            f.add("birthday", best.get("birthday"));
            f.add("birthdayChian", best.get("birthdayChina"));
            f.addProperty("todayIs", bestIn == 0 ? "y" : "n");
            out.add("day7birth", f);
        }
        List<JsonObject> bookingsToday = where(scoped("bookings", "departId", s), b -> inDays(b.get("date"), t, t.plusDays(1)));
        bookingsToday.sort(Api.order("start_time"));
        for (JsonObject b : bookingsToday) {
            JsonObject c = customer(str(b, "customerId"));
            if (c == null) {
                continue;
            }
            JsonObject f = face(c);
            f.add("serviceCode", b.get("service_code"));
            f.addProperty("time", slotTime(b));
            if (!out.has("nextCustomer") && !"3".equals(str(b, "service_status"))) {
                out.add("nextCustomer", f.deepCopy());
            }
            if (!out.has("otherDepartCustomer") && !same(c.get("departId"), str(b, "departId"))) {
                JsonObject from = store(str(c, "departId"));
                f.add("fromDepartName", from == null ? new JsonPrimitive("") : from.get("name"));
                out.add("otherDepartCustomer", f);
            }
        }
        customers.stream().filter(this::losing).findFirst().ifPresent(c -> {
            JsonObject f = face(c);
            f.addProperty("time", Store.day(str(c, "last_service_time")).toString());
            f.add("departName", c.get("depart_name"));
            out.add("lossCustomer", f);
        });
        for (String[] k : new String[][]{{"rechargeCustomer", "rechargeProportion"}, {"consumeCustomer", "consumeProportion"}}) {
            customers.stream().filter(c -> dbl(c, k[1]) > 0).max((a, b) -> Double.compare(dbl(a, k[1]), dbl(b, k[1]))).ifPresent(c -> {
                JsonObject f = face(c);
                f.addProperty("proportion", str(c, k[1]));
                out.add(k[0], f);
            });
        }
        if (r.has("only")) {
            JsonObject one = new JsonObject();
            if (out.has(r.o("only"))) {
                one.add(r.o("only"), out.get(r.o("only")));
            }
            return one;
        }
        return out;
    }

    /** No service in the last 60 days. */
    boolean losing(JsonObject c) {
        LocalDate last = Store.day(str(c, "last_service_time"));
        return last != null && last.isBefore(today().minusDays(60));
    }

    /** Minutes into the day at which a slot starts: slot 1 is 08:00, as the app's 排班 grid shows it. */
    static int slotMinutes(int slot) {
        return 8 * 60 + (slot - 1) * 30;
    }

    static String slotTime(JsonObject booking) {
        int minutes = slotMinutes((int) dbl(booking, "start_time"));
        return String.format("%s %02d:%02d", str(booking, "date"), minutes / 60, minutes % 60);
    }

    JsonElement waitService(Route r, Req q, Session s) {
        List<JsonObject> rows = new ArrayList<>();
        if ("0".equals(q.p("type"))) {
            LocalDate t = today();
            for (JsonObject b : where(scoped("bookings", "departId", s), b -> inDays(b.get("date"), t.minusDays(30), t.plusDays(1)))) {
                JsonObject c = customer(str(b, "customerId"));
                if (c != null && !same(c.get("departId"), str(b, "departId"))) {
                    JsonObject from = store(str(c, "departId"));
                    JsonObject to = store(str(b, "departId"));
                    JsonObject u = user(str(b, "userId"));
                    rows.add(obj("name", c.get("name"), "code", c.get("code"), "mobile", c.get("mobile"), "customerLevel", c.get("customer_level"),
                            "headImg", c.get("headimgurl"), "time", slotTime(b), "serviceCode", b.get("service_code"), "staffName", u == null ? "" : u.get("username"),
                            "fromDepartName", from == null ? "" : from.get("name"), "departName", to == null ? "" : to.get("name")));
                }
            }
        } else {
            for (JsonObject c : where(scoped("customers", "departId", s), this::losing)) {
                JsonObject u = user(str(c, "guwenId"));
                rows.add(obj("name", c.get("name"), "code", c.get("code"), "mobile", c.get("mobile"), "customerLevel", c.get("customer_level"),
                        "headImg", c.get("headimgurl"), "time", Store.day(str(c, "last_service_time")).toString(), "staffName", u == null ? "" : u.get("username"),
                        "departName", c.get("depart_name"), "fromDepartName", c.get("depart_name"), "serviceCode", ""));
            }
        }
        return paged(rows, q, s, "page:list");
    }

    // ------------------------------------------------------------------ customers

    JsonElement staffByRole(Route r, Req q, Session s) {
        List<JsonObject> staff = scoped("users", "departmentId", s);
        JsonObject out = new JsonObject();
        out.add("guwen", arr(where(staff, u -> "3".equals(str(u, "xbrole"))).stream().map(u -> obj("id", u.get("id"), "username", u.get("username"))).collect(Collectors.toList())));
        out.add("meirongshi", arr(where(staff, u -> "4".equals(str(u, "xbrole"))).stream().map(u -> obj("id", u.get("id"), "username", u.get("username"))).collect(Collectors.toList())));
        return out;
    }

    JsonElement customerSign(Route r, Req q, Session s) {
        JsonObject c = customer(need(q, "customerId", "顾客"));
        if (c == null || !api.inCompany(c, s)) {
            throw new Fail(400, "记录不存在");
        }
        String[] f = {"1", "isKeynote", "is_keynote", "2", "isPotenial", "is_potenial", "3", "isFollow", "is_follow"};
        for (int i = 0; i < f.length; i += 3) {
            if (f[i].equals(q.p("type"))) {
                String v = "y".equals(str(c, f[i + 1])) ? "n" : "y";
                c.addProperty(f[i + 1], v);
                c.addProperty(f[i + 2], v);
                // signStatus, which the list's stage filter reads: the stages 1/2/3 whose mark is on
                c.add("signStatus", arr(java.util.stream.IntStream.of(0, 3, 6).filter(j -> "y".equals(str(c, f[j + 1]))).mapToObj(j -> new JsonPrimitive(f[j])).collect(Collectors.toList())));
                return new JsonPrimitive(v);
            }
        }
        throw new Fail(400, "标记类型错误");
    }

    JsonElement customerIndex(Route r, Req q, Session s) {
        List<JsonObject> cs = where(api.select(api.route("customer/findCustomerPage"), new Req(new JsonObject()), s), c -> (blank(q.p("be_man_store_id")) || same(c.get("departId"), q.p("be_man_store_id")))
                && (blank(q.p("be_man_user_id")) || same(c.get("guwenId"), q.p("be_man_user_id")) || same(c.get("meirongId"), q.p("be_man_user_id"))));
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject p : where(db.all("products"), p -> "project".equals(str(p, "kind")) && api.inCompany(p, s))) {
            top.add(obj("project_id", str(p, "id"), "name", p.get("name"), "num", String.valueOf(where(cs, c -> same(c.get("projectIds"), str(p, "id"))).size())));
        }
        top.sort(Api.order("-num"));
        JsonObject out = obj("keynoteNum", where(cs, c -> "y".equals(str(c, "isKeynote"))).size(),
                "potenialNum", where(cs, c -> "y".equals(str(c, "isPotenial"))).size(),
                "followNum", where(cs, c -> "y".equals(str(c, "isFollow"))).size(), "date", String.valueOf(System.currentTimeMillis()),
                "topThreeProject", arr(top.subList(0, Math.min(3, top.size()))));
        out.add("list", topicRows(where(scoped("focusTopics", "departId", s), t -> blank(q.p("be_man_store_id")) || same(t.get("departId"), q.p("be_man_store_id"))), s));
        return out;
    }

    /** A customer's detail (the record as customers get= shapes it), with the filled base fields and each extend group's filled values. */
    JsonElement customerDetail(Route r, Req q, Session s) {
        Route get = new Route(new String[]{r.path, "get", "customers"});
        get.opt.putAll(r.opt);
        JsonObject out = (JsonObject) api.get(get, q, s);
        JsonObject c = customer(q.p("customer_id"));
        List<JsonElement> base = new ArrayList<>();
        if (c.has("baseInfo")) {
            c.getAsJsonObject("baseInfo").entrySet().stream().map(e -> e.getValue().getAsJsonObject().get("value")).filter(v -> !blank(str(v))).forEach(base::add);
        }
        out.add("basicCustomerData", arr(base));
        JsonObject values = c.has("expandValues") ? c.getAsJsonObject("expandValues") : new JsonObject();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : where(db.all("expandCategories"), g -> api.inCompany(g, s))) {
            List<JsonElement> filled = new ArrayList<>();
            for (JsonObject f : where(db.all("expandFields"), f -> same(f.get("categoryId"), str(g, "id")))) {
                if (!blank(str(values, str(f, "id")))) {
                    filled.add(values.get(str(f, "id")));
                }
            }
            groups.add(obj("id", g.get("id"), "name", g.get("name"), "option", arr(filled)));
        }
        out.add("expand", arr(groups));
        // Her figures: stored-value and gift balances of her cards, her converted balance, the last five recharges and orders, predictions, assessment, plans and tags.
        String id = str(c, "id");
        List<JsonObject> cards = where(db.all("cards"), x -> same(x.get("customerId"), id));
        out.add("balance", obj("recharge_amount", money(cards.stream().mapToDouble(x -> dbl(x, "sm_recharge_amount")).sum()),
                "give_amount", money(cards.stream().mapToDouble(x -> dbl(x, "em_recharge_amount")).sum()),
                "obversion_amount", money(dbl(c, "obversionAmount"))));
        List<JsonObject> recharges = where(db.all("recharges"), x -> same(x.get("customer_id"), id));
        recharges.sort(Api.order("-record_time"));
        out.addProperty("averageRechargeAmount", money(recharges.stream().limit(5).mapToDouble(x -> dbl(x, "record_money")).average().orElse(0)));
        List<JsonObject> orders = where(db.all("orders"), x -> same(x.get("customer_id"), id) && atVisit(x));
        orders.sort(Api.order("-service_start_time"));
        out.addProperty("averageConsumeAmount", money(orders.stream().limit(5).mapToDouble(x -> dbl(x, "amount")).average().orElse(0)));
        String[][] ai = {{"rechargeAi", "近期可能充值", "rechargeProportion"}, {"consumeAi", "近期可能消费", "consumeProportion"}};
        for (String[] a : ai) {
            if (dbl(c, a[2]) > 0) {
                out.addProperty(a[0], a[1]);
                out.addProperty(a[0] + "Value", str(c, a[2]));
            }
        }
        List<JsonObject> tests = where(db.all("physiques"), x -> same(x.get("customerId"), id));
        tests.sort(Api.order("-createtime"));
        out.add("habitusType", tests.isEmpty() ? new JsonPrimitive("0") : tests.get(0).getAsJsonArray("habitusList").get(0).getAsJsonObject().get("type"));
        out.add("add", arr(where(db.all("plans"), x -> same(x.get("customerId"), id)).stream().map(p -> obj("name", p.get("goodsName"), "value", p.get("amount"),
                "time", String.valueOf(Store.day(str(p, "dealtime"))))).collect(Collectors.toList())));
        out.add("tabsObject", arr(where(db.all("tabs"), x -> same(x.get("customer_id"), id)).stream().map(t -> obj("name", t.get("name"))).collect(Collectors.toList())));
        return out;
    }

    JsonElement expandList(Route r, Req q, Session s) {
        JsonObject c = customer(q.p("customerId"));
        JsonObject values = c != null && c.has("expandValues") ? c.getAsJsonObject("expandValues") : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : where(db.all("expandFields"), f -> same(f.get("categoryId"), q.p("categoryId")))) {
            JsonObject row = f.deepCopy();
            JsonElement v = values.get(str(f, "id"));
            row.add("propVal", v == null ? new JsonPrimitive("") : v);
            if (c != null && c.has("expandLogs") && c.getAsJsonObject("expandLogs").has(str(f, "id"))) {
                row.add("log", c.getAsJsonObject("expandLogs").get(str(f, "id")));
            }
            rows.add(row);
        }
        return arr(rows);
    }

    JsonElement expandSave(Route r, Req q, Session s) {
        JsonObject c = customer(need(q, "customerId", "顾客"));
        if (c == null) {
            throw new Fail(400, "记录不存在");
        }
        for (String k : new String[]{"expandValues", "expandLogs"}) {
            if (!c.has(k)) {
                c.add(k, new JsonObject());
            }
        }
        for (JsonElement e : JsonParser.parseString(need(q, "data", "内容")).getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            c.getAsJsonObject("expandValues").add(str(x, "propertyId"), x.has("val") ? x.get("val") : new JsonPrimitive(""));
            c.getAsJsonObject("expandLogs").add(str(x, "propertyId"), obj("createtime", System.currentTimeMillis(),
                    "operator", s.user.get("username"), "position", s.user.get("positionName")));
        }
        return expandList(r, q, s);
    }

    /**
     * Customers a saved search finds. Its param JSON holds the app's conditions (CustomerAllSelectBean), read as the list's
     * filters: aiType as it is, lastServiceTimeType as month (N months away), and any of the card ranks, of the consume
     * levels (7 A+ … 1 D) and of the balance bands (1 100-500 … 6 10万+, on the converted balance).
     */
    List<JsonObject> topicCustomers(JsonObject topic, Session s) {
        JsonObject filters;
        try {
            filters = JsonParser.parseString(String.valueOf(str(topic, "param"))).getAsJsonObject();
        } catch (RuntimeException notJson) {
            filters = new JsonObject();
        }
        JsonObject list = new JsonObject();
        if (filters.has("aiType")) {
            list.add("aiType", filters.get("aiType"));
        }
        if (filters.has("lastServiceTimeType")) {
            list.add("month", filters.get("lastServiceTimeType"));
        }
        String[] levels = {"", "D", "C", "C+", "B", "B+", "A", "A+"};
        double[] bands = {0, 100, 500, 3000, 10000, 50000, 100000, Double.MAX_VALUE};
        JsonObject f = filters;
        return where(api.select(api.route("customer/findCustomerPage"), new Req(list), s), c -> anyOf(f, "cardRankIdList", x -> same(c.get("card_rank_id"), x))
                && anyOf(f, "customerLevels", x -> levels[Integer.parseInt(x)].equals(str(c, "customer_level")))
                && anyOf(f, "obversionAmountTypes", x -> dbl(c, "obversionAmount") >= bands[Integer.parseInt(x)] && dbl(c, "obversionAmount") < bands[Integer.parseInt(x) + 1]));
    }

    /** True when the condition list is unset or empty, or one of its values passes. */
    static boolean anyOf(JsonObject conditions, String key, Predicate<String> test) {
        if (!conditions.has(key) || !conditions.get(key).isJsonArray() || conditions.getAsJsonArray(key).size() == 0) {
            return true;
        }
        for (JsonElement e : conditions.getAsJsonArray(key)) {
            if (test.test(str(e))) {
                return true;
            }
        }
        return false;
    }

    JsonArray topicRows(List<JsonObject> topics, Session s) {
        List<JsonObject> rows = new ArrayList<>();
        long now = System.currentTimeMillis(); // the groups' customers are counted as of this answer
        for (JsonObject t : topics) {
            int n = topicCustomers(t, s).size();
            rows.add(obj("id", t.get("id"), "name", t.get("name"), "contentText", t.get("paramText"), "num", n, "customerNum", n, "isEdit", "y",
                    "xbSearchCustomerTopicDataUpdatetime", now));
        }
        return arr(rows);
    }

    JsonElement focusTopics(Route r, Req q, Session s) {
        String dept = blank(q.p("departId")) ? str(s.user, "departmentId") : q.p("departId");
        JsonObject st = store(dept);
        JsonObject out = obj("departId", dept, "departName", st == null ? "" : st.get("name"));
        out.add("list", topicRows(where(scoped("focusTopics", "departId", s), t -> same(t.get("departId"), dept)), s));
        return out;
    }

    JsonElement focusCustomers(Route r, Req q, Session s) {
        JsonObject topic = db.find("focusTopics", "id", need(q, "topicId", "分组"));
        if (topic == null || !api.inCompany(topic, s)) {
            throw new Fail(400, "记录不存在");
        }
        Route list = api.route("customer/findCustomerPage");
        return paged(topicCustomers(topic, s).stream().map(c -> api.shape(list, c, s)).collect(Collectors.toList()), q, s, "page:data");
    }

    JsonElement archiveTypes(Route r, Req q, Session s) {
        List<JsonObject> records = where(db.all("archiveRecords"), x -> api.inCompany(x, s));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : db.all("archiveTypes")) {
            JsonObject row = t.deepCopy();
            List<JsonObject> mine = where(records, x -> same(x.get("pro_archive_id"), str(t, "id")));
            if (r.has("customer")) {
                // the record service's page (type 2) sends its order: the customer is the order's
                JsonObject order = blank(q.p("customerId")) ? db.find("orders", "id", q.p("orderId")) : null;
                String customerId = order != null ? str(order, "customer_id") : String.valueOf(q.p("customerId"));
                mine = where(mine, x -> same(x.get("customerId"), customerId));
                row.addProperty("isWrite", mine.stream().anyMatch(x -> same(x.get("orderId"), String.valueOf(q.p("orderId")))) ? "y" : "n");
            } else {
                mine = where(mine, x -> {
                    JsonObject c = customer(str(x, "customerId"));
                    return c != null && (blank(q.p("be_man_store_id")) || same(c.get("departId"), q.p("be_man_store_id")))
                            && (blank(q.p("be_man_user_id")) || same(c.get("guwenId"), q.p("be_man_user_id")) || same(c.get("meirongId"), q.p("be_man_user_id")));
                });
            }
            row.addProperty("times", mine.size());
            rows.add(row);
        }
        return arr(rows);
    }

    JsonElement archiveCustomers(Route r, Req q, Session s) {
        String type = need(q, "pro_archive_id", "档案");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : scoped("customers", "departId", s)) {
            if (!blank(q.p("be_man_store_id")) && !same(c.get("departId"), q.p("be_man_store_id"))
                    || !blank(q.p("be_man_user_id")) && !same(c.get("guwenId"), q.p("be_man_user_id")) && !same(c.get("meirongId"), q.p("be_man_user_id"))) {
                continue;
            }
            long n = db.all("archiveRecords").stream().filter(x -> same(x.get("customerId"), str(c, "id")) && same(x.get("pro_archive_id"), type)).count();
            if (n > 0) {
                JsonObject row = c.deepCopy();
                row.addProperty("archiveCount", n);
                row.addProperty("pro_archive_id", type);
                rows.add(row);
            }
        }
        return paged(rows, q, s, "page:data");
    }

    // ------------------------------------------------------------------ orders and plans

    JsonElement orderParts(Route r, Req q, Session s) {
        JsonObject o = db.find("orders", "service_code", need(q, "service_code", "订单"));
        if (o == null || !api.inCompany(o, s)) {
            throw new Fail(400, "记录不存在");
        }
        List<String> flags = new ArrayList<>();
        for (String part : ORDER_PARTS) {
            JsonElement v = o.get(part);
            boolean has = v != null && (v.isJsonArray() ? v.getAsJsonArray().size() > 0 : v.isJsonObject() && v.getAsJsonObject().size() > 0);
            flags.add(has ? "1" : "0");
        }
        return new JsonPrimitive(String.join(",", flags));
    }

    /** 门店手工费：所选月份各门店及其员工的明细合计。 */
    JsonElement handworkByStore(Route r, Req q, Session s) {
        LocalDate[] m = month(q.p("date"));
        List<JsonObject> items = where(db.all("manualFeeItems"), x -> api.inCompany(x, s) && inDays(x.get("date"), m[0], m[1]));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : scoped("departments", "id", s)) {
            List<JsonObject> staff = new ArrayList<>();
            for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), str(st, "id")))) {
                List<JsonObject> mine = where(items, x -> same(x.get("userId"), str(u, "id")));
                if (!mine.isEmpty()) {
                    staff.add(obj("user_id", u.get("id"), "username", u.get("username"), "position", u.get("positionName"), "money", money(sum(mine, "money"))));
                }
            }
            rows.add(obj("dept_id", st.get("id"), "dept_name", st.get("name"), "dept_district", st.get("areaName"),
                    "money", money(sum(staff, "money")), "userList", arr(staff)));
        }
        return obj("deptList", arr(rows));
    }

    /** 个人手工费：所选月份的明细（分页、合计）和该员工的姓名。 */
    JsonElement personalHandwork(Route r, Req q, Session s) {
        List<JsonObject> rows = api.select("manualFeeItems", r, q, s);
        rows.sort(Api.order("-date"));
        JsonObject out = api.wrap(r, q, s, rows).getAsJsonObject();
        JsonObject user = db.find("users", "id", need(q, "userId", "员工"));
        out.addProperty("username", user == null ? null : str(user, "username"));
        return out;
    }

    JsonElement planQuery(Route r, Req q, Session s) {
        LocalDate[] m = month(q.p("startTime"));
        List<JsonObject> plans = where(scoped("plans", "departId", s), p -> inDays(p.get("dealtime"), m[0], m[1])
                && (blank(q.p("storeId")) || same(p.get("departId"), q.p("storeId")))
                && (blank(q.p("beUserId")) || same(p.get("personsLiableIds"), q.p("beUserId"))));
        Map<String, List<JsonObject>> byGoods = new LinkedHashMap<>();
        plans.forEach(p -> byGoods.computeIfAbsent(str(p, "goodsId"), k -> new ArrayList<>()).add(p));
        List<JsonObject> rows = new ArrayList<>();
        byGoods.forEach((id, ps) -> rows.add(obj("goodsId", id, "goodsName", ps.get(0).get("goodsName"), "type", ps.get(0).get("goodsType"),
                "totalAmount", money(sum(ps, "amount")), "customerNum", ps.stream().map(p -> str(p, "customerId")).distinct().count())));
        JsonObject out = paged(rows, q, s, "obj:list").getAsJsonObject();
        out.addProperty("totalPlanAmount", money(sum(plans, "amount")));
        out.addProperty("totalCustomerNum", plans.stream().map(p -> str(p, "customerId")).distinct().count());
        return out;
    }

    JsonElement addActionPlans(Route r, Req q, Session s) {
        JsonElement data = JsonParser.parseString(need(q, "data", "计划"));
        JsonArray plans = data.isJsonArray() ? data.getAsJsonArray() : arrOf(data);
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject();
            if (blank(str(p, "customerId")) || dbl(p, "planTime") == 0) {
                throw new Fail(400, "计划缺少顾客或日期");
            }
        }
        if (r.has("temp")) {
            LocalDate[] m = month(str(plans.get(0).getAsJsonObject(), "planTime"));
            db.all("actionPlans").removeIf(x -> "1".equals(str(x, "temp")) && same(x.get("userId"), s.userId()) && inDays(x.get("planTime"), m[0], m[1]));
        } else {
            for (JsonElement e : plans) {
                JsonObject p = e.getAsJsonObject();
                LocalDate d = Store.day(str(p, "planTime"));
                for (JsonObject x : scoped("actionPlans", "departId", s)) {
                    if (!"1".equals(str(x, "temp")) && same(x.get("customerId"), str(p, "customerId")) && d.equals(Store.day(str(x, "planTime")))
                            && !same(x.get("id"), String.valueOf(str(p, "id")))) {
                        return obj("title", str(x, "customerName") + " 在 " + d + " 已有计划");
                    }
                }
            }
        }
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("id");
            if (blank(str(p, "userId")) || "0".equals(str(p, "userId"))) {
                p.addProperty("userId", s.userId());
            }
            if (blank(str(p, "departId")) || "0".equals(str(p, "departId"))) {
                p.add("departId", s.user.get("departmentId"));
            }
            for (String f : SIX) {
                if (!p.has(f) || p.get(f).isJsonNull()) {
                    p.addProperty(f, 0);
                }
            }
            p.addProperty("temp", r.has("temp") ? "1" : "0");
            p.addProperty("completeStatus", "0");
            if (!r.has("temp")) {
                p.addProperty("traffic", 1); // a plan is one planned visit (the app sends 0)
                // the plan made, the user's drafts for that customer that month are used up
                LocalDate[] m = month(str(p, "planTime"));
                db.all("actionPlans").removeIf(x -> "1".equals(str(x, "temp")) && same(x.get("userId"), s.userId())
                        && same(x.get("customerId"), str(p, "customerId")) && inDays(x.get("planTime"), m[0], m[1]));
            }
            api.create("actionPlans", p, s, false);
        }
        return JsonNull.INSTANCE;
    }

    static JsonArray arrOf(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    JsonElement updateActionPlan(Route r, Req q, Session s) {
        JsonObject p = JsonParser.parseString(need(q, "data", "计划")).getAsJsonObject();
        JsonObject rec = db.find("actionPlans", "id", str(p, "id"));
        if (rec == null || !api.inCompany(rec, s)) {
            throw new Fail(400, "记录不存在");
        }
        p.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
        api.denormalize(rec, p);
        return ok();
    }

    List<JsonObject> actionPlans(Session s, Req q, LocalDate from, LocalDate to, String userParam) {
        return where(scoped("actionPlans", "departId", s), p -> !"1".equals(str(p, "temp")) && inDays(p.get("planTime"), from, to)
                && (blank(q.p("departId")) || same(p.get("departId"), q.p("departId")))
                && (blank(q.p(userParam)) || same(p.get("userId"), q.p(userParam)))
                && (blank(q.p("customerId")) || same(p.get("customerId"), q.p("customerId"))));
    }

    JsonElement planCustomers(Route r, Req q, Session s) {
        LocalDate[] m = month(q.p("planMonth"));
        List<JsonObject> plans = actionPlans(s, q, m[0], m[1], "userId");
        List<JsonObject> rows = new ArrayList<>();
        String staff = blank(q.p("userId")) ? s.userId() : q.p("userId");
        JsonObject staffUser = user(staff);
        List<JsonObject> served = staffUser == null ? List.of() : served(staffUser);
        for (JsonObject c : scoped("customers", "departId", s)) {
            // queryType 1 服务过的顾客: the staff served them (served(): an order at a visit); 2 我的顾客: the staff's own
            boolean listed = "1".equals(q.p("queryType")) ? served.stream().anyMatch(o -> same(o.get("customer_id"), str(c, "id")))
                    : same(c.get("guwenId"), staff) || same(c.get("meirongId"), staff);
            if (!blank(q.p("departId")) && !same(c.get("departId"), q.p("departId")) || !listed
                    || !blank(q.p("customerName")) && !str(c, "name").contains(q.p("customerName"))
                    || !blank(q.p("customerMobile")) && !str(c, "mobile").contains(q.p("customerMobile"))) {
                continue;
            }
            boolean planned = plans.stream().anyMatch(p -> same(p.get("customerId"), str(c, "id")));
            rows.add(obj("customerId", c.get("id"), "customerName", c.get("name"), "customerMobile", c.get("mobile"),
                    "lastServiceTime", c.get("last_service_time"), "isPlan", planned));
        }
        JsonObject out = paged(rows, q, s, "page:rows").getAsJsonObject();
        out.addProperty("totalPlanCount", rows.stream().filter(x -> x.get("isPlan").getAsBoolean()).count());
        return out;
    }

    JsonElement dailyPlanCustomers(Route r, Req q, Session s) {
        LocalDate d = dayOr(q.p("planTime"), today());
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> plans = actionPlans(s, q, d, d.plusDays(1), "userId");
        // queryType 1 已计划: the day's plans, done or not; 2 计划外: the day's bookings of customers without such a plan
        boolean unplanned = "2".equals(q.p("queryType"));
        for (JsonObject p : unplanned ? List.<JsonObject>of() : plans) {
            JsonObject c = customer(str(p, "customerId"));
            boolean booked = db.all("bookings").stream().anyMatch(b -> same(b.get("customerId"), str(p, "customerId")) && d.equals(Store.day(str(b, "date"))));
            rows.add(obj("id", p.get("id"), "customerId", p.get("customerId"), "customerName", p.get("customerName"), "mobile", c == null ? "" : c.get("mobile"),
                    "completeStatus", str(p, "completeStatus"), "reservation", booked, "userName", p.get("userName")));
        }
        for (JsonObject b : unplanned ? scoped("bookings", "departId", s) : List.<JsonObject>of()) {
            JsonObject c = customer(str(b, "customerId"));
            JsonObject u = user(str(b, "userId"));
            if (c == null || !d.equals(Store.day(str(b, "date"))) || plans.stream().anyMatch(p -> same(p.get("customerId"), str(c, "id")))
                    || !blank(q.p("departId")) && !same(b.get("departId"), q.p("departId"))
                    || !blank(q.p("userId")) && !same(b.get("userId"), q.p("userId")) && !same(c.get("guwenId"), q.p("userId")) && !same(c.get("meirongId"), q.p("userId"))) {
                continue;
            }
            rows.add(obj("id", "", "customerId", c.get("id"), "customerName", c.get("name"), "mobile", c.get("mobile"), "completeStatus", "0",
                    "reservation", true, "userName", u == null ? "" : u.get("username")));
        }
        JsonObject out = paged(rows, q, s, "page:rows").getAsJsonObject();
        out.addProperty("date", d.toString());
        out.addProperty("showData", true);
        out.add("proxyId", s.user.get("id"));
        out.add("proxyName", s.user.get("username"));
        return out;
    }

    JsonElement checkPlans(Route r, Req q, Session s) {
        LocalDate[] m = month(q.p("planMonth"));
        boolean byCustomer = "customer".equals(r.o("by"));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject p : actionPlans(s, q, m[0], m[1], "userId")) {
            if (!blank(q.p("customerName")) && !String.valueOf(str(p, "customerName")).contains(q.p("customerName"))
                    || !blank(q.p("userName")) && !String.valueOf(str(p, "userName")).contains(q.p("userName"))) {
                continue;
            }
            groups.computeIfAbsent(str(p, byCustomer ? "customerId" : "userId"), k -> new ArrayList<>()).add(p);
        }
        List<JsonObject> rows = new ArrayList<>();
        groups.forEach((id, ps) -> {
            JsonObject first = ps.get(0);
            JsonObject c = customer(str(first, "customerId"));
            JsonObject u = user(str(first, "userId"));
            JsonObject row = obj("customerId", byCustomer ? first.get("customerId") : null, "customerName", byCustomer ? first.get("customerName") : null,
                    "customerMobile", byCustomer && c != null ? c.get("mobile") : null, "code", byCustomer && c != null ? c.get("code") : null,
                    "userId", first.get("userId"), "userName", first.get("userName"), "xbroleName", u == null ? "" : u.get("positionName"),
                    "planCount", ps.size(), "customerCount", ps.stream().map(p -> str(p, "customerId")).distinct().count(),
                    "advanceAmount", money(sum(ps, "smAdvanceAmount") + sum(ps, "emAdvanceAmount")));
            for (String f : SIX) {
                row.addProperty(f, money(sum(ps, f)));
            }
            rows.add(row);
        });
        return paged(rows, q, s, "page:rows");
    }

    JsonElement planCalendar(Route r, Req q, Session s) {
        LocalDate[] m = month(r.has("target") ? q.p("targetTime") : q.p("planMonth"));
        List<JsonObject> plans = actionPlans(s, q, m[0], m[1], r.has("user") ? r.o("user") : "userId");
        List<JsonObject> acts = where(scoped("activities", "departIds", s), a -> blank(q.p("departId")) || same(a.get("departIds"), q.p("departId")));
        List<JsonObject> days = new ArrayList<>();
        for (LocalDate d = m[0]; d.isBefore(m[1]); d = d.plusDays(1)) {
            LocalDate day = d;
            JsonObject plan = plans.stream().filter(p -> day.equals(Store.day(str(p, "planTime")))).findFirst().orElse(null);
            // the marked days only: days with a plan, or (target) days an activity runs
            if (r.has("target") ? acts.stream().noneMatch(a -> !day.isBefore(Store.day(str(a, "startTime"))) && !day.isAfter(Store.day(str(a, "endTime")))) : plan == null) {
                continue;
            }
            days.add(obj("year", String.valueOf(d.getYear()), "month", String.valueOf(d.getMonthValue()), "day", String.valueOf(d.getDayOfMonth()),
                    "date", d.toString(), "dayOfWeek", d.getDayOfWeek().getValue() % 7 + 1, "status", plan != null, "planId", plan == null ? "" : str(plan, "id")));
        }
        return arr(days);
    }

    JsonElement planStatistic(Route r, Req q, Session s) {
        LocalDate d = dayOr(q.p("planTime"), today());
        List<JsonObject> plans = actionPlans(s, q, d, d.plusDays(1), "userId");
        List<JsonObject> actual = metrics(s, d, d.plusDays(1), q.p("departId"), q.p("userId"));
        String[][] names = {{"goods", "goodsSaleAmount", "goodsPlanSaleAmount", "goodsActualSaleAmount"},
                {"project", "projectSaleAmount", "projectPlanSaleAmount", "projectActualSaleAmount"},
                {"projectdo", "projectdoAmount", "projectdoPlanAmount", "projectdoActualAmount"},
                {"em", "emAdvanceAmount", "emPlanAdvanceAmount", "emActualAdvanceAmount"},
                {"sm", "smAdvanceAmount", "smPlanAdvanceAmount", "smActualAdvanceAmount"},
                {"traffic", "traffic", "trafficPlan", "trafficActual"}};
        JsonObject out = obj("showData", true);
        for (String[] n : names) {
            out.addProperty(n[2], sum(plans, n[1]));
            out.addProperty(n[3], sum(actual, n[1]));
        }
        out.addProperty("advancePlanAmount", sum(plans, "smAdvanceAmount") + sum(plans, "emAdvanceAmount"));
        out.addProperty("advanceActualAmount", sum(actual, "smAdvanceAmount") + sum(actual, "emAdvanceAmount"));
        return out;
    }

    /** Targets of a month: store level (no userId) or one user's. */
    List<JsonObject> targets(Session s, String month, String departId, String userId) {
        return where(scoped("targets", "departId", s), t -> monthText(str(t, "targetTime")).equals(month)
                && (blank(departId) || same(t.get("departId"), departId))
                && (userId == null ? blank(str(t, "userId")) : same(t.get("userId"), userId)));
    }

    static String monthText(String v) {
        return dayOr(v, today()).toString().substring(0, 7);
    }

    /** The figure a plan card's flag (a data-board code, FLAGS) names; plans keep 项目卡扣 (13) as projectSaleAmount. */
    static String planFigure(int flag) {
        return flag == 13 ? "projectSaleAmount" : FLAGS[flag - 1];
    }

    JsonElement planHome(Route r, Req q, Session s) {
        LocalDate[] m = month(q.p("startTime"));
        String mon = m[0].toString().substring(0, 7);
        List<JsonObject> plans = actionPlans(s, q, m[0], m[1], "userId");
        List<JsonObject> actual = metrics(s, m[0], m[1], q.p("departId"), q.p("userId"));
        List<JsonObject> storeTargets = targets(s, mon, q.p("departId"), null);
        List<JsonObject> mineTargets = blank(q.p("userId")) ? storeTargets : targets(s, mon, q.p("departId"), q.p("userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (int flag : new int[]{5, 6, 7, 13, 9, 10, 2}) { // PlanHomeActivity's cards, in its order, by their flags
            String f = planFigure(flag);
            rows.add(obj("companyTarget", sum(storeTargets, f), "targetAmount", sum(mineTargets, f), "planAmount", sum(plans, f), "amount", sum(actual, f)));
        }
        JsonObject c = api.company(s);
        return obj("list", arr(rows), "emName", c.get("emName"), "smName", c.get("smName"));
    }

    JsonElement planCompletion(Route r, Req q, Session s) {
        LocalDate from = dayOr(q.p("weekStartDate"), month(q.p("startTime"))[0]);
        LocalDate to = blank(q.p("weekEndDate")) ? month(q.p("startTime"))[1] : dayOr(q.p("weekEndDate"), today()).plusDays(1);
        int flag = Math.max(1, Math.min(FLAGS.length, blank(q.p("flag")) ? 1 : Integer.parseInt(q.p("flag").replaceAll("\\D", "0"))));
        String f = planFigure(flag);
        List<JsonObject> plans = actionPlans(s, q, from, to, "userId");
        String mon = from.toString().substring(0, 7);
        if ("customer".equals(r.o("by"))) {
            Map<String, List<JsonObject>> byCustomer = new LinkedHashMap<>();
            plans.forEach(p -> byCustomer.computeIfAbsent(str(p, "customerId"), k -> new ArrayList<>()).add(p));
            List<JsonObject> rows = new ArrayList<>();
            byCustomer.forEach((id, ps) -> rows.add(obj("customerId", id, "customerName", ps.get(0).get("customerName"), "planAmount", sum(ps, f),
                    "amount", "1".equals(str(ps.get(0), "completeStatus")) ? sum(ps, f) : 0)));
            return obj("list", arr(rows), "totalAmount", sum(plans, f));
        }
        List<JsonObject> rows = new ArrayList<>();
        if (blank(q.p("departId"))) {
            for (JsonObject st : scoped("departments", "id", s)) {
                String id = str(st, "id");
                rows.add(obj("departId", id, "departName", st.get("name"), "planAmount", sum(where(plans, p -> same(p.get("departId"), id)), f),
                        "amount", sum(metrics(s, from, to, id, null), f), "targetAmount", sum(targets(s, mon, id, null), f)));
            }
        } else {
            for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), q.p("departId")))) {
                String id = str(u, "id");
                rows.add(obj("departId", q.p("departId"), "userId", id, "userName", u.get("username"), "positionName", u.get("positionName"),
                        "planAmount", sum(where(plans, p -> same(p.get("userId"), id)), f), "amount", sum(metrics(s, from, to, q.p("departId"), id), f),
                        "targetAmount", sum(targets(s, mon, q.p("departId"), id), f)));
            }
        }
        return arr(rows);
    }

    /** 项目实操's 顾客余项: the customer's card items of the tab's kind (queryType 1 项目, 2 疗程, 3 促销方案) with what is left, bought or given, at the catalogue's price and total price of that name. */
    JsonElement projectDoPage(Route r, Req q, Session s) {
        String type = q.p("queryType");
        String kind = Map.of("1", "project", "2", "treat", "3", "promotion").getOrDefault(type, "");
        List<String> cards = where(db.all("cards"), c -> api.inCompany(c, s) && same(c.get("customerId"), q.p("customerId"))).stream().map(c -> str(c, "id")).collect(Collectors.toList());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : where(api.select("cardItems", r, q, s), x -> kind.equals(str(x, "kind")) && cards.contains(str(x, "card_id")))) {
            String left = str(i, i.has("surplus") ? "surplus" : "surplus_times");
            boolean given = "赠送".equals(str(i, "buy_type"));
            JsonObject p = where(db.all("products"), x -> api.inCompany(x, s) && same(x.get("name"), str(i, "name"))).stream().findFirst().orElse(null);
            rows.add(obj("id", i.get("id"), "code", i.get("code"), "name", i.get("name"), "type", type, "surplusCount", left,
                    "buySurplus", given ? "0" : left, "giveSurplus", given ? left : "0", "price", p == null ? "0" : str(p, "price"),
                    "totalPrice", p == null ? "0.00" : str(p, "totalPrice")));
        }
        return api.wrap(r, q, s, rows);
    }

    JsonElement guanUrl(Route r, Req q, Session s) {
        return new JsonPrimitive(base() + "/h5/guan?type=" + q.p("type") + "&ssoToken=" + q.p("ssoToken"));
    }

    // ------------------------------------------------------------------ targets

    static JsonObject six(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        for (String f : SIX) {
            o.addProperty(f, money(sum(rows, f)));
        }
        return o;
    }

    JsonElement targetOf(Route r, Req q, Session s) {
        String user = blank(q.p("userId")) ? s.userId() : q.p("userId");
        List<JsonObject> mine = targets(s, monthText(q.p("targetTime")), q.p("departId"), user);
        return obj("userTarget", mine.isEmpty() ? null : mine.get(0).deepCopy(), "isExists", !mine.isEmpty());
    }

    JsonElement targetStores(Route r, Req q, Session s) {
        String mon = monthText(q.p("targetTime"));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject st : where(scoped("departments", "id", s), d -> blank(q.p("departId")) || same(d.get("id"), q.p("departId")))) {
            List<JsonObject> t = targets(s, mon, str(st, "id"), null);
            all.addAll(t);
            rows.add(obj("departId", st.get("id"), "departName", st.get("name"), "isAdviser", "0",
                    "groupTarget", six(where(t, x -> !"company".equals(str(x, "level")))), "companyTarget", six(where(t, x -> "company".equals(str(x, "level"))))));
        }
        return obj("groupSummary", six(where(all, x -> !"company".equals(str(x, "level")))), "list", arr(rows));
    }

    JsonElement targetUsers(Route r, Req q, Session s) {
        String mon = monthText(q.p("targetTime"));
        String dept = blank(q.p("departId")) ? str(s.user, "departmentId") : q.p("departId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), dept))) {
            JsonObject row = six(targets(s, mon, dept, str(u, "id")));
            row.add("userId", u.get("id"));
            row.add("userName", u.get("username"));
            row.add("userRoleName", u.get("positionName"));
            rows.add(row);
        }
        return obj("groupSummary", six(where(targets(s, mon, dept, null), x -> !"company".equals(str(x, "level")))), "list", arr(rows));
    }

    List<JsonObject> customerTargets(Session s, String month, String departId) {
        return where(scoped("customerTargets", "departId", s), t -> month.equals(monthText(str(t, "time"))) && (blank(departId) || same(t.get("departId"), departId)));
    }

    /** Advance (stored + gift recharges) of the user's stores in a month, optionally of one store. */
    double advance(Session s, String month, String departId) {
        LocalDate[] m = month(month);
        List<JsonObject> rows = metrics(s, m[0], m[1], departId, null);
        return sum(rows, "smAdvanceAmount") + sum(rows, "emAdvanceAmount");
    }

    JsonElement marketingIndex(Route r, Req q, Session s) {
        String mon = monthText(q.p("time"));
        JsonObject plan = where(scoped("marketingPlans", null, s), p -> same(p.get("month"), mon)).stream().findFirst().orElse(new JsonObject());
        List<JsonObject> ts = customerTargets(s, mon, null);
        double target = sum(ts, "targetAmount");
        double adv = advance(s, mon, null);
        JsonObject c = api.company(s);
        JsonObject out = obj("target", money(target), "nowTarget", money(target), "advance", money(adv), "gap", money(Math.max(0, target - adv)),
                "activeNum", String.valueOf(ts.size()), "isPlan", ts.isEmpty() ? "0" : "1", "advanceName", c.get("smName"),
                "customerTargetPlanName", mon + " 顾客目标");
        for (String k : new String[]{"marketingPlanName", "marketingPlanDateStr", "marketingPlanUrl", "teacherPlanName", "teacherPlanDateStr", "teacherPlanUrl"}) {
            out.add(k, plan.has(k) ? plan.get(k) : new JsonPrimitive(""));
        }
        return out;
    }

    JsonElement targetScope(Route r, Req q, Session s) {
        String mon = monthText(q.p("time"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : scoped("departments", "id", s)) {
            if (!blank(q.p("storeTypeCode")) && !same(st.get("storeTypeCode"), q.p("storeTypeCode"))) {
                continue;
            }
            boolean done = customerTargets(s, mon, str(st, "id")).stream().anyMatch(t -> "1".equals(str(t, "submitted")));
            rows.add(obj("storeId", st.get("id"), "storeName", st.get("name"), "areaname", st.get("areaName"), "isFinish", done ? "y" : "n"));
        }
        return r.has("count") ? new JsonPrimitive(rows.size()) : arr(rows);
    }

    JsonElement categoryTarget(Route r, Req q, Session s) {
        String mon = monthText(q.p("time"));
        List<JsonObject> ts = customerTargets(s, mon, q.p("departId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject label : where(db.all("marketingLabels"), l -> api.inCompany(l, s))) {
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject t : where(ts, t -> same(t.get("marketingPlanLabelId"), str(label, "id")))) {
                JsonObject c = customer(str(t, "customerId"));
                if (c != null) {
                    cs.add(obj("customerId", c.get("id"), "customerName", c.get("name"), "code", c.get("code"), "customerTargetId", t.get("id"), "target", t.get("targetAmount")));
                }
            }
            rows.add(obj("marketingPlanLabelId", label.get("id"), "name", label.get("name"), "total", money(sum(cs, "target")), "list", arr(cs)));
        }
        return obj("list", arr(rows), "total", money(sum(ts, "targetAmount")), "monthTarget", money(sum(ts, "targetAmount")));
    }

    JsonElement targetCustomers(Route r, Req q, Session s) {
        String mon = monthText(q.p("time"));
        List<JsonObject> ts = where(customerTargets(s, mon, q.p("departId")), t -> {
            JsonObject c = customer(str(t, "customerId"));
            return blank(q.p("userId")) || c != null && (same(c.get("guwenId"), q.p("userId")) || same(c.get("meirongId"), q.p("userId")));
        });
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : ts) {
            rows.add(obj("customerId", t.get("customerId"), "customerName", t.get("customerName"), "customerTargetId", t.get("id"),
                    "target", str(t, "targetAmount"), "isFinish", dbl(t, "completedAmount") >= dbl(t, "targetAmount") && dbl(t, "targetAmount") > 0 ? "y" : "n"));
        }
        JsonObject out = paged(rows, q, s, "obj:list").getAsJsonObject();
        double target = sum(ts, "targetAmount");
        double done = sum(ts, "completedAmount");
        out.addProperty("totalTarget", money(target));
        out.addProperty("totalCompleted", money(done));
        out.addProperty("totalGap", money(Math.max(0, target - done)));
        out.addProperty("isCanCommit", ts.stream().anyMatch(t -> "1".equals(str(t, "submitted"))) ? "n" : "y");
        return out;
    }

    JsonElement targetProgress(Route r, Req q, Session s) {
        String mon = monthText(q.p("time"));
        List<JsonObject> rows = new ArrayList<>();
        if ("depart".equals(r.o("by"))) {
            for (JsonObject st : scoped("departments", "id", s)) {
                List<JsonObject> ts = customerTargets(s, mon, str(st, "id"));
                double target = sum(ts, "targetAmount");
                double adv = advance(s, mon, str(st, "id"));
                rows.add(obj("departId", st.get("id"), "departName", st.get("name"), "areaName", st.get("areaName"), "targetAmount", money(target),
                        "nowTargetAmount", money(target), "advanceAmount", money(adv), "gap", money(Math.max(0, target - adv)), "activeNum", String.valueOf(ts.size())));
            }
        } else {
            List<JsonObject> ts = customerTargets(s, mon, q.p("departId"));
            LocalDate[] m = month(mon);
            for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), q.p("departId")))) {
                String id = str(u, "id");
                List<JsonObject> mine = where(ts, t -> {
                    JsonObject c = customer(str(t, "customerId"));
                    return c != null && (same(c.get("guwenId"), id) || same(c.get("meirongId"), id));
                });
                List<JsonObject> done = metrics(s, m[0], m[1], q.p("departId"), id);
                double target = sum(mine, "targetAmount");
                double adv = sum(done, "smAdvanceAmount") + sum(done, "emAdvanceAmount");
                rows.add(obj("userId", id, "userName", u.get("username"), "roleName", u.get("positionName"), "targetAmount", money(target),
                        "nowTargetAmount", money(target), "advanceAmount", money(adv), "gap", money(Math.max(0, target - adv)), "activeNum", String.valueOf(mine.size())));
            }
        }
        return arr(rows);
    }

    JsonElement customerAdvance(Route r, Req q, Session s) {
        String mon = monthText(q.p("time"));
        LocalDate[] m = month(mon);
        List<JsonObject> ts = customerTargets(s, mon, q.p("departId"));
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject rc : where(db.all("recharges"), x -> api.inCompany(x, s) && inDays(x.get("record_time"), m[0], m[1]))) {
            JsonObject c = customer(str(rc, "customer_id"));
            if (c == null || !blank(q.p("departId")) && !same(c.get("departId"), q.p("departId"))
                    || !blank(q.p("userId")) && !same(c.get("guwenId"), q.p("userId")) && !same(c.get("meirongId"), q.p("userId"))) {
                continue;
            }
            JsonObject t = ts.stream().filter(x -> same(x.get("customerId"), str(c, "id"))).findFirst().orElse(null);
            total += dbl(rc, "record_money");
            rows.add(obj("customerName", c.get("name"), "amount", money(dbl(rc, "record_money")), "target", t == null ? "0.00" : money(dbl(t, "targetAmount")),
                    "serviceCode", rc.get("service_code"), "type", str(rc, "record_rank"), "isSurprised", t == null ? "1" : "0"));
        }
        JsonObject out = paged(rows, q, s, "obj:customerAdvanceList").getAsJsonObject();
        out.addProperty("totalCompleted", money(total));
        return out;
    }

    JsonElement batchCustomerTargets(Route r, Req q, Session s) {
        String mon = monthText(q.p("time"));
        for (String id : split(need(q, "customerIds", "顾客"))) {
            if (customer(id) == null) {
                throw new Fail(400, "顾客不存在");
            }
            api.create("customerTargets", obj("customerId", id, "marketingPlanLabelId", q.p("marketingPlanLabelId"), "departId", q.p("departId"),
                    "time", mon, "targetAmount", 0, "completedAmount", 0, "submitted", "0"), s, false);
        }
        return ok();
    }

    /** A customer's target saved as the generic save does; a new one without departId (the app's 全员门店) is her store's; one named that is gone is refused. */
    JsonElement saveCustomerTarget(Route r, Req q, Session s) {
        Route save = new Route(new String[]{r.path, "save", "customerTargets", "key=customerTargetId:id ret=ok"});
        JsonObject c = customer(q.p("customerId"));
        boolean isNew = api.keyed(save, q, s).isEmpty();
        if (isNew && !blank(q.p("customerTargetId"))) {
            throw new Fail(400, "记录不存在");
        }
        if (isNew && !q.params.containsKey("departId") && c != null) {
            q.params.put("departId", str(c, "departId"));
        }
        return api.save(save, q, s);
    }

    JsonElement submitTargets(Route r, Req q, Session s) {
        // without departId (the app leaves it out for the user's own stores) the targets its list showed
        List<JsonObject> ts = customerTargets(s, monthText(q.p("time")), q.p("departId"));
        if (ts.isEmpty()) {
            throw new Fail(400, "请先设置顾客目标");
        }
        ts.forEach(t -> t.addProperty("submitted", "1"));
        return ok();
    }

    // ------------------------------------------------------------------ data board

    List<JsonObject> boardOrders(Session s, Req q, LocalDate[] p) {
        return boardOrders(s, p[0], p[1], q.p("storeId"), q.p("beUserId"));
    }

    List<JsonObject> boardOrders(Session s, LocalDate from, LocalDate to, String storeId, String userId) {
        return where(scoped("orders", "departId", s), o -> inDays(o.get("service_start_time"), from, to)
                && (blank(storeId) || same(o.get("departId"), storeId)) && (blank(userId) || same(o.get("userIds"), userId)));
    }

    /** A tile's figure in [from, to): the appointments tile (flag 1) counts the orders its three groups count, the others add up metrics. */
    double boardFigure(Session s, LocalDate from, LocalDate to, String storeId, String userId, String field) {
        return FLAGS[0].equals(field) ? where(boardOrders(s, from, to, storeId, userId), o -> Set.of("1", "2", "3").contains(str(o, "service_status"))).size()
                : sum(metrics(s, from, to, storeId, userId), field);
    }

    JsonElement boardIndex(Route r, Req q, Session s) {
        LocalDate[] p = period(q);
        List<JsonObject> orders = boardOrders(s, q, p);
        List<JsonObject> m = metrics(s, p[0], p[1], q.p("storeId"), q.p("beUserId"));
        JsonObject c = api.company(s);
        double sm = sum(m, "smAdvanceAmount");
        double em = sum(m, "emAdvanceAmount");
        return obj("waitingSeviceOrderNum", where(orders, o -> "1".equals(str(o, "service_status"))).size(),
                "inServiceOrderNum", where(orders, o -> "2".equals(str(o, "service_status"))).size(),
                "servicedOrderNum", where(orders, o -> "3".equals(str(o, "service_status"))).size(),
                "retainerSmAmount", money(sm), "retainerEmAmount", money(em), "retainerAmount", money(sm + em),
                "retainerSmAccountName", c.get("smName"), "retainerEmAccountName", c.get("emName"),
                "consumeProjectsAmount", money(sum(m, "consumeProjectsAmount")), "goodsSaleAmount", money(sum(m, "goodsSaleAmount")),
                "revenueAmount", money(sum(m, "revenueAmount")));
    }

    JsonElement boardData(Route r, Req q, Session s) {
        LocalDate[] p = period(q);
        // a beautician's board is her own, as every drill-down of hers lists her own
        String who = s.role() == 4 && blank(q.p("beUserId")) ? s.userId() : q.p("beUserId");
        List<JsonObject> orders = boardOrders(s, p[0], p[1], q.p("storeId"), who);
        List<JsonObject> m = metrics(s, p[0], p[1], q.p("storeId"), who);
        String[] status = {"1", "3", "2"};
        JsonObject row0 = new JsonObject();
        for (int i = 0; i < 3; i++) {
            String st = status[i];
            row0.addProperty("group" + (i + 1), String.valueOf(where(orders, o -> st.equals(str(o, "service_status"))).size()));
        }
        // the tile codes of the day/week board's rows 1-4, in the order of their groups
        int[][] rows = {{2, 3, 4, 16, 11}, {5, 6, 7}, {8, 9, 12}, {13, 10}};
        JsonArray dayOrWeek = new JsonArray();
        dayOrWeek.add(row0);
        for (int[] codes : rows) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < codes.length; i++) {
                row.addProperty("group" + (i + 1), money(sum(m, FLAGS[codes[i] - 1])));
            }
            dayOrWeek.add(row);
        }
        JsonArray monthOrYear = new JsonArray();
        monthOrYear.add(row0.deepCopy());
        for (int code : new int[]{2, 3, 4, 16, 11, 5, 6, 7, 8, 9, 12, 13, 10}) {
            String f = FLAGS[code - 1];
            // group2 is the goal: the month's (or each month of the year's) targets of the scope
            double goal = 0;
            for (LocalDate d = p[0]; d.isBefore(p[1]); d = d.plusMonths(1)) {
                goal += targetSum(s, d.toString().substring(0, 7), q.p("storeId"), blank(who) ? null : who, f);
            }
            monthOrYear.add(obj("group1", money(sum(m, f)), "group2", money(goal), "group3", ""));
        }
        JsonObject c = api.company(s);
        return obj("dayOrWeek", dayOrWeek, "monthOrYear", monthOrYear, "emName", c.get("emName"), "smName", c.get("smName"));
    }

    static String flagField(Req q) {
        String f = q.p("flag");
        int i = blank(f) || !f.matches("\\d+") ? 1 : Integer.parseInt(f);
        return FLAGS[(i - 1 + FLAGS.length) % FLAGS.length];
    }

    /**
     * A tile's detail rows (flag): the records its figure on the board adds up, each with its own part of that figure in
     * amount. The appointments tile (1) lists its orders; the others list the metric records of the scope and period
     * with a part in that figure, shown by the order and customer they were booked from.
     */
    JsonElement boardDetail(Route r, Req q, Session s) {
        LocalDate[] p = period(q);
        if (!blank(q.p("endTime"))) {
            p[1] = dayOr(q.p("endTime"), p[1]).plusDays(1);
        }
        String f = flagField(q);
        String type = q.p("storeTypeCode");
        List<JsonObject> rows = new ArrayList<>();
        if (FLAGS[0].equals(f)) {
            for (JsonObject o : where(boardOrders(s, p[0], p[1], q.p("storeId"), q.p("beUserId")), o -> Set.of("1", "2", "3").contains(str(o, "service_status"))
                    && (blank(type) || same(o.get("storeTypeCode"), type)))) {
                rows.add(detailRow(o, o.get("customer_id"), 1, o.get("service_start_time"), "1"));
            }
        } else {
            for (JsonObject m : metrics(s, p[0], p[1], q.p("storeId"), q.p("beUserId"))) {
                JsonObject st = store(str(m, "departId"));
                double part = sum(List.of(m), f);
                if (part != 0 && (blank(type) || st != null && same(st.get("storeTypeCode"), type))) {
                    JsonObject o = db.find("orders", "service_code", str(m, "service_code"));
                    LocalDate day = Store.day(str(m, "date"));
                    rows.add(detailRow(o, m.get("customer_id"), part,
                            new JsonPrimitive(o != null && Store.day(str(o, "service_start_time")).equals(day) ? dbl(o, "service_start_time") : Store.millis(day)),
                            o != null && o.has("openCard") && !o.has("reCharge") ? "2" : "1"));
                }
            }
        }
        rows.sort(Api.order("-createtime"));
        return api.wrap(r, q, s, rows);
    }

    JsonObject detailRow(JsonObject order, JsonElement customerId, double figure, JsonElement time, String type) {
        JsonObject c = customer(str(customerId));
        return obj("serviceCode", order == null ? null : order.get("service_code"), "customerId", customerId, "customerName", c == null ? null : c.get("name"),
                "customerCode", c == null ? null : c.get("code"), "amount", money(figure), "createtime", String.valueOf(time.getAsLong()), "type", type);
    }

    JsonElement boardDates(Route r, Req q, Session s) {
        LocalDate[] p = period(q);
        String f = flagField(q);
        boolean byMonth = "4".equals(q.p("dateFlag"));
        List<JsonObject> rows = new ArrayList<>();
        LocalDate end = byMonth ? today().withDayOfMonth(1).plusMonths(1) : today().plusDays(1);
        for (LocalDate d = p[0]; d.isBefore(p[1]) && d.isBefore(end); d = byMonth ? d.plusMonths(1) : d.plusDays(1)) {
            LocalDate from = d;
            LocalDate to = byMonth ? d.plusMonths(1) : d.plusDays(1);
            rows.add(obj("orderTime", String.valueOf(d.atStartOfDay(Store.ZONE).toInstant().toEpochMilli()), "num", money(boardFigure(s, from, to, q.p("storeId"), q.p("beUserId"), f))));
        }
        return arr(rows);
    }

    JsonElement boardStores(Route r, Req q, Session s) {
        LocalDate[] p = period(q);
        if (!blank(q.p("endTime"))) {
            p[1] = dayOr(q.p("endTime"), p[1]).plusDays(1);
        }
        String f = flagField(q);
        String mon = p[0].toString().substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        if (blank(q.p("storeId"))) {
            for (JsonObject st : where(scoped("departments", "id", s), st -> blank(q.p("productType")) || same(st.get("storeTypeCode"), q.p("productType")))) {
                String id = str(st, "id");
                rows.add(boardRow(st.get("name"), st.get("areaName"), id, "", boardFigure(s, p[0], p[1], id, null, f), targetSum(s, mon, id, null, f)));
            }
        } else {
            for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), q.p("storeId")))) {
                String id = str(u, "id");
                rows.add(boardRow(u.get("username"), u.get("positionName"), q.p("storeId"), id, boardFigure(s, p[0], p[1], q.p("storeId"), id, f),
                        targetSum(s, mon, q.p("storeId"), id, f)));
            }
        }
        return arr(rows);
    }

    double targetSum(Session s, String month, String departId, String userId, String field) {
        return sum(where(targets(s, month, departId, userId), t -> !"company".equals(str(t, "level"))), field);
    }

    static JsonObject boardRow(JsonElement name, JsonElement name1, String storeId, String userId, double num, double target) {
        return obj("name", name, "name1", name1, "storeId", storeId, "beUserId", userId, "num", money(num), "target", money(target),
                "rate", target == 0 ? 0 : BigDecimal.valueOf(100 * num / target).setScale(1, RoundingMode.HALF_UP).doubleValue());
    }

    JsonElement boardTypes(Route r, Req q, Session s) {
        LocalDate[] p = period(q);
        if (!blank(q.p("endTime"))) {
            p[1] = dayOr(q.p("endTime"), p[1]).plusDays(1);
        }
        String f = flagField(q);
        String mon = p[0].toString().substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        double target = 0;
        for (JsonObject type : db.all("storeTypes")) {
            double t = 0;
            double g = 0;
            for (JsonObject st : where(scoped("departments", "id", s), st -> same(st.get("storeTypeCode"), str(type, "code"))
                    && (blank(q.p("storeId")) || same(st.get("id"), q.p("storeId"))))) {
                t += boardFigure(s, p[0], p[1], str(st, "id"), q.p("beUserId"), f);
                g += targetSum(s, mon, str(st, "id"), null, f);
            }
            total += t;
            target += g;
            rows.add(obj("name", type.get("name"), "type", type.get("code"), "amount", money(t), "targetAmount", money(g)));
        }
        return obj("list", arr(rows), "totalAmount", money(total), "targetAmount", money(target), "name", "", "type", "");
    }

    // ------------------------------------------------------------------ day reports

    JsonObject daily(String userId, LocalDate day) {
        return db.all("dailies").stream().filter(d -> same(d.get("user_id"), userId) && day.equals(Store.day(str(d, "calendar_day")))).findFirst().orElse(null);
    }

    JsonElement dailyDetail(Route r, Req q, Session s) {
        String who = !blank(q.p("dailyUserId")) ? q.p("dailyUserId") : !blank(q.p("userId")) ? q.p("userId") : s.userId();
        LocalDate day = dayOr(q.p("calendarDay"), today());
        JsonObject u = user(who);
        if (u == null || !api.inCompany(u, s)) {
            throw new Fail(400, "员工不存在");
        }
        JsonObject d = daily(who, day);
        if (d == null && who.equals(s.userId())) {
            // 自己当天的日报先建一条未完成的，详情带回它的id，填写时按id提交
            d = api.create("dailies", obj("user_id", Store.num(s.user.get("id")), "calendar_day", Store.millis(day), "content", "", "isfinish", "0"), s, false);
        }
        JsonObject out = d == null ? obj("user_id", u.get("id"), "calendar_day", Store.millis(day), "content", "", "isfinish", "0") : d.deepCopy();
        List<JsonObject> dayRows = where(db.all("metrics"), m -> same(m.get("userId"), who) && day.equals(Store.day(str(m, "date"))));
        List<JsonObject> monthRows = where(db.all("metrics"), m -> same(m.get("userId"), who) && inDays(m.get("date"), day.withDayOfMonth(1), day.plusDays(1)));
        for (String[] k : DAILY) {
            out.addProperty(k[0], sum(dayRows, k[1]));
            out.addProperty(k[0] + "_total", sum(monthRows, k[1]));
        }
        JsonObject c = api.company(s);
        out.add("username", u.get("username"));
        out.add("positionName", u.get("positionName"));
        out.add("roleName", u.get("positionName"));
        out.add("xbrole", u.get("xbrole"));
        out.add("emName", c.get("emName"));
        out.add("smName", c.get("smName"));
        // 详情页只认 "y" 为已写；更新时间给毫秒
        out.addProperty("isfinish", d != null && "1".equals(str(d, "isfinish")) ? "y" : "n");
        if (d != null && !blank(str(d, "updatetime"))) {
            out.addProperty("updatetime", String.valueOf(LocalDateTime.parse(Store.dateText(str(d, "updatetime")), Store.STAMP).atZone(Store.ZONE).toInstant().toEpochMilli()));
        }
        String id = d == null ? "" : str(d, "id");
        out.add("commentList", arr(where(db.all("comments"), x -> !blank(id) && same(x.get("dailyId"), id))));
        if (!out.has("seeUserList")) {
            out.add("seeUserList", new JsonArray());
        }
        return out;
    }

    JsonElement dailySave(Route r, Req q, Session s) {
        LocalDate day = dayOr(q.p("calendarDay"), today());
        JsonObject d = !blank(q.p("dailyId")) ? db.find("dailies", "id", q.p("dailyId")) : daily(s.userId(), day);
        if (d == null) {
            d = api.create("dailies", obj("user_id", Store.num(s.user.get("id")), "calendar_day", Store.millis(day)), s, false);
        }
        d.addProperty("content", need(q, "content", "日报内容"));
        d.addProperty("isfinish", "1");
        d.addProperty("updatetime", LocalDateTime.now(Store.ZONE).format(Store.STAMP));
        if (!d.has("circleId")) {
            // 提交的日报发到喜报圈（type 3 日报日志），评论挂在这条动态上
            JsonObject circle = api.create("circles", obj("content", d.get("content"), "type", "3", "dailyId", d.get("id"), "xbRole", s.user.get("xbrole"),
                    "topicIds", new JsonArray(), "imageList", new JsonArray(), "goodBy", new JsonArray(), "collectBy", new JsonArray(), "isComment", "1"), s, true);
            d.add("circleId", circle.get("id"));
        }
        return ok();
    }

    /** The users of a store who write day reports (isDaily y), not the boss or the administrator. */
    List<JsonObject> dailyWriters(String departmentId) {
        return where(db.all("users"), u -> same(u.get("departmentId"), departmentId) && "y".equals(str(u, "isDaily")));
    }

    JsonElement dailyStaff(Route r, Req q, Session s) {
        LocalDate day = dayOr(q.p("calendarDay"), today());
        String dept = blank(q.p("departmentId")) ? str(s.user, "departmentId") : q.p("departmentId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : dailyWriters(dept)) {
            JsonObject d = daily(str(u, "id"), day);
            rows.add(obj("user_id", u.get("id"), "username", u.get("username"), "positionName", u.get("positionName"), "xbrole", str(u, "xbrole"),
                    "isfinish", d != null && "1".equals(str(d, "isfinish")) ? "y" : "n"));
        }
        return arr(rows);
    }

    JsonElement dailyStores(Route r, Req q, Session s) {
        LocalDate day = dayOr(q.p("calendarDay"), today());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : scoped("departments", "id", s)) {
            List<JsonObject> staff = dailyWriters(str(st, "id"));
            long done = staff.stream().map(u -> daily(str(u, "id"), day)).filter(d -> d != null && "1".equals(str(d, "isfinish"))).count();
            rows.add(obj("id", st.get("id"), "name", st.get("name"), "areaName", st.get("areaName"), "userNum", staff.size(), "finishNum", done,
                    "rate", staff.isEmpty() ? 0 : (double) done / staff.size()));
        }
        return arr(rows);
    }

    /** 出勤率（门店）：管辖的每家门店每天都有一行，出勤人数、总人数和出勤率是门店员工页（attendance）的合计。 */
    JsonElement attendanceStores(Route r, Req q, Session s) {
        LocalDate day = dayOr(q.p("selectDate"), today());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : scoped("departments", "id", s)) {
            List<JsonObject> staff = attendance(str(st, "id"), day);
            double active = sum(staff, "active_count");
            rows.add(obj("dept_id", st.get("id"), "dept_name", st.get("name"), "dept_district", st.get("areaName"), "active_count", (long) active,
                    "total_count", staff.size(), "attendance", staff.isEmpty() ? "0" : String.format("%.2f", active * 100 / staff.size())));
        }
        return api.wrap(r, q, s, rows);
    }

    /** 出勤率（员工）：门店（dept_id，缺省为自己的门店）的每位员工每天都有一行。 */
    JsonElement attendanceStaff(Route r, Req q, Session s) {
        String dept = blank(q.p("dept_id")) ? str(s.user, "departmentId") : q.p("dept_id");
        return api.wrap(r, q, s, attendance(dept, dayOr(q.p("selectDate"), today())));
    }

    /** 门店每位员工当天的一行：有当天排班的出勤（active_count 1），day_zero_count 为她当天的排班数，没有排班的为未排班（-1）。 */
    List<JsonObject> attendance(String dept, LocalDate day) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), dept))) {
            int shifts = onDay("shifts", str(u, "id"), day).size();
            rows.add(obj("user_id", u.get("id"), "username", u.get("username"), "position", u.get("positionName"),
                    "active_count", shifts > 0 ? 1 : 0, "total_count", 1, "day_zero_count", String.valueOf(shifts > 0 ? shifts : -1)));
        }
        return rows;
    }

    /** The user's records of coll (shifts, bookings) on that day. */
    List<JsonObject> onDay(String coll, String userId, LocalDate day) {
        return where(db.all(coll), x -> same(x.get("userId"), userId) && day.equals(Store.day(str(x, "date"))));
    }

    /** 0预约的一天：员工当天有排班，却没有她的预约。 */
    boolean zeroDay(String userId, LocalDate day) {
        return !onDay("shifts", userId, day).isEmpty() && onDay("bookings", userId, day).isEmpty();
    }

    /**
     * 0预约：管辖的每家门店一行，当日0预约为当天的 0预约员工数，当月0预约为本月 1 日到当天的 0预约人天，active_count 为当天有排班的员工数；
     * users=1 时列出当天的 0预约员工（p_id 为门店，dept_id 只看这一家），各带她本月到当天的 0预约天数。
     */
    JsonElement zeroBookings(Route r, Req q, Session s) {
        LocalDate day = dayOr(q.p("selectDate"), today());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : where(scoped("departments", "id", s), st -> !r.has("users") || blank(q.p("dept_id")) || same(st.get("id"), q.p("dept_id")))) {
            List<JsonObject> staff = where(db.all("users"), u -> same(u.get("departmentId"), str(st, "id")));
            List<JsonObject> zero = new ArrayList<>();
            long month = 0;
            for (JsonObject u : staff) {
                List<LocalDate> days = day.withDayOfMonth(1).datesUntil(day.plusDays(1)).filter(d -> zeroDay(str(u, "id"), d)).collect(Collectors.toList());
                month += days.size();
                if (days.contains(day)) {
                    zero.add(obj("p_id", st.get("id"), "user_id", u.get("id"), "username", u.get("username"), "position", u.get("positionName"),
                            "day_zero_count", 0, "month_zero_count", days.size()));
                }
            }
            long active = (long) sum(attendance(str(st, "id"), day), "active_count"); // 出勤率's figure of the store that day
            rows.addAll(r.has("users") ? zero : List.of(obj("dept_id", st.get("id"), "dept_name", st.get("name"), "dept_district", st.get("areaName"),
                    "day_zero_count", zero.size(), "month_zero_count", month, "active_count", active)));
        }
        return api.wrap(r, q, s, rows);
    }

    /**
     * 五步完成情况（每日邀约）：without departId one row per store of the scope, with it one row per staff (advisors and
     * beauticians) of that store, the header its finished rows of its rows. A staff row counts today's contacts of her
     * invitations (allNum, 已联络) and the effective ones (completedNum), finished when none of her invitations is left
     * uncontacted (so also with none); a store row counts its finished staff of its staff, finished when all are.
     */
    JsonElement fiveStepCount(Route r, Req q, Session s) {
        List<JsonObject> rows = new ArrayList<>();
        if (blank(q.p("departId"))) {
            for (JsonObject st : scoped("departments", "id", s)) {
                List<JsonObject> staff = inviteRows(str(st, "id"));
                long done = staff.stream().filter(x -> "1".equals(str(x, "isFlish"))).count();
                rows.add(fiveStepRow(st.get("id"), st.get("name"), done, staff.size(), done == staff.size()));
            }
        } else if (api.stores(s).contains(q.p("departId"))) {
            rows = inviteRows(q.p("departId"));
        }
        JsonObject out = api.wrap(r, q, s, rows).getAsJsonObject();
        long done = rows.stream().filter(x -> "1".equals(str(x, "isFlish"))).count();
        out.addProperty("completedNum", done);
        out.addProperty("allNum", rows.size());
        out.addProperty("radio", percent(done, rows.size()));
        return out;
    }

    /** The store's advisors and beauticians, the rows of 五步 pages. */
    List<JsonObject> fiveStepStaff(String storeId) {
        return where(db.all("users"), u -> same(u.get("departmentId"), storeId) && Set.of("3", "4").contains(str(u, "xbrole")));
    }

    List<JsonObject> inviteRows(String storeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : fiveStepStaff(storeId)) {
            List<JsonObject> mine = where(db.all("invites"), x -> same(x.get("thirdUserId"), str(u, "id")));
            List<JsonObject> today = where(mine, x -> dbl(x, "contactStatus") > 0 && today().equals(Store.day(str(x, "contactTime"))));
            rows.add(fiveStepRow(u.get("id"), u.get("username"), where(today, x -> dbl(x, "contactStatus") == 2).size(), today.size(),
                    mine.stream().allMatch(x -> dbl(x, "contactStatus") > 0)));
        }
        return rows;
    }

    static JsonObject fiveStepRow(JsonElement id, JsonElement name, double completed, double all, boolean finished) {
        return obj("id", id, "name", name, "completedNum", (long) completed, "allNum", (long) all, "isFlish", finished ? "1" : "0",
                "radio", String.valueOf(percent(completed, all)));
    }

    /**
     * The assistant's tabs of the five-step page (type 1 提醒, 2 记录, 3 回访): per store of the scope (stores=1), per staff of
     * departId (byStore=1) or of the scope (advisors and beauticians: their own), the tasks of that kind waiting, done and expired.
     */
    JsonElement fiveStepTasks(Route r, Req q, Session s) {
        String type = blank(q.p("type")) ? "1" : q.p("type");
        List<JsonObject> orders = scoped("orders", "departId", s);
        List<JsonObject> rows = new ArrayList<>();
        if (r.has("stores")) {
            for (JsonObject st : scoped("departments", "id", s)) {
                rows.add(taskRow(st.get("id"), st.get("name"), where(orders, o -> same(o.get("departId"), str(st, "id"))), type));
            }
            return arr(rows);
        }
        List<String> stores = api.stores(s).stream().filter(id -> !r.has("byStore") || id.equals(q.p("departId"))).collect(Collectors.toList());
        for (String storeId : stores) {
            for (JsonObject u : fiveStepStaff(storeId)) {
                if (s.role() != 3 && s.role() != 4 || same(u.get("id"), s.userId())) {
                    rows.add(taskRow(u.get("id"), u.get("username"), where(orders, o -> same(o.get("userIds"), str(u, "id"))), type));
                }
            }
        }
        return arr(rows);
    }

    static JsonObject taskRow(JsonElement id, JsonElement name, List<JsonObject> orders, String type) {
        JsonObject row = obj("id", id, "name", name, "username", name);
        String[] keys = {"waitingNum", "finishNum", "expireNum"};
        for (int i = 0; i < keys.length; i++) {
            String helperType = type + (i + 1);
            row.addProperty(keys[i], String.valueOf(orders.stream().filter(o -> helperType.equals(str(o, "helperType"))).count()));
        }
        return row;
    }

    static long percent(double part, double whole) {
        return whole == 0 ? 0 : Math.round(part * 100 / whole);
    }

    // ------------------------------------------------------------------ schedule

    /** A day's shifts with their bookings: a beautician's (scheduleType 0), else the store's schedule of the project or instrument, whoever asks. */
    JsonElement scheduleList(Route r, Req q, Session s) {
        if (!blank(q.p("scheduleType")) && !"0".equals(q.p("scheduleType"))) {
            q.params.remove("userId"); // the app sends its own user with an item
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : api.select("shifts", r, q, s)) {
            rows.add(api.shape(r, rec, s));
        }
        return api.wrap(r, q, s, rows);
    }

    /** 取消预约 as the generic delete does; the order its booking came with goes too while it waits (待服务) and no other booking names it. */
    JsonElement delBooking(Route r, Req q, Session s) {
        Route del = new Route(new String[]{r.path, "del", "bookings", "key=scheduleServiceId:id"});
        List<JsonObject> gone = api.keyed(del, q, s);
        JsonElement out = api.del(del, q, s);
        for (JsonObject b : gone) {
            String code = str(b, "service_code");
            if (!blank(code) && db.all("bookings").stream().noneMatch(x -> code.equals(str(x, "service_code")))) {
                db.all("orders").removeIf(o -> code.equals(str(o, "service_code")) && "1".equals(str(o, "service_status")) && api.inCompany(o, s));
            }
        }
        return out;
    }

    JsonElement addBooking(Route r, Req q, Session s) {
        JsonObject c = customer(need(q, "customerId", "顾客"));
        JsonObject shift = db.find("shifts", "id", need(q, "scheduleId", "排班"));
        if (c == null || shift == null || !api.inCompany(shift, s)) {
            throw new Fail(400, "顾客或排班不存在");
        }
        List<Integer> slots = split(need(q, "scheduleTimeFormat", "时间")).stream().map(Integer::parseInt).sorted().collect(Collectors.toList());
        int start = slots.get(0);
        int end = slots.get(slots.size() - 1);
        for (JsonObject b : where(db.all("bookings"), b -> same(b.get("scheduleId"), str(shift, "id")))) {
            if (dbl(b, "start_time") <= end && dbl(b, "end_time") >= start) {
                throw new Fail(400, "该时间段已有预约");
            }
        }
        JsonElement who = shift.has("userId") ? shift.get("userId") : s.user.get("id");
        String type = blank(q.p("scheduleType")) ? "0" : q.p("scheduleType");
        String code = q.p("serviceCode");
        if (blank(code)) {
            // a booking of its own comes with its order, 待服务 at the booked slots, as the seed pairs booking 1701 with S0501
            // (a 多人服务 booking names the order it joins)
            JsonObject u = user(str(who));
            JsonObject item = db.find("instprojs", "schedule_id", str(shift, "id")); // an instrument's or project's order lists it, not the staff
            JsonObject by = item == null ? obj("username", u.get("username"), "position_name", u.get("positionName")) : obj("username", item.get("instrument_project_name"));
            long day = Store.millis(Store.day(str(shift, "date")));
            JsonObject o = api.create("orders", obj("departId", shift.get("departId"), "customer_id", c.get("id"), "service_status", "1", "schedule_type", type,
                    "subscriber_type", "0", "service_start_time", day + slotMinutes(start) * 60000L, "service_end_time", day + slotMinutes(end + 1) * 60000L,
                    "open_order_time", System.currentTimeMillis(), "userIds", arr(List.of(who)), "user_list", arr(List.of(by)),
                    "storeTypeCode", store(str(shift, "departId")).get("storeTypeCode")), s, false);
            code = String.format("S%04d", (long) dbl(o, "id"));
            o.addProperty("service_code", code);
        }
        JsonObject b = api.create("bookings", obj("scheduleId", shift.get("id"), "customerId", c.get("id"), "userId", who,
                "departId", shift.get("departId"), "date", shift.get("date"), "start_time", start, "end_time", end, "service_status", "1",
                "scheduleType", type, "orderFrom", q.p("orderFrom"), "main", q.p("main"),
                "service_code", code, "description", ""), s, false);
        b.add("customer_name", c.get("name"));
        b.add("schedule_service_id", b.get("id"));
        b.addProperty("shareUrl", base() + "/h5/bookings/" + str(b, "id"));
        return obj("scheduleServiceId", str(b, "id"), "shareUrl", b.get("shareUrl"), "serviceStatus", "1");
    }

    // ------------------------------------------------------------------ service assistant

    JsonElement helperCounts(Route r, Req q, Session s) {
        String who = blank(q.p("userId")) ? s.userId() : q.p("userId");
        List<JsonObject> orders = where(scoped("orders", "departId", s), o -> same(o.get("userIds"), who));
        String[] keys = {"remindCuntomer", "recordService", "visitCuntomer", "serviceNote"};
        JsonObject out = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            String type = (i + 1) + "1"; // 助手类型+页签：x1 待处理
            out.addProperty(keys[i], where(orders, o -> type.equals(str(o, "helperType"))).size());
        }
        return out;
    }

    JsonElement saveBaseInfo(Route r, Req q, Session s) {
        JsonObject c = customer(need(q, "customer_id", "顾客"));
        if (c == null || !api.inCompany(c, s)) {
            throw new Fail(400, "记录不存在");
        }
        if (!c.has("baseInfo")) {
            c.add("baseInfo", new JsonObject());
        }
        // 提交用下划线名，读取（AssistantBaseInfoBean / 记录详情）用驼峰名
        Map<String, String> names = Map.of("work_unit", "workUnit", "address", "adress", "birthday_china", "birthdayChina",
                "annual_income", "annualIncome", "place_origin", "placeOrigin", "automobile_brand", "automobileBrand");
        q.params.forEach((k, v) -> {
            if (!List.of("token", "timestamp", "customer_id", "service_id").contains(k.trim())) {
                c.getAsJsonObject("baseInfo").add(names.getOrDefault(k, k), obj("value", v, "userName", s.user.get("username"), "position", s.user.get("positionName"),
                        "date", System.currentTimeMillis()));
            }
        });
        return ok();
    }

    JsonElement helperNote(Route r, Req q, Session s) {
        JsonObject o = db.find("orders", "id", need(q, "service_id", "服务"));
        if (o == null || !api.inCompany(o, s)) {
            throw new Fail(400, "记录不存在");
        }
        o.addProperty("is_note", "1");
        o.addProperty("helperType", "42");
        o.addProperty("note_description", need(q, "content", "备注"));
        o.add("note_username", s.user.get("username"));
        o.add("note_position_name", s.user.get("positionName"));
        o.addProperty("note_time", String.valueOf(System.currentTimeMillis()));
        return ok();
    }

    /** 提醒（type 提醒）或回访（type 回访）联系一位顾客：记下联系记录，任务转为已提醒 / 已回访。 */
    JsonElement connectionSave(Route r, Req q, Session s) {
        JsonObject o = db.find("orders", "id", need(q, "service_id", "服务"));
        if (o == null || !api.inCompany(o, s)) {
            throw new Fail(400, "记录不存在");
        }
        String type = "回访".equals(q.p("type")) ? "2" : "1";
        api.create("connections", obj("service_id", o.get("id"), "customer_id", q.p("custom_id"), "content", q.p("content"), "type", type,
                "type_value", Integer.parseInt(type), "way", q.p("way"), "way_value", List.of("微信", "手机", "短信", "企微").indexOf(q.p("way")) + 1,
                "message_model_id", q.p("message_model_id"), "applyer", s.user.get("username"), "applyer_id", s.user.get("id"),
                "position", s.user.get("positionName"), "del", "0"), s, false);
        JsonObject template = blank(q.p("message_model_id")) ? null : db.find("shortMessages", "id", q.p("message_model_id"));
        if (template != null) {
            template.addProperty("nearly_thirty_days_click_count", (long) dbl(template, "nearly_thirty_days_click_count") + 1);
        }
        String task = "2".equals(type) ? "3" : "1";
        if ((task + "1").equals(str(o, "helperType"))) {
            o.addProperty("helperType", task + "2");
        }
        return ok();
    }

    JsonArray planRecords(String customerId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : where(db.all("plans"), p -> same(p.get("customerId"), customerId))) {
            rows.add(obj("id", p.get("id"), "plan_id", p.get("id"), "name", p.get("goodsName"), "content", p.get("content"), "quantity", p.get("quantity"),
                    "amount", p.get("amount"), "goods_id", p.get("goodsId"), "goods_type", p.get("goodsType"), "goods_type_desc", p.get("typeName"),
                    "dealtime", p.get("dealtime")));
        }
        return arr(rows);
    }

    /** A follow-up record: type 3 from the AI page (ai "1"), else 1 (联系); its planList the customer's plans jsonString's lines name, each with the line's note. */
    JsonElement addRecord(Route r, Req q, Session s) {
        JsonObject in = api.fields(r, q);
        JsonElement sent = in.remove("jsonString");
        JsonArray plans = planRecords(q.p("customer_id"));
        JsonArray lines = new JsonArray();
        for (JsonElement l : sent == null ? new JsonArray() : sent.getAsJsonArray()) {
            for (JsonElement p : plans) {
                if (same(p.getAsJsonObject().get("id"), str(l.getAsJsonObject(), "plan_detail_id"))) {
                    JsonObject line = p.getAsJsonObject().deepCopy();
                    line.remove("id");
                    line.remove("plan_id");
                    line.add("content", l.getAsJsonObject().get("content"));
                    lines.add(line);
                }
            }
        }
        in.addProperty("kind", "record");
        in.addProperty("type", "1".equals(q.p("ai")) ? "3" : "1");
        in.add("planList", lines);
        api.create("visits", in, s, true);
        return ok();
    }

    JsonObject serviceRecord(Req q) {
        return db.all("serviceRecords").stream().filter(x -> same(x.get("service_id"), String.valueOf(q.p("service_id")))).findFirst().orElse(null);
    }

    JsonElement recordInfo(Route r, Req q, Session s) {
        String cid = need(q, "customer_id", "顾客");
        JsonObject rec = serviceRecord(q);
        if (r.has("follow")) {
            return obj("content", rec == null ? "" : rec.get("content"), "record_id", rec == null ? null : rec.get("id"), "planRecord", planRecords(cid));
        }
        JsonObject c = customer(cid);
        JsonObject base = new JsonObject();
        if (c != null && c.has("baseInfo")) {
            c.getAsJsonObject("baseInfo").entrySet().forEach(e -> base.add(e.getKey(), e.getValue().getAsJsonObject().get("value")));
        }
        List<JsonObject> tabs = where(db.all("tabs"), t -> same(t.get("customer_id"), cid));
        return obj("customer", base, "record", obj("record_id", rec == null ? "" : str(rec, "id"), "record", rec == null ? "" : rec.get("content")),
                "planRecord", planRecords(cid),
                "tabs_add", arr(where(tabs, t -> same(t.get("service_id"), String.valueOf(q.p("service_id")))).stream().map(t -> obj("id", t.get("id"), "name", t.get("name"))).collect(Collectors.toList())),
                "tabs_liked", arr(where(tabs, t -> same(t.get("likedBy"), s.userId())).stream().map(t -> obj("id", t.get("id"), "name", t.get("name"))).collect(Collectors.toList())));
    }

    JsonElement recordProgress(Route r, Req q, Session s) {
        String cid = need(q, "customer_id", "顾客");
        JsonObject c = customer(cid);
        int filled = c != null && c.has("baseInfo") ? c.getAsJsonObject("baseInfo").size() : 0;
        String sid = String.valueOf(q.p("service_id"));
        // 本次服务（单）的档案、跟进记录、标签：有则 "y"，无则 "n"；archive 为必填档案是否都已填写
        List<JsonObject> archives = where(db.all("archiveRecords"), x -> same(x.get("orderId"), sid));
        boolean mustDone = where(db.all("archiveTypes"), t -> "y".equals(str(t, "isMust"))).stream()
                .allMatch(t -> archives.stream().anyMatch(x -> same(x.get("pro_archive_id"), str(t, "id"))));
        boolean tabs = db.all("tabs").stream().anyMatch(x -> same(x.get("customer_id"), cid) && same(x.get("service_id"), sid));
        return obj("archive", mustDone ? "y" : "n", "archiveFinish", archives.isEmpty() ? "n" : "y", "records", serviceRecord(q) == null ? "n" : "y",
                "tabs", tabs ? "y" : "n", "customerInfo", BigDecimal.valueOf(Math.min(100, filled * 100 / 13)));
    }

    JsonElement saveServiceRecord(Route r, Req q, Session s) {
        need(q, "service_id", "服务");
        JsonObject rec = !blank(q.p("serviceRecord_id")) ? db.find("serviceRecords", "id", q.p("serviceRecord_id")) : serviceRecord(q);
        JsonObject in = obj("service_id", q.p("service_id"), "customer_id", q.p("customer_id"), "content", q.p("content"));
        if (!blank(q.p("jsonString"))) {
            in.add("plans", JsonParser.parseString(q.p("jsonString")));
        }
        if (rec == null) {
            rec = api.create("serviceRecords", in, s, true);
        } else {
            JsonObject target = rec;
            in.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
        }
        return obj("content", rec.get("content"), "record_id", rec.get("id"), "planRecord", planRecords(q.p("customer_id")));
    }

    /** A new personality tag: its author's adding counts as the first like. */
    JsonElement addTab(Route r, Req q, Session s) {
        JsonObject in = api.fields(r, q);
        in.add("likedBy", arrOf(s.user.get("id")));
        api.create("tabs", in, s, true);
        return ok();
    }

    JsonElement tabLikes(Route r, Req q, Session s) {
        JsonObject t = db.find("tabs", "id", need(q, "tabs_id", "标签"));
        if (t == null) {
            throw new Fail(400, "记录不存在");
        }
        JsonObject author = user(str(t, "userId"));
        List<JsonObject> likes = new ArrayList<>();
        if (t.has("likedBy")) {
            for (JsonElement id : t.getAsJsonArray("likedBy")) {
                JsonObject u = user(str(id));
                if (u != null) {
                    likes.add(obj("id", u.get("id"), "liked_user", u.get("username"), "position", u.get("positionName"), "createtime", t.get("createtime")));
                }
            }
        }
        return obj("creater", arrOf(obj("createtime", t.get("createtime"), "liked_user", author == null ? "" : author.get("username"),
                "position", author == null ? "" : author.get("positionName"))), "likes", arr(likes));
    }

    // ------------------------------------------------------------------ colleague feed

    JsonObject message(Session s, String to, String type, String content, String circleId) {
        return api.create("messages", obj("informUserId", to, "sendUserId", s.userId(), "sendName", s.user.get("username"),
                "sendUserImgurl", s.user.get("avatarapp"), "type", type, "content", content, "circleId", circleId, "isRead", "0"), s, false);
    }

    JsonElement feedAdd(Route r, Req q, Session s) {
        JsonObject in = api.fields(r, q);
        if (blank(q.p("content")) && blank(q.p("imageUrls"))) {
            throw new Fail(400, "内容不能为空");
        }
        List<JsonObject> images = split(q.p("imageUrls")).stream().map(u -> obj("imageUrl", u, "imageUrlCompress", u)).collect(Collectors.toList());
        in.add("imageList", arr(images));
        in.add("topicIds", arr(where(db.all("feedTopics"), t -> api.inCompany(t, s) && String.valueOf(q.p("topic")).contains("#" + str(t, "content") + "#")).stream()
                .map(t -> obj("id", t.get("id"))).collect(Collectors.toList()))); // topic: the text's #topic# runs
        in.add("xbRole", s.user.get("xbrole"));
        in.add("goodBy", new JsonArray());
        in.add("collectBy", new JsonArray());
        in.remove("userId");
        JsonObject circle = api.create("circles", in, s, true);
        if (!blank(q.p("dailyId"))) {
            JsonObject d = db.find("dailies", "id", q.p("dailyId"));
            if (d != null) {
                d.add("circleId", circle.get("id"));
            }
        }
        return circle;
    }

    /** The company school by category; categary_id 0 (the screen's first load) is its first category. */
    JsonElement schoolArticles(Route r, Req q, Session s) {
        if ("0".equals(q.p("categary_id"))) {
            List<JsonObject> cats = where(db.all("articleCategories"), c -> api.inCompany(c, s));
            if (!cats.isEmpty()) {
                q.params.put("categary_id", str(cats.get(0), "id"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : api.select("articles", r, q, s)) {
            rows.add(api.shape(r, rec, s));
        }
        rows.sort(Api.order(r.o("sort")));
        return api.wrap(r, q, s, rows);
    }

    /** The feed with names for likes and topics, and the notice time in epoch seconds as the app reads it. */
    JsonElement feedList(Route r, Req q, Session s) {
        List<JsonObject> rows = new ArrayList<>();
        String who = null;
        if ("11".equals(q.p("type"))) { // 我的: all the posts of the user asked for
            q.params.remove("type");
            who = q.p("userId");
        }
        String at = "10".equals(q.p("type")) ? s.userId() : null; // @我的: the posts that name the user, in the post or in one of its comments
        if (at != null) {
            q.params.remove("type");
        }
        for (JsonObject rec : api.select("circles", r, q, s)) {
            if (who != null && !same(rec.get("userId"), who)) {
                continue;
            }
            if (at != null && !split(str(rec, "atUserIds")).contains(at)
                    && db.all("comments").stream().noneMatch(k -> same(k.get("circleId"), str(rec, "id")) && split(str(k, "atUserIds")).contains(at))) {
                continue;
            }
            JsonObject c = api.shape(r, rec, s);
            List<JsonObject> good = new ArrayList<>();
            if (rec.has("goodBy")) {
                rec.getAsJsonArray("goodBy").forEach(id -> {
                    JsonObject u = db.find("users", "id", str(id));
                    good.add(obj("userId", id, "name", u == null ? null : u.get("username")));
                });
            }
            c.add("goodList", arr(good));
            List<JsonObject> topics = new ArrayList<>();
            if (rec.has("topicIds")) {
                rec.getAsJsonArray("topicIds").forEach(t -> {
                    JsonObject topic = db.find("feedTopics", "id", str(t.getAsJsonObject(), "id"));
                    topics.add(obj("id", t.getAsJsonObject().get("id"), "content", topic == null ? null : topic.get("content")));
                });
            }
            c.add("topicList", arr(topics));
            String notice = str(rec, "noticeTime");
            if (!blank(notice)) {
                String text = Store.dateText(notice);
                c.addProperty("noticeTime", LocalDateTime.parse(text.substring(0, 19).replace(' ', 'T')).atZone(Store.ZONE).toEpochSecond());
            }
            rows.add(c);
        }
        rows.sort(Api.order(r.o("sort")));
        return api.wrap(r, q, s, rows);
    }

    /** type 0: all the company's topics; 1: the recent ones, those of the user's own posts, newest first. Each counts the company's posts under it. */
    JsonElement feedTopicList(Route r, Req q, Session s) {
        List<JsonObject> all = where(db.all("feedTopics"), t -> api.inCompany(t, s)).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        all.forEach(t -> t.addProperty("count", where(db.all("circles"), c -> api.inCompany(c, s) && same(c.get("topicIds"), str(t, "id"))).size()));
        if (!"1".equals(q.p("type"))) {
            return arr(all);
        }
        List<JsonObject> posts = where(db.all("circles"), c -> api.inCompany(c, s) && same(c.get("userId"), s.userId()) && c.has("topicIds"));
        posts.sort(Api.order("-createtime"));
        Set<String> used = new LinkedHashSet<>();
        posts.forEach(c -> c.getAsJsonArray("topicIds").forEach(t -> used.add(str(t.getAsJsonObject(), "id"))));
        return arr(used.stream().flatMap(id -> where(all, t -> same(t.get("id"), id)).stream()).collect(Collectors.toList()));
    }

    JsonElement feedComment(Route r, Req q, Session s) {
        JsonObject circle = db.find("circles", "id", need(q, "circleId", "动态"));
        if (circle == null || !api.inCompany(circle, s)) {
            throw new Fail(400, "动态不存在");
        }
        need(q, "content", "评论");
        JsonObject in = api.fields(r, q);
        in.remove("userId");
        in.add("name", s.user.get("username"));
        if (circle.has("dailyId")) {
            in.add("dailyId", circle.get("dailyId"));
        }
        JsonObject comment = api.create("comments", in, s, true);
        if (!same(circle.get("userId"), s.userId())) {
            message(s, str(circle, "userId"), "comment", q.p("content"), str(circle, "id"));
        }
        return comment;
    }

    JsonElement readMessages(Route r, Req q, Session s) {
        db.all("messages").stream().filter(m -> same(m.get("informUserId"), s.userId())).forEach(m -> m.addProperty("isRead", "1"));
        return ok();
    }

    JsonElement feedRemind(Route r, Req q, Session s) {
        for (String to : split(need(q, "userIds", "提醒对象"))) {
            message(s, to, "remind", blank(q.p("content")) ? "请查看通知" : q.p("content"), q.p("circleId"));
        }
        return ok();
    }

    JsonElement friends(Route r, Req q, Session s) {
        List<JsonObject> staff = where(db.all("users"), u -> same(u.get("companyId"), s.companyId()));
        List<JsonObject> rows = new ArrayList<>();
        String type = String.valueOf(q.p("type"));
        if (type.equals("0")) {
            staff.forEach(u -> rows.add(mate(u)));
        } else if (type.equals("1")) {
            for (JsonObject g : where(db.all("groups"), g -> api.inCompany(g, s))) {
                List<JsonObject> members = where(staff, u -> same(g.get("userIds"), str(u, "id"))).stream().map(this::mate).collect(Collectors.toList());
                rows.add(obj("id", g.get("id"), "name", g.get("name"), "username", g.get("name"), "userList", arr(members), "select", false, "isShareOrAt", false));
            }
        } else {
            for (JsonObject st : where(db.all("departments"), d -> api.inCompany(d, s))) {
                List<JsonObject> members = where(staff, u -> same(u.get("departmentId"), str(st, "id"))).stream().map(this::mate).collect(Collectors.toList());
                rows.add(obj("id", st.get("id"), "name", st.get("name"), "username", st.get("name"), "areaName", st.get("areaName"), "phone", st.get("phone"),
                        "userVOList", arr(members), "select", false, "isShareOrAt", false));
            }
        }
        return arr(rows);
    }

    JsonObject mate(JsonObject u) {
        return obj("id", u.get("id"), "username", u.get("username"), "name", u.get("username"), "positionName", u.get("positionName"),
                "avatarapp", u.get("avatarapp"), "mobile", u.get("mobile"), "isShareOrAt", false);
    }

    // ------------------------------------------------------------------ health

    /** A record's tab (1 pending, 2 reminded, 3 not reminded); a not-remind span that has run out puts it back to pending. */
    List<JsonObject> reminds(Session s, String kind) {
        LocalDate t = today();
        List<JsonObject> rows = where(scoped("healthReminds", "departId", s), x -> kind.equals(str(x, "kind")));
        rows.stream().filter(x -> same(x.get("tabType"), "3") && Store.day(str(x, "notRemindUntil")).isBefore(t)).forEach(x -> x.addProperty("tabType", "1"));
        return rows;
    }

    JsonElement remindCount(Route r, Req q, Session s) {
        List<JsonObject> rows = where(reminds(s, r.o("kind")), x -> same(x.get("tabType"), "1") && (blank(q.p("storeId")) || same(x.get("departId"), q.p("storeId")))
                && (blank(q.p("beUserId")) || same(x.get("userId"), q.p("beUserId"))));
        if (r.o("kind").equals("measure")) {
            long customers = rows.stream().map(x -> str(x, "customerId")).distinct().count();
            return new JsonPrimitive(obj("waitMeasureCount", String.valueOf(rows.size()), "customerCount", String.valueOf(customers)).toString());
        }
        return new JsonPrimitive(rows.size());
    }

    JsonElement remindList(Route r, Req q, Session s) {
        List<JsonObject> rows = where(reminds(s, r.o("kind")), x -> blank(q.p("tabType")) || same(x.get("tabType"), q.p("tabType")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject c = customer(str(x, "customerId"));
            JsonObject row = x.deepCopy();
            row.add("id", x.get("customerId"));
            if (c != null) {
                row.add("name", c.get("name"));
                row.add("mobile", c.get("mobile"));
                row.add("lastServiceTimeTip", c.get("last_service_time_tip"));
            }
            out.add(row);
        }
        return paged(out, q, s, "page:list");
    }

    JsonObject remindOf(Route r, Req q, Session s) {
        String cid = need(q, "customerId", "顾客");
        return where(scoped("healthReminds", "departId", s), x -> r.o("kind").equals(str(x, "kind")) && same(x.get("customerId"), cid))
                .stream().findFirst().orElseThrow(() -> new Fail(400, "该顾客无待提醒记录"));
    }

    JsonElement remind(Route r, Req q, Session s) {
        JsonObject x = remindOf(r, q, s);
        x.addProperty("remindedOn", today().toString());
        x.addProperty("tabType", "2");
        x.add("staffName", s.user.get("username"));
        x.add("roleName", s.user.get("positionName"));
        api.create("remindLogs", obj("kind", r.o("kind"), "customerId", q.p("customerId"), "content", q.p("content"),
                "source", q.p("source"), "tabType", q.p("tabType"), "messageTemplateId", q.p("messageTemplateId")), s, true);
        return ok();
    }

    JsonElement noRemind(Route r, Req q, Session s) {
        JsonObject x = remindOf(r, q, s);
        int days = blank(q.p("day")) ? 1 : Integer.parseInt(q.p("day"));
        x.addProperty("notRemindUntil", today().plusDays(days - 1L).toString());
        x.addProperty("notRemindOperateTime", System.currentTimeMillis());
        x.addProperty("tabType", "3");
        x.add("staffName", s.user.get("username"));
        x.add("roleName", s.user.get("positionName"));
        return ok();
    }

    JsonElement foodConditions(Route r, Req q, Session s) {
        Set<String> rec = new LinkedHashSet<>();
        Set<String> cat = new LinkedHashSet<>();
        for (JsonObject f : db.all("foods")) {
            split(str(f, "recommandCategory")).forEach(rec::add);
            cat.add(str(f, "category_name"));
        }
        return obj("recommand_category", arr(rec.stream().map(x -> obj("recommand_category", x)).collect(Collectors.toList())),
                "catagory_name", arr(cat.stream().map(x -> obj("category_name", x)).collect(Collectors.toList())));
    }

    /** A body-measure ("health cloud") login for the customer with this phone; its session is the customer. */
    JsonElement jsToken(Route r, Req q, Session s) {
        JsonObject c = db.find("customers", "mobile", need(q, "phone", "手机号"));
        if (c == null) {
            throw new Fail(400, "该顾客没有体测账号");
        }
        Session js = new Session(c);
        js.customer = c;
        return obj("token", api.issue(js));
    }

    List<JsonObject> measuresOf(Session s, Req q) {
        if (s.customer == null) {
            throw new Fail(401, "体测登录已过期");
        }
        List<JsonObject> rows = where(db.all("measures"), m -> same(m.get("customerId"), str(s.customer, "id"))
                && (blank(q.p("startDate")) || Api.compare(m.get("measureTime"), q.p("startDate"), ">"))
                && (blank(q.p("endDate")) || Api.compare(m.get("measureTime"), q.p("endDate"), "<")));
        rows.sort(Api.order("-measureTime"));
        return rows;
    }

    JsonElement measures(Route r, Req q, Session s) {
        List<JsonObject> rows = measuresOf(s, q);
        JsonObject out = paged(rows.stream().map(m -> obj("measureId", m.get("measureId"), "measureTime", m.get("measureTime"), "weight", m.get("weight"),
                "exceptionNUm", m.get("exceptionNUm"), "sizeFlag", m.has("sizes"))).collect(Collectors.toList()), q, s, "obj:measureRecordList").getAsJsonObject();
        out.addProperty("count", rows.size());
        return out;
    }

    JsonElement measureTrend(Route r, Req q, Session s) {
        List<JsonObject> rows = measuresOf(s, q);
        String field = "1".equals(q.p("type")) ? "bmi" : "2".equals(q.p("type")) ? "fat" : "3".equals(q.p("type")) ? "muscle" : "weight"; // the page's 0 体重, 1 BMI, 2 脂肪, 3 肌肉
        JsonObject out = new JsonObject();
        for (String f : new String[]{"weight", "fat", "bmi", "muscle"}) {
            double change = rows.size() < 2 ? 0 : dbl(rows.get(0), f) - dbl(rows.get(rows.size() - 1), f);
            out.addProperty(f + "Change", BigDecimal.valueOf(change).setScale(1, RoundingMode.HALF_UP).toPlainString());
        }
        List<JsonObject> points = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            points.add(obj("date", String.valueOf(Store.millis(Store.day(str(rows.get(i), "measureTime")))), "value", str(rows.get(i), field), "describe", field));
        }
        out.add("tendencyList", arr(points));
        return out;
    }

    /** A measure's stored result (the latest without measureId) with its time, weight, tape sizes and, in the result's 15 rows, BMI (0), 体脂率 (1) and 肌肉 (4). */
    JsonElement measureResult(Route r, Req q, Session s) {
        JsonObject m = measuresOf(s, q).stream().filter(x -> blank(q.p("measureId")) || same(x.get("measureId"), q.p("measureId"))).findFirst()
                .orElseThrow(() -> new Fail(400, "记录不存在"));
        JsonObject out = m.getAsJsonObject("result").deepCopy();
        out.add("measureId", m.get("measureId"));
        out.add("measureTime", m.get("measureTime"));
        out.add("weight", m.get("weight"));
        if (m.has("sizes")) {
            JsonObject size = m.getAsJsonObject("sizes").deepCopy();
            size.add("measureId", m.get("measureId"));
            out.add("measureUserSize", size);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            String f = i == 0 ? "bmi" : i == 1 ? "fat" : i == 4 ? "muscle" : null;
            rows.add(obj("value", f == null ? "" : str(m, f), "realValue", f == null ? "" : str(m, f)));
        }
        out.add("compositionDTOList", arr(rows));
        return out;
    }

    JsonElement measureSizes(Route r, Req q, Session s) {
        JsonArray sizes = new JsonArray();
        for (JsonObject m : measuresOf(s, q)) {
            if (m.has("sizes") && (blank(q.p("measureId")) || same(m.get("measureId"), q.p("measureId")))) {
                JsonObject size = m.getAsJsonObject("sizes").deepCopy();
                size.add("time", m.get("measureTime"));
                size.add("weight", m.get("weight"));
                size.add("bodyFat", m.get("fat"));
                sizes.add(size);
            }
        }
        return obj("measureUserSizeList", sizes);
    }

    // ------------------------------------------------------------------ roll distribution

    List<JsonObject> rollOf(Session s, String applyId) {
        return where(db.all("rollCustomers"), x -> api.inCompany(x, s) && same(x.get("applyId"), applyId));
    }

    JsonElement rollIssue(Route r, Req q, Session s) {
        List<JsonObject> all = where(rollOf(s, need(q, "id", "申请")), x -> (blank(q.p("name")) || str(x, "name").contains(q.p("name")))
                && (blank(q.p("mobile")) || str(x, "mobile").contains(q.p("mobile"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : scoped("departments", "id", s)) {
            List<JsonObject> inStore = where(all, x -> same(x.get("storeId"), str(st, "id")));
            if (inStore.isEmpty()) {
                continue;
            }
            List<JsonObject> employees = new ArrayList<>();
            for (JsonObject u : where(db.all("users"), u -> same(u.get("departmentId"), str(st, "id")))) {
                List<JsonObject> theirs = where(inStore, x -> same(x.get("employeeId"), str(u, "id")));
                employees.add(obj("id", u.get("id"), "name", u.get("username"), "positionName", u.get("positionName"), "total", theirs.size(),
                        "customers", arr(theirs), "select", false));
            }
            rows.add(obj("id", st.get("id"), "name", st.get("name"), "total", inStore.size(), "employees", arr(employees)));
        }
        return arr(rows);
    }

    List<JsonObject> rollPicked(Req q, Session s) {
        List<String> ids = split(q.p("ids"));
        List<String> users = split(q.p("userIds"));
        List<JsonObject> picked = where(rollOf(s, need(q, "id", "申请")), x -> ids.stream().anyMatch(i -> same(x.get("id"), i))
                || users.stream().anyMatch(u -> same(x.get("employeeId"), u)));
        if (picked.isEmpty()) {
            throw new Fail(400, "请选择顾客");
        }
        return picked;
    }

    JsonElement rollUnassign(Route r, Req q, Session s) {
        rollPicked(q, s).forEach(x -> {
            x.remove("employeeId");
            x.remove("employeeName");
        });
        return ok();
    }

    JsonElement rollAssign(Route r, Req q, Session s) {
        JsonObject u = user(need(q, "employeeId", "员工"));
        if (u == null) {
            throw new Fail(400, "员工不存在");
        }
        rollPicked(q, s).forEach(x -> {
            x.add("employeeId", u.get("id"));
            x.add("employeeName", u.get("username"));
            x.addProperty("storeId", blank(q.p("storeId")) ? str(u, "departmentId") : q.p("storeId"));
        });
        return ok();
    }

    JsonElement rollCustomers(Route r, Req q, Session s) {
        return rollList(!blank(q.p("id")) ? q.p("id") : need(q, "applyId", "申请"), q, s);
    }

    /** One employee's customers of a hand-out; each row's id is the customer's, as the app sends it back (contact result, follow-up record). */
    JsonElement rollList(String applyId, Req q, Session s) {
        String who = !blank(q.p("userId")) ? q.p("userId") : !blank(q.p("user_id")) ? q.p("user_id") : s.userId();
        List<JsonObject> mine = where(rollOf(s, applyId), x -> same(x.get("employeeId"), who));
        List<JsonObject> rows = where(mine, x -> (blank(q.p("condition")) || str(x, "name").contains(q.p("condition")) || str(x, "code").contains(q.p("condition")))
                && (blank(q.p("mobile")) || str(x, "mobile").contains(q.p("mobile")))).stream().map(x -> {
                    JsonObject row = x.deepCopy();
                    row.add("id", x.get("customerId"));
                    return row;
                }).collect(Collectors.toList());
        JsonObject out = paged(rows, q, s, "obj:list").getAsJsonObject();
        out.addProperty("completed", where(mine, x -> !"0".equals(str(x, "status"))).size());
        out.addProperty("watting", where(mine, x -> "0".equals(str(x, "status"))).size());
        return out;
    }

    JsonElement rollConnect(Route r, Req q, Session s) {
        String applyId = need(q, "applyId", "申请");
        String customerId = need(q, "id", "顾客");
        JsonObject x = rollOf(s, applyId).stream().filter(e -> same(e.get("customerId"), customerId)).findFirst().orElse(null);
        if (x == null) {
            throw new Fail(400, "记录不存在");
        }
        x.addProperty("status", need(q, "status", "联系结果"));
        return rollList(applyId, q, s);
    }

    JsonElement rollProgress(Route r, Req q, Session s) {
        List<JsonObject> all = rollOf(s, need(q, "id", "申请"));
        List<JsonObject> rows = new ArrayList<>();
        boolean byStore = "store".equals(r.o("by"));
        List<JsonObject> groups = byStore ? scoped("departments", "id", s)
                : where(db.all("users"), u -> same(u.get("departmentId"), String.valueOf(q.p("storeId"))));
        for (JsonObject g : groups) {
            List<JsonObject> its = where(all, x -> same(x.get(byStore ? "storeId" : "employeeId"), str(g, "id")));
            long done = its.stream().filter(x -> "1".equals(str(x, "status"))).count();
            rows.add(obj("id", g.get("id"), "name", g.get(byStore ? "name" : "username"), "areaOrRole", g.get(byStore ? "areaName" : "positionName"),
                    "total", its.size(), "connection", done, "notSuitable", its.stream().filter(x -> "2".equals(str(x, "status"))).count(),
                    "rate", its.isEmpty() ? "0%" : (100 * done / its.size()) + "%"));
        }
        return arr(rows);
    }

    // ------------------------------------------------------------------ platform and digital store

    JsonElement platToken(Route r, Req q, Session s) {
        JsonObject u = blank(q.p("userId")) ? s.user : user(q.p("userId"));
        if (u == null || !api.inCompany(u, s)) {
            throw new Fail(400, "用户不存在");
        }
        return obj("token", api.issue(new Session(u)));
    }

    JsonElement dsToken(Route r, Req q, Session s) {
        JsonObject u = user(need(q, "id", "用户"));
        if (u == null) {
            throw new Fail(400, "用户不存在");
        }
        Session ds = new Session(u);
        return obj("clientType", blank(q.p("clientType")) ? "USER" : q.p("clientType"), "token", api.issue(ds), "expiration", String.valueOf(ds.expires));
    }

    JsonElement healthCompanies(Route r, Req q, Session s) {
        return new JsonPrimitive(db.all("companies").stream().filter(c -> "1".equals(str(c, "healthModule"))).map(c -> str(c, "id")).collect(Collectors.joining(",")));
    }

    JsonElement inviteCount(Route r, Req q, Session s) {
        String who = blank(q.p("userId")) ? s.userId() : q.p("userId");
        List<JsonObject> mine = where(db.all("invites"), x -> api.inCompany(x, s) && same(x.get("thirdUserId"), who));
        return obj("concatCount", where(mine, x -> dbl(x, "contactStatus") > 0).size(),
                "effectiveConcatCount", where(mine, x -> dbl(x, "contactStatus") == 2).size(), "inviteCustomerVOList", arr(mine));
    }

    /** 智能教练的邀约名单：contact_status 是筛选码，1 七天内（今天和前六天）未联系，2 七天内已联系，其余不筛。 */
    JsonElement inviteList(Route r, Req q, Session s) {
        String code = String.valueOf(q.p("contact_status"));
        return api.wrap(r, q, s, where(api.select("invites", r, q, s), x -> {
            LocalDate d = Store.day(str(x, "contactTime"));
            boolean recent = dbl(x, "contactStatus") > 0 && d != null && !d.isBefore(today().minusDays(6));
            return !code.equals("1") && !code.equals("2") || recent == code.equals("2");
        }));
    }

    /** A message sent to an invited customer: the contact is kept and the invitation counts as contacted. */
    JsonElement inviteSend(Route r, Req q, Session s) {
        JsonObject invite = db.find("invites", "id", q.p("appointmentId"));
        if (invite != null && api.inCompany(invite, s)) {
            invite.addProperty("contactStatus", Math.max(1, (int) dbl(invite, "contactStatus")));
            invite.addProperty("contactTime", LocalDateTime.now(Store.ZONE).format(Store.STAMP));
            invite.addProperty("concatCount", (int) dbl(invite, "concatCount") + 1);
        }
        return new JsonPrimitive(str(api.create("coachContacts", api.fields(r, q), s, false), "id"));
    }

    /** The result of an invitation (type 1-6): shown on its row; any result but 5 (not reached) is an effective contact. */
    JsonElement inviteContact(Route r, Req q, Session s) {
        JsonObject invite = db.find("invites", "id", need(q, "appointmentId", "邀约"));
        if (invite == null || !api.inCompany(invite, s)) {
            throw new Fail(400, "邀约不存在");
        }
        invite.addProperty("contactType", blank(q.p("type")) ? 6 : Integer.parseInt(q.p("type")));
        invite.addProperty("contactStatus", "5".equals(q.p("type")) ? 1 : 2);
        invite.addProperty("contactResultContent", String.valueOf(q.p("remark")));
        invite.addProperty("contactTime", LocalDateTime.now(Store.ZONE).format(Store.STAMP));
        invite.addProperty("concatCount", (int) dbl(invite, "concatCount") + 1);
        api.create("inviteContacts", api.fields(r, q), s, false);
        return ok();
    }

    // ------------------------------------------------------------------ pages

    Object[] page(String path, Map<String, String> query) {
        if (path.startsWith("/files/")) {
            byte[] f = files.computeIfAbsent(path.substring(7), Logic::shipped);
            return f == null ? null : new Object[]{path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", f};
        }
        Session s = api.sessions.get(String.valueOf(query.get("token")));
        switch (path) {
            case "/sns/oauth2/access_token":
                return wxAccessToken(query);
            case "/sns/userinfo":
                return wxUserInfo(query);
            case "/h5api/schedule": {
                if (s == null) {
                    return json(obj("status", 401, "msg", "登录已过期，请重新登录"));
                }
                String day = blank(query.get("date")) ? today().toString() : query.get("date");
                List<JsonObject> rows = where(scoped("bookings", "departId", s), b -> (blank(query.get("departId")) || same(b.get("departId"), query.get("departId")))
                        && day.equals(String.valueOf(Store.day(str(b, "date")))));
                rows.sort(Api.order("start_time"));
                return json(obj("status", 200, "msg", "ok", "data", arr(rows.stream().map(this::withNames).collect(Collectors.toList()))));
            }
            case "/h5/guan": {
                // the guan data pages (type 1 plan diagnosis, 2 personal-care plan) open for the user whose ssoToken they carry
                Session g = api.sessions.get(String.valueOf(query.get("ssoToken")));
                if (g == null) {
                    return html("<p>登录已过期，请重新登录</p>");
                }
                return html("<h3>" + ("2".equals(query.get("type")) ? "个护方案" : "计划诊断") + "</h3><p>" + esc(str(g.user, "username"))
                        + " · " + esc(str(g.user, "departmentName")) + "</p>");
            }
            case "/": {
                // the GPT chat page (the GPT H5 host's root) greets the user whose token it is given
                if (s == null) {
                    return html("<p>登录已过期，请重新登录</p>");
                }
                return html("<h3>美业GPT</h3><p>" + esc(str(s.user, "username")) + "，你好！有什么可以帮你？</p><input id='ask'><button>发送</button>");
            }
            case "/arrange/indexRem.html":
                return html(SCHEDULE_PAGE);
            case "/arrange/index.html":
                return sharePage(query);
            case "/annual/index.html": {
                // 年度报告：该员工所在门店的年度喜报数（annualReports 的 userList）
                JsonObject who = user(query.get("userId"));
                if (s == null || who == null) {
                    return html("<p>记录不存在或登录已过期</p>");
                }
                StringBuilder b = new StringBuilder("<h3>" + esc(str(who, "username")) + "的年度报告</h3>");
                for (JsonObject a : where(db.all("annualReports"), a -> api.inCompany(a, s))) {
                    for (JsonElement u : a.getAsJsonArray("userList")) {
                        if (same(u.getAsJsonObject().get("id"), str(who, "id"))) {
                            b.append("<p>").append(esc(str(a, "storeName"))).append(" ").append(esc(str(u.getAsJsonObject(), "xbroleName")))
                                    .append("：全年喜报").append(esc(str(u.getAsJsonObject(), "totolPrize"))).append("次</p>");
                        }
                    }
                }
                return html(b.toString());
            }
            case "/xibao/projectArchive/detailRecord": {
                JsonObject rec = db.find("archiveRecords", "id", query.get("id"));
                if (s == null || rec == null) {
                    return html("<p>记录不存在或登录已过期</p>");
                }
                StringBuilder b = new StringBuilder("<h3>" + esc(str(rec, "title")) + "</h3><p>" + esc(str(rec, "username")) + " "
                        + esc(Store.dateText(str(rec, "createtime"))) + "</p><p>" + esc(str(rec, "content")) + "</p>");
                JsonArray photos = rec.has("photos") ? rec.getAsJsonArray("photos") : new JsonArray();
                List<String> urls = new ArrayList<>();
                photos.forEach(p -> urls.add(p.getAsString()));
                for (int i = 0; i < urls.size(); i++) {
                    b.append("<img style='width:30%' src='").append(esc(urls.get(i))).append("' onclick=\"window.mobilejs.showPicLock(").append(i)
                            .append(",'").append(esc(String.join("_", urls))).append("')\">");
                }
                return html(b.toString());
            }
            case "/xibao/projectArchive/addPage": {
                JsonObject type = db.find("archiveTypes", "id", query.get("pro_archive_id"));
                JsonObject c = customer(query.get("customerId"));
                if (s == null || type == null || c == null || !api.inCompany(c, s)) {
                    return html("<p>档案不存在或登录已过期</p>");
                }
                return html("<h3>" + esc(str(type, "name")) + "</h3><p>" + esc(str(c, "name")) + "</p>" + ARCHIVE_PAGE.replace("TITLE", esc(str(type, "name"))));
            }
            default:
                break;
        }
        if (path.startsWith("/h5/")) {
            String[] p = path.split("/");
            JsonObject rec = p.length > 3 && List.of("articles", "bookings").contains(p[2]) ? db.find(p[2], "id", p[3]) : null;
            if (rec != null) {
                return html("<h3>" + esc(str(rec, rec.has("title") ? "title" : "customer_name")) + "</h3><p>" + esc(str(rec, rec.has("content") ? "content" : "date")) + "</p>");
            }
            return html("<h3>" + esc(p.length > 2 ? p[2] : "") + "</h3><p>" + esc(String.valueOf(query)) + "</p>");
        }
        return null;
    }

    JsonObject withNames(JsonObject b) {
        JsonObject c = customer(str(b, "customerId"));
        JsonObject u = user(str(b, "userId"));
        JsonObject st = store(str(b, "departId"));
        JsonObject o = b.deepCopy();
        o.add("customer_name", c == null ? new JsonPrimitive("") : c.get("name"));
        o.add("customerRemark", c == null ? new JsonPrimitive("") : c.get("remark"));
        o.add("user_name", u == null ? new JsonPrimitive("") : u.get("username"));
        o.add("depart_name", st == null ? new JsonPrimitive("") : st.get("name"));
        o.add("schedule_service_id", b.get("id"));
        return o;
    }

    Object[] sharePage(Map<String, String> query) {
        JsonObject p;
        try {
            p = JsonParser.parseString(api.server.decrypt(String.valueOf(query.get("skey")))).getAsJsonObject();
        } catch (RuntimeException e) {
            return html("<p>链接无效</p>");
        }
        Session s = api.sessions.get(str(p, "token"));
        if (s == null) {
            return html("<p>链接已过期</p>");
        }
        Req q = new Req(p);
        StringBuilder b = new StringBuilder("<h3>" + esc(query.get("title")) + "</h3><table border=1><tr><th>名称</th><th>完成</th><th>目标</th></tr>");
        for (JsonElement e : boardStores(null, q, s).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            b.append("<tr><td>").append(esc(str(row, "name"))).append("</td><td>").append(str(row, "num")).append("</td><td>").append(str(row, "target")).append("</td></tr>");
        }
        return html(b.append("</table>").toString());
    }

    /** A file that comes with the stand-in (resources files/NAME), such as the update package the versions point at; null if none. */
    static byte[] shipped(String name) {
        if (name.contains("/")) {
            return null;
        }
        try (java.io.InputStream in = Logic.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    // ------------------------------------------------------------------ WeChat sign-in (stands in for api.weixin.qq.com)

    /** Access tokens given out for authorisation codes, to the WeChat user (wxUsers) who authorised. */
    private final Map<String, JsonObject> wxTokens = new HashMap<>();

    /** sns/oauth2/access_token: the code WeChat handed the app, exchanged for an access token and the user's openid. */
    Object[] wxAccessToken(Map<String, String> query) {
        // The code is looked up in wxUsers and never used up, so the same code can be exchanged
        // again and again. The appid and secret query values are not read at all. WeChat is
        // different: a code works only once and lapses if unused for about five minutes, and a
        // missing or wrong appid or secret is refused.
        JsonObject who = db.find("wxUsers", "code", query.get("code"));
        if (who == null || !"authorization_code".equals(query.get("grant_type"))) {
            return json(obj("errcode", 40029, "errmsg", "invalid code"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // The token stays in wxTokens, and stays valid for sns/userinfo, as long as this object
        // lives, although the reply below says expires_in 7200. WeChat lets an access token lapse
        // after that many seconds.
        wxTokens.put(token, who);
        // The reply carries no refresh_token, which WeChat's access_token reply includes.
        return json(obj("access_token", token, "expires_in", 7200, "openid", who.get("openid"), "scope", "snsapi_userinfo", "unionid", who.get("unionid")));
    }

    /** sns/userinfo: the profile of the user the access token was given for. */
    Object[] wxUserInfo(Map<String, String> query) {
        JsonObject who = wxTokens.get(String.valueOf(query.get("access_token")));
        if (who == null || !same(who.get("openid"), query.get("openid"))) {
            return json(obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
        }
        JsonObject out = who.deepCopy();
        out.remove("code");
        return json(out);
    }

    static Object[] json(JsonObject o) {
        return new Object[]{"application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8)};
    }

    static Object[] html(String body) {
        String doc = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'></head><body>" + body + "</body></html>";
        return new Object[]{"text/html; charset=UTF-8", doc.getBytes(StandardCharsets.UTF_8)};
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    /** The add-archive form: posts the page's query (customer, archive, order, token) and the text to projectArchive/addRecord. */
    static final String ARCHIVE_PAGE = "<textarea id='content' rows='6' style='width:100%' placeholder='填写档案内容'></textarea>"
            + "<button id='save' onclick='save()'>保存</button><p id='msg'></p><script>\n"
            + "var q=new URLSearchParams(location.search);\n"
            + "function save(){var text=document.getElementById('content').value.trim(),m=document.getElementById('msg');\n"
            + " if(!text){m.textContent='请填写档案内容';return;}\n"
            + " fetch('/xibao/projectArchive/addRecord',{method:'POST',headers:{'Content-Type':'application/json'},body:JSON.stringify({token:q.get('token'),"
            + "customerId:q.get('customerId'),pro_archive_id:q.get('pro_archive_id'),orderId:q.get('orderId')||'',title:'TITLE',content:text,photos:[]})})\n"
            + " .then(function(r){return r.json()}).then(function(res){m.textContent=res.status==200?'保存成功':res.msg;});}\n"
            + "</script>";

    /** The schedule grid: reads token, departId and date, lists the day's bookings, and hands a tap to unionCar.creat. */
    static final String SCHEDULE_PAGE = "<div id='grid'>加载中…</div><script>\n"
            + "var q=new URLSearchParams(location.search);\n"
            + "fetch('/h5api/schedule?'+q.toString()).then(function(r){return r.json()}).then(function(res){\n"
            + " var g=document.getElementById('grid');\n"
            + " if(res.status!=200){g.textContent=res.msg;if(window.unionCar)unionCar.showToastJs(res.msg);return;}\n"
            + " g.innerHTML='';\n"
            + " if(!res.data.length){g.textContent='今日暂无预约';}\n"
            + " res.data.forEach(function(b){var d=document.createElement('div');d.style.padding='8px';d.style.borderBottom='1px solid #ddd';\n"
            + "  d.textContent=b.user_name+'  '+b.customer_name+'  '+b.start_time+'-'+b.end_time;\n"
            + "  d.onclick=function(){if(window.unionCar)unionCar.creat(String(b.scheduleType),b.customer_name,String(b.start_time),String(b.end_time),"
            + "String(b.service_status),String(b.schedule_service_id),String(b.service_code||''),String(b.description||''),String(b.customerRemark||''),"
            + "b.depart_name,b.user_name,1,Number(b.customerId));};\n"
            + "  g.appendChild(d);});\n"
            + "});\n</script>";
}
