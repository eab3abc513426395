/*
 * Shows a tip message as a middle item. Its text always comes from
 * DaiDaiMessageUtils.getMessageByCode, and the message content only decides whether the risk icon
 * is visible. The text is passed through MoonUtil so emoji and link tags become spans, and it is
 * given LinkMovementMethod so those spans respond to taps.
 */
package com.gartavo.qiudai.session.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;

public class MsgViewHolderTip extends MsgViewHolderBase {

    protected TextView notificationTextView;

    protected ImageView iv_risk;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_qiudai_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
        iv_risk = (ImageView) view.findViewById(R.id.iv_risk);
    }

    @Override
    protected void bindContentView() {
        // Both branches compute the same text from the message. Only the icon handling differs.
        String text;
        if (TextUtils.isEmpty(message.getContent())) {
            iv_risk.setVisibility(View.GONE);
            text = DaiDaiMessageUtils.getMessageByCode(message);
        } else {
            // The risk icon appears only for content that exactly equals the risk tip string. With
            // empty content it is hidden.
            if (message.getContent().equals(context.getString(R.string.risk_account_tip))) {
                iv_risk.setVisibility(View.VISIBLE);
            } else {
                iv_risk.setVisibility(View.GONE);
            }
            text = DaiDaiMessageUtils.getMessageByCode(message);
        }
        handleTextNotification(text);
    }

    /**
     * Returning true makes the base holder lay this item out as a middle item rather than a left
     * or right bubble.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        // Without LinkMovementMethod the link spans would still render but would not react to
        // taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
