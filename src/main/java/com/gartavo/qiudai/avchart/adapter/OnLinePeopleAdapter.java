/*
 * Binds chat room members into a RecyclerView list, showing the avatar, nickname, and icons for
 * wealth, charm, sex and role read from each member's extension map. setData replaces the list and
 * redraws every row. A row tap reports the member's account to a listener that is checked only
 * when the tap happens, so it may be attached at any time.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Map;

public class OnLinePeopleAdapter extends RecyclerView.Adapter<OnLinePeopleAdapter.ViewHolder> {

    private Context mContext;
    private List<ChatRoomMember> mList;
    public IOnClickAdapterItem listener;

    public OnLinePeopleAdapter(Context mContext, List<ChatRoomMember> arrayList) {
        this.mContext = mContext;
        this.mList = arrayList;
    }

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_online_people_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChatRoomMember member = mList.get(position);
        holder.iv.setImageUrl(member.getAvatar());

        String nickName =member.getNick();
        holder.name.setText(nickName);

        // Every branch below sets all four icons, clearing them with resource 0 where needed, so a
        // recycled row never keeps icons from the member it showed before.
        Map<String, Object> extension = member.getExtension();
        if(extension != null && extension.size() > 0) {
            // A hide flag counts only when its string form is exactly "1", so either a String "1"
            // or an Integer 1 hides the level; wealthLevel itself must be a String or null for the
            // cast to hold.
            if (extension.containsKey("wealthHide") && "1".equals(String.valueOf(extension.get("wealthHide")))) {
                holder.caifu.setImageResource(0);
            } else {
                holder.caifu.setImageResource(Tools.getResImg((String) extension.get("wealthLevel"), 1));
            }
            if (extension.containsKey("charmHide") && "1".equals(String.valueOf(extension.get("charmHide")))) {
                holder.meili.setImageResource(0);
            } else {
                holder.meili.setImageResource(Tools.getResImg((String) extension.get("glamourLevel"), 2));
            }
            // A present sex value must be an Integer: null clears the icon, 1 picks the girl icon,
            // and any other number, such as 2, picks the boy icon.
            holder.sex.setImageResource(extension.get("sex") == null ? 0 : (int) extension.get("sex") == 1 ? R.mipmap.icon_sex_girl : R.mipmap.icon_sex_boy);
            // A missing roleId becomes 0; only roles 1 to 5 have icons, and any other value, for
            // example 0 or 6, clears the role image.
            int role = extension.get("roleId") != null ? (int) extension.get("roleId") : 0;
            if (role == 1) {
                holder.role.setImageResource(R.mipmap.icon_craator);  //创建者
            } else if(role == 2){
                holder.role.setImageResource(R.mipmap.icon_super_admin);
            }else if (role == 3) {
                holder.role.setImageResource(R.mipmap.icon_admin);
            }else if (role == 4) {
                holder.role.setImageResource(R.mipmap.icon_admin_service);
            } else if (role == 5) {
                holder.role.setImageResource(R.mipmap.icon_admin_daidaijiang);
            }else {
                holder.role.setImageResource(0);
            }
        } else {
            // With no extension data, all four status icons are cleared while the avatar and
            // nickname stay set.
            holder.caifu.setImageResource(0);
            holder.meili.setImageResource(0);
            holder.sex.setImageResource(0);
            holder.role.setImageResource(0);
        }

        // A new listener is attached on each bind and captures this row's member, so a tap reports
        // the account currently shown, not the one bound when the view was created.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClickAdapterItem(member.getAccount());
                }

            }
        });
    }

    /**
     * Keeps the passed list reference itself, so later changes to that list appear on the next
     * bind.
     */
    public void setData(List<ChatRoomMember> arrayList){
        this.mList = arrayList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv;
        TextView name;
        RelativeLayout layout;
        ImageView caifu;
        ImageView meili;
        ImageView sex;
        ImageView role;
        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_user_icon);
            role = itemView.findViewById(R.id.iv_role);
            name = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            caifu = itemView.findViewById(com.solbevex.nuanting.R.id.iv_caifu);
            meili = itemView.findViewById(com.solbevex.nuanting.R.id.iv_meili);
            sex = itemView.findViewById(com.solbevex.nuanting.R.id.iv_sex);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
