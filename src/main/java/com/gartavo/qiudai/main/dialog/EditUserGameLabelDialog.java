/*
 * A bottom dialog that fetches every game category from the server and shows them as selectable
 * tags in a flow layout. Tags whose category id is a key in the map given to setData start out
 * selected. On submit, the ids of the selected tags are joined with commas and passed to the
 * OnSubmitListener. Call setData and setSubmitOnClickListener before the request's response
 * arrives, because preselection is computed once when the tags are built and the listener is read
 * at click time. The submit button gets no click handler until a successful, non-empty response
 * comes in.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class EditUserGameLabelDialog extends BaseBottomDialog {

    private TagFlowLayout mTagLayout;
    private TextView mSubmit;

    /**
     * Only the keys, which are category ids, are read; the values are ignored. A null map means
     * nothing is preselected.
     */
    private HashMap<String, String> mDefaultSelectedMap;
    private OnSubmitListener mListener;
    private TagAdapter<GameBean> tagAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_user_game_tag;
    }

    @Override
    public void bindView(View v) {
        mTagLayout = v.findViewById(R.id.id_flowlayout);
        mSubmit = v.findViewById(R.id.tv_submit);

        data2Ui();
    }

    private void data2Ui() {
        // The dialog reads no local data, so building the UI means starting the request; the tags
        // appear only when the response arrives.
        getUserLabel();
    }

    public void setData(HashMap<String, String> categories) {
        mDefaultSelectedMap = categories;
    }

    public void setSubmitOnClickListener(OnSubmitListener listener) {
        mListener = listener;
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void getUserLabel() {
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<GameBean> tags = stResponse.getList(GameBean.class);
                    if (tags == null || tags.size() == 0) {
                        return;
                    }
                    // A null context means the dialog is no longer attached; returning here avoids
                    // inflating views with no context.
                    if (getContext() == null) {
                        return;
                    }
                    initTagListView(tags);
                }
            }

        });
    }

    private void initTagListView(List<GameBean> tags) {
        // Holds indices into tags, not ids. For example, tags with ids "3", "7", "9" and map keys
        // {"7"} give {1}.
        Set<Integer> selectedSet = new HashSet<>();
        if (mDefaultSelectedMap != null && tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                GameBean tag = tags.get(i);
                if (mDefaultSelectedMap.containsKey(tag.getCategoryId())) {
                    selectedSet.add(i);
                }
            }
        }
        tagAdapter = new TagAdapter<GameBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, GameBean gameBean) {
                // Passes the parent with attachToRoot false so the layout params apply but the
                // flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_user_tag_label, mTagLayout, false);
                tv.setText(gameBean.getName());
                return tv;
            }
        };
        tagAdapter.setSelectedList(selectedSet);
        mTagLayout.setAdapter(tagAdapter);
        mTagLayout.setSelectedMoreThenMaxToastMsg(getString(R.string.msg_code_edit_game_label_less_six));
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Gives positions into tags, and they are read in the set's own iteration
                    // order.
                    Set<Integer> selectedList = mTagLayout.getSelectedList();
                    if (selectedList != null && selectedList.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        // Counts every visited item so a comma is written after each one except
                        // the last. For example, a selection {0, 2} over ids "3", "7", "9" yields
                        // "3,9".
                        int i = 0;
                        for (Integer item : selectedList) {
                            i++;
                            GameBean gameBean = tags.get(item);
                            if (gameBean == null) {
                                continue;
                            }
                            builder.append(gameBean.getCategoryId());
                            if (i != selectedList.size()) {
                                builder.append(",");
                            }
                        }
                        mListener.submit(builder.toString());
                    } else {
                        // An empty selection is still reported, as an empty string, so the
                        // listener can clear all labels.
                        mListener.submit("");
                    }
                }
            }
        });
    }

    public interface OnSubmitListener {
        /**
         * Receives comma-separated category ids, or "" when nothing is selected.
         */
        void submit(String labels);
    }
}
