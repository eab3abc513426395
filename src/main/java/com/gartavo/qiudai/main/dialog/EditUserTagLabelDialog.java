/*
 * Shows a bottom dialog of user labels fetched from the server as selectable tags, and reports the
 * chosen ones to a listener. bindView starts the request, and the response callback builds the
 * adapter and wires the submit button only when a successful, non-empty list arrives. Labels whose
 * ids are keys in the map passed to setData are pre-selected, so that map must be set before the
 * response comes. The listener is checked when submit is tapped.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.UserLabelBean;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class EditUserTagLabelDialog extends BaseBottomDialog {

    private TagFlowLayout mTagLayout;
    private TagAdapter<UserLabelBean> tagAdapter;
    /**
     * Used only for its keys, which are label ids written as decimal strings.
     */
    private HashMap<String, String> mDefaultSelectedMap;
    private OnSubmitListener mListener;
    private TextView mSubmit;

    @Override
    public void bindView(View v) {
        mTagLayout = v.findViewById(R.id.id_flowlayout);
        mSubmit = v.findViewById(R.id.tv_submit);
        // A request goes out on every bind; the tags appear only once it answers.
        data2Ui();
    }

    private void data2Ui() {
        getUserLabel();
    }

    public void setData(HashMap<String, String> selected) {
        mDefaultSelectedMap = selected;
    }

    public void setSubmitOnClickListener(OnSubmitListener mListener) {
        this.mListener = mListener;
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_user_tag;
    }

    private void getUserLabel() {
        RequestClient.getUserLabel(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (!res.isSuccess()) {
                    return;
                }

                List<UserLabelBean> list = res.getList(UserLabelBean.class);
                // Stops if the list is empty or the dialog is no longer attached, since inflating
                // tag views needs a context.
                if (list == null || list.size() == 0 || getContext() == null) {
                    return;
                }

                initTagListView(list);
            }
        });
    }

    private void initTagListView(final List<UserLabelBean> tags) {
        Set<Integer> defaultSelectedSet = new HashSet<>();
        if (mDefaultSelectedMap != null && tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                UserLabelBean tag = tags.get(i);
                // Matches by the id's string form, so id 12 matches key "12".
                if (mDefaultSelectedMap.containsKey(tag.getId() + "")) {
                    defaultSelectedSet.add(i);
                }
            }
        }
        (tagAdapter = new TagAdapter<UserLabelBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean bean) {
                TextView view;
                view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_user_tag_label,
                        mTagLayout, false);
                view.setText(bean.getLabelName());
                return view;
            }
        }).setSelectedList(defaultSelectedSet);
        mTagLayout.setAdapter(tagAdapter);
        // The layout shows this message when a selection beyond its limit is attempted.
        mTagLayout.setSelectedMoreThenMaxToastMsg(getString(R.string.msg_code_edit_user_label_less_six));
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener == null) {
                    return;
                }
                Set<Integer> selectedList = mTagLayout.getSelectedList();
                HashMap<String, String> labelMap = new HashMap<>();
                List<UserLabelBean> list = new ArrayList<>();
                if (selectedList != null && selectedList.size() > 0) {
                    int count = 0;
                    StringBuilder sb = new StringBuilder();
                    // Ids are joined in the set's iteration order, and count leaves the last one
                    // without a comma. For example, positions {1, 3} holding ids 4 and 8 give
                    // "4,8".
                    for (int pos : selectedList) {
                        count++;
                        UserLabelBean mTag = tags.get(pos);
                        if (mTag == null) {
                            continue;
                        }
                        labelMap.put(mTag.getId() + "", mTag.getLabelName());
                        UserLabelBean bean = new UserLabelBean();
                        bean.setId(mTag.getId());
                        bean.setLabelName(mTag.getLabelName());
                        list.add(bean);
                        sb.append(mTag.getId());
                        if (count != selectedList.size()) {
                            sb.append(",");
                        }
                    }
                    // submit always runs before submitJsonStr.
                    mListener.submit(sb.toString());
                    mListener.submitJsonStr(transMapToString(labelMap), list);
                } else {
                    // An empty selection sends "", then "{}" with an empty list.
                    mListener.submit("");
                    mListener.submitJsonStr(transMapToString(labelMap), list);
                }
            }
        });
    }

    /**
     * Writes each entry as quoted key and value inside braces, such as {'4':'Calm'}, with '' for a
     * null value, in HashMap iteration order. The comma goes only between entries.
     */
    private String transMapToString(HashMap<String, String> map) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            sb.append("'" + entry.getKey().toString() + "'");
            sb.append(":");
            String value = entry.getValue() == null ? "''" : "'" + entry.getValue().toString() + "'";
            sb.append(value);
            sb.append(it.hasNext() ? "," : "");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * submit receives the comma-separated ids, and submitJsonStr receives the id-to-name text plus
     * fresh UserLabelBean copies of the selected labels.
     */
    public interface OnSubmitListener {
        void submit(String ids);
        void submitJsonStr(String ids, List<UserLabelBean> list);
    }

}
