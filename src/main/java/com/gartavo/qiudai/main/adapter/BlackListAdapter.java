/*
 * ListView adapter for blacklisted users. Each row shows a god badge, name, sex and age badge,
 * signature and avatar. Row views are reused through a holder stored in the view's tag. Clicks and
 * long presses go to one ClickListenenr, which is set separately from the constructor.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.BlackListBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    private Context mContext;
    private List<BlackListBean> mList;
    private ClickListenenr mListener;

    public void setAdapterClickListener(ClickListenenr listener) {
        this.mListener = listener;
    }

    /**
     * The list is kept by reference, and setData clears and refills it in place.
     */
    public BlackListAdapter(Context context, List<BlackListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // The layout is inflated and its children looked up only for new rows. Recycled rows get
        // their holder back from the tag.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_black_list_item, parent, false);
            holder.isGod = convertView.findViewById(R.id.iv_god);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.layout = convertView.findViewById(R.id.layout_sex_age);
            holder.age = convertView.findViewById(R.id.tv_age);
            holder.sex = convertView.findViewById(R.id.iv_sex);
            holder.sign = convertView.findViewById(R.id.tv_sign);
            holder.head = convertView.findViewById(R.id.ivhead);
            holder.rootLayout = convertView.findViewById(R.id.rootLayout);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        final BlackListBean val = mList.get(position);
        // The badge is visible only when ifGod is 1. Setting GONE in the other case hides a badge
        // left over from a recycled row.
        holder.isGod.setVisibility(val.getIfGod() == 1 ? View.VISIBLE : View.GONE);
        holder.name.setText(val.getNickName());
        // Sex 1 selects the girl background and the icon_nv image; any other value selects the boy
        // variants.
        holder.layout.setBackgroundResource(val.getSex() == 1 ? R.drawable.bg_god_sex_age_girl : R.drawable.bg_god_sex_age_boy);
        holder.age.setText(val.getAge() + "");
        holder.sex.setImageResource(val.getSex() == 1 ? R.mipmap.icon_nv : R.mipmap.icon_nan);
        holder.head.setImageUrl(val.getAvatar());
        holder.sign.setText(val.getSign());
        // Both listeners are replaced on each bind so they point at this row's bean.
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.longClick(val);
                }
                // Returning false leaves the long press unconsumed, so the framework also performs
                // the normal click when the finger lifts.
                return false;
            }
        });
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the uid is handed on, not the whole bean.
                mListener.click(val.getUid());
            }
        });
        return convertView;
    }

    public void setData(List<BlackListBean> list) {
        // Unlike the RecyclerView adapters here, null is turned into an empty list, so passing
        // null clears every row.
        if (list == null) {
            list = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    private class Viewholder {
        ImageView isGod;
        TextView name;
        LinearLayout layout;
        TextView age;
        ImageView sex;
        TextView sign;
        RoundedImageView head;
        ConstraintLayout rootLayout;
    }

    public interface ClickListenenr {
        void longClick(BlackListBean bean);
        void click(String uuid);

    }
}
