/*
 * Shows a list of AvatarBean items as rows of two rounded images: an avatar, and a background
 * layer behind it. The list comes from the constructor or from setmList. onBindViewHolder picks
 * the images from each bean's local flag and picture URL. A tap on the avatar image passes that
 * row's position to the Click listener given through setListener.
 */
package com.gartavo.qiudai.module.data.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.AvatarBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.ViewHolder> {


    private Context mContext;
    private List<AvatarBean> mList;


    private  Click listener;

    /**
     * Swaps in a new list and redraws every row; the list is kept by reference, not copied.
     */
    public void setmList(List<AvatarBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setListener(Click listener) {
        this.listener = listener;
    }

    public AvatarAdapter(Context mContext, List<AvatarBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_improve_data_avatar, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every branch below sets both images, so a recycled holder never keeps images from the
        // row it showed before.
        AvatarBean avatar = mList.get(position);

        // A local item with a URL shows it over the second background image. A local item without
        // one shows a placeholder and no background. A non-local item shows its URL with no
        // background.
        if (avatar.isLocal()){
            if (!TextUtils.isEmpty(avatar.getPicUrl())){
                holder.iv_avatar.setImageUrl(avatar.getPicUrl());
                holder.iv_bg.setImageResource(R.mipmap.ic_improve_avatar2);

            }else{
                holder.iv_avatar.setImageResource(R.mipmap.ic_improve_avatar);
                holder.iv_bg.setImageResource(0);

            }
        }else {
            holder.iv_avatar.setImageUrl(avatar.getPicUrl());
            holder.iv_bg.setImageResource(0);
        }
        holder.iv_avatar.setOnClickListener(v->{
        listener.click(position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_avatar;
        RoundedImageView iv_bg;


        public ViewHolder(View view) {
            super(view);

            iv_avatar = view.findViewById(R.id.iv_avatar);
            iv_bg = view.findViewById(com.solbevex.nuanting.R.id.iv_bg);

        }
    }
    public interface Click{
        public void click(int position);
    }
}
