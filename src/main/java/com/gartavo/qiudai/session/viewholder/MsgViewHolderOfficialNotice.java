/*
 * Renders an official notice chat message from the remote extension of an IM message. The
 * "details" entry holds a JSON array of notice items, and "appCover" holds an optional cover image
 * URL. inflateContentView caches the views of both layouts once, and bindContentView then parses
 * the items and picks a layout by how many there are. One item fills the fixed single-notice
 * layout inside the kit's left bubble background. Two or more are built as generated rows in a
 * list container on a white box background, and any item with a link opens it through AdJumpUtil
 * when tapped.
 */
package com.gartavo.qiudai.session.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.utils.AdJumpUtil;
import com.gartavo.qiudai.session.model.OfficialNoticeDetailModel;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgViewHolderOfficialNotice extends MsgViewHolderBase {


    /**
     * Views of the single-notice layout; line separates the body from the detail button and is
     * shown or hidden together with it.
     */
    private LinearLayout mRootLayout;
    private LinearLayout mNoticeLayout;
    private MImageView mNoticeCover;
    private TextView mNoticeTitle;
    private TextView mNoticeContent;
    private TextView mBtnToDetail;
    private View line;

    /**
     * Views of the multi-notice layout; mMultipleNoticeItem is emptied and refilled with one
     * generated row per item on every bind.
     */
    private LinearLayout mMultipleNotice;
    private MImageView mMultipleNoticeCover;
    private LinearLayout mMultipleNoticeItem;

    public MsgViewHolderOfficialNotice(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    /**
     * Looks up the views of the layout from getContentResId; bindContentView uses these fields, so
     * this lookup must run first.
     */
    @Override
    protected void inflateContentView() {
        mRootLayout = findViewById(R.id.layout_root);
        mNoticeLayout = findViewById(R.id.layout_notice);
        mNoticeCover = findViewById(R.id.iv_notice_cover);
        mNoticeTitle = findViewById(R.id.tv_notice_title);
        mNoticeContent = findViewById(R.id.tv_notice_content);
        mBtnToDetail = findViewById(R.id.tv_to_notice_detail);
        line = findViewById(R.id.line_1);

        mMultipleNotice = findViewById(R.id.layout_multiple_notice);
        mMultipleNoticeCover = findViewById(R.id.iv_multiple_notice_cover);
        mMultipleNoticeItem = findViewById(R.id.layout_multiple_notice_item);
    }

    @Override
    protected void bindContentView() {
        // A null or empty list returns before any view is touched, so a reused holder keeps
        // whatever the previous bind left showing.
        List<OfficialNoticeDetailModel> info = getNoticeInfo(message);
        //没有消息内容，直接不展示
        if (info == null || info.size() == 0) {
            return;
        }
         // Exactly one item uses the bubble background with 5dp left and 10dp top padding,
         // converted to pixels by Tools.dip2px, and hides the multi-notice layout.
         if (info.size() == 1) {
            mRootLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            mRootLayout.setPadding(Tools.dip2px(context, 5), Tools.dip2px(context, 10), 0, 0);
            mNoticeLayout.setVisibility(View.VISIBLE);
            mMultipleNotice.setVisibility(View.GONE);
            String cover = getCover(message);

            // A null or empty cover URL hides the image instead of loading it.
            if (TextUtils.isEmpty(cover)) {
                mNoticeCover.setVisibility(View.GONE);
            } else {
                mNoticeCover.setVisibility(View.VISIBLE);
                mNoticeCover.setImageUrl(cover);
            }
             OfficialNoticeDetailModel officialNoticeDetailModel = info.get(0);
            // A JSON null element gives a null model; title, content and click handling then keep
            // their earlier values.
            if (officialNoticeDetailModel != null) {
                mNoticeTitle.setText(officialNoticeDetailModel.getTitle());
                mNoticeContent.setText(officialNoticeDetailModel.getContent());

                // With a link, the whole notice area opens it and an 8dp by 13dp right arrow goes
                // at the end of the detail button; setCompoundDrawables draws with the drawable's
                // own bounds, so setBounds must come first.
                if (!TextUtils.isEmpty(officialNoticeDetailModel.getLink())) {

                    mNoticeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdJumpUtil.adJump(context, officialNoticeDetailModel.getTitle(), officialNoticeDetailModel.getLink(), true);
                        }
                    });
                    Drawable arrowDrawable = context.getDrawable(R.mipmap.icon_arrow_to_right);
                    arrowDrawable.setBounds(0, 0, Tools.dip2px(context, 8), Tools.dip2px(context, 13));
                    mBtnToDetail.setCompoundDrawables(null, null, arrowDrawable, null);

                    mBtnToDetail.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    // The listener is cleared because holders are reused; otherwise tapping would
                    // still open the link of an earlier message.
                    mNoticeLayout.setOnClickListener(null);
                    mBtnToDetail.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);

                }
            }

        } else {
            // Two or more items drop the padding, switch to the white box background and show the
            // generated list in place of the single layout.
            mRootLayout.setBackgroundResource(R.drawable.bg_white_box);
            mRootLayout.setPadding(0, 0, 0, 0);
            mNoticeLayout.setVisibility(View.GONE);
            mMultipleNotice.setVisibility(View.VISIBLE);
            // Clearing first keeps rows from an earlier bind from piling up in the reused
            // container.
            mMultipleNoticeItem.removeAllViews();

            String cover = getCover(message);

            // Each row is a vertical LinearLayout holding a one-line title (15sp, 10dp top
            // padding), content of up to two lines (12sp, 10dp bottom padding) and a 1dp divider,
            // added in item order.
            for (int i = 0; i < info.size(); i++) {
                OfficialNoticeDetailModel officialNoticeDetailModel = info.get(i);
                LinearLayout itemRootLayout = new LinearLayout(context);
                LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemRootLayout.setOrientation(LinearLayout.VERTICAL);
                itemRootLayout.setLayoutParams(rootParams);



                TextView itemTitle = new TextView(context);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemTitle.setPadding(0, Tools.dip2px(context, 10), 0, 0);
                itemTitle.setLayoutParams(titleParams);
                itemTitle.setText(officialNoticeDetailModel.getTitle());
                itemTitle.setMaxLines(1);
                itemTitle.setEllipsize(TextUtils.TruncateAt.END);
                itemTitle.setTextColor(context.getColor(R.color.color_333333));
                itemTitle.setTextSize(15);
                itemRootLayout.addView(itemTitle);

                TextView itemContent = new TextView(context);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemContent.setPadding(0, 0, 0, Tools.dip2px(context, 10));
                itemContent.setLayoutParams(contentParams);
                itemContent.setTextColor(context.getColor(R.color.color_999999));
                itemContent.setText(officialNoticeDetailModel.getContent());
                itemContent.setMaxLines(2);
                // The arrow at the end of the content marks rows that have a link; the else branch
                // clears any arrow explicitly.
                if (!TextUtils.isEmpty(officialNoticeDetailModel.getLink())) {

                    Drawable arrowDrawable = context.getDrawable(R.mipmap.icon_arrow_to_right);
                    arrowDrawable.setBounds(0, 0, Tools.dip2px(context, 8), Tools.dip2px(context, 13));
                    itemContent.setCompoundDrawables(null, null, arrowDrawable, null);

                } else {
                    itemContent.setCompoundDrawables(null, null, null, null);


                }
                itemContent.setEllipsize(TextUtils.TruncateAt.END);
                itemContent.setTextSize(12);
                itemRootLayout.addView(itemContent);

                TextView viewLine = new TextView(context);
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(context, 1));
                viewLine.setLayoutParams(viewParams);
                viewLine.setBackgroundColor(context.getColor(R.color.color_eeeeee));
                itemRootLayout.addView(viewLine);


                // The divider is hidden on the last row, so with three items only rows 0 and 1
                // show one beneath them.
                if (i == info.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                // The listener captures this iteration's model, so each row opens its own link;
                // rows without a link get no listener.
                if (!TextUtils.isEmpty(officialNoticeDetailModel.getLink())) {
                    itemRootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdJumpUtil.adJump(context, officialNoticeDetailModel.getTitle(), officialNoticeDetailModel.getLink(), true);
                        }
                    });
                } else {
                    itemRootLayout.setOnClickListener(null);
                }

                mMultipleNoticeItem.addView(itemRootLayout);
            }
            // The shared cover is shown above the list when present and hidden when the URL is
            // null or empty.
            if (TextUtils.isEmpty(cover)) {
                mMultipleNoticeCover.setVisibility(View.GONE);
            } else {
                mMultipleNoticeCover.setVisibility(View.VISIBLE);
                mMultipleNoticeCover.setImageUrl(cover);
            }
        }

    }


    /**
     * Returns null when the extension is missing, empty or has no "details" key; otherwise the
     * value is cast to String and parsed into a fresh list.
     */
    private List<OfficialNoticeDetailModel> getNoticeInfo(IMMessage imMessage) {
        Map<String, Object> map = imMessage.getRemoteExtension();

        if (map == null || map.isEmpty()) {
            return null;
        } else {
            List<OfficialNoticeDetailModel> list = new ArrayList<>();
            if (map.containsKey("details")) {
                String detail = (String) map.get("details");
                return getList(detail,list);
            }
        }
        return null;
    }

    /**
     * Parses str as a JSON array, reads each element as a string and maps it to
     * OfficialNoticeDetailModel, appending to list in array order and returning that same list; an
     * empty array yields an empty list.
     */
    private List<OfficialNoticeDetailModel> getList(String str, List<OfficialNoticeDetailModel> list) {
        JSONArray baseObjectList = JSON.parseArray(str);
        for (int i = 0; i < baseObjectList.size(); i++) {
            OfficialNoticeDetailModel officialNoticeDetailModel = JSON.parseObject(baseObjectList.getString(i), OfficialNoticeDetailModel.class);
            list.add(officialNoticeDetailModel);
        }
        return list;
    }

    /**
     * Returns the "appCover" value cast to String, or null when the extension is missing, empty or
     * lacks that key.
     */
    private String getCover(IMMessage imMessage) {
        Map<String, Object> map = imMessage.getRemoteExtension();
        if (map == null || map.isEmpty()) {
            return null;
        } else {
            if (map.containsKey("appCover")) {
                return (String) map.get("appCover");
            }
        }
        return null;
    }

    private void layoutDirection(List<OfficialNoticeDetailModel> list) {
        if (list.size() > 1) {
            mRootLayout.setBackgroundResource(R.drawable.bg_white_box);
        } else {
            mRootLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
        }
    }

    /**
     * The one layout resource holds both the single-notice and multi-notice views, and
     * bindContentView toggles which one is visible.
     */
    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_official_notice;
    }

    /**
     * Both background hooks return 0, and bindContentView sets the background on mRootLayout
     * instead: the kit's left bubble for one item and bg_white_box for several.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
