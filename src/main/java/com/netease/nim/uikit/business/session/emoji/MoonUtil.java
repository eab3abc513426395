/*
 * Turns chat text into what the message views display. Face tags are shown as written. A text
 * containing "<a" is read as HTML so its links render. containsMagic finds the magic tags that
 * DemoCache knows. getSpannableString draws member level tags as badge pictures, and viewSetText
 * colors one range before showing the text.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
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
    /**
     * Matches [creator], [super], [admin], [service], [ddj], [mxbb], [caifu_N] or [meili_N] with
     * an optional _M suffix, and [vip_N], where N has one to nine digits. Group 1 is the word
     * inside the brackets.
     */
    private static final Pattern LEVEL_TAG = Pattern.compile(
            "\\[(creator|super|admin|service|ddj|mxbb|(?:caifu|meili)_\\d{1,9}(?:_\\d+)?|vip_\\d{1,9})\\]");

    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        textView.setText(value);
    }

    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        // Only a value that contains "<a" goes through Html.fromHtml, and then all of its markup
        // is read as HTML. Any other value, null included, is set as plain text.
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
        // Missing text or a missing magic map gives an empty list, never null.
        if (value == null || magics == null) {
            return attrs;
        }
        // Any bracketed run with no inner brackets is a candidate. For example "hi [dice][x]"
        // yields "[dice]" and "[x]", and only map keys are kept.
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(value);
        while (matcher.find()) {
            if (magics.containsKey(matcher.group())) {
                attrs.add(new MagicAttr(matcher.group()));
            }
        }
        return attrs;
    }

    /**
     * The text with each member level tag that ChatRoomBaseHolder.getLevel writes ("[creator] ",
     * "[caifu_1_2] ", ...) drawn as its badge, about the text's height; the text keeps its length,
     * and a tag with no picture, like any other bracketed text, stays as written.
     */
    public static SpannableStringBuilder getSpannableString(Context context, String value, float scale, boolean small) {
        // Null turns into empty text, so the result is never null.
        SpannableStringBuilder text = new SpannableStringBuilder(value == null ? "" : value);
        Matcher matcher = LEVEL_TAG.matcher(text);
        // Each badge is as tall as 14sp in pixels at the device's density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        while (matcher.find()) {
            // A matched word with no picture gives 0 and is skipped, so its letters stay as
            // written.
            int res = levelImg(matcher.group(1));
            Drawable badge = res == 0 ? null : ContextCompat.getDrawable(context, res);
            if (badge != null) {
                // The width keeps the picture's aspect: a 60x20 picture at a 42 px height becomes
                // 42*60/20 = 126 px wide. A picture with no intrinsic height is drawn square.
                int width = badge.getIntrinsicHeight() > 0 ? height * badge.getIntrinsicWidth() / badge.getIntrinsicHeight() : height;
                badge.setBounds(0, 0, width, height);
                // The span covers the whole tag, so the characters stay in the text and only their
                // drawing changes.
                text.setSpan(new MyImageSpan(badge), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /** The picture the room's message holders' set*Img methods show for a level tag's word, 0 for none. */
    private static int levelImg(String tag) {
        switch (tag) {
            case "creator":
                return R.mipmap.icon_fz;
            case "super":
                return R.mipmap.icon_cg;
            case "admin":
                return R.mipmap.icon_gl;
            case "service":
                return R.mipmap.icon_admin_service;
            case "ddj":
                return R.mipmap.icon_admin_daidaijiang;
            case "mxbb":
                return R.mipmap.icon_mx;
        }
        // Takes the part after the first underscore: "caifu_1_2" gives "1_2", and "vip_7" gives
        // "7".
        String level = tag.substring(tag.indexOf('_') + 1);
        if (tag.startsWith("caifu_")) {
            return Tools.getResImg(level, 1);
        }
        // Only vip words reach parseInt here. LEVEL_TAG allows at most nine digits, so at most
        // 999999999, which fits in an int.
        return tag.startsWith("meili_") ? Tools.getResImg(level, 2) : Tools.getVipImgRes(Integer.parseInt(level));
    }

    /**
     * Shows text, its characters from start to end in color when colored is set.
     */
    public static void viewSetText(TextView textView, boolean colored, int color, int start, int end,
                                   SpannableStringBuilder text) {
        // Colors only a non-empty range inside the text; otherwise the text is shown uncolored.
        // The span goes onto the caller's own builder.
        if (colored && start >= 0 && end <= text.length() && start < end) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
