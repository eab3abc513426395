/*
 * Binds a leaderboard of ChangeGameMemberBean rows to a RecyclerView. The first three positions
 * get medal images and later ones get a numbered label. Each row shows avatar, nick and score,
 * plus follow controls whose state comes from the map passed to setData with the list. A uid
 * present as a key shows the followed label; otherwise the follow button is shown. Tapping the
 * button calls RequestClient.setFollower, and a successful reply switches that holder to the
 * followed label in place.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GameRankRankAdapter extends RecyclerView.Adapter<GameRankRankAdapter.ViewHolder> {
    /**
     * Holds the uids already followed; only key presence is read, and the Boolean values are
     * ignored. setData replaces it wholesale and may set it to null, which is why binding checks
     * for null first.
     */
    Map<String, Boolean> mMap = new HashMap<>();
    private List<ChangeGameMemberBean> mList;

    public GameRankRankAdapter(List<ChangeGameMemberBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_board_rank_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ChangeGameMemberBean data = mList.get(position);
        // A null entry returns early, so the recycled holder keeps showing whatever row it
        // displayed last.
        if (data == null) {
            return;
        }

        // Positions 0 to 2 show the medal image and every later position shows the text number, so
        // exactly one of the two is visible.
        holder.iv_rank_number.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        holder.tv_rank_number.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);

        // Stays 0 for positions 3 and up, whose image view is GONE anyway.
        int resId = 0;
        if (position == 0) resId = R.mipmap.icon_board_rank_top1;
        if (position == 1) resId = R.mipmap.icon_board_rank_top2;
        if (position == 2) resId = R.mipmap.icon_board_rank_top3;

        holder.iv_rank_number.setImageResource(resId);
        // Always set, even while hidden; position 3 displays as "04".
        holder.tv_rank_number.setText("0" + (position + 1));

        // The row whose uid matches the number derived from the signed-in account is the current
        // user, who gets neither follow control.
        if (Tools.getDaiDaiNumberFromAccount(DemoCache.getAccount()).equals(data.getUid())) {
            holder.iv_attention.setVisibility(View.GONE);
            holder.tv_attentioned.setVisibility(View.GONE);
        } else {
            if (mMap != null && mMap.containsKey("" + data.getUid())) {
                holder.iv_attention.setVisibility(View.GONE);
                holder.tv_attentioned.setVisibility(View.VISIBLE);
            } else {
                holder.iv_attention.setVisibility(View.VISIBLE);
                holder.tv_attentioned.setVisibility(View.GONE);
            }
        }
        holder.iv_user_head.setImageUrl(data.getAvatar());
        holder.tv_name.setText(data.getNick());

        holder.tv_score.setText(DemoCache.getContext().getString(R.string.msg_code_chat_board_rank_socre) + data.getScore());
        // The listener captures this holder, so the reply handled in attition updates whichever
        // row the holder shows when the response arrives.
        holder.iv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attition(data.getUid(), holder);
            }
        });
    }

    private void choose() {

    }

    /**
     * Does nothing for an empty or null uid. Network errors are dropped, and a server-side failure
     * shows its message as a toast. Only success swaps the button for the followed label. mMap is
     * not updated, so a rebind before the next setData shows the follow button again.
     */
    private void attition(String uid, ViewHolder holder) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    holder.iv_attention.setVisibility(View.GONE);
                    holder.tv_attentioned.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * A null or empty list is ignored entirely, which keeps both the old rows and the old map.
     * Otherwise the map replaces mMap and the rows are copied into the constructor's list object
     * in place. That list must be non-null and modifiable, and the caller sees the change. The
     * whole list is then redrawn.
     */
    public void setData(List<ChangeGameMemberBean> list, Map<String, Boolean> map) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.mMap = map;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_rank_number;
        TextView tv_rank_number;
        RoundedImageView iv_user_head;
        TextView tv_name;
        TextView tv_score;
        ImageView iv_attention;
        TextView tv_attentioned;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_rank_number = itemView.findViewById(R.id.iv_rank_number);
            tv_rank_number = itemView.findViewById(R.id.tv_rank_number);
            iv_user_head = itemView.findViewById(R.id.iv_user_head);
            tv_name = (TextView) itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            tv_score = itemView.findViewById(R.id.tv_score);
            iv_attention = itemView.findViewById(R.id.iv_attention);
            tv_attentioned = itemView.findViewById(R.id.tv_attentioned);
        }
    }

    public GameRankRankAdapter.IOnClickWordListener listener;

    public interface IOnClickWordListener {
        void choose(int position);
    }

    public void setOnItemClickListener(GameRankRankAdapter.IOnClickWordListener lis) {
        listener = lis;
    }
}
