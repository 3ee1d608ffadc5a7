package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import stubs.backend.Server.Fail;
import stubs.backend.Server.Req;

/**
 * The business side of the stand-in: sessions, the route table (routes.tsv) and the generic
 * kinds list, get, save, del, inc, toggle, count and company that most routes use. Routes of kind
 * fn run the named method of Logic.
 */
final class Api {

    static final long SESSION_MS = 12 * 3600_000L;

    /** One row of routes.tsv. */
    static final class Route {
        final String path;
        final String kind;
        final String coll;
        final Map<String, String> opt = new HashMap<>();

        Route(String[] cols) {
            path = cols[0];
            kind = cols[1];
            coll = cols.length > 2 ? cols[2] : "-";
            if (cols.length > 3) {
                for (String kv : cols[3].trim().split(" +")) {
                    int eq = kv.indexOf('=');
                    opt.put(kv.substring(0, eq), kv.substring(eq + 1));
                }
            }
        }

        String o(String k) {
            return opt.get(k);
        }

        boolean has(String k) {
            return opt.containsKey(k);
        }
    }

    /** A logged-in user, or for a JSToken the customer it was issued for (then user and customer are that customer). */
    static final class Session {
        final JsonObject user;
        final long expires;
        JsonObject customer;

        Session(JsonObject user) {
            this.user = user;
            this.expires = System.currentTimeMillis() + SESSION_MS;
        }

        String userId() {
            return Store.str(user, "id");
        }

        String companyId() {
            return Store.str(user, "companyId");
        }

        int role() {
            String r = Store.str(user, "xbrole");
            return r == null ? 0 : Integer.parseInt(r);
        }
    }

    final Server server;
    final Store db;
    final Logic logic;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();

    Api(Server server) throws IOException {
        this.server = server;
        this.db = Store.loadSeed(server.base());
        this.logic = new Logic(this);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Api.class.getResourceAsStream("routes.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    Route r = new Route(line.split("\t"));
                    if (r.kind.equals("fn")) {
                        logic.check(r.coll);
                    }
                    routes.put(r.path, r);
                }
            }
        }
    }

    synchronized void expireSessions() {
        sessions.clear();
    }

    synchronized String lastSmsCode(String mobile) {
        return logic.lastCode(mobile);
    }

    Route route(String path) {
        return routes.get(path);
    }

    synchronized String issue(Session s) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        return token;
    }

    JsonElement call(String path, Req q) {
        Route r = routes.get(path);
        if (r == null) {
            System.err.println("stand-in: no route for " + path);
            throw new Fail(400, "接口不存在");
        }
        synchronized (this) {
            Session s = null;
            if (!isPublic(path)) {
                String token = blank(q.p("token")) ? q.dsToken : q.p("token");
                s = token == null ? null : sessions.get(token);
                if (s == null || s.expires < System.currentTimeMillis()) {
                    throw new Fail(401, "登录已过期，请重新登录");
                }
            }
            JsonElement out;
            switch (r.kind) {
                case "list": out = list(r, q, s); break;
                case "get": out = get(r, q, s); break;
                case "save": out = save(r, q, s); break;
                case "del": out = del(r, q, s); break;
                case "inc": out = inc(r, q, s); break;
                case "toggle": out = toggle(r, q, s); break;
                case "count": out = count(r, q, s); break;
                case "company": out = company(r, s); break;
                case "fn": out = logic.run(r.coll, r, q, s); break;
                default: throw new IllegalStateException("bad route kind " + r.kind);
            }
            return withoutPasswords(out == null ? null : out.deepCopy());
        }
    }

    /** Answers never carry a stored password, whatever record they copy. */
    static JsonElement withoutPasswords(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            e.getAsJsonObject().remove("password");
            e.getAsJsonObject().entrySet().forEach(x -> withoutPasswords(x.getValue()));
        } else if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(Api::withoutPasswords);
        }
        return e;
    }

    private static boolean isPublic(String path) {
        return path.startsWith("login/") || path.startsWith("experienceUser/")
                || path.equals("version/update/infoV2") || path.equals("aiwo-plat-authserver/secretFreeToken/getToken")
                || path.equals("service_api/v1.0.0/token");
    }

    synchronized Object[] page(String path, Map<String, String> query) {
        return logic.page(path, query);
    }

    // ------------------------------------------------------------------ selection

    static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String x : s.split(",")) {
                if (!x.isBlank()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    JsonObject company(Session s) {
        return db.find("companies", "id", s.companyId());
    }

    /** Store ids the user sees: the whole company for bosses (1) and administrators (5). */
    List<String> stores(Session s) {
        List<String> out = new ArrayList<>();
        if (s.role() == 1 || s.role() == 5) {
            for (JsonObject d : db.all("departments")) {
                if (Store.same(d.get("companyId"), s.companyId())) {
                    out.add(Store.str(d, "id"));
                }
            }
        } else {
            out.add(Store.str(s.user, "departmentId"));
        }
        return out;
    }

    boolean inCompany(JsonObject rec, Session s) {
        return s == null || !rec.has("companyId") || Store.same(rec.get("companyId"), s.companyId());
    }

    /** Records of r.coll that pass company, where, scope, own, mine and the f= filters. */
    List<JsonObject> select(Route r, Req q, Session s) {
        return select(r.coll, r, q, s);
    }

    List<JsonObject> select(String coll, Route r, Req q, Session s) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        tests.add(rec -> inCompany(rec, s));
        for (String w : split(r.o("where"))) {
            String[] kv = w.split(":", 2);
            tests.add(rec -> Store.same(rec.get(kv[0]), kv[1]));
        }
        if (r.has("scope") && s != null) {
            List<String> stores = stores(s);
            String f = r.o("scope");
            tests.add(rec -> !rec.has(f) || stores.stream().anyMatch(id -> Store.same(rec.get(f), id)));
        }
        if (r.has("own") && s != null && (s.role() == 3 || s.role() == 4)) {
            tests.add(anyField(r.o("own"), s.userId(), "="));
        }
        if (r.has("mine") && s != null) {
            tests.add(anyField(r.o("mine"), s.userId(), "="));
        }
        for (String spec : split(r.o("f"))) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)(?:([:~^%><@])([\\w|.]+))?").matcher(spec);
            if (!m.matches()) {
                throw new IllegalStateException("bad filter " + spec + " in " + r.path);
            }
            String value = q.p(m.group(1));
            if ("^".equals(m.group(2)) && m.group(1).endsWith("Month") && !blank(value)) {
                value = Store.dateText(value).substring(0, 7); // a month parameter matches its whole month
            }
            if (!blank(value)) {
                tests.add(anyField(m.group(3) == null ? m.group(1) : m.group(3), value, m.group(2) == null ? ":" : m.group(2)));
            }
        }
        if (r.has("birth")) {
            // birth=startParam,endParam:field — the record's birthday (month and day) falls in the window.
            String[] b = r.o("birth").split("[,:]");
            java.time.LocalDate from = Store.day(q.p(b[0]));
            java.time.LocalDate to = Store.day(q.p(b[1]));
            if (from != null && to != null) {
                tests.add(rec -> {
                    java.time.LocalDate d = Store.day(Store.str(rec, b[2]));
                    if (d == null) {
                        return false;
                    }
                    java.time.MonthDay md = java.time.MonthDay.from(d);
                    java.time.MonthDay lo = java.time.MonthDay.from(from);
                    java.time.MonthDay hi = java.time.MonthDay.from(to);
                    return lo.isAfter(hi) ? !md.isBefore(lo) || !md.isAfter(hi) : !md.isBefore(lo) && !md.isAfter(hi);
                });
            }
        }
        if (r.has("band")) {
            // band=param:field:code=low~high|… — the record's number lies in the band the app's code names (no high: open above).
            String[] b = r.o("band").split(":", 3);
            for (String band : b[2].split("\\|")) {
                String[] kv = band.split("[=~]", -1);
                if (kv[0].equals(q.p(b[0]))) {
                    tests.add(rec -> {
                        BigDecimal n = Store.num(rec.get(b[1]));
                        return n != null && n.compareTo(new BigDecimal(kv[1])) >= 0 && (kv[2].isEmpty() || n.compareTo(new BigDecimal(kv[2])) < 0);
                    });
                }
            }
        }
        if (r.has("away")) {
            // away=param:field — the record's date lies more months back than the param says (customers who have not come since).
            String[] a = r.o("away").split(":");
            String months = q.p(a[0]);
            if (!blank(months) && months.matches("\\d+")) {
                java.time.LocalDate before = java.time.LocalDate.now(Store.ZONE).minusMonths(Long.parseLong(months));
                tests.add(rec -> {
                    java.time.LocalDate d = Store.day(Store.str(rec, a[1]));
                    return d != null && d.isBefore(before);
                });
            }
        }
        if (r.has("came") && s != null) {
            // came=coll:customer:time:store:staff:status=a|b — a visit is a record of coll in one of those statuses.
            // arrive_month (MM, its latest one up to now) with arrive_times (1, 2, 3 = three or more) and arrive_store: customers
            // who came that often that month (to that store). customer_type 1: the staff's own customers (the own= fields),
            // 2: those the staff served at a visit. The staff is be_man_user_id, else the user.
            String[] c = r.o("came").split("[:=]");
            List<String> statuses = List.of(c[6].split("\\|"));
            List<JsonObject> visits = new ArrayList<>();
            db.all(c[0]).stream().filter(v -> statuses.contains(Store.str(v, c[5]))).forEach(visits::add);
            String staff = blank(q.p("be_man_user_id")) ? s.userId() : q.p("be_man_user_id");
            String month = q.p("arrive_month");
            if (!blank(month)) {
                java.time.YearMonth now = java.time.YearMonth.now(Store.ZONE);
                java.time.YearMonth ym = now.withMonth(Integer.parseInt(month));
                java.time.YearMonth when = ym.isAfter(now) ? ym.minusYears(1) : ym;
                String times = q.p("arrive_times");
                String store = q.p("arrive_store");
                tests.add(rec -> {
                    long n = visits.stream().filter(v -> Store.same(v.get(c[1]), Store.str(rec, "id"))
                            && (blank(store) || Store.same(v.get(c[3]), store))
                            && when.equals(java.time.YearMonth.from(Store.day(Store.str(v, c[2]))))).count();
                    return blank(times) ? n > 0 : times.equals("3") ? n >= 3 : n == Long.parseLong(times);
                });
            }
            if ("1".equals(q.p("customer_type"))) {
                tests.add(anyField(r.o("own"), staff, "="));
            } else if ("2".equals(q.p("customer_type"))) {
                tests.add(rec -> visits.stream().anyMatch(v -> Store.same(v.get(c[1]), Store.str(rec, "id")) && Store.same(v.get(c[4]), staff)));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : db.all(coll)) {
            if (tests.stream().allMatch(t -> t.test(rec))) {
                out.add(rec);
            }
        }
        return out;
    }

    /** A test that passes if one of the |-separated fields compares true with value. */
    static Predicate<JsonObject> anyField(String fields, String value, String op) {
        String[] fs = fields.split("\\|");
        return rec -> {
            for (String f : fs) {
                if (compare(rec.get(f), value, op)) {
                    return true;
                }
            }
            return false;
        };
    }

    static boolean compare(JsonElement v, String want, String op) {
        String have = Store.str(v);
        if (have == null) {
            return false;
        }
        switch (op) {
            case "~":
                return have.toLowerCase().contains(want.toLowerCase());
            case "^": {
                String d = Store.dateText(have);
                String w = Store.dateText(want);
                return w.length() >= 10 && d.startsWith(w.substring(0, 10)) || w.length() < 10 && d.startsWith(w);
            }
            case ">":
            case "<": {
                if (op.equals(">") && want.matches("\\d{11,13}")) {
                    // a start time counts from the start of its day: the app sends a day with the moment's time
                    want = String.valueOf(Store.millis(Store.day(want)));
                }
                int c;
                BigDecimal a = Store.num(v);
                BigDecimal b = Store.num(new JsonPrimitive(want));
                if (a != null && b != null && !(want.length() >= 11 ^ have.length() >= 11)) {
                    c = a.compareTo(b);
                } else {
                    String d = Store.dateText(have);
                    String w = Store.dateText(want);
                    c = op.equals("<") ? d.substring(0, Math.min(d.length(), w.length())).compareTo(w) : d.compareTo(w);
                }
                return op.equals(">") ? c >= 0 : c <= 0;
            }
            case "%": // same month
                return Store.dateText(have).startsWith(Store.dateText(want).substring(0, 7));
            case "@":
                return split(want).stream().anyMatch(x -> Store.same(v, x));
            default:
                return Store.same(v, want);
        }
    }

    /** A copy of rec with the route's with=, mark=, tally= and as= applied. */
    JsonObject shape(Route r, JsonObject rec, Session s) {
        JsonObject out = rec.deepCopy();
        for (String w : split(r.o("with"))) {
            String[] p = w.split(":");
            JsonArray kids = new JsonArray();
            for (JsonObject k : db.all(p[1])) {
                if (Store.same(k.get(p[2]), Store.str(rec, "id"))) {
                    kids.add(k.deepCopy());
                }
            }
            out.add(p[0], kids);
        }
        for (String m : split(r.o("mark"))) {
            String[] p = m.split(":");
            JsonArray who = rec.has(p[0]) ? rec.getAsJsonArray(p[0]) : new JsonArray();
            out.addProperty(p[1], s != null && Store.same(who, s.userId()) ? 1 : 0);
            if (p.length > 2) {
                out.addProperty(p[2], who.size());
            }
        }
        for (String t : split(r.o("tally"))) {
            // tally=name:coll:field=recField:dateField — how many records of coll point at rec through field, dated this month.
            String[] p = t.split("[:=]");
            String month = java.time.YearMonth.now(Store.ZONE).toString();
            out.addProperty(p[0], db.all(p[1]).stream().filter(k -> Store.same(k.get(p[2]), String.valueOf(Store.str(rec, p[3])))
                    && String.valueOf(Store.dateText(Store.str(k, p[4]))).startsWith(month)).count());
        }
        for (String a : split(r.o("as"))) {
            String[] p = a.split(":");
            if (rec.has(p[1])) {
                out.add(p[0], rec.get(p[1]).deepCopy());
            }
        }
        return out;
    }

    static int intParam(Req q, int dflt, String... keys) {
        for (String k : keys) {
            String v = q.p(k);
            if (!blank(v) && v.matches("\\d+")) {
                return Integer.parseInt(v);
            }
        }
        return dflt;
    }

    static Comparator<JsonObject> order(String spec) {
        boolean desc = spec.startsWith("-");
        String f = desc ? spec.substring(1) : spec;
        Comparator<JsonObject> c = (a, b) -> {
            BigDecimal x = Store.num(a.get(f));
            BigDecimal y = Store.num(b.get(f));
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(Store.str(a, f), Store.str(b, f));
        };
        return desc ? c.reversed() : c;
    }

    // ------------------------------------------------------------------ generic kinds

    JsonElement list(Route r, Req q, Session s) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> picked = select(r, q, s);
        // daycount=name:dateField — how many of the listed records (all pages) fall on each record's day, counted once.
        String[] dc = r.has("daycount") ? r.o("daycount").split(":") : null;
        Map<java.time.LocalDate, Long> perDay = new HashMap<>();
        for (JsonObject rec : dc == null ? List.<JsonObject>of() : picked) {
            perDay.merge(Store.day(Store.str(rec, dc[1])), 1L, Long::sum);
        }
        // plan=name:monthParam:userParam — whether the record (a customer) has a plan of the staff in the month, as actionplan/getCustomerPage's isPlan.
        String[] pl = r.has("plan") ? r.o("plan").split(":") : null;
        List<JsonObject> plans = List.of();
        if (pl != null) {
            java.time.LocalDate[] month = Logic.month(q.p(pl[1]));
            plans = logic.actionPlans(s, q, month[0], month[1], pl[2]);
        }
        for (JsonObject rec : picked) {
            JsonObject row = shape(r, rec, s);
            if (dc != null) {
                row.addProperty(dc[0], perDay.get(Store.day(Store.str(rec, dc[1]))));
            }
            if (pl != null) {
                row.addProperty(pl[0], plans.stream().anyMatch(p -> Store.same(p.get("customerId"), Store.str(rec, "id"))));
            }
            rows.add(row);
        }
        if (r.has("sort")) {
            rows.sort(order(r.o("sort")));
        }
        if (r.has("sortby")) {
            // sortby=param:value=field|value=-field — the order the app asks for by a code.
            String[] p = r.o("sortby").split(":", 2);
            for (String choice : p[1].split("\\|")) {
                String[] kv = choice.split("=", 2);
                if (kv[0].equals(q.p(p[0]))) {
                    rows.sort(order(kv[1]));
                }
            }
        }
        return wrap(r, q, s, rows);
    }

    /** Turns shaped rows into the route's answer: col, one, limit, paging, wrap, sum, add, fmt. */
    JsonElement wrap(Route r, Req q, Session s, List<JsonObject> rows) {
        if (r.has("col")) {
            Set<String> seen = new LinkedHashSet<>();
            JsonArray out = new JsonArray();
            for (JsonObject rec : rows) {
                String v = Store.str(rec, r.o("col"));
                if (v != null && seen.add(v) && (!r.has("limit") || out.size() < Integer.parseInt(r.o("limit")))) {
                    out.add(rec.get(r.o("col")));
                }
            }
            return out;
        }
        if (r.has("one")) {
            return rows.isEmpty() ? JsonNull.INSTANCE : rows.get(0);
        }
        if (r.has("limit") && rows.size() > Integer.parseInt(r.o("limit"))) {
            rows = rows.subList(0, Integer.parseInt(r.o("limit")));
        }
        int total = rows.size();
        int pageNo = intParam(q, 0, "pageNo", "pageNum", "currPage", "page");
        int pageSize = intParam(q, 10, "pageSize");
        List<JsonObject> page = rows;
        if (pageNo > 0) {
            int from = Math.min(total, (pageNo - 1) * pageSize);
            page = rows.subList(from, Math.min(total, from + pageSize));
        }
        JsonArray items = new JsonArray();
        page.forEach(items::add);
        String wrap = r.has("wrap") ? r.o("wrap") : "bare";
        JsonElement out;
        if (wrap.equals("bare")) {
            out = items;
        } else {
            JsonObject o = new JsonObject();
            if (wrap.equals("mp")) {
                o.add("records", items);
                o.addProperty("total", total);
                o.addProperty("size", pageSize);
                o.addProperty("current", Math.max(pageNo, 1));
            } else if (wrap.startsWith("group:")) {
                String f = wrap.substring(6);
                for (String g : split(r.o("groups"))) {
                    o.add(g, new JsonArray());
                }
                for (JsonElement e : items) {
                    String g = Store.str(e.getAsJsonObject(), f);
                    if (!o.has(g)) {
                        o.add(g, new JsonArray());
                    }
                    o.getAsJsonArray(g).add(e);
                }
            } else {
                o.add(wrap.substring(wrap.indexOf(':') + 1), items);
                if (wrap.startsWith("page:")) {
                    o.addProperty("pageNo", Math.max(pageNo, 1));
                    o.addProperty("pageSize", pageSize);
                    o.addProperty("totalCount", total);
                    o.addProperty("total", total);
                    o.addProperty("totalRecords", total);
                    o.addProperty("totalPage", (total + pageSize - 1) / pageSize);
                }
            }
            for (String sum : split(r.o("sum"))) {
                String[] p = sum.split(":");
                String f = p.length > 1 ? p[1] : p[0];
                o.addProperty(p[0], rows.stream().mapToDouble(x -> Store.dbl(x, f)).sum());
            }
            for (String rate : split(r.o("rate"))) { // rate=name:part/whole, percent of two sums
                String[] p = rate.split("[:/]");
                double whole = o.get(p[2]).getAsDouble();
                o.addProperty(p[0], whole == 0 ? "0" : String.format("%.2f", o.get(p[1]).getAsDouble() * 100 / whole));
            }
            for (String add : split(r.o("add"))) {
                String[] p = add.split(":");
                JsonArray all = new JsonArray();
                db.all(p[1]).stream().filter(x -> inCompany(x, s)).forEach(x -> all.add(x.deepCopy()));
                o.add(p[0], all);
            }
            out = o;
        }
        return "json".equals(r.o("fmt")) ? new JsonPrimitive(out.toString()) : out;
    }

    /** The records a key=param:field option points at (comma lists allowed), or the user for @user. */
    List<JsonObject> keyed(Route r, Req q, Session s) {
        String key = r.has("key") ? r.o("key") : "id";
        List<JsonObject> out = new ArrayList<>();
        if (key.equals("@user")) {
            out.add(s.user);
            return out;
        }
        String[] p = key.split(":");
        String field = p.length > 1 ? p[1] : p[0];
        List<String> values = split(q.p(p[0]));
        for (JsonObject rec : db.all(r.coll)) {
            if (inCompany(rec, s) && values.stream().anyMatch(v -> Store.same(rec.get(field), v))
                    && (!r.has("mine") || Store.same(rec.get(r.o("mine")), s.userId()))) {
                out.add(rec);
            }
        }
        return out;
    }

    JsonObject one(Route r, Req q, Session s) {
        List<JsonObject> found = keyed(r, q, s);
        if (found.isEmpty()) {
            throw new Fail(400, "记录不存在");
        }
        return found.get(0);
    }

    JsonElement get(Route r, Req q, Session s) {
        JsonObject rec = one(r, q, s);
        JsonObject out = shape(r, rec, s);
        if (r.has("merge") && rec.has(r.o("merge"))) {
            rec.getAsJsonObject(r.o("merge")).entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        }
        if (r.has("pick")) {
            JsonElement part = out.get(r.o("pick"));
            return part != null ? part : !r.has("obj") ? new JsonArray() : r.o("obj").startsWith("{") ? JsonParser.parseString(r.o("obj")) : new JsonObject();
        }
        return out;
    }

    /** The request's own fields, less token and timestamp and the key, renamed and parsed per route. */
    JsonObject fields(Route r, Req q) {
        JsonObject in = new JsonObject();
        String keyParam = r.has("key") ? r.o("key").split(":")[0] : "";
        Map<String, String> rename = new HashMap<>();
        for (String x : split(r.o("rename"))) {
            String[] p = x.split(":");
            rename.put(p[0], p[1]);
        }
        List<String> json = split(r.o("json"));
        for (Map.Entry<String, String> e : q.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("token") || k.equals("timestamp") || k.equals(keyParam)) {
                continue;
            }
            JsonElement v = new JsonPrimitive(e.getValue());
            if (json.contains(k)) {
                try {
                    v = JsonParser.parseString(e.getValue());
                } catch (RuntimeException bad) {
                    throw new Fail(400, k + " 格式错误");
                }
            }
            in.add(rename.getOrDefault(k, k), v);
        }
        return in;
    }

    JsonElement save(Route r, Req q, Session s) {
        JsonObject in = fields(r, q);
        String keyParam = r.has("key") ? r.o("key").split(":")[0] : null;
        List<JsonObject> targets = keyParam == null || (!keyParam.equals("@user") && blank(q.p(keyParam)))
                ? new ArrayList<>() : keyed(r, q, s);
        for (String w : split(r.o("where"))) {
            String[] kv = w.split(":", 2);
            in.addProperty(kv[0], kv[1]);
        }
        if (targets.isEmpty()) {
            if (r.has("upd")) {
                throw new Fail(400, "记录不存在");
            }
            JsonObject rec = create(r.coll, in, s, r.has("author"));
            return saved(r, rec);
        }
        for (JsonObject rec : targets) {
            in.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
            denormalize(rec, in);
        }
        return saved(r, targets.get(0));
    }

    /** Inserts a new record stamped with createtime, companyId and, with author, the user's names. */
    JsonObject create(String coll, JsonObject in, Session s, boolean author) {
        JsonObject rec = in.deepCopy();
        rec.addProperty("createtime", System.currentTimeMillis());
        if (s != null) {
            rec.addProperty("companyId", Store.num(s.user.get("companyId")));
            if (author) {
                JsonObject u = s.user;
                String[][] names = {{"username", "username"}, {"userName", "username"}, {"staffName", "username"},
                        {"operatorName", "username"}, {"position_name", "positionName"}, {"positionName", "positionName"},
                        {"operatorPosition", "positionName"}, {"roleName", "positionName"}, {"operatorId", "id"},
                        {"userId", "id"}, {"user_id", "id"}, {"departmentName", "departmentName"}, {"avatarApp", "avatarapp"}};
                for (String[] n : names) {
                    if (!rec.has(n[0]) && u.has(n[1])) {
                        rec.add(n[0], u.get(n[1]));
                    }
                }
            }
        }
        denormalize(rec, rec);
        return db.insert(coll, rec);
    }

    private JsonElement saved(Route r, JsonObject rec) {
        String ret = r.has("ret") ? r.o("ret") : "rec";
        switch (ret) {
            case "ok": return new JsonPrimitive("");
            case "str": return new JsonPrimitive(Store.str(rec, "id"));
            default: return rec;
        }
    }

    private static final String[][] DENORM = {
            {"customerId", "customers", "name:customerName,name:customer_name,code:customerCode,code:customer_code,mobile:customerMobile"},
            {"customer_id", "customers", "name:customer_name,name:customerName,code:customer_code,mobile:mobile"},
            {"userId", "users", "username:userName"},
            {"guwenId", "users", "username:guwen_name"},
            {"meirongId", "users", "username:meirong_name"},
            {"departId", "departments", "name:departName,name:depart_name,areaName:area_name"},
            {"goodsId", "products", "name:goodsName,goodsType:goodsType,goodsType:type"},
    };

    /** Copies names for the id fields present in changed (customer, user, store) onto rec. */
    void denormalize(JsonObject rec, JsonObject changed) {
        for (String[] d : DENORM) {
            if (!changed.has(d[0])) {
                continue;
            }
            JsonObject src = db.find(d[1], "id", Store.str(rec, d[0]));
            if (src == null) {
                continue;
            }
            for (String pair : d[2].split(",")) {
                String[] p = pair.split(":");
                if (src.has(p[0]) && (changed != rec || !rec.has(p[1]))) {
                    rec.add(p[1], src.get(p[0]));
                }
            }
        }
    }

    JsonElement del(Route r, Req q, Session s) {
        List<JsonObject> found = keyed(r, q, s);
        if (found.isEmpty()) {
            throw new Fail(400, "记录不存在");
        }
        db.all(r.coll).removeAll(found);
        return new JsonPrimitive("");
    }

    JsonElement inc(Route r, Req q, Session s) {
        JsonObject rec = one(r, q, s);
        String f = r.o("field");
        rec.addProperty(f, (long) Store.dbl(rec, f) + 1);
        return new JsonPrimitive("");
    }

    /** Adds or removes the user in a list field of the keyed record; answers the new size. */
    JsonElement toggle(Route r, Req q, Session s) {
        JsonObject rec = one(r, q, s);
        String f = r.o("list");
        if (!rec.has(f)) {
            rec.add(f, new JsonArray());
        }
        JsonArray who = rec.getAsJsonArray(f);
        boolean in = Store.same(who, s.userId());
        String mode = r.has("mode") ? r.o("mode") : "flip";
        if (in && !mode.equals("add")) {
            for (int i = who.size() - 1; i >= 0; i--) {
                if (Store.same(who.get(i), s.userId())) {
                    who.remove(i);
                }
            }
        } else if (!in && !mode.equals("remove")) {
            who.add(Store.num(s.user.get("id")));
        }
        return new JsonPrimitive(who.size());
    }

    JsonElement count(Route r, Req q, Session s) {
        int n = select(r, q, s).size();
        String fmt = r.has("fmt") ? r.o("fmt") : "num";
        if (fmt.startsWith("json:")) {
            JsonObject o = new JsonObject();
            o.addProperty(fmt.substring(5), n);
            return new JsonPrimitive(o.toString());
        }
        return fmt.equals("str") ? new JsonPrimitive(String.valueOf(n)) : new JsonPrimitive(n);
    }

    /** Fields of the user's company: one value, an object, or (fmt=json) the object as JSON text. */
    JsonElement company(Route r, Session s) {
        JsonObject c = company(s);
        JsonObject o = new JsonObject();
        for (String f : split(r.o("field"))) {
            JsonElement v = f.equals("companyId") ? c.get("id") : c.get(f);
            o.add(f, v == null ? JsonNull.INSTANCE : v);
        }
        String fmt = r.o("fmt");
        if ("json".equals(fmt)) {
            return new JsonPrimitive(o.toString());
        }
        if (o.size() == 1) {
            JsonElement v = o.entrySet().iterator().next().getValue();
            return "str".equals(fmt) ? new JsonPrimitive(String.valueOf(Store.str(v))) : v;
        }
        return o;
    }
}
