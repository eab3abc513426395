/*
 * Shows a centred safety notice built from three string resources, the first two in white and the
 * last in a blue accent. The timestamp is hidden and no bubble background is used. A tap shows the
 * third string as a toast, and a long press is reported as handled.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

@Deprecated
public class MsgViewHolderSecurityTip extends MsgViewHolderBase {
    private TextView tvSafetyTip;

    public MsgViewHolderSecurityTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_security_tip;
    }

    @Override
    protected void inflateContentView() {
        tvSafetyTip = findViewById(R.id.tvSafetyTip);
    }

    @Override
    protected void bindContentView() {
        // Hidden on every bind, since this notice carries no time.
        timeTextView.setVisibility(View.GONE);
        String safeTip = context.getString(R.string.msg_code_message_holder_risk_a);
        String safeTips = context.getString(R.string.msg_code_message_holder_risk_b);
        String safeing = context.getString(R.string.msg_code_message_holder_risk_c);
        String msg = safeTip + safeTips + safeing;
        SpannableString spannableString = new SpannableString(msg);
        // The split point is the combined length of the first two strings, so the colour changes
        // exactly where the third string begins.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, safeTip.length() + safeTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4c8bff")), safeTip.length() + safeTips.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSafetyTip.setText(spannableString);


    }

    @Override
    protected void onItemClick() {
        // Repeats the same third string used as the coloured tail of the notice.
        Toast.makeText(context, context.getString(R.string.msg_code_message_holder_risk_c), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int leftBackground() {
        return  0;
    }

    @Override
    protected boolean onItemLongClick() {
        // Returning true marks the long press as consumed here.
        return true;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
