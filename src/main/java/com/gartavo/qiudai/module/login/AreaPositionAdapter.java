/*
 * Shows region rows with an optional section letter, the name and the dialing code, and returns
 * the tapped row to the hosting activity. It keeps its own list, filled by copying in the
 * constructor and in setContacts. Changes to the caller's list therefore show only after another
 * setContacts call.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.AreaPositionBean;

import java.util.ArrayList;
import java.util.List;

public class AreaPositionAdapter extends RecyclerView.Adapter<AreaPositionAdapter.ContactsViewHolder> {

    private Activity mContext;
    /**
     * The adapter's own row list; setContacts empties and refills it in place, and it is never the
     * list object the caller passed.
     */
    private List<AreaPositionBean> contacts = new ArrayList<>();
    private int layoutId;

    public AreaPositionAdapter(Activity context, List<AreaPositionBean> contacts, int layoutId) {
        this.mContext = context;
        this.contacts.clear();
        this.contacts.addAll(contacts);
        this.layoutId = layoutId;
    }

    public void setContacts(List<AreaPositionBean> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        AreaPositionAdapter.this.notifyDataSetChanged();
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item layout's own root layout params, so the
        // RecyclerView's default params apply.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new ContactsViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, int position) {
        //绑定数据
        final AreaPositionBean contact = contacts.get(position);
        // A letter header shows only on the first row of a run of equal, non-empty indexes. With
        // indexes A, A, B, rows 0 and 2 get headers and row 1 does not; an empty index never gets
        // one.
        if ((position == 0 || !contacts.get(position - 1).getIndex().equals(contact.getIndex()))
                && !TextUtils.isEmpty(contact.getIndex())) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getIndex());
        } else {
            //同类拼音不再显示
            holder.tvIndex.setVisibility(View.GONE);
        }
        holder.tvName.setText(contact.getName());
        // The code is shown exactly as stored, with a "+" put in front.
        holder.tvCode.setText("+" + contact.getCode());
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.putExtra("cityName", contact.getName());
                i.putExtra("code", contact.getCode());
                // Returns the name as cityName and the code as code with RESULT_OK, then closes
                // the picker; the caller must have started it for a result to receive them.
                mContext.setResult(Activity.RESULT_OK, i);
                mContext.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlItem;
        public TextView tvIndex;
        public TextView tvName;
        public TextView tvCode;

        public ContactsViewHolder(View v) {
            super(v);
            rlItem = (RelativeLayout) v.findViewById(R.id.rlItem);
            tvIndex = (TextView) v.findViewById(R.id.tv_index);
            tvCode = (TextView) v.findViewById(R.id.tv_code);
            // tv_name's id comes from the com.solbevex.nuanting R class, not the module's own.
            tvName = (TextView) v.findViewById(com.solbevex.nuanting.R.id.tv_name);
        }
    }

}
