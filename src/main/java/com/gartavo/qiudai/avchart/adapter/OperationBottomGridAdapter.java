/*
 * Feeds a grid or list of text-only operation entries from a list of OperationBean, reusing row
 * views through a holder kept in each view's tag. The add, remove and update methods change the
 * held list in place, then ask attached views to refresh.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.OperationBean;

import java.util.List;

public class OperationBottomGridAdapter extends BaseAdapter {

    private Context         mContext;
    private List<OperationBean> mList;

    public OperationBottomGridAdapter(Context context, List<OperationBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final OperationBean data = mList.get(position);
        ViewHolder dataHolder;
        View view;
        // A row is inflated and its TextView cached in the tag only when no recycled view is
        // offered; a recycled view reuses the cached holder.
        if (convertView == null) {
            dataHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_operation_bottom_item, null);
            dataHolder.text = (TextView) view.findViewById(R.id.tv_operation);
            view.setTag(dataHolder);
        } else {
            view = convertView;
            dataHolder = (ViewHolder) view.getTag();
        }
        dataHolder.text.setText(data.getText());

        return view;
    }

    public void setData(List<OperationBean> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    public void addItem(OperationBean data){
        mList.add(data);
        notifyDataSetChanged();
    }

    public  void removeItem( int position){
        mList.remove(position);
        // Removal marks the data set invalid, unlike add and update, which report it as changed.
        notifyDataSetInvalidated();
    }

    public void updateItem(OperationBean data , int position) {
        // Only the text is copied onto the bean already at that position; the bean passed in is
        // not stored.
        mList.get(position).setText(data.getText());
        notifyDataSetChanged();
    }

    private class ViewHolder {

        TextView  text;
    }
}
