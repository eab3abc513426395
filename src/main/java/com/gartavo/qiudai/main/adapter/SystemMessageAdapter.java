/*
 * Extends the shared TAdapter so that each system-message row it builds also receives a
 * SystemMessageListener. Base getView creates or recycles the row, then this class attaches the
 * listener to that row's holder.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gartavo.qiudai.main.viewholder.SystemMessageViewHolder;
import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;

import java.util.List;

public class SystemMessageAdapter extends TAdapter{
    private SystemMessageViewHolder.SystemMessageListener systemMessageListener;

    public SystemMessageAdapter(Context context, List<?> items, TAdapterDelegate delegate,
                                SystemMessageViewHolder.SystemMessageListener systemMessageListener) {
        super(context, items, delegate);
        this.systemMessageListener = systemMessageListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter builds or recycles the row first. Only after that is the holder in the
        // view's tag.
        convertView = super.getView(position, convertView, parent);
        if (systemMessageListener != null) {
            // The tag must be a SystemMessageViewHolder, or this cast throws. The listener is set
            // on every bind, so recycled rows keep it.
            SystemMessageViewHolder holder = (SystemMessageViewHolder) convertView.getTag();
            holder.setListener(systemMessageListener);
        }
        return convertView;
    }

}
