/*
 * Shows Music items in a RecyclerView and narrows them with a text filter. mList holds the full
 * data from the constructor or setData, and the rows bind from mFilterList, which is the only list
 * a filter replaces. Each row reads LiveBGMDialog's static playback state to pick its icon. Clicks
 * and filter result counts go to the OnMusicClick listener, which must be set before a filter runs
 * because publishResults calls it directly.
 */
package com.gartavo.qiudai.avchart.backing;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.ui.LiveBGMDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveBGMAdapter extends RecyclerView.Adapter<LiveBGMAdapter.MViewHolder> implements Filterable {
    private List<Music> mList;
    /**
     * Starts as the same list object as mList and is swapped when a filter publishes or setData
     * runs.
     */
    private List<Music> mFilterList;

    private Context mContext;

    public LiveBGMAdapter(Context mContext, List<Music> list){
        this.mList = list;
        this.mContext = mContext;
        mFilterList = mList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Music> result;
                // An empty query returns the whole mList. Otherwise the query is upper-cased and
                // matched as a substring of each item's name followed by its author, upper-cased
                // with spaces removed: for name "Blue Sky" and author "Ann" the key is
                // "BLUESKYANN", so the query "sky" matches.
                if (TextUtils.isEmpty(charString)) {
                    result = mList;
                } else {
                    charString = charString.toUpperCase();
                    List<Music> tempList = new ArrayList<>();
                    for (Music bean : mList) {
                        String authorAndName = bean == null ? null : bean.getName() + bean.getAuthor();
                        // Null items never reach the filtered result.
                        if (bean != null && !TextUtils.isEmpty(authorAndName) && authorAndName.toUpperCase().replace(" ","").contains(charString)) {
                            tempList.add(bean);
                        }
                    }
                    result = tempList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering; the listener gets the new row count, or
                // 0 for a null result, before the rows are redrawn.
                mFilterList = (ArrayList<Music>) results.values;
                mListener.resultSize(mFilterList == null ? 0 : mFilterList.size());
                notifyDataSetChanged();
            }
        };
    }

    private OnMusicClick mListener;

    public void setOnMusicClick(OnMusicClick onMusicClick){
        this.mListener = onMusicClick;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_live_music_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        final Music music = mFilterList.get(position);
        if(music == null){
            return;
        }
        // Stores the row position on the item, so while a filter is active it is the position in
        // the filtered list.
        music.setpIndex(position);

        holder.name.setText(music.getName());
        // Local items show an empty author and hide its label view.
        if(!music.isLocal()){
            holder.autor.setText(music.getAuthor());
            holder.tvA.setVisibility(View.VISIBLE);
        }else {
            holder.autor.setText("");
            holder.tvA.setVisibility(View.GONE);
        }
        // Row numbers are 1-based: position 0 shows "1".
        holder.index.setText(position + 1 + "");
        holder.musicType.setText(music.isLocal()?"本地":"云端");

        // Only the row whose id equals the playing item's id gets a state icon: a loading gif when
        // isLoadingMusic is 1 or 2, a playing gif when isPlaying, otherwise a pause icon. Every
        // other row shows the play icon, and because rows are recycled each branch has to set the
        // image.
        if(LiveBGMDialog.mPlayingMuisc != null && LiveBGMDialog.mPlayingMuisc.getId() == music.getId()) {
            //正在播放的音乐图标显示
            //加载状态或者缓存状态显示加载gif
            if(LiveBGMDialog.isLoadingMusic == 1 || LiveBGMDialog.isLoadingMusic == 2){
                Glide.with(mContext).asGif().load(R.drawable.gif_music_loading).into(holder.type);
            }
            //播放状态显示播放动图
            else if(LiveBGMDialog.isPlaying){
                Glide.with(mContext).asGif().load(R.drawable.gif_live_bgm_float).into(holder.type);
            }else {//非播放状态
                //显示暂停图标
                holder.type.setImageResource(R.mipmap.icon_live_bgm_pause);
            }
        }else {
            //默认显示播放图标
            holder.type.setImageResource(R.mipmap.icon_music_list_play);
        }

        // The listener is read at click time, so it may be set after binding.
        holder.layout.setOnClickListener(view -> {
            if(mListener != null){
                mListener.clickAMusic(music);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mFilterList == null ? 0 : mFilterList.size();
    }

    /**
     * A null list is ignored; otherwise both lists are replaced, which also drops any filter
     * result.
     */
    public void setData(List<Music> songs){
        if(songs == null){
            return;
        }
        this.mList = songs;
        this.mFilterList = songs;
        notifyDataSetChanged();
    }

    public class MViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView autor;
        ConstraintLayout layout;
        TextView index;
        TextView musicType;
        ImageView type;
        TextView tvA;
        public MViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            autor = itemView.findViewById(R.id.tv_autor);
            layout = itemView.findViewById(R.id.layout);
            index = itemView.findViewById(R.id.index);
            type = itemView.findViewById(R.id.iv_type);
            musicType = itemView.findViewById(R.id.tv_type);
            tvA = itemView.findViewById(R.id.tv_a);
        }

    }

    /**
     * clickAMusic receives the tapped row's item, and resultSize receives the row count after each
     * filter run.
     */
    public  interface OnMusicClick{
        //点击一个音乐的时候
        void clickAMusic(Music song);

        //搜索结果显示
        void resultSize(int size);
    }
}
