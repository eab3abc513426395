/*
 * Supplies RecommendPlayer profiles to a swipecardsview card stack, using card_item for each card.
 * onBindData fills the avatar, nickname, sign and an age/city line. It also shifts the age line's
 * right margin according to how deep the card sits among the 4 visible cards, and colours the card
 * by its position. setData swaps the list without any notify call.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huxq17.swipecardsview.BaseCardAdapter;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

public class CardAdapter extends BaseCardAdapter {

    private List<RecommendPlayer> datas;
    private Context context;

    public CardAdapter(List<RecommendPlayer> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Only replaces the reference, and getCount reads the new size the next time it is called.
     */
    public void setData(List<RecommendPlayer> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.card_item;
    }

    @Override
    public void onBindData(int position, View cardview) {
        // Nothing is bound when the list is null or empty.
        if (datas != null && datas.size() != 0) {
            RoundedImageView iv_user_icon = (RoundedImageView) cardview.findViewById(R.id.iv_user_icon);
            TextView tv_nickname = (TextView) cardview.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
            TextView tv_signature = (TextView) cardview.findViewById(com.solbevex.nuanting.R.id.tv_signature);
            TextView tv_age_city = (TextView) cardview.findViewById(R.id.tv_age_city);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_age_city.getLayoutParams();
            // The right margin is 15dp plus the converted value of (visible count - position - 1)
            // times 10. Card 0 adds dip2px(3)*10, while card 3 passes 0 to the conversion. The
            // same margin is reused below as the sign's right padding.
            lp.rightMargin = Tools.dip2px(context, 15) + Tools.dip2px(context, (getVisibleCardCount() - position - 1)) * 10;
            tv_age_city.setLayoutParams(lp);
            RecommendPlayer data = datas.get(position);
            Glide.with(context)
                    .load(StaticData.formatImageUrl(data.getHeadPic()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
                    .into(iv_user_icon);
            tv_nickname.setText(data.getNickname());
            tv_signature.setText(data.getSign());
            tv_signature.setPadding(0, 0, lp.rightMargin, 0);

            // When the city equals the city_sxq string, the province is shown instead. An empty
            // result also drops the '|' separator.
            String cityName = data.getCity().equals(context.getString(R.string.city_sxq)) ? data.getProvince() : data.getCity();
            tv_age_city.setText(data.getAge() + context.getString(R.string.msg_code_msg_holder_text_u) + (TextUtils.isEmpty(cityName) ? "" : ("|" + cityName)));
            setCardViewBg(cardview, position);
        }
    }

    private void setCardViewBg(View cardview, int position) {
        int resId = R.drawable.shape_card_yellow;
        // Cycles through four backgrounds. Position 5 gives 5 % 4 = 1, which is blue, and case 0
        // keeps the yellow default.
        switch (position % 4) {
            case 0:
                break;
            case 1:
                resId = R.drawable.shape_card_blue;
                break;
            case 2:
                resId = R.drawable.shape_card_pink;
                break;
            case 3:
                resId = R.drawable.shape_card_purple;
                break;
        }
        cardview.setBackgroundResource(resId);
    }

    @Override
    public int getVisibleCardCount() {
        return 4;
    }
}
