/*
 * Renders a chat message that shares a host card. bindContentView styles the bubble and parses the
 * host uid (after dsid=) and game id (after jnid=) out of the message text. getGodDetail then
 * fetches the host's details asynchronously, and setUserData fills the avatar, nickname,
 * signature, age tag and game items. The fields mGodUid, mJnid and mGodDetailBean are shared
 * between these steps and are reset on each bind, so a late callback can tell it belongs to an
 * earlier bind. Tapping the card opens the host's profile, and the copy button puts the whole
 * message text on the clipboard.
 */
package com.gartavo.qiudai.session.viewholder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.GodCategoryItemView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 分享主播卡片
 */
public class MsgViewHolderPlayerShare extends MsgViewHolderBase {
    QMUITipDialog mTipDialog;
    private RoundedImageView mUserIcon;
    private TextView mNickName;
    private TextView mSexAndAge;
    private TextView tvCopy;
    private TextView mSignature;
    LinearLayout playerShareLayout;
    private RelativeLayout mShareLayout;
    private LinearLayout mGameLayout;
    private LinearLayout mErrorLayout;
    private TextView mErrorText;
    private UserBean mUserBean;
    private String mGodUid;  //主播uid
    private String mJnid;   //游戏id
    /**
     * Detail from the last successful request; read by setUserData and later by the card's click
     * listener when building the profile intent.
     */
    private GodDetailBean mGodDetailBean;

    public MsgViewHolderPlayerShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected void inflateContentView() {
        mUserIcon = findViewById(R.id.iv_user_icon);
        mNickName = findViewById(com.solbevex.nuanting.R.id.tv_nickname);
        tvCopy = findViewById(R.id.tvCopy);
        mSexAndAge = findViewById(R.id.tv_sex);
        mSignature = findViewById(com.solbevex.nuanting.R.id.tv_signature);
        mShareLayout = findViewById(R.id.layout_player_share);
        mGameLayout = findViewById(R.id.layout_game);
        mErrorLayout = findViewById(R.id.layout_error);
        mErrorText = findViewById(R.id.tv_message_error);
        playerShareLayout = findViewById(R.id.playerShareLayout);
    }

    @Override
    protected void bindContentView() {
        mUserBean = Preferences.getUser();

        // Sets the bubble background before parsing, because the choice depends only on the
        // message content and direction.
        layoutDirection();

        String content = message.getContent();
        String action = (String) message.getRemoteExtension().get("action");
        // Hides the share section only when the current account sent the message and its action is
        // "12-3"; every other message shows it.
        if (message.getFromAccount().equals(DemoCache.getAccount()) && !TextUtils.isEmpty(action) && action.equals("12-3")) {
            playerShareLayout.setVisibility(View.GONE);
        } else {
            playerShareLayout.setVisibility(View.VISIBLE);
        }

        // Cleared on every bind because the holder is reused. This stops a message without dsid=
        // or jnid= from inheriting the previous message's ids, and lets pending callbacks see that
        // the uid changed.
        mGodUid = null;
        mJnid = null;
        if (!TextUtils.isEmpty(content)) {
            // The avatar on the sender's side; it is hidden for recommend cards but kept in layout
            // space (INVISIBLE, not GONE).
            HeadImageView headAvatar = isReceivedMessage() ? avatarLeft : avatarRight;

            if (content.contains("&isRecommend=1")) {
                //推荐主播设置
                headAvatar.setVisibility(View.INVISIBLE);
            } else {
                headAvatar.setVisibility(View.VISIBLE);
            }

            // Keys are matched on a lowercased, trimmed copy, so the extracted uid and game id are
            // lowercase too.
            String formatInitContent = content.toLowerCase().trim();
            if (formatInitContent.contains("dsid=")) {
                String mGod;
                //分享的主播卡片
                int startUid = formatInitContent.indexOf("dsid=");
                // Takes everything after the key, then cuts at the next '&'. For example
                // "...dsid=123&jnid=7" gives "123&jnid=7", then "123"; if dsid= is the last
                // parameter, the value runs to the end.
                mGod = formatInitContent.substring(startUid + "dsid=".length(), formatInitContent.length());
                if (mGod.contains("&")) {
                    mGod = mGod.substring(0, mGod.indexOf("&"));
                }
                mGodUid = mGod;
            }

            if (formatInitContent.contains("jnid=")) {
                String mJnids;
                //分享的推荐卡片（选中某个游戏进行筛选）
                int startJnid = formatInitContent.indexOf("jnid=");
                mJnids = formatInitContent.substring(startJnid + "jnid=".length(), formatInitContent.length());
                if (mJnids.contains("&")) {
                    mJnids = mJnids.substring(0, mJnids.indexOf("&"));
                }
                mJnid = mJnids;
            }
        }

        // Issues a request only when a dsid value was found; otherwise the views keep whatever
        // they last showed.
        getGodDetail();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_share_player;
    }

    /**
     * Recommend messages get their own box background with padding left unchanged. Received and
     * sent messages get the left and right bubble backgrounds, with 15dp of padding on the tail
     * side and 10dp on the other.
     */
    private void layoutDirection() {
        if (null != message && !TextUtils.isEmpty(message.getContent())
                && message.getContent().contains("&isRecommend=1")) {
            mShareLayout.setBackgroundResource(R.drawable.bg_msg_recommend_box);
        } else if (isReceivedMessage()) {
            mShareLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            mShareLayout.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            mShareLayout.setBackgroundResource(R.drawable.nim_message_right_white_bg);
            mShareLayout.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    /**
     * Both backgrounds return 0; the bubble background is applied to mShareLayout in
     * layoutDirection instead.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    protected String getDisplayText() {
        return message.getContent();
    }


    /**
     * 获取主播信息
     */
    private void getGodDetail() {
        if (TextUtils.isEmpty(mGodUid)) {
            return;
        }

        // Captures the uid this request is for. Each callback compares it with the current mGodUid
        // and drops the result if the holder has since been bound to a different host.
        final String requestUid = mGodUid;
        RequestClient.getHostDetailedNew(mGodUid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!requestUid.equals(mGodUid)) {
                    return;
                }
                // A network failure only shows the error layout; the card's fields are left as
                // they were.
                mErrorLayout.setVisibility(View.VISIBLE);
                mErrorText.setText(DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_r));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!requestUid.equals(mGodUid)) {
                    return;
                }
                STResponse st = STResponse.init(response);
                if (st.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mGodDetailBean = st.getObject(GodDetailBean.class);
                    // A success response with no parsable object ends silently, leaving the error
                    // layout in its previous state.
                    if (null == mGodDetailBean) {
                        return;
                    }
                    setUserData();
                } else {
                    // A non-success code shows an error text with the host uid placed between two
                    // string resources.
                    mErrorLayout.setVisibility(View.VISIBLE);
                    mErrorText.setText(DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_s) + mGodUid
                            + DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_t));
                }
            }
        });
    }

    private void setUserData() {
        if (mGodDetailBean == null) {
            return;
        }

        //复制主播主页
        tvCopy.setOnClickListener(v -> {
            // Copies the full message content, not just the extracted uid.
            String copyUrl = message.getContent();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", copyUrl);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, context.getString(R.string.msg_res_copy_ok), Toast.LENGTH_SHORT).show();
        });

        // Hides any error shown by an earlier failed request for this holder.
        mErrorLayout.setVisibility(View.GONE);
        mUserIcon.setImageUrl(mGodDetailBean.getHeadPic());
        mNickName.setText(mGodDetailBean.getNickName());
        mSignature.setText(mGodDetailBean.getSpecificSign());
        mSexAndAge.setText(mGodDetailBean.getAge() + DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_u));
        // Sex value 1 selects the girl background; any other value selects the boy background.
        mSexAndAge.setBackgroundResource(mGodDetailBean.getSex() == 1 ? R.drawable.bg_sex_girl : R.drawable.bg_sex_boy);
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile using the uid from the fetched detail, then finishes the
                // hosting screen when the context is an Activity.
                context.startActivity(new Intent(context, GodInfoActivity.class).putExtra("godUid", mGodDetailBean.getUid()));
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        List<GodCategory> mGods = mGodDetailBean.getGodCategoryList();
        //显示游戏项目
        if (mGods == null || mGods.size() == 0) {
            return;
        }

        // Cleared before adding items, because the reused holder may still hold items from a
        // previous message.
        mGameLayout.removeAllViews();
        GodCategoryItemView godCategoryItemView;

        //最多显示2个游戏类型
        int count = mGods.size() > 2 ? 2 : mGods.size();
        // There are three cases. With a game id, only the matching category is shown, or nothing
        // if there is no match. For a recommend card, the category named by categoryId is shown,
        // falling back to the first. Otherwise, up to the first two categories are shown.
        if (!TextUtils.isEmpty(mJnid)) {
            //有游戏id,分享主播推荐卡片
            GodCategory mGod = getGameByID(mGods);
            if (mGod != null) {
                //设置选中游戏
                godCategoryItemView = new GodCategoryItemView(context);
                godCategoryItemView.setData(mGod);
                mGameLayout.addView(godCategoryItemView);
            }
        } else {
            //分享主播卡片
            if (message.getContent().contains("&isRecommend=1")) {
                //推荐主播设置
                String categoryId = "";
                // Parsed from the original content rather than the lowercased copy, so the key
                // must match this exact case and the value keeps its case.
                if (message.getContent().contains("categoryId=")) {
                    int startCategoryId = message.getContent().indexOf("categoryId=");
                    categoryId = message.getContent().substring(startCategoryId + "categoryId=".length(), message.getContent().length());
                    if (categoryId.contains("&")) {
                        categoryId = categoryId.substring(0, categoryId.indexOf("&"));
                    }
                }

                GodCategory godCategory = null;
                for (int i = 0; i < mGods.size(); i++) {
                    if (categoryId.equals(mGods.get(i).getCategoryId())) {
                        godCategory = mGods.get(i);
                        break;
                    }
                }

                // Falls back to the first category. The list is known to be non-empty because of
                // the early return above, and the fallback also covers a missing categoryId, which
                // stays "".
                if (null == godCategory) {
                    godCategory = mGods.get(0);
                }

                godCategoryItemView = new GodCategoryItemView(context);
                godCategoryItemView.setData(godCategory);
                mGameLayout.addView(godCategoryItemView);
            } else {
                for (int i = 0; i < count; i++) {
                    //循环显示游戏项目
                    godCategoryItemView = new GodCategoryItemView(context);
                    godCategoryItemView.setData(mGods.get(i));
                    mGameLayout.addView(godCategoryItemView);
                }
            }
        }
    }

    /**
     * Linear search that returns the first category whose id equals mJnid, or null when mJnid is
     * empty or nothing matches. Because mJnid was lowercased, ids containing uppercase letters
     * never match.
     */
    private GodCategory getGameByID(List<GodCategory> categoryList) {
        if (TextUtils.isEmpty(mJnid)) {
            return null;
        }

        GodCategory godCategory = null;
        for (int i = 0; i < categoryList.size(); i++) {
            if (mJnid.equals(categoryList.get(i).getCategoryId())) {
                godCategory = categoryList.get(i);
                break;
            }
        }
        return godCategory;
    }
}
