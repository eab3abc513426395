/*
 * Shows a user's skill list in a RecyclerView and, in edit mode, adds one extra "add" row after
 * the real entries. getItemCount and getItemViewType together decide where that row sits, and
 * onBindViewHolder either wires it to addTechnical or fills a skill row from its bean. Taps are
 * passed to one optional listener. setData swaps the list and redraws everything, so the caller
 * owns the list and its contents.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.UserTechnicalListBean;

import java.util.List;

public class UserTechnicalAdapter extends RecyclerView.Adapter<UserTechnicalAdapter.MViewHolder>{
    /**
     * View type of the trailing add row; every other row uses TYPE_NORMAL.
     */
    private final int TYPE_MORE =1;
    private final int TYPE_NORMAL = 0;
    /**
     * Fixed at construction; it decides whether the add row exists and whether each row shows its
     * edit icon.
     */
    private boolean isEdit ;
    private Context mContext;
    private List<UserTechnicalListBean> mList;

    private RequestOptions options;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public UserTechnicalAdapter(Context context, List<UserTechnicalListBean> list,boolean isEdit) {
        this.mContext = context;
        this.mList = list;
        this.isEdit = isEdit;
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * Host callbacks: editTechnical receives the bean of the row whose edit icon was tapped, and
     * addTechnical fires from the add row.
     */
    public interface OnRecyclerViewItemClickListener {
        void editTechnical(UserTechnicalListBean goodsInfoBean);
        void addTechnical();

    }
    /**
     * Both layouts share MViewHolder. The add row only uses holder.item, while skill rows use all
     * of the other views.
     */
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MViewHolder mViewHolder = null;
        if (i == TYPE_MORE){

            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_add_user_technical, viewGroup, false);
            mViewHolder = new MViewHolder(view);

        }else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_user_technical, viewGroup, false);
            mViewHolder = new MViewHolder(view);
        }

        return mViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The add row is the position one past the last entry, or position 0 when the list is
        // null, and only in edit mode. With 3 entries and isEdit true, position 3 is TYPE_MORE.
        if((mList==null||mList.size()==position)&&isEdit){
            return TYPE_MORE;
        }else{
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MORE){
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.addTechnical();
                    }
                }
            });
        }else {
            // A null entry returns before any view of the row is set.
            final UserTechnicalListBean categoryBean = mList.get(position);
            if (categoryBean == null) return;
            holder.pic.setImageUrl( categoryBean.getIcon());
            holder.cateName.setText(categoryBean.getName());
            // Shows the nickname label from resources, a colon, then the game name.
            holder.nickName.setText(String.format("%s:%s", DemoCache.getContext().getString(R.string.nickname), categoryBean.getGameName()));
            // Joins server and level with "/" only when both are present: "S1" and "Gold" give
            // "S1/Gold", only "Gold" gives "Gold", and both empty give "".
            StringBuilder strBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(categoryBean.getSvr())){
                strBuilder.append(categoryBean.getSvr());
            }else {
                strBuilder.append("");
            }

            if (!TextUtils.isEmpty(categoryBean.getLevel())){
                if (TextUtils.isEmpty(categoryBean.getSvr())){
                    strBuilder.append("");
                }else {
                    strBuilder.append("/");
                }
                strBuilder.append(categoryBean.getLevel());
            }else {
                strBuilder.append("");
            }
            holder.info.setText(strBuilder.toString());
            // The edit icon shows only in edit mode, but its listener is still attached.
            holder.editIv.setVisibility(isEdit? View.VISIBLE: View.GONE);
            // The listener captures this bind's bean, so a tap reports the entry that was shown
            // when the row was last bound.
            holder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.editTechnical(categoryBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Edit mode counts one extra row for the add entry: 3 entries give 4 rows, and a null list
        // gives 1. Without edit mode, a null list gives 0.
        if(isEdit){
            if (mList != null){
                return mList.size() + 1;
            }else{
                //当用户技能列表为空时，手动添加一条数据
                return 1;
            }
        }else{
            if (mList == null)
                return 0;
            else
                return mList.size();
        }
    }


    /**
     * Replaces the list reference and rebinds all rows. getItemCount and getItemViewType read the
     * new list directly.
     */
    public void setData(List<UserTechnicalListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout item;
        RoundedImageView pic;
        TextView cateName;
        TextView info;
        TextView nickName;
        ImageView editIv;

        public MViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            item = itemView.findViewById(R.id.item);
            cateName = itemView.findViewById(R.id.cateName);
            nickName = itemView.findViewById(R.id.nickName);
            info = itemView.findViewById(R.id.info);
            editIv = itemView.findViewById(R.id.editIv);
        }
    }

    /**
     * Uses the adapter position as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    }
