/*
 * Lists prompt words for the drawing-guessing game. Each row shows a word's description, and a tap
 * sends that word's id to IOnClickWordListener. setData replaces the items in place.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoardWordsBean;

import java.util.List;

/**
 * 你画我猜 提示词
 */
public class BoardWordsAdapter extends RecyclerView.Adapter<BoardWordsAdapter.ViewHolder> {
    public IOnClickWordListener listener;
    /**
     * Held by reference from the constructor and cleared and refilled by setData, so it must be
     * mutable.
     */
    private List<BoardWordsBean> mList;
    private Context mContext;
    private String mRoomId;

    public BoardWordsAdapter(Context context, List<BoardWordsBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(IOnClickWordListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BoardWordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_board_word_item, null);
        return new BoardWordsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // A null entry returns early, so a recycled row keeps its previous text and click
        // listener.
        final BoardWordsBean data = mList.get(position);
        if (data == null) {
            return;
        }
        viewHolder.text.setText(data.getDescribes());
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the word's int id is passed on, not the bean.
                    listener.choose(data.getId());
                }
            }
        });
    }

    /**
     * A null or empty list returns early, so the previous words stay on screen.
     */
    public void setData(List<BoardWordsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    private void choose() {

    }

    public interface IOnClickWordListener {
        void choose(int id);
    }
}
