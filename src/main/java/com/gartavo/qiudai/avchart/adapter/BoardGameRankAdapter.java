/*
 * Shows a game leaderboard of at most six users, with medal images for the top three rows and a
 * zero-padded rank number for the rest. Each row hides the follow controls for the signed-in user.
 * Uids present in mMap show a followed label, and every other row shows a follow button. Tapping
 * that button calls RequestClient.setFollower and switches the row to followed on success. setData
 * replaces the list contents and the followed map together.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveListDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 游戏排行榜
 */
public class BoardGameRankAdapter extends RecyclerView.Adapter<BoardGameRankAdapter.ViewHolder> {
    /**
     * Keys are uids as strings; only whether a key is present is checked, and the Boolean values
     * are never read.
     */
    Map<String, Boolean> mMap = new HashMap<>();
    public IOnClickWordListener listener;
    /**
     * The constructor's list is held by reference, and setData clears and refills it, so it must
     * be a mutable list.
     */
    private List<BoardNineToFiveListDataBean> mList;

    public BoardGameRankAdapter(List<BoardNineToFiveListDataBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(IOnClickWordListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BoardGameRankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_board_rank_item, null);
        return new BoardGameRankAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final BoardNineToFiveListDataBean data = mList.get(position);
        if (data == null) {
            return;
        }
        // Positions 0 to 2 show a medal image and hide the number; position 3 and later show the
        // number instead.
        viewHolder.iv_rank_number.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        viewHolder.tv_rank_number.setVisibility(position >= 3 ? View.VISIBLE : View.GONE);
        int iconRes = 0;
        if (position == 0) {
            iconRes = R.mipmap.icon_board_rank_top1;
        } else if (position == 1) {
            iconRes = R.mipmap.icon_board_rank_top2;
        } else if (position == 2) {
            iconRes = R.mipmap.icon_board_rank_top3;
        }
        // iconRes stays 0 from position 3 on, which clears the image.
        viewHolder.iv_rank_number.setImageResource(iconRes);
        // The text is "0" plus the 1-based rank, so position 3 shows 04; getItemCount caps the
        // list at six rows, so the text never goes past 06.
        viewHolder.tv_rank_number.setText("0" + (position + 1));
        //如果是自己不需要关注,如果关注过需要显示已关注状态
        if (Tools.getDaiDaiNumberFromAccount(DemoCache.getAccount()).equals(data.getUid())) {
            // The signed-in account is converted to its number and compared with the row's uid; a
            // match means this is the user's own row, so neither follow control is shown.
            viewHolder.iv_attention.setVisibility(View.GONE);
            viewHolder.tv_attentioned.setVisibility(View.GONE);
        } else if (mMap != null && mMap.containsKey("" + data.getUid())) {//已关注,
            viewHolder.iv_attention.setVisibility(View.GONE);
            viewHolder.tv_attentioned.setVisibility(View.VISIBLE);
        } else {//未关注
            viewHolder.iv_attention.setVisibility(View.VISIBLE);
            viewHolder.tv_attentioned.setVisibility(View.GONE);
        }

        viewHolder.iv_user_head.setImageUrl(data.getAvatar());
        viewHolder.tv_name.setText(data.getNick());
        // The score text is the localized label followed directly by the raw score value.
        viewHolder.tv_score.setText(DemoCache.getContext().getString(R.string.msg_code_chat_board_rank_socre) + data.getScore());
        viewHolder.iv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attition(data.getUid(), viewHolder);
            }
        });
    }

    /**
     * Does nothing for an empty uid. On success only this holder's views change and mMap is left
     * alone, so the followed state survives a rebind only if the uid is in the map later passed to
     * setData. A network error gets no feedback, while a failed response shows the server message
     * as a toast.
     */
    private void attition(String uid, ViewHolder holder) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String response, int i) {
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
     * A null or empty list is ignored along with its map. Otherwise the map replaces mMap and may
     * be null, which the bind treats as nothing followed.
     */
    public void setData(List<BoardNineToFiveListDataBean> list, Map<String, Boolean> map) {
        if (list == null || list.size() == 0) {
            return;
        }
        mMap = map;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caps the count at six, so with ten entries only the first six are bound; a null list counts
     * as zero.
     */
    @Override
    public int getItemCount() {
        // 最多显示6个
        return mList == null ? 0 : (mList.size() > 6 ? 6 : mList.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_rank_number;
        TextView tv_rank_number;
        RoundedImageView iv_user_head;
        TextView tv_name;
        TextView tv_score;
        ImageView iv_attention;
        TextView tv_attentioned;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_rank_number = itemView.findViewById(R.id.iv_rank_number);
            tv_rank_number = itemView.findViewById(R.id.tv_rank_number);
            iv_user_head = itemView.findViewById(R.id.iv_user_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_score = itemView.findViewById(R.id.tv_score);
            iv_attention = itemView.findViewById(R.id.iv_attention);
            tv_attentioned = itemView.findViewById(R.id.tv_attentioned);
        }
    }

    private void choose() {

    }

    public interface IOnClickWordListener {
        void choose(int id);
    }
}
