/*
 * Binds a game-result list of ChangeGameMemberBean rows to a RecyclerView. Each row shows nick,
 * avatar, a win or lose icon chosen by isPrivateWinner, and the score with a plus sign. A single
 * text button carries the follow state. It is styled as followed when the row's uid is a key in
 * the map passed to setData, and as a follow prompt otherwise. Tapping the prompt calls
 * RequestClient.setFollower, and a successful reply hides the button for that holder. The
 * signed-in user's own row never shows it.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.graphics.Color;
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

public class GameRankResultTwoAdapter extends RecyclerView.Adapter<GameRankResultTwoAdapter.ViewHolder> {
    /**
     * Holds the followed uids; only key presence matters. setData replaces it, and binding checks
     * it for null.
     */
    Map<String, Boolean> mMap = new HashMap<>();
    /**
     * This is the caller's list object, since setData clears and refills it rather than replacing
     * the reference.
     */
    private List<ChangeGameMemberBean> mList;

    public GameRankResultTwoAdapter(List<ChangeGameMemberBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_game_rank_two_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ChangeGameMemberBean data = mList.get(position);
        if (data == null) {
            return;
        }
        holder.tv_nick.setText(data.getNick());
        holder.iv_head.setImageUrl(data.getAvatar());
        // The own row hides the button, and every other row makes it visible again. This matters
        // because a holder may be recycled from the own row.
        if (Tools.getDaiDaiNumberFromAccount(DemoCache.getAccount()).equals(data.getUid())) {
            holder.tv_attention.setVisibility(View.GONE);
        } else {
            holder.tv_attention.setVisibility(View.VISIBLE);
            // The key is the uid as a String, so a null uid looks up "null".
            if (mMap != null && mMap.containsKey("" + data.getUid())) {
                holder.tv_attention.setTextColor(Color.parseColor("#b8bec8"));
                holder.tv_attention.setText(DemoCache.getContext().getString(R.string.user_attentioned));
                holder.tv_attention.setBackgroundResource(R.drawable.bg_game_result_attentioned);
            } else {
                holder.tv_attention.setTextColor(Color.parseColor("#5a92f7"));
                holder.tv_attention.setText(DemoCache.getContext().getString(R.string.attention_user));
                holder.tv_attention.setBackgroundResource(R.drawable.bg_game_result_attention);
            }
        }
        holder.iv_type.setImageResource(
                data.isPrivateWinner() ?
                        R.mipmap.icon_game_result_win_tip :
                        R.mipmap.icon_game_result_failed_tip);

        // A score of 5 shows as "+5" followed by the score-unit string.
        holder.tv_score.setText("+" + data.getScore() + DemoCache.getContext().getString(R.string.msg_code_sorce));
        holder.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The followed state is read back from the button's current text, so a row styled
                // as followed ignores taps without sending another request.
                if (holder.tv_attention.getText().equals(DemoCache.getContext().getString(R.string.user_attentioned))) {
                    return;
                }
                attition(data.getUid(), holder);
            }
        });
    }

    private void choose() {

    }

    /**
     * An empty uid is a no-op, network errors change nothing, and a rejected request shows the
     * server message as a toast. Success hides the button outright rather than restyling it as
     * followed, and mMap stays unchanged.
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
                    holder.tv_attention.setVisibility(View.GONE);
                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Null or empty input leaves both rows and map as they were. Otherwise the map replaces mMap,
     * mList is cleared and refilled in place, and the whole list is redrawn.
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
        TextView tv_rank_number;
        ImageView iv_type;
        TextView tv_attention;
        TextView tv_nick;
        TextView tv_score;
        RoundedImageView iv_head;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_rank_number = itemView.findViewById(R.id.tv_rank_number);
            iv_type = itemView.findViewById(R.id.iv_type);
            tv_attention = itemView.findViewById(com.solbevex.nuanting.R.id.tv_attention);
            tv_nick = (TextView) itemView.findViewById(R.id.tv_nick);
            tv_score = itemView.findViewById(R.id.tv_score);
            iv_head = itemView.findViewById(R.id.iv_head);
        }
    }

    public IOnClickWordListener listener;

    public interface IOnClickWordListener {
        void choose(int position);
    }

    public void setOnItemClickListener(IOnClickWordListener lis) {
        listener = lis;
    }
}
