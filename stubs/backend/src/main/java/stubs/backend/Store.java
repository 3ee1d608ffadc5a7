package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's data: named collections of JSON records, loaded from seed.json and kept in
 * memory. Seed strings of the form "@d-3" (yyyy-MM-dd), "@m0" (yyyy-MM), "@t+1 10:30" (epoch ms)
 * and "@s-1 09:00" (yyyy-MM-dd HH:mm:ss) are dates relative to the day the server starts, so
 * "today" screens have data whenever it runs. "@base/files/a.png" becomes an absolute URL on this
 * server.
 */
final class Store {

    /** The app's zone: its DateTimeUtils reads and writes times in GMT+8, whatever the phone's zone. */
    static final ZoneId ZONE = ZoneId.of("GMT+08:00");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern REL = Pattern.compile("@([dmts])([+-]?\\d+)?(?: (\\d{1,2}):(\\d{2}))?");

    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    /** The highest id each collection has held, so that a deleted record's id is not given again. */
    private final Map<String, Long> lastIds = new HashMap<>();

    static Store loadSeed(String base) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Store store = new Store();
            LocalDate today = LocalDate.now(ZONE);
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> list = store.all(e.getKey());
                for (JsonElement rec : e.getValue().getAsJsonArray()) {
                    list.add(resolve(rec, today, base).getAsJsonObject());
                }
                store.lastIds.put(e.getKey(), store.maxId(e.getKey()));
            }
            return store;
        }
    }

    private static JsonElement resolve(JsonElement v, LocalDate today, String base) {
        if (v.isJsonObject()) {
            JsonObject out = new JsonObject();
            v.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), resolve(e.getValue(), today, base)));
            return out;
        }
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            v.getAsJsonArray().forEach(x -> out.add(resolve(x, today, base)));
            return out;
        }
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            if (v.getAsString().startsWith("@base/")) {
                return new JsonPrimitive(base + v.getAsString().substring(5));
            }
            Matcher m = REL.matcher(v.getAsString());
            if (m.matches()) {
                int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
                LocalDateTime t = (m.group(1).equals("m") ? today.plusMonths(n) : today.plusDays(n)).atStartOfDay();
                if (m.group(3) != null) {
                    t = t.withHour(Integer.parseInt(m.group(3))).withMinute(Integer.parseInt(m.group(4)));
                }
                switch (m.group(1)) {
                    case "d": return new JsonPrimitive(t.format(DAY));
                    case "m": return new JsonPrimitive(t.format(DAY).substring(0, 7));
                    case "t": return new JsonPrimitive(t.atZone(ZONE).toInstant().toEpochMilli());
                    default: return new JsonPrimitive(t.format(STAMP));
                }
            }
        }
        return v;
    }

    List<JsonObject> all(String coll) {
        return colls.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    JsonObject find(String coll, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject r : all(coll)) {
            if (same(r.get(field), value)) {
                return r;
            }
        }
        return null;
    }

    /** Adds the record, giving it a numeric id never used in coll when it has none. */
    JsonObject insert(String coll, JsonObject rec) {
        if (!rec.has("id")) {
            long id = maxId(coll) + 1;
            rec.addProperty("id", id);
            lastIds.put(coll, id);
        }
        all(coll).add(rec);
        return rec;
    }

    private long maxId(String coll) {
        long max = lastIds.getOrDefault(coll, 0L);
        for (JsonObject r : all(coll)) {
            BigDecimal n = num(r.get("id"));
            if (n != null) {
                max = Math.max(max, n.longValue());
            }
        }
        return max;
    }

    // ------------------------------------------------------------------ value helpers

    /** The text of a field: null when absent or JSON null, JSON text for arrays and objects. */
    static String str(JsonElement v) {
        if (v == null || v.isJsonNull()) {
            return null;
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String str(JsonObject o, String field) {
        return o == null ? null : str(o.get(field));
    }

    static BigDecimal num(JsonElement v) {
        String s = str(v);
        if (s == null || !s.matches("-?\\d+(\\.\\d+)?")) {
            return null;
        }
        return new BigDecimal(s);
    }

    static double dbl(JsonObject o, String field) {
        BigDecimal n = num(o.get(field));
        return n == null ? 0 : n.doubleValue();
    }

    /** Equality on text, numbers compared by value; an array matches if one element does. */
    static boolean same(JsonElement v, String want) {
        if (v == null || v.isJsonNull()) {
            return false;
        }
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) {
                if (same(x.isJsonObject() ? x.getAsJsonObject().get("id") : x, want)) {
                    return true;
                }
            }
            return false;
        }
        if (str(v).equals(want)) {
            return true;
        }
        BigDecimal a = num(v);
        BigDecimal b = num(new JsonPrimitive(want));
        return a != null && b != null && a.compareTo(b) == 0;
    }

    /** Dates for comparing: epoch ms become "yyyy-MM-dd HH:mm:ss"; other text is kept. */
    static String dateText(String s) {
        if (s != null && s.matches("\\d{11,13}")) {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(s)), ZONE).format(STAMP);
        }
        return s;
    }

    static long millis(LocalDate day) {
        return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    /** A day from epoch ms or from text starting yyyy-MM-dd (or yyyy-MM), else null. */
    static LocalDate day(String s) {
        String t = dateText(s);
        if (t == null) {
            return null;
        }
        if (t.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return LocalDate.parse(t.substring(0, 10));
        }
        if (t.matches("\\d{4}-\\d{2}")) {
            return LocalDate.parse(t + "-01");
        }
        return null;
    }
}
