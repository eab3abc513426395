/*
 * Backs a RecyclerView of room background choices. Each bind shows a default image when the title
 * picture path is empty, an SVGA animation decoded from the image host plus that path when the
 * path ends in ".svga", and a plain image otherwise. It then sets a tag icon, an in-use check mark
 * and the name. The holder's svga view keeps the bean it currently shows as its tag. Together with
 * each bean's loaded flag, that tag decides when to decode again and whether a finished decode may
 * still be drawn. Tapping a row opens PreViewRoomBackgroudActivity with the bean and the room id.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.PreViewRoomBackgroudActivity;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.net.UrlManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class TabChatRoomBackgroudAdapter extends RecyclerView.Adapter<TabChatRoomBackgroudAdapter.MViewHolder> {
    private Context mContext;
    private List<RoomBgBean> mList;
    private String mRoomId;

    /**
     * One parser created per adapter and shared by every decode it starts.
     */
    private SVGAParser parser;

    public TabChatRoomBackgroudAdapter(Context context, List<RoomBgBean> list, String roomId) {
        mContext = context;
        mList = list;
        mRoomId = roomId;

        parser = new SVGAParser(context);
    }

    @NonNull
    @Override
    public TabChatRoomBackgroudAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_room_bg_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabChatRoomBackgroudAdapter.MViewHolder holder, int position) {
        RoomBgBean bean = mList.get(position);
        if (bean == null)
            return;
        // Compared by reference and read before setTag overwrites it, so it tells whether this
        // holder was already showing this exact bean.
        boolean sameBean = holder.svga.getTag() == bean;
        holder.svga.setTag(bean);

        if (TextUtils.isEmpty(bean.getAndroidTitlePic())) {
            holder.img.setImageResource(R.mipmap.icon_room_bg_default);
            holder.img.setVisibility(View.VISIBLE);
            holder.svga.setVisibility(View.GONE);
        } else if (bean.getAndroidTitlePic().toLowerCase().endsWith(".svga")) {
            holder.img.setVisibility(View.GONE);
            holder.svga.setVisibility(View.VISIBLE);

            if (parser == null)
                return;

            // The loaded flag is set before decoding, even if the decode fails. A holder decodes
            // again whenever it is bound to a bean it was not already showing.
            if (!bean.isLoaded() || !sameBean) {
                bean.setLoaded(true);
                try {
                    // The full address is the image host prefix from UrlManager followed by the
                    // stored path. A malformed result only prints the stack trace, and no decode
                    // starts.
                    URL url = new URL(UrlManager.INSTANCE.getImgHead() + bean.getAndroidTitlePic());
                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            // The holder may have been rebound to another item by the time the
                            // decode finishes, so the result is only drawn if it still shows this bean.
                            if (holder.svga.getTag() != bean)
                                return;
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            holder.svga.setImageDrawable(drawable);
                            holder.svga.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.img.setVisibility(View.VISIBLE);
            holder.svga.setVisibility(View.GONE);
            holder.img.setImageUrl(bean.getAndroidTitlePic());
        }
        // Tag ids 1 to 5 each pick their own badge. Any other id clears the badge with resource 0,
        // which matters because holders are reused.
        if (bean.getTagId() == 1) {
            holder.type.setImageResource(R.mipmap.icon_live_bg_type_1);
        } else if (bean.getTagId() == 2) {
            holder.type.setImageResource(R.mipmap.icon_live_bg_type_2);
        } else if (bean.getTagId() == 3) {
            holder.type.setImageResource(R.mipmap.icon_live_bg_type_3);
        } else if (bean.getTagId() == 4) {
            holder.type.setImageResource(R.mipmap.icon_live_bg_type_4);
        } else if (bean.getTagId() == 5) {
            holder.type.setImageResource(R.mipmap.icon_live_bg_type_5);
        } else {
            holder.type.setImageResource(0);
        }
        holder.choose.setVisibility(bean.isUse() ? View.VISIBLE : View.GONE);
        holder.name.setText(bean.getName());

        // A new listener is set on every bind so that it captures this row's bean, not one from an
        // earlier binding of the holder.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview screen receives the whole bean under "data" and the room id under
                // "roomId".
                mContext.startActivity(
                        new Intent(mContext, PreViewRoomBackgroudActivity.class)
                                .putExtra("data", bean)
                                .putExtra("roomId", mRoomId)
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        // Assumes mList is non-null.
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        MImageView img;
        RelativeLayout layout;
        ImageView type, choose;
        SVGAImageView svga;
        TextView name;

        public MViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.item_layout);
            img = (MImageView) view.findViewById(R.id.img);
            type = (ImageView) view.findViewById(R.id.iv_type);
            choose = (ImageView) view.findViewById(R.id.iv_choose);
            svga = (SVGAImageView) view.findViewById(R.id.svga);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    /**
     * Same rule as the room list: type 1 replaces, any other value appends, and a null or empty
     * list changes nothing.
     */
    public void setData(List<RoomBgBean> list, int type) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (type == 1) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so edits made by the caller change the rows, but nothing
     * refreshes until a notify call.
     */
    public List<RoomBgBean> getListData() {
        return mList;
    }
}
