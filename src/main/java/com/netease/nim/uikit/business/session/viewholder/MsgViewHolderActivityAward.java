/*
 * Shows an activity-prize chat message: the message text plus prizes read from the "prizeList"
 * entry of the message's remote extension. The prizes are laid out either as one large image with
 * its count or as a row of inflated prize views. inflateContentView caches the views once, and
 * bindContentView runs for each bound message. It switches visibility and text width between the
 * two layouts and sets a click on the root that opens an in-app web page when the extension
 * carries a "url". The page's activity class is found by name at runtime through getClass.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MsgViewHolderActivityAward extends MsgViewHolderBase {


    private View clRoot;
    private RoundedImageView ivOnePic;
    private TextView tvOneNum;
    private TextView tvContent;
    private LinearLayout llAwards;
    private View space;

    public MsgViewHolderActivityAward(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_acts_award;
    }

    @Override
    protected void inflateContentView() {
        clRoot = findViewById(R.id.clRoot);
        ivOnePic = findViewById(R.id.ivOnePic);
        tvOneNum = findViewById(R.id.tvOneNum);
        tvContent = findViewById(R.id.tvContent);
        llAwards = findViewById(R.id.llAwards);
        space = findViewById(R.id.space);
    }

    @Override
    protected void bindContentView() {
        tvContent.setText(message.getContent());
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // Without an extension or a "prizeList" key, only the text is set, and the prize views and
        // click listener keep whatever an earlier bind left.
        if (remoteExtension != null && !remoteExtension.isEmpty() && remoteExtension.containsKey("prizeList")) {
            // Each prize is a map. Its "img" value is formatted into an image URL through
            // StaticData, and its "number" is shown as "X" followed by the value, e.g. "X3".
            ArrayList list = (ArrayList) remoteExtension.get("prizeList");
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    // The single-prize layout shows the image and count beside the text, so the
                    // text is capped at 208dp. The multi-prize branch hides those views and allows
                    // 273dp.
                    tvContent.setMaxWidth(DensityUtils.dip2px(context, 208));
                    ivOnePic.setVisibility(View.VISIBLE);
                    tvOneNum.setVisibility(View.VISIBLE);
                    space.setVisibility(View.VISIBLE);
                    // Cleared so views inflated by a previous multi-prize bind do not appear
                    // alongside the single prize.
                    llAwards.removeAllViews();
                    HashMap hashMap = (HashMap) list.get(0);
                    if (hashMap.containsKey("img")) {
                        Glide.with(ivOnePic).load(StaticData.formatImageUrl(String.valueOf(hashMap.get("img")))).into(ivOnePic);
                    }
                    if (hashMap.containsKey("number")) {
                        tvOneNum.setText("X" + hashMap.get("number"));
                    }
                } else {
                    tvContent.setMaxWidth(DensityUtils.dip2px(context, 273));
                    ivOnePic.setVisibility(View.GONE);
                    tvOneNum.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    llAwards.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        HashMap hashMap = (HashMap) list.get(i);
                        // A prize without "img" gets no view at all, even if it has a number.
                        if (hashMap.containsKey("img")) {
                            View awardView = LayoutInflater.from(context).inflate(R.layout.layout_msg_award, null);
                            RoundedImageView ivPic = awardView.findViewById(R.id.ivPic);
                            TextView tvNum = awardView.findViewById(R.id.tvNum);
                            Glide.with(context).load(StaticData.formatImageUrl(String.valueOf(hashMap.get("img")))).into(ivPic);
                            if (hashMap.containsKey("number")) {
                                tvNum.setText("X" + hashMap.get("number"));
                            }
                            llAwards.addView(awardView);
                        }
                    }

                }
            } else {
                // An empty list hides the single-prize views but leaves llAwards as it was.
                ivOnePic.setVisibility(View.GONE);
                tvOneNum.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            }

            clRoot.setOnClickListener(v -> {
                // The listener reads the remoteExtension map captured at this bind, when the root
                // is tapped.
                if (remoteExtension.containsKey("url")) {
                    String url = (String) remoteExtension.get("url");
                    if (!TextUtils.isEmpty(url)) {
                        // getClass returns null when the named class cannot be loaded.
                        Intent intent = new Intent(context, getClass("com.gartavo.qiudai.main.activity.H5CommonActivity"));
                        intent.putExtra("url", url);
                        // The page title comes from a string resource read through DemoCache's
                        // context, and the address is passed under "url".
                        intent.putExtra("title", DemoCache.getContext().getString(R.string.msg_code_intent_arg_acitivity));
                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Resolves a class by its fully qualified name through reflection. A ClassNotFoundException is
     * printed and null is returned in its place.
     */
    private Class getClass(String name) {
        Class clazz = null;
        try {
            clazz = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }
}
