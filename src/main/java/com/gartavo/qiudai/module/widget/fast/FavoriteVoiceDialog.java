/*
 * A bottom-sheet dialog that loads a list of voices from the server and shows them as selectable
 * tags in a flow layout. Three filter buttons narrow the tags by voice type, and Done sends the
 * chosen voice ids and the current sex value to the server. The dialog keeps two lists. tagsAll
 * holds everything loaded, and tags is the filtered list that the adapter displays and that the
 * Done handler indexes into. After a successful save the dialog tells its OnSubmitListener and
 * dismisses itself.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.VoiceBean;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.BaseBottomSheetDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class FavoriteVoiceDialog extends BaseBottomSheetDialog {

    private TextView btnAll;
    private TextView btnMale;
    private TextView btnFeMale;
    private TagFlowLayout flowLayout;
    private Button btnDone;
    private OnSubmitListener mListener;
    /**
     * The current filter value. "" shows every voice, "0" and "1" select a filtered subset, and
     * the same string is sent unchanged to the server and to the listener.
     */
    private String sex = "";
    /**
     * The full list as loaded. It is only appended to, and each filter pass rebuilds tags from it.
     */
    private List<VoiceBean> tagsAll = new ArrayList<>();
    private TagAdapter<VoiceBean> tagAdapter;
    /**
     * The list handed to the adapter. Done reads positions against it, so it must always be the
     * list currently on screen; filtering clears and refills it in place instead of replacing it.
     */
    private List<VoiceBean> tags = new ArrayList<>();

    public FavoriteVoiceDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        flowLayout = findViewById(R.id.flowLayout);
        btnDone = findViewById(R.id.btnDone);
        btnAll = findViewById(R.id.btnAll);
        btnMale = findViewById(R.id.btnMale);
        btnFeMale = findViewById(R.id.btnFeMale);
        btnAll.setOnClickListener((v) -> {
            // Pressing the filter that is already active does nothing. Otherwise the pressed
            // button gets white text and the btn_all_small background, and the other two get grey
            // text and btn_male_small; the male and female handlers below follow the same pattern.
            if (!"".equals(sex)) {
                sex = "";
                filterVoiceTag();
                btnAll.setTextColor(Color.parseColor("#ffffff"));
                btnAll.setBackgroundResource(R.drawable.btn_all_small);
                btnMale.setTextColor(Color.parseColor("#535353"));
                btnMale.setBackgroundResource(R.drawable.btn_male_small);
                btnFeMale.setTextColor(Color.parseColor("#535353"));
                btnFeMale.setBackgroundResource(R.drawable.btn_male_small);
            }
        });
        btnMale.setOnClickListener((v) -> {
            if (!"0".equals(sex)) {
                sex = "0";
                filterVoiceTag();
                btnAll.setTextColor(Color.parseColor("#535353"));
                btnAll.setBackgroundResource(R.drawable.btn_male_small);
                btnMale.setTextColor(Color.parseColor("#ffffff"));
                btnMale.setBackgroundResource(R.drawable.btn_all_small);
                btnFeMale.setTextColor(Color.parseColor("#535353"));
                btnFeMale.setBackgroundResource(R.drawable.btn_male_small);
            }

        });
        btnFeMale.setOnClickListener((v) -> {
            if (!"1".equals(sex)) {
                sex = "1";
                filterVoiceTag();
                btnAll.setTextColor(Color.parseColor("#535353"));
                btnAll.setBackgroundResource(R.drawable.btn_male_small);
                btnMale.setTextColor(Color.parseColor("#535353"));
                btnMale.setBackgroundResource(R.drawable.btn_male_small);
                btnFeMale.setTextColor(Color.parseColor("#ffffff"));
                btnFeMale.setBackgroundResource(R.drawable.btn_all_small);
            }
        });
        // The request is asynchronous and runs after the listeners are attached, so a filter tap
        // before the response arrives only changes sex and the button styles.
        querySoundList();
    }


    public void setSubmitOnClickListener(OnSubmitListener listener) {
        this.mListener = listener;
    }

    /**
     * Called with the sex value and the comma-joined voice ids after a successful save. The Done
     * handler also calls it with an empty id when nothing is selected.
     */
    public interface OnSubmitListener {
        void submit(String sex, String voiceId);
    }


    private void querySoundList() {
        RequestClient.querySoundList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<VoiceBean> list = result.getList(VoiceBean.class);
                    // A null or empty list leaves the tag panel unbuilt, and btnDone gets no click
                    // listener.
                    if (list != null && list.size() > 0) {
                        // Loaded items are appended to both lists instead of replacing them.
                        tagsAll.addAll(list);
                        tags.addAll(list);
                        initVoiceTag();
                    }
                } else {
                    Toast.makeText(DemoCache.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 筛选喜欢的语音
     */
    private void filterVoiceTag() {
        // Until the voice list has loaded there is nothing to filter, so this does nothing.
        if (tagsAll.size() > 0) {
            if ("".equals(sex)) {
                tags.clear();
                tags.addAll(tagsAll);
            } else if ("0".equals(sex)) {
                tags.clear();
                for (VoiceBean voiceBean : tagsAll) {
                    // "0" keeps voices of type 1, and the else branch, reached for "1", keeps
                    // voices of type 2.
                    if (voiceBean.getType() == 1) {
                        tags.add(voiceBean);
                    }

                }
            } else {
                tags.clear();
                for (VoiceBean voiceBean : tagsAll) {
                    if (voiceBean.getType() == 2) {
                        tags.add(voiceBean);
                    }
                }
            }
            initVoiceTag();
        }
    }


    /**
     * 初始化语音面板
     */
    private void initVoiceTag() {
        // This set is never filled, so every build of the panel starts with no tag selected.
        HashSet<Integer> selected = new HashSet<>();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                VoiceBean voiceBean = tags.get(i);
            }
        }
        // The first call creates the adapter over tags and wires the Done button. Later calls,
        // from filtering, only push the refreshed list into the existing adapter.
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<VoiceBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, VoiceBean voiceBean) {
                    TextView temp_view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_voice_label, flowLayout, false);
                    temp_view.setText(voiceBean.getSoundType());
                    return temp_view;
                }
            };
            tagAdapter.setSelectedList(selected);
            flowLayout.setAdapter(tagAdapter);
            flowLayout.setSelectedMoreThenMaxToastMsg(getContext().getString(R.string.msg_code_edit_user_label_less_six));
            btnDone.setOnClickListener((v) -> {
                Set<Integer> selectedList = flowLayout.getSelectedList();
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    // Positions are joined into ids without a trailing comma by comparing the
                    // running count with the set size. For example, positions {0, 2} holding ids 5
                    // and 9 give "5,9".
                    for (Integer position : selectedList) {
                        count++;
                        // The positions index the filtered tags list, so they refer to whatever
                        // filter is active when Done is pressed.
                        VoiceBean voiceBean = tags.get(position);
                        if (voiceBean != null) {
                            builder.append(voiceBean.getId());
                            if (count != selectedList.size()) {
                                builder.append(",");
                            }
                        }
                    }
                    editUserLoveSound(builder.toString(), sex);
                } else {
                    // With nothing selected, the listener first gets an empty id. Then
                    // editUserLoveSound sees the empty string, shows its prompt toast and sends no
                    // request.
                    if (mListener != null) {
                        mListener.submit(sex, "");
                    }
                    editUserLoveSound("", sex);
                }
            });
        } else {
            tagAdapter.setMTagData(tags);
        }
    }

    private void editUserLoveSound(String itemIds, String sex1) {
        // An empty id string stops here with a prompt, so no save request is made.
        if (TextUtils.isEmpty(itemIds)) {
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_res_improve_data_voice), Toast.LENGTH_SHORT).show();
            return;
        }
        RequestClient.saveUpdateUserLikeSound(itemIds, sex1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                // On success the listener gets the same sex and ids that were sent, and then the
                // dialog dismisses.
                if (result.isSuccess()) {
                    Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_chat_blind_save_ok), Toast.LENGTH_SHORT).show();
                    if (mListener != null) {
                        mListener.submit(sex1, itemIds);
                    }
                    dismiss();
                } else {
                    // On a server failure only the message is shown, and the dialog stays open so
                    // the user can retry.
                    Toast.makeText(DemoCache.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public int layoutId() {
        return R.layout.dialog_favorite_voice;
    }
}
