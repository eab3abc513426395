/*
 * Full-width dialog anchored to the bottom of the screen, with a close icon, a body text chosen by
 * status, and an optional title, two message lines and positive and negative buttons. Setters
 * store their value in a field and apply it to the view only when that view has already been
 * found. onCreate inflates resourceId, looks up every view and applies all stored values, so
 * settings made before the dialog is first shown still take effect. Extra click listeners
 * registered by view id are attached at the end of onCreate.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用dialog
 */
public class CampaignExplandDialog extends Dialog {

    /**
     * Sentinel for "keep the layout's own value": setters and onCreate apply a color or size only
     * when it differs from this constant.
     */
    public static final int NO_TEXT_COLOR = -99999999;
    public static final int NO_TEXT_SIZE = -99999999;
    private Context context;
    private ImageView ivClose;
    /**
     * Picks the text of the content view in onCreate: 1 uses a string resource, 2 and 3 use fixed
     * HTML, and any other value shows the text given to setContent.
     */
    private int status = 1;

    public void setStatus(int status) {
        this.status = status;
    }

    private String content = "";

    public void setContent(String content) {
        this.content = content;
    }

    private ImageButton titleBtn;

    private View btnDivideView;

    private Button positiveBtn;
    private Button negativeBtn;
    private TextView titleTV;
    private TextView messageTV;
    private TextView message2TV;//内容2
    private TextView tvContent;

    // 弹窗按钮点击事件
    private View.OnClickListener positiveBtnListener;
    private View.OnClickListener negativeBtnListener;

    private CharSequence title = "";
    private CharSequence message = "";
    private CharSequence message2 = "";
    private CharSequence positiveBtnTitle = "";
    private CharSequence negativeBtnTitle = "";

    private View titleView;

    private int titleTextColor = NO_TEXT_COLOR;
    private int msgTextColor = NO_TEXT_COLOR;
    private int positiveBtnTitleTextColor = NO_TEXT_COLOR;
    private int negativeBtnTitleTextColor = NO_TEXT_COLOR;

    private float titleTextSize = NO_TEXT_SIZE;
    private float msgTextSize = NO_TEXT_SIZE;
    private float positiveBtnTitleTextSize = NO_TEXT_SIZE;
    private float negativeBtnTitleTextSize = NO_TEXT_SIZE;

    /**
     * Defaults: only the positive button and the message start visible, and the title and negative
     * button appear once they are set or added.
     */
    private boolean isPositiveBtnVisible = true;
    private boolean isNegativeBtnVisible = false;
    private boolean isTitleVisible = false;
    private boolean isMessageVisble = true;
    private boolean isTitleBtnVisible = false;

    private int resourceId;

    /**
     * Maps a view id to a click listener; putting the same id again replaces the earlier listener,
     * and entries are attached only while onCreate runs.
     */
    private HashMap<Integer, View.OnClickListener> mViewListener = new HashMap<>();


    /**
     * Passing -1 as the layout skips setContentView in the three-argument constructor; the default
     * campaign layout is then recorded here for onCreate to inflate.
     */
    public CampaignExplandDialog(Context context, int themeResId) {
        this(context, -1,themeResId);
        resourceId = R.layout.dialog_campaign_expland_layout;
    }

    public CampaignExplandDialog(Context context) {
        this(context,R.style.dialog_default_style);
        resourceId = R.layout.dialog_campaign_expland_layout;
    }

    /**
     * A real layout id is inflated at once and remembered, so it is the layout onCreate sets
     * again.
     */
    public CampaignExplandDialog(Context context,int resId, int themeResId) {
        super(context, themeResId);
        this.context = context;
        if (-1 != resId) {
            this.setContentView(resId);
            resourceId = resId;
        }
        // Window is set to fill the screen here, but onCreate later changes the height to wrap
        // content and anchors the window to the bottom.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

    }

    @Override
    public void setTitle(CharSequence title) {
        // Visibility follows emptiness: a null or empty title hides the title bar, and a null
        // title also leaves the previous text unchanged.
        isTitleVisible = !TextUtils.isEmpty(title);
        setTitleVisible(isTitleVisible);
        if (title != null) {
            this.title = title;
            if (titleTV != null) titleTV.setText(title);

        }
    }

    public void setTitleVisible(boolean isTitleVisible) {
        this.isTitleVisible = isTitleVisible;
        if (titleView != null) {
            titleView.setVisibility(isTitleVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleBtnVisible(boolean isTitleBtnVisible) {
        this.isTitleBtnVisible = isTitleBtnVisible;
        if (titleBtn != null) {
            titleBtn.setVisibility(isTitleBtnVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same store-then-apply pattern as the other style setters: before onCreate the value is only
     * kept, and the sentinel value is stored but never applied.
     */
    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        if (titleTV != null && NO_TEXT_COLOR != titleTextColor) titleTV.setTextColor(titleTextColor);
    }

    public void setMessageTextColor(int msgTextColor) {
        this.msgTextColor = msgTextColor;
        if (messageTV != null && NO_TEXT_COLOR != msgTextColor) messageTV.setTextColor(msgTextColor);
    }

    public void setMessageTextSize(float msgTextSize) {
        this.msgTextSize = msgTextSize;
        if (messageTV != null && NO_TEXT_SIZE != msgTextSize) messageTV.setTextSize(msgTextSize);
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        if (titleTV != null && NO_TEXT_SIZE != titleTextSize) titleTV.setTextSize(titleTextSize);
    }

    public void setMessageVisible(boolean isMessageVisble) {
        this.isMessageVisble = isMessageVisble;
        if (messageTV != null) messageTV.setVisibility(isMessageVisble ? View.VISIBLE : View.GONE);
    }

    /**
     * Null is ignored, so the previous message stays; an empty string does replace it.
     */
    public void setMessage(CharSequence message) {
        if (message != null) {
            this.message = message;
            if (messageTV != null) messageTV.setText(message);
        }
    }

    /**
     * Empty or null input is ignored, so a second message that has been set cannot be cleared
     * through this method.
     */
    public void setMessage2(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            this.message2 = message;
            if (message2TV != null) message2TV.setText(message);
        }
    }

    /**
     * 设置确定按钮
     *
     * @param btnTitleText      按钮的文本
     * @param btnTitleTextColor 按钮的文本的颜色
     * @param listener          按钮的监听事件
     */
    public void addPositiveButton(CharSequence btnTitleText, int btnTitleTextColor, float btnTitleTextSize,
                                  View.OnClickListener listener) {
        isPositiveBtnVisible = true;
        // An empty title falls back to the ok string resource; the listener is stored as given and
        // may be null.
        if (TextUtils.isEmpty(btnTitleText)) {
            btnTitleText = context.getString(R.string.ok);
        }

        positiveBtnTitle = btnTitleText;
        positiveBtnTitleTextColor = btnTitleTextColor;
        positiveBtnTitleTextSize = btnTitleTextSize;
        positiveBtnListener = listener;
        // Applied at once only when the dialog has already been created; otherwise onCreate uses
        // the stored title, color, size and listener.
        if (positiveBtn != null) {
            positiveBtn.setText(this.positiveBtnTitle);
            if (NO_TEXT_COLOR != this.positiveBtnTitleTextColor) positiveBtn.setTextColor(this.positiveBtnTitleTextColor);
            if (NO_TEXT_SIZE != this.positiveBtnTitleTextSize) positiveBtn.setTextSize(this.positiveBtnTitleTextSize);
            positiveBtn.setOnClickListener(listener);
        }
    }

    /**
     * 设置取消按钮
     *
     * @param btnTitle          按钮的文本
     * @param btnTitleTextColor 文本的颜色
     * @param listener          按钮的点击监听
     */
    public void addNegativeButton(CharSequence btnTitle, int btnTitleTextColor, float btnTitleTextSize,
                                  View.OnClickListener listener) {
        isNegativeBtnVisible = true;
        if (TextUtils.isEmpty(btnTitle)) {
            btnTitle = context.getString(R.string.cancel);
        }

        negativeBtnTitle = btnTitle;
        negativeBtnTitleTextColor = btnTitleTextColor;
        negativeBtnTitleTextSize = btnTitleTextSize;
        negativeBtnListener = listener;
        if (negativeBtn != null) {
            negativeBtn.setText(this.negativeBtnTitle);
            if (NO_TEXT_COLOR != this.negativeBtnTitleTextColor) negativeBtn.setTextColor(this.negativeBtnTitleTextColor);
            if (NO_TEXT_SIZE != this.negativeBtnTitleTextSize) negativeBtn.setTextSize(this.negativeBtnTitleTextSize);
            negativeBtn.setOnClickListener(listener);
        }
    }

    public void addPositiveButton(CharSequence btnTitle, View.OnClickListener listener) {
        addPositiveButton(btnTitle, NO_TEXT_COLOR, NO_TEXT_SIZE, listener);
    }

    public void addNegativeButton(CharSequence btnTitle, View.OnClickListener listener) {
        addNegativeButton(btnTitle, NO_TEXT_COLOR, NO_TEXT_SIZE, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates whatever resourceId holds at this moment, so setResourceId has to be called
        // before the dialog is first shown to take effect.
        setContentView(resourceId);
        //设置窗口的位置和大小
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ivClose = findViewById(R.id.ivClose);
        // The layout must contain ivClose, because its listener is set without a null check.
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        tvContent = findViewById(R.id.content);
        // With status 2 or 3 the HTML color tags are turned into styled spans by Html.fromHtml;
        // content is used only when status is some other value.
        if(status == 1){
            tvContent.setText(context.getString(R.string.expland_eight_campaign_text));
        }else if(status == 2){
            tvContent.setText(Html.fromHtml("1.开启<font color='#8564f2'>买2送1</font>体验活动，将可在首页<font color='#8564f2'>“买2送1”</font>专区得到推荐位及<font color='#8564f2'>“买2送1”</font>活动标签。" + "<br/>2.陪玩资质审核通过并且当前状态为可接单的陪玩品类，可以参与该专区活动。<br/>" +
                    "3.开启<font color='#8564f2'>“买2送1”</font>活动的陪玩品类，老板每日首单即可享受。当购买数量≥3小时，订单金额自动优惠1小时。<br/><font color='#888888'>如：王者荣耀开启此活动，单价为30元/小时，老板当日首单购买3小时，订单总价为90元，优惠30元后，实付款为60元。</font>" +
                    "<br/>4.该活动不与其他活动同享，不能使用优惠券。<br/>" +
                    "" + "5.活动期间，所有订单的状态和结算按正常订单进行。<br/>6.活动最终解释权归ACME平台所有，有问题请联系客服。"));
        }else if(status == 3){
            tvContent.setText(Html.fromHtml("<font color='#333333'>·为什么评价会被隐藏？</font><br/><font color='#666666'>主播不认可用户的评价，向平台提出申诉后，平台判定该用户评价不合理，则会隐藏该条评价。</font><br/><br/><font color='#333333'>·什么样的评价是不合理的？</font><br/><font color='#666666'>评价内容与平台内容发布规范不符，涉嫌侮辱、色情、侵犯隐私等，主播有证据证明为用户恶意差评等。</font>"));
        }else{
            tvContent.setText(content);
        }

        //标题栏
        titleView = findViewById(R.id.easy_dialog_title_view);
        if (titleView != null) {
            // Re-applies the visibility stored by any earlier setTitle or setTitleVisible call,
            // now that the view exists.
            setTitleVisible(isTitleVisible);
        }
        //标题栏关闭按钮
        titleBtn = (ImageButton) findViewById(R.id.easy_dialog_title_button);
        if (titleBtn != null) {
            setTitleBtnVisible(isTitleBtnVisible);
        }
        //标题文本
        titleTV = (TextView) findViewById(R.id.easy_dialog_title_text_view);
        if (titleTV != null) {
            titleTV.setText(this.title);
            if (NO_TEXT_COLOR != titleTextColor) titleTV.setTextColor(titleTextColor);
            if (NO_TEXT_SIZE != titleTextSize) titleTV.setTextSize(titleTextSize);
        }
        //内容
        messageTV = (TextView) findViewById(R.id.easy_dialog_message_text_view);
        if (messageTV != null) {
            messageTV.setText(this.message);
            setMessageVisible(isMessageVisble);
            if (NO_TEXT_COLOR != msgTextColor) messageTV.setTextColor(msgTextColor);
            if (NO_TEXT_SIZE != msgTextSize) messageTV.setTextSize(msgTextSize);
        }
        //内容2
        message2TV = (TextView) findViewById(R.id.easy_dialog_message_2);
        // The second message view is made visible only when text was stored; otherwise it keeps
        // the layout's own visibility.
        if (message2TV != null && !TextUtils.isEmpty(message2)) {
            message2TV.setVisibility(View.VISIBLE);
            message2TV.setText(message2);
        }
        //确定按钮
        positiveBtn = (Button) this.findViewById(R.id.easy_dialog_positive_btn);

        if (isPositiveBtnVisible && positiveBtn != null) {
            positiveBtn.setVisibility(View.VISIBLE);
            if (NO_TEXT_COLOR != positiveBtnTitleTextColor) positiveBtn.setTextColor(positiveBtnTitleTextColor);
            if (NO_TEXT_SIZE != positiveBtnTitleTextSize) positiveBtn.setTextSize(positiveBtnTitleTextSize);
            positiveBtn.setText(positiveBtnTitle);
            positiveBtn.setOnClickListener(positiveBtnListener);
        }
        //取消按钮
        negativeBtn = (Button) this.findViewById(R.id.easy_dialog_negative_btn);
        btnDivideView = findViewById(R.id.easy_dialog_btn_divide_view);

        // Unlike the positive button, this branch has no null checks, so any layout used with an
        // added negative button must contain both the button and the divider.
        if (isNegativeBtnVisible) {
            negativeBtn.setVisibility(View.VISIBLE);
            btnDivideView.setVisibility(View.VISIBLE);

            if (NO_TEXT_COLOR != negativeBtnTitleTextColor) negativeBtn.setTextColor(negativeBtnTitleTextColor);
            if (NO_TEXT_SIZE != negativeBtnTitleTextSize) negativeBtn.setTextSize(negativeBtnTitleTextSize);
            negativeBtn.setText(negativeBtnTitle);
            negativeBtn.setOnClickListener(negativeBtnListener);
        }
        //自定义listener
        if (mViewListener != null && mViewListener.size() != 0) {
            for (Map.Entry<Integer, View.OnClickListener> entry : mViewListener.entrySet()) {
                View v = findViewById(entry.getKey());
                if (v != null) {
                    if (entry.getValue() != null) v.setOnClickListener(entry.getValue());
                }
            }
        }
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Only takes effect if called before onCreate inflates the layout.
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns null until onCreate has looked the button up.
     */
    public Button getPositiveBtn() {
        return positiveBtn;
    }

    public Button getNegativeBtn() {
        return negativeBtn;
    }

    /**
     * Registration is read only by onCreate, so listeners added after the dialog has been created
     * are not attached by this class.
     */
    public void setViewListener(int id, View.OnClickListener listener) {
        mViewListener.put(id, listener);
    }
}
