/*
 * Shows a bottom dialog of sound types fetched from the server as selectable tags, and passes the
 * chosen ones to a listener. bindView starts the request, and only a successful, non-empty
 * response builds the tag adapter and wires the submit button. Until then, taps on submit do
 * nothing. Tags whose ids appear as keys in the map given to setData start out selected, so
 * setData must run before the response arrives. The listener is read at click time, so it can be
 * set at any point before the user submits.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.SoundBean;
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

public class EditUserSoundLabelDialog extends BaseBottomDialog {

    private TagFlowLayout mTagLayout;
    private TagAdapter<SoundBean> tagAdapter;
    /**
     * Only the keys are used, as decimal id strings; the values are ignored.
     */
    private HashMap<String, String> mDefaultSelectedMap;
    private OnSubmitListener mListener;
    private TextView mSubmit;

    @Override
    public void bindView(View v) {
        mTagLayout = v.findViewById(R.id.id_flowlayout);
        mSubmit = v.findViewById(R.id.tv_submit);
        // Each bind sends a fresh request; the tags appear only when it answers.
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
        return R.layout.dialog_edit_user_sound_tag;
    }

    private void getUserLabel() {
        RequestClient.querySoundList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request the layout stays empty and the submit button stays unwired.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (!res.isSuccess()) {
                    return;
                }

                List<SoundBean> list = res.getList(SoundBean.class);
                // The dialog may already be detached when the answer comes, and inflating tag
                // views needs a context. An empty list also stops here.
                if (list == null || list.size() == 0 || getContext() == null) {
                    return;
                }

                initTagListView(list);
            }
        });
    }

    private void initTagListView(final List<SoundBean> tags) {
        Set<Integer> defaultSelectedSet = new HashSet<>();
        if (mDefaultSelectedMap != null && tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                SoundBean tag = tags.get(i);
                // The id is turned into a string to match the map's keys: id 7 matches key "7".
                if (mDefaultSelectedMap.containsKey(tag.getId() + "")) {
                    defaultSelectedSet.add(i);
                }
            }
        }
        (tagAdapter = new TagAdapter<SoundBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, SoundBean bean) {
                TextView view;
                view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_user_tag_label,
                        mTagLayout, false);
                view.setText(bean.getSoundType());
                return view;
            }
        }).setSelectedList(defaultSelectedSet);
        mTagLayout.setAdapter(tagAdapter);
        // The layout shows this message when the user tries to select beyond its limit.
        mTagLayout.setSelectedMoreThenMaxToastMsg(getString(R.string.msg_code_edit_sound_label_less_six));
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
                    // Ids are joined in the set's iteration order, and count leaves out the comma
                    // after the last. For example, positions {0, 2} holding ids 5 and 9 give
                    // "5,9".
                    for (int pos : selectedList) {
                        count++;
                        SoundBean mTag = tags.get(pos);
                        if (mTag == null) {
                            continue;
                        }
                        labelMap.put(mTag.getId() + "", mTag.getSoundType());
                        UserLabelBean bean = new UserLabelBean();
                        bean.setId(mTag.getId());
                        bean.setLabelName(mTag.getSoundType());
                        list.add(bean);
                        sb.append(mTag.getId());
                        if (count != selectedList.size()) {
                            sb.append(",");
                        }
                    }
                    // submit is always called before submitJsonStr.
                    mListener.submit(sb.toString());
                    mListener.submitJsonStr(transMapToString(labelMap), list);
                } else {
                    // With nothing selected, the listener gets "", then "{}" with an empty list.
                    mListener.submit("");
                    mListener.submitJsonStr(transMapToString(labelMap), list);
                }
            }
        });
    }

    /**
     * Builds single-quoted key/value text: {5 -> "Warm"} gives {'5':'Warm'}. A null value becomes
     * ''. Entries follow HashMap order, and the trailing comma is skipped by checking hasNext.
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
     * The first method takes the comma-separated ids. The second takes the id-to-name text and the
     * selected items as UserLabelBean objects, with the sound type name as each label name.
     */
    public interface OnSubmitListener {
        void submit(String ids);
        void submitJsonStr(String ids, List<UserLabelBean> list);
    }

}
