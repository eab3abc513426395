/*
 * Shows a ranked list of pairs, each row holding user1's avatar and name, user2's avatar and name,
 * and the pair's total, with the rank taken from the row's position. setData fills the list page
 * by page, replacing it on page 1 and appending on later pages. Taps on either user's avatar or
 * name pass that user's uid to the IOnClickAdapterItem given to setOnItemClickListener. That
 * listener is expected to be set before rows can be tapped, since the click handlers call it
 * directly.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.CPDailyInfoBean;
import com.gartavo.qiudai.avchart.model.CPDailyUserInfoBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

public class CPDailyRankAdapter extends RecyclerView.Adapter<CPDailyRankAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself; setData clears and appends to this same list, so the
     * caller sees those changes too.
     */
    private List<CPDailyInfoBean> mList;
    public IOnClickAdapterItem listener;
    private Context mContext;
    private String mRoomId;
    public CPDailyRankAdapter(Context context, List<CPDailyInfoBean> list, String roomId) {
        this.mContext = context;
        this.mList = list;
        this.mRoomId = roomId;
    }

    //设置回调
    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cp_daily_item, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final CPDailyInfoBean bean = mList.get(position);

        // A null entry, or one missing either user, returns before any view is set, so a recycled
        // holder keeps the text, images and click handlers of the row it showed before.
        if (bean == null){
            return;
        }
        final CPDailyUserInfoBean user1 = bean.getUser1();
        final CPDailyUserInfoBean user2 = bean.getUser2();

        if (user1 == null || user2 == null){
            return;
        }

        // Rank is 1-based: position 0 shows "1" and position 9 shows "10".
        holder.number.setText((position + 1) + "");

        holder.iv.setImageUrl(user1.getAvatar());
        // A null or empty nickname is shown as empty text.
        holder.name.setText(TextUtils.isEmpty(user1.getNickanme()) ? "" : user1.getNickanme());

        holder.recevierIv.setImageUrl(user2.getAvatar());
        holder.recevierTv.setText(TextUtils.isEmpty(user2.getNickanme()) ? "" : user2.getNickanme());

        holder.valueTv.setText(Tools.formatTenthousand1(bean.getTotal(), "万"));

        // The avatar and name of user1 both report user1's uid; the two receiver views below
        // report user2's.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user1.getUid());
            }
        });
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user1.getUid());
            }
        });

        holder.recevierIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user2.getUid());
            }
        });
        holder.recevierTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdapterItem(user2.getUid());
            }
        });
    }

    public void setData(List<CPDailyInfoBean> mList, int page) {
        // Null or empty input changes nothing, even for page 1, so a first page with no rows keeps
        // the old rows on screen.
        if (mList == null || mList.size() == 0){
            return;
        }
        // Page 1 replaces the list and other pages append: page 1 with 10 rows and then page 2
        // with 10 rows leaves 20 rows.
        if (page == 1){
            this.mList.clear();
        }
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }



    /**
     * Looks up each row's views once; tv_number and tv_name are read from com.solbevex.nuanting.R,
     * the others from the app's R.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView number;
        RoundedImageView iv;
        TextView name;
        RoundedImageView recevierIv;
        TextView recevierTv;
        TextView valueTv;
        RelativeLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(com.solbevex.nuanting.R.id.tv_number);
            iv = (RoundedImageView) itemView.findViewById(R.id.iv_user_icon);
            name = (TextView) itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            recevierIv = (RoundedImageView) itemView.findViewById(R.id.iv_receiver_icon);
            recevierTv = (TextView) itemView.findViewById(R.id.tv_receiver);
            valueTv = (TextView) itemView.findViewById(R.id.tv_value);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }
}
