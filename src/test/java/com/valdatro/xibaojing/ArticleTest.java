package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valdatro.xibaojing.ui.view.dynamic.DoctorJingSchoolActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DoctorJingSearchActivity;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import org.junit.Test;

/** The company school lists the backend's articles by category and opens one as a web page. */
public class ArticleTest extends AppTest {

    @Test
    public void advisorReadsAnArticleOfTheCompanySchool() {
        Device school = FeedTest.openAfterLogin(device, "advisor", "advisor2024", DoctorJingSchoolActivity.class);
        assertTrue(FeedTest.shows(school, "夏季皮肤护理要点"));

        school.tap("item_valdatro_school_recycler_root").waitFor(800);
        assertEquals(WXEntryWebActivity.class, school.top().getClass());
        WebView page = FeedTest.find(school.top().getWindow().getDecorView(), WebView.class);
        assertEquals(backend.base() + "/h5/articles/1901", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * The search opens from the school's title bar; a new search replaces the last one's rows; a title
     * that matches nothing shows 暂无数据 over the last result.
     */
    @Test
    public void searchWithoutMatchShowsNoData() {
        Device school = FeedTest.openAfterLogin(device, "advisor", "advisor2024", DoctorJingSchoolActivity.class);
        school.tap("x_title_bar_search").waitFor(300);
        assertEquals(DoctorJingSearchActivity.class, school.top().getClass());
        // the screen drops a tap that comes within a second of the one before
        school.type("et_ac_valdatro_search", "回访").waitFor(1000).tap("tv_ac_valdatro_search");
        assertTrue(FeedTest.shows(school, "如何做好顾客回访"));
        school.type("et_ac_valdatro_search", "护理").waitFor(1000).tap("tv_ac_valdatro_search");
        assertTrue(FeedTest.shows(school, "夏季皮肤护理要点"));
        assertTrue(school.texts().contains("共1条文章"));
        assertFalse(school.texts().toString(), school.texts().contains("如何做好顾客回访"));
        assertFalse(school.texts().contains("暂无数据"));
        school.type("et_ac_valdatro_search", "不存在的标题").waitFor(1000).tap("tv_ac_valdatro_search");
        assertTrue(FeedTest.shows(school, "暂无数据"));
    }
}
