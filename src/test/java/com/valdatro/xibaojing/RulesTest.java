/*
 * Checks, under Robolectric, the shared formatting, sorting and cookie helpers the screens use.
 * The number tests compare each helper's output with a fixed string. The address-book test sorts
 * work mates by pinyin, lays them out in a RecyclerView with the sticky header decoration, and
 * reads back which header letter each row falls under. The cookie test runs a local HTTP server
 * and builds a new client for each request over the same shared preferences, so only cookies that
 * were persisted reach the next client.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valdatro.xibaojing.adapter.dynamic.ContactDynamicFragmentRvAdapter;
import com.valdatro.xibaojing.adapter.dynamic.StickyHeaderDecoration;
import com.valdatro.xibaojing.cookie.cache.SetCookieCache;
import com.valdatro.xibaojing.cookie.jar.PersistentCookieJar;
import com.valdatro.xibaojing.cookie.persistence.SharedPrefsCookiePersistor;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.CnToCharUntil;
import com.valdatro.xibaojing.utils.DoubleUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.PinYinUtil;
import com.valdatro.xibaojing.utils.StringFilterUtil;
import com.valdatro.xibaojing.utils.StringFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The shared rules the screens rest on: how money and numbers show, the address book's letters, cookies across a restart. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void moneyAndNumbersShowAsTheScreensExpect() {
        // amounts: two decimals, half up, no grouping (progress bars parse the text back with Float.valueOf)
        assertEquals("1234.50", FormatNumberUtils.FormatNumberFor2(1234.5));
        // A string input is exact, so the tie at the third decimal rounds half up: 1234.565
        // becomes 1234.57.
        assertEquals("1234.57", FormatNumberUtils.NewFormatNumberFor2("1234.565"));
        assertEquals("1234567.80", FormatNumberUtils.FormatNumberFor2(new BigDecimal("1234567.8")));
        // A delta of 0 means the text "66.67" must parse back to exactly the same float as the
        // literal 66.67f.
        assertEquals(66.67f, Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(new BigDecimal("66.666"))), 0f);
        // counts and one-decimal figures of the data board
        assertEquals("13", FormatNumberUtils.FormatNumberFor0(12.5));
        // The tie -2.5 gives -3, so ties round away from zero and negative values round downward.
        assertEquals("-3", FormatNumberUtils.FormatNumberFor0(new BigDecimal("-2.5")));
        // Ties round up at one decimal too: 2.25 becomes 2.3.
        assertEquals("2.3", FormatNumberUtils.FormatNumberFor1(new BigDecimal("2.25")));
        // the plan screens show a gap over 10000 in 万, as the callers divide
        assertEquals("落后12.35万", "落后" + FormatNumberUtils.NewFormatNumberFor2(Math.abs(-123456.0) / 10000) + "万");
        // remaining card times drop trailing zeros, remaining money keeps two decimals
        assertEquals("3", DoubleUtils.D2S_2f(3.0));
        // Trailing zeros are dropped: 2.50 shows as "2.5" and 3.0 as "3", while 1.256 rounds to
        // "1.26".
        assertEquals("2.5", DoubleUtils.D2S_2f(2.50));
        assertEquals("1.26", DoubleUtils.D2S_2f(1.256));
        // round keeps two decimals even when they are zero, while roundZero rounds the tie 12.5 up
        // to a whole 13.
        assertEquals("12.50", DoubleUtils.round(12.5));
        assertEquals("13", DoubleUtils.roundZero(12.5));
        // thousands grouping: the amount field while typing, and the goal screens' totals (cut, not rounded)
        assertEquals("1,234,567.89", StringFilterUtil.addComma("1234567.89", null));
        assertEquals("123,456", StringFilterUtil.addComma("123456", null));
        assertEquals("999", StringFilterUtil.addComma("999", null));
        // 1234.567 gives 1,234.56, not 1,234.57, and a null amount shows as 0.00.
        assertEquals("1,234.56", BigDecimalUtils.getMoneyText2("1234.567"));
        assertEquals("0.00", BigDecimalUtils.getMoneyText2(null));
    }

    @Test
    public void aHighlightColoursOnlyItsFirstOccurrence() {
        // The bare activity is only a context for resolving the colour resource.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CharSequence text = new StringFormatUtil(activity, "确认收到 请确认收到", "确认收到", R.color.text_orange_color).fillColor().getResult();
        ForegroundColorSpan[] spans = ((android.text.Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        // The keyword occurs twice, at offsets 0 and 6, but only one span is expected.
        assertEquals(1, spans.length);
        assertEquals(0, ((android.text.Spanned) text).getSpanStart(spans[0]));
        // The span covers characters 0 to 4, which are the four characters of the first "确认收到".
        assertEquals(4, ((android.text.Spanned) text).getSpanEnd(spans[0]));
        assertEquals(ContextCompat.getColor(activity, R.color.text_orange_color), spans[0].getForegroundColor());
        // Colouring adds spans only; the characters of the text stay the same.
        assertEquals("确认收到 请确认收到", text.toString());
    }

    @Test
    public void theAddressBookSortsByPinyinAndGroupsUnderInitials() {
        List<WorkMateTable> mates = new ArrayList<>();
        // The names mix a digit-led name, a Latin name, and three names whose pinyin starts with
        // z, so the test covers the "#" group and the order within one letter.
        for (String name : new String[]{"周美容", "王丽", "amy", "张三", "1号技师", "李娜", "张敏"}) {
            WorkMateTable mate = new WorkMateTable();
            mate.setUsername(name);
            mates.add(mate);
        }
        // the order MainActivity and the work-mate tab sort the list in before it is shown
        Collections.sort(mates, (o1, o2) -> PinYinUtil.getPinyin(o1.getUsername()).compareTo(PinYinUtil.getPinyin(o2.getUsername())));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        // The 20000-pixel height makes every row a laid-out child, so the loop below sees all
        // seven rows.
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000));
        activity.setContentView(root);
        ContactDynamicFragmentRvAdapter adapter = new ContactDynamicFragmentRvAdapter(activity, 0);
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.addItemDecoration(decoration);
        adapter.setWorkMateData(mates);
        // The list is measured and laid out by hand because no frame is drawn in the test, and
        // rows only exist as children after layout.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);

        // the rows under each header, as the decoration puts a header above the first row of each group
        Map<String, List<String>> groups = new LinkedHashMap<>();
        // One header holder is reused and rebound for each group to read that group's letter.
        ContactDynamicFragmentRvAdapter.HeaderHolder header = adapter.onCreateHeaderViewHolder(list);
        String current = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect offset = new Rect();
            // A positive top offset marks the first row of a group, because the decoration leaves
            // room above that row for its header.
            decoration.getItemOffsets(offset, list.getChildAt(i), list, new RecyclerView.State());
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            if (offset.top > 0) {
                adapter.onBindHeaderViewHolder(header, position);
                current = header.headerTextView.getText().toString();
                groups.put(current, new ArrayList<>());
            }
            // Each row without a header offset is added to the group opened by the last header
            // above it.
            groups.get(current).add(mates.get(position).getUsername());
        }
        Map<String, List<String>> expected = new LinkedHashMap<>();
        expected.put("#", List.of("1号技师"));
        expected.put("A", List.of("amy"));
        expected.put("L", List.of("李娜"));
        expected.put("W", List.of("王丽"));
        // zhangmin sorts before zhangsan, and both sort before zhoumeirong, so all three fall
        // under Z in that order.
        expected.put("Z", List.of("张敏", "张三", "周美容"));
        assertEquals(expected, groups);

        // the topic search also matches full pinyin and initials
        assertEquals("xibao", CnToCharUntil.getSpell("喜报", true));
        assertEquals("xb", CnToCharUntil.getSpell("喜报", false));
    }

    @Test
    public void aCookieOutlivesARestartUntilItExpires() throws Exception {
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A request without cookies has a null header, which String.valueOf turns into "null",
            // the value the first assertion expects.
            sent.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            if (exchange.getRequestURI().getPath().equals("/login")) {
                // SESSION lives for an hour and SHORT for only one second, so the two can be told
                // apart after the sleep.
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=abc123; Max-Age=3600; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "SHORT=soon; Max-Age=1; Path=/");
            }
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            get(newClient(), base + "/login");
            get(newClient(), base + "/me");
            // The 1.3-second sleep outlasts SHORT's one-second Max-Age but not SESSION's.
            Thread.sleep(1300);
            // a restarted process builds a new jar over the same preferences
            get(newClient(), base + "/me");
        } finally {
            server.stop(0);
        }
        // The first request has no cookies, the second sends both, and the third, made after the
        // sleep, sends only SESSION.
        assertEquals("null", sent.get(0));
        assertTrue(sent.get(1), sent.get(1).contains("SESSION=abc123") && sent.get(1).contains("SHORT=soon"));
        assertEquals("SESSION=abc123", sent.get(2));
    }

    /** The client as OkHttpManager builds it, with a jar freshly read from the preferences. */
    private static OkHttpClient newClient() {
        // Each call makes a new empty SetCookieCache, so any cookie the client sends must come
        // from the persistor.
        return new OkHttpClient.Builder().cookieJar(new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()))).build();
    }

    private static void get(OkHttpClient client, String url) throws IOException {
        // try-with-resources closes the response so its connection is released before the next
        // request.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
        }
    }
}
