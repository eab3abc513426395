/*
 * Renders a centered notification message. bindContentView gets the notice text from
 * DaiDaiMessageUtils.getMessageByCode and then inspects the message's remote extension. For action
 * "6-1" or "8-1" messages sent by another account that carry a reason code, it puts a reason
 * string in place of the "[{}]" placeholder and colors it. Every other case goes through
 * handleTextNotification, which passes the text to MoonUtil.identifyFaceExpressionAndATags.
 */
package com.gartavo.qiudai.session.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;
import com.netease.nim.uikit.util.StaticData;

import java.util.Map;

public class MsgViewHolderQiuDaiTip extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public MsgViewHolderQiuDaiTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns true so the base class handles this as a middle item rather than a left or right
     * bubble.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_qiudai_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        String mNotice = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_q);
        if (TextUtils.isEmpty(message.getContent())) {
            mNotice = DaiDaiMessageUtils.getMessageByCode(message);
        }else{
            mNotice = DaiDaiMessageUtils.getMessageByCode(message);
        }
        Map<String, Object> extension = message.getRemoteExtension();
        // Without an extension there is no action or reason to apply, so the notice is rendered as
        // is.
        if (extension == null || extension.isEmpty()) {
            handleTextNotification(mNotice);
            return;
        }
        if (extension.containsKey("action")) {
            String action = (String) extension.get("action");
            if (!TextUtils.isEmpty(action) && "6-1".equals(action)) {
                // The current user's account is built as the IM head prefix plus the stored uid.
                // The reason is substituted only when someone else sent the message; the user's
                // own messages show the notice unchanged.
                String froUid = StaticData.getIMHead() + Preferences.getUser().getUid();
                if (!froUid.equals(message.getFromAccount())) {
                    if (extension.containsKey("reason")) {
                        String reason = "";
                        // The reason value is unboxed as an int, so it must be stored as an
                        // Integer. Codes 1 to 6 pick a string; any other code leaves reason empty,
                        // which gives an empty highlight range.
                        int reasonIndex = (int) extension.get("reason");
                        switch (reasonIndex) {
                            case 1:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_g);
                                break;
                            case 2:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_h);
                                break;
                            case 3:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_i);
                                break;
                            case 4:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_j);
                                break;
                            case 5:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_k);
                                break;
                            case 6:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_l);
                                break;
                        }

                        // The highlight begins where '[' sits, because the reason replaces "[{}]"
                        // at that same position. For example, with "ab[{}]c" and a 3-character
                        // reason, the index is 2 and the span covers characters 2 to 5 of "ab" +
                        // reason + "c".
                        int indexPosition = mNotice.indexOf("[");
                        if (indexPosition != -1) {
                            String textResult = mNotice.replace("[{}]", reason);
                            SpannableStringBuilder spannableString = MoonUtil.getSpannableString(DemoCache.getContext(), textResult, 0.4f, true);
                            // Colors the reason range #ff8245 within the spannable text built from
                            // the substituted notice.
                            MoonUtil.viewSetText(notificationTextView, true, Color.parseColor("#ff8245"), indexPosition, indexPosition + reason.length(), spannableString);
                            // Lets any clickable spans in the text respond to taps.
                            notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            // A notice without '[' has no placeholder to fill, so it is shown
                            // plainly even though a reason exists.
                            handleTextNotification(mNotice);
                        }
                    } else {
                        handleTextNotification(mNotice);
                    }
                } else {
                    handleTextNotification(mNotice);
                }
            } else if (!TextUtils.isEmpty(action) && "8-1".equals(action)) {//8-1
                String froUid = StaticData.getIMHead() + Preferences.getUser().getUid();
                if (!froUid.equals(message.getFromAccount())) {
                    if (extension.containsKey("reason")) {
                        String reason = "";
                        int reasonIndex = (int) extension.get("reason");
                        switch (reasonIndex) {
                            case 1:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_m);
                                break;
                            case 2:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_n);
                                break;
                            case 3:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_o);
                                break;
                            case 4:
                                reason = DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_p);
                                break;
                        }

                        int indexPosition = mNotice.indexOf("[");
                        if (indexPosition != -1) {
                            String textResult = mNotice.replace("[{}]", reason);
                            SpannableStringBuilder spannableString = MoonUtil.getSpannableString(DemoCache.getContext(), textResult, 0.4f, true);
                            MoonUtil.viewSetText(notificationTextView, true, Color.parseColor("#ff8245"), indexPosition, indexPosition + reason.length(), spannableString);
                            notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            handleTextNotification(mNotice);
                        }
                    } else {
                        handleTextNotification(mNotice);
                    }
                } else {
                    handleTextNotification(mNotice);
                }
            } else {
                // An action other than these two, or an empty one, shows the notice without
                // substitution.
                handleTextNotification(mNotice);
            }
        } else {
            handleTextNotification(mNotice);
        }
    }

    /**
     * The plain rendering path used by every case without a highlighted reason. It sets the
     * movement method as well, so tags in the text can react to taps.
     */
    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
