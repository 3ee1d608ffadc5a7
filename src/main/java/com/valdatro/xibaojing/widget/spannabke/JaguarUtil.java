/*
 * Builds the display text for posts and comments. formatEdString strips the marker characters,
 * then for each @ entry searches the stripped text for "@name" and adds a span at every
 * occurrence. formatUrlString starts from that result, adds clickable #topic# spans the same way,
 * then adds clickable links for each URL match. Spans never change the text, so offsets found with
 * toString stay valid across all passes.
 */
package com.valdatro.xibaojing.widget.spannabke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageTypeEnum;
import com.valdatro.xibaojing.ui.view.extra.AccountInfoActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 捷报动态、评论文字的格式化：@的人、#话题#、网址显示为高亮可点击的文字。
 * 输入框里@和话题以'\b'、'\t'结尾做标记，显示前去掉。
 */
public class JaguarUtil {
    // @的人、话题、网址的文字颜色
    private static final int HIGHLIGHT_COLOR = 0xFF4A6FA5;
    /**
     * Matches http or https followed by a run of URL characters; a space or any character outside
     * the class, such as CJK text, ends the link.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * 评论等文字：@的人高亮，@同事可点击进入其资料页
     */
    public static SpannableStringBuilder formatEdString(Context context, String content,
                                                        List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean> atList) {
        // Stripping first means names, topics and URLs are matched against the text as it will be
        // shown.
        SpannableStringBuilder builder = new SpannableStringBuilder(clean(content));
        int color = HIGHLIGHT_COLOR;
        if (atList != null) {
            for (final JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean atBean : atList) {
                // The display name falls back from name to group name to department name; an entry
                // with none of them is skipped.
                String name = atBean.getName() != null ? atBean.getName()
                        : atBean.getGroupName() != null ? atBean.getGroupName() : atBean.getDepartmentName();
                if (name == null) {
                    continue;
                }
                String target = "@" + clean(name);
                // Every occurrence gets a span, and the search resumes after the end of the last
                // match, so "@Li @Li" gets two spans, at 0 and 4.
                for (int start = builder.toString().indexOf(target); start >= 0;
                     start = builder.toString().indexOf(target, start + target.length())) {
                    Object span;
                    // Only entries with a user id become clickable; the id is put into the intent
                    // as a string.
                    if (atBean.getUserId() != null) {
                        span = new SpannableClickable(color) {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(widget.getContext(), AccountInfoActivity.class);
                                intent.putExtra("AccountInfoUserId", "" + atBean.getUserId());
                                widget.getContext().startActivity(intent);
                            }
                        };
                    } else {
                        // @的分组、部门只高亮
                        span = new ForegroundColorSpan(color);
                    }
                    builder.setSpan(span, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    /**
     * 动态正文：在formatEdString的基础上，#话题#可点击进入该话题的动态列表，网址可点击用浏览器打开。
     *
     * @param type 动态类别，格式化不区分类别
     */
    public static SpannableStringBuilder formatUrlString(final Activity activity, String content,
                                                         List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean> atList,
                                                         List<JaguarListBean.JaguarListDetailBean.JaguarListDetailTopicBean> topicList,
                                                         String type) {
        // The @ spans are built first, and topic and URL spans are added on top of the same
        // builder.
        SpannableStringBuilder builder = formatEdString(activity, content, atList);
        int color = HIGHLIGHT_COLOR;
        if (topicList != null) {
            for (final JaguarListBean.JaguarListDetailBean.JaguarListDetailTopicBean topicBean : topicList) {
                if (topicBean.getContent() == null) {
                    continue;
                }
                // The stripped topic name is used both for matching and as the value handed to the
                // topic screen.
                final String topicName = clean(topicBean.getContent());
                String target = "#" + topicName + "#";
                for (int start = builder.toString().indexOf(target); start >= 0;
                     start = builder.toString().indexOf(target, start + target.length())) {
                    builder.setSpan(new SpannableClickable(color) {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("topicId", topicBean.getId());
                            bundle.putString("topicName", topicName);
                            // The current user's id is read when the span is clicked, not when the
                            // text is built.
                            bundle.putString("userId", UserTableDao.getInstance(activity).getUserTable().getId());
                            bundle.putString("type", MessageTypeEnum.JAGUARBAO.getType());
                            Intent intent = new Intent(activity, JaguarBaoExtraActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        Matcher matcher = URL_PATTERN.matcher(builder.toString());
        while (matcher.find()) {
            // Each match is captured in its own final variable, so each span opens its own
            // address.
            final String url = matcher.group();
            builder.setSpan(new SpannableClickable(color) {
                @Override
                public void onClick(View widget) {
                    // Opens the link with ACTION_VIEW so the system picks a handler; startActivity
                    // throws if no app can handle it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 去掉输入框的标记字符
     */
    private static String clean(String text) {
        if (text == null) {
            return "";
        }
        // Removes every backspace and tab character; null becomes empty text, so callers never
        // receive null.
        return text.replace("\b", "").replace("\t", "");
    }
}
