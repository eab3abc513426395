package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nim.uikit.DemoCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat text as the message views show it. The app has no emoticon table, so face expression tags
 * stay as they are written; link tags (<a href="...">...</a>) become links.
 */
public class MoonUtil {

    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        textView.setText(value);
    }

    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        textView.setText(value != null && value.contains("<a") ? Html.fromHtml(value) : value);
    }

    public static void identifyFaceExpressionSmall(Context context, TextView textView, String value, int align) {
        textView.setText(value);
    }

    /**
     * The room's magic emoji tags ("[name]", the keys of DemoCache.getMagics()) in a text, in the
     * order they come; empty when it has none.
     */
    public static List<MagicAttr> containsMagic(String value) {
        List<MagicAttr> attrs = new ArrayList<>();
        Map<String, String> magics = DemoCache.getMagics();
        if (value == null || magics == null) {
            return attrs;
        }
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(value);
        while (matcher.find()) {
            if (magics.containsKey(matcher.group())) {
                attrs.add(new MagicAttr(matcher.group()));
            }
        }
        return attrs;
    }

    public static SpannableStringBuilder getSpannableString(Context context, String value, float scale, boolean small) {
        return new SpannableStringBuilder(value == null ? "" : value);
    }

    /**
     * Shows text, its characters from start to end in color when colored is set.
     */
    public static void viewSetText(TextView textView, boolean colored, int color, int start, int end,
                                   SpannableStringBuilder text) {
        if (colored && start >= 0 && end <= text.length() && start < end) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
