/*
 * Dialog that lets the host pick one of eight mic positions, numbered 1 to 8, from a four-column
 * grid and report the choice through OnConfirmButtonClick. setData stores the room id, entry list,
 * recommended index and room mode. onCreate reads them to build the selection map and the
 * MasterChooseMicIndexAdapter, so setData has to be called before the dialog is first shown. The
 * selection map is shared with the adapter: a grid tap marks one key true and the rest false, then
 * pushes the map back and redraws. The confirm button checks that some key is true, passes the
 * tapped or recommended index to the listener and closes the dialog.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.MasterChooseMicIndexAdapter;
import com.netease.nim.uikit.DemoCache;
import com.netease.nimlib.sdk.util.Entry;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播选择麦序的弹窗
 */
public class MasterChooseMicIndexDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView tv_ok;
    private RecyclerView gridView;
    private MasterChooseMicIndexAdapter adapter;
    private List<Entry<String, String>> mDatas;
    private int resourceId;

    private OnConfirmButtonClick positiveBtnListener;
    private String mRoomId;
    private QMUITipDialog mTipDialog;//加载中弹窗Dialog

    //推荐的麦序index
    private int mIndex = -1;
    private Context context;
    private int mRoomMode = 0;

    /**
     * Keys 1 to 8 map to whether that position is selected. After onCreate or a tap, at most one
     * key is true.
     */
    Map<Integer, Boolean> mSelectedMap = new HashMap<>();//key   1 2 3 4 5 6 7 8
    // 用户点击选择麦序
    private int mSelectedMicIndex = -1;

    public MasterChooseMicIndexDialog(Context context, int layResID, int themeId) {
        super(context, themeId);
        this.context = context;
        // -1 means no layout is given here, so setContentView is left to onCreate, which uses
        // resourceId.
        if (-1 != layResID) {
            setContentView(layResID);
            this.resourceId = layResID;
        }

    }

    /**
     * Passes -1 so the constructor skips setContentView, then sets the default layout that
     * onCreate will apply.
     */
    public MasterChooseMicIndexDialog(Context context, int themeId) {
        this(context, -1, themeId);
        resourceId = R.layout.dialog_master_choose_mic_index;
    }

    /**
     * Uses the dialog_default_style theme and the default layout.
     */
    public MasterChooseMicIndexDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.dialog_master_choose_mic_index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here in every case, so a layout given to the first constructor is set a second
        // time.
        setContentView(resourceId);
        // Any exception while finding views or building the adapter is caught and printed, leaving
        // whatever was set up before it.
        try {
            ViewGroup layout = findViewById(R.id.easy_alert_dialog_layout);

            iv_close = findViewById(com.solbevex.nuanting.R.id.iv_close);
            tv_ok = findViewById(R.id.tv_ok);

            gridView = findViewById(R.id.gridView);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            gridView.setLayoutManager(layoutManager);

            //默认展示8个麦位   1 2 3 4 5 6 7 8
            for (int i = 0; i < 8; i++) {
                // Example: with mIndex 3 from setData, key 3 starts true and mSelectedMicIndex is
                // 3, so confirming without a tap returns 3. With mIndex -1, no key is true and the
                // confirm button shows the please-choose toast.
                if (mIndex != -1 && mIndex == (i + 1)) {
                    // 推荐的麦序index
                    mSelectedMap.put(i + 1, true);
                    mSelectedMicIndex = i + 1;
                } else {
                    mSelectedMap.put(i + 1, false);
                }
            }

            adapter = new MasterChooseMicIndexAdapter(getContext(), mDatas, mRoomId, mSelectedMap, mRoomMode);
            adapter.setOnItemClickListener(new MasterChooseMicIndexAdapter.OnAdapterClickListener() {
                @Override
                public void click(int index) {
                    // The map has 8 entries, so i runs from 0 to 7 over keys 1 to 8; tapping index
                    // 5 sets key 5 true and every other key false.
                    for (int i = 0; i < mSelectedMap.size(); i++) {
                        if (i == (index - 1)) {
                            mSelectedMap.put(index, true);
                        } else {
                            mSelectedMap.put(i + 1, false);
                        }
                    }
                    // 记录用户选择的麦序index
                    mSelectedMicIndex = index;

                    adapter.setmSelectedMap(mSelectedMap);
                    adapter.notifyDataSetChanged();
                }
            });
            gridView.setAdapter(adapter);

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the highest key marked true. Only whether one exists matters, because
                    // the listener receives mSelectedMicIndex, the last tapped or recommended
                    // index.
                    int selectedIndex = -1;
                    if (adapter == null || adapter.getSelectedMap() == null) {
                        selectedIndex = -1;
                    } else {
                        for (int i = 0; i < mSelectedMap.size(); i++) {
                            if (mSelectedMap.containsKey(i + 1)
                                    && mSelectedMap.get(i + 1) != null
                                    && mSelectedMap.get(i + 1)) {
                                selectedIndex = i + 1;
                            }
                        }
                    }

                    if (selectedIndex == -1) {
                        showToast(context.getString(R.string.msg_code_chat_mic_please_choose_a_mic));
                        return;
                    }
                    // The dialog closes here only when a listener is set; without one, confirming
                    // does nothing after the check.
                    if (positiveBtnListener != null) {
                        positiveBtnListener.masterChooseMicIndexOk(mSelectedMicIndex);
                        dismiss();
                    }
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // 正在加载Dialog
            mTipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对外的确定按钮点击事件接口
     */
    public interface OnConfirmButtonClick {
        void masterChooseMicIndexOk(int newIndex);
    }

    public void setOnConfirmButtonClickListener(OnConfirmButtonClick l) {
        this.positiveBtnListener = l;
    }

    /**
     * Must run before the dialog is first shown, since onCreate reads these values once; calling
     * it later does not rebuild the grid.
     */
    public void setData(String roomId, List<Entry<String, String>> list, int index, int roomMode) {
        this.mRoomId = roomId;
        this.mDatas = list;
        // 记录推荐的麦序index
        this.mIndex = index;
        this.mRoomMode = roomMode;
    }

    /**
     * Replaces the adapter's entries after onCreate; before that there is no adapter and the list
     * is ignored.
     */
    public void update(List<Entry<String, String>> list) {
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    /**
     * Left empty; each button gets its own listener in onCreate.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 显示Toast
     *
     * @param text
     */
    private void showToast(String text) {
        Toast.makeText(DemoCache.getContext(), text, Toast.LENGTH_SHORT).show();
    }

}
