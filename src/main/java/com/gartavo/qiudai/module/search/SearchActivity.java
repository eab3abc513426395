/*
 * Runs the search screen: an input box above a container that swaps between a recommendation
 * fragment and a result fragment, plus a drop-down of matching rooms. On start it builds both
 * fragments, sets the input rules, fetches the room list and applies any "key" extra. Each edit
 * either returns to recommendations when the box is empty or filters the fetched rooms by alias
 * into the drop-down. Submitting a non-blank key stores it at the front of a comma-joined history
 * in SPUtils and shows the result fragment, which receives the key in switchFragment.
 */
package com.gartavo.qiudai.module.search;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.KOLBean;
import com.gartavo.qiudai.module.search.adapter.KolAdapter;
import com.gartavo.qiudai.module.utils.SPUtils;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.tvSearch)
    TextView          tvSearch;
    @BindView(com.solbevex.nuanting.R.id.ivDel)
    ImageView         ivDel;
    @BindView(R.id.searchArea)
    RelativeLayout    searchArea;

    private SearchRecommendFragment recommendFragment;
    private SearchResultFragment    resultFragment;
    private FragmentTransaction     fTransition;
    /**
     * Starts as a fresh placeholder that is never added, so the first switchFragment call always
     * differs from it and takes the add path.
     */
    private Fragment                currentFragment = new Fragment();
    /**
     * Rooms from the server. It stays empty until getKOLData gets a successful reply, so no
     * drop-down can appear before then.
     */
    private List<KOLBean>           list            = new ArrayList<>();
    /**
     * Rooms whose alias contains the current text. The popup adapter is built with this list, and
     * dismissing the popup clears it.
     */
    private List<KOLBean>           containsList    = new ArrayList<>();
    private PopupWindow             kolPop;
    private KolAdapter              kolAdapter;
    public static String            OPEN_KEY_BOARD  = "isOpenKeyBoard";

    @Override
    public void initView() {
        recommendFragment = new SearchRecommendFragment();
        // Picking a recommendation fills the box and shows results. resultFragment is assigned
        // below, but this only runs later on a pick, by which time it is set.
        recommendFragment.setListener(keyword -> {
            LogUtils.e("nt.setListene");
            Tools.hideSoftInput(this, etSearch);
            etSearch.setText(keyword);
            ivDel.setVisibility(View.VISIBLE);
            etSearch.setCursorVisible(false);
            switchFragment(resultFragment);
        });
        switchFragment(recommendFragment);
        resultFragment = new SearchResultFragment();

        // 限制不能输入空格，最长15个字
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // Returning "" drops the input and null keeps it. Only input that is exactly one space
            // is rejected, and once the box holds 15 characters every further insert is refused.
            if (source.equals(" ")) { // 不允许输入空格
                return "";
            }
            if (dest.length() >= 15) { // 不允许超过15个字
                return "";
            }
            return null; // 使用原内容
        };
        etSearch.setFilters(new InputFilter[]{inputFilter});

        //设置光标显示隐藏
        etSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etSearch.setCursorVisible(true);
            }
            // Returning false lets the EditText still handle the touch.
            return false;
        });

        //输入框监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Catches text longer than 15 that got past the filter, such as 20 characters
                // pasted into an empty box, where the filter saw length 0. It is cut to 15 with
                // the cursor at the end. The setText call re-enters this watcher with length 15,
                // so it stops there.
                if (s.length() > 15) {
                    etSearch.setText(s.toString().substring(0, 15));
                    etSearch.setSelection(15);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Clearing the box returns to recommendations and reloads the history, so earlier
                // searches appear there.
                if (TextUtils.isEmpty(keyword)) {
                    switchFragment(recommendFragment);
                    recommendFragment.updateHistory();
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                    LogUtils.e("搜索内容：" + keyword);
                    // While the room list is empty, the drop-down is left as it is.
                    if (list.size() > 0) {
                        containsList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            KOLBean kolBean = list.get(i);
                            // Matches are rebuilt on every keystroke. The contains check uses
                            // KOLBean equality to skip repeats.
                            if (kolBean.getRoomAlias().contains(keyword) && !containsList.contains(kolBean)) {
                                containsList.add(kolBean);
                            }
                        }
                        // A match shows or refreshes the drop-down; no match hides any open one.
                        if (containsList.size() > 0) {
                            showKOLPopWindow();
                        } else if (kolPop != null && kolPop.isShowing()) {
                            kolPop.dismiss();
                        }
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey(etSearch.getText().toString());
            }
            // Returns false so the editor's default action handling still runs after the search.
            return false;
        });

        ivDel.setOnClickListener(v -> {
            etSearch.setText("");
            ivDel.setVisibility(View.GONE);
        });

        tvSearch.setOnClickListener(v -> {
            searchKey(etSearch.getText().toString());
        });

        // The room fetch is asynchronous, so preSearch may run a search before it returns.
        getKOLData();
        preSearch();
        etSearch.requestFocus();
    }


    /**
     * 功  能：展示口令房间弹窗
     */
    private void showKOLPopWindow() {
        LogUtils.e("containsList=" + containsList.toString());
        // Built on first need and reused. Later calls only refresh the adapter and show the popup
        // again below the search area.
        if (kolPop == null) {
            View popView = getLayoutInflater().inflate(R.layout.search_kol_pop, null);
            RecyclerView kolRecyclerView = popView.findViewById(R.id.search_kol_pop);
            kolRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false));

            kolAdapter = new KolAdapter(kolRecyclerView, R.layout.pop_kol_item, containsList);
            // Closing the popup first clears containsList through the dismiss listener; then the
            // room is entered and reported.
            kolAdapter.setListener(bean -> {
                kolPop.dismiss();
                LogUtils.e("口令房间:" + bean.getRoomid());
                ChatRoomEnterUtils.getInstance().enterRoom(bean.getRoomid());
                reportData(bean.getRoomid());
            });

            kolRecyclerView.setAdapter(kolAdapter);

            kolPop = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            kolPop.setOutsideTouchable(true);
            kolPop.setOnDismissListener(() -> containsList.clear());
        }
        if (kolAdapter != null) {
            kolAdapter.notifyDataSetChanged();
        }
        kolPop.showAsDropDown(searchArea);
    }

    /**
     * 功  能：上报数据
     */
    private void reportData(String roomId) {
        // Nothing is reported when no user is stored.
        UserBean userBean = Preferences.getUser();
        if (userBean != null) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("uid", userBean.getUid());
                properties.put("room_id", roomId);
                // Seconds rather than milliseconds: the current time in ms divided by 1000, with
                // the remainder dropped.
                properties.put("event_timestamp", System.currentTimeMillis() / 1000);
                LogUtils.e("埋点,口令进入房间:" + properties.toString());
                ValvaviaDataAPI.sharedInstance().onEvent(this, null, "搜索栏", "click", "房间口令",
                        properties.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功  能：获取KOL数据
     */
    private void getKOLData() {
        RequestClient.getKOLActivityList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // Replaces the whole list. On an error or a failed reply the previous list,
                    // empty at start, stays.
                    list = stResponse.getList(KOLBean.class);
                } else {
                    LogUtils.e("获取KOL数据失败!");
                }
            }
        });
    }

    /**
     * 功  能：预搜索
     */
    private void preSearch() {
        Intent intent = getIntent();
        if (intent != null) {
            String preKey = intent.getStringExtra("key");
            // The keyboard opens unless the extra is passed as false. It is requested 300 ms later
            // rather than at once.
            boolean openKeyBoard = intent.getBooleanExtra(OPEN_KEY_BOARD, true);
            LogUtils.e("preKey=" + preKey + ",isOpenKeyBoard=" + openKeyBoard);
            if (openKeyBoard) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showSoftInput(SearchActivity.this, etSearch);
                    }
                }, 300);
            }

            if (!TextUtils.isEmpty(preKey)) {
                // Setting the text fires the watcher, which may show the drop-down, before the
                // search switches to results.
                etSearch.setText(preKey);
                searchKey(preKey);
            }
        }
    }

    private void searchKey(String key) {
        // A blank or whitespace-only key stores nothing and only shows the cursor again. A
        // non-blank key is stored as typed, spaces kept.
        if (!TextUtils.isEmpty(key.trim())) {
            LogUtils.e("searchKey=" + key);
            Tools.hideSoftInput(this, etSearch);
            String history = SPUtils.getInstance(getApplication()).getString("search_history", "");
            if (TextUtils.isEmpty(history)) {
                SPUtils.getInstance(getApplication()).put("search_history", key);
            } else {
                // History is most recent first, comma separated. New key c with history "b,a"
                // gives "c,b,a". Repeating key a gives a followed by the others in order, "a,b". A
                // one-entry history equal to the key is simply rewritten as the key.
                List<String> strings = Arrays.asList(history.split(","));
                if (!strings.contains(key)) {
                    history = key + "," + history;
                    SPUtils.getInstance(getApplication()).put("search_history", history);
                } else {
                    if (strings.size() > 1) {
                        String finalHistory = key;
                        for (int i = 0; i < strings.size(); i++) {
                            if (!key.equals(strings.get(i))) {
                                finalHistory = finalHistory + "," + strings.get(i);
                            }
                        }
                        SPUtils.getInstance(getApplication()).put("search_history", finalHistory);
                    } else {
                        SPUtils.getInstance(getApplication()).put("search_history", key);
                    }
                }
            }
            etSearch.setCursorVisible(false);
            switchFragment(resultFragment);
        } else {
            etSearch.setCursorVisible(true);
        }
    }

    /**
     * 功  能：碎片切换
     */
    private void switchFragment(Fragment fragment) {
        fTransition = getSupportFragmentManager().beginTransaction();
        // Asking for the fragment already shown commits nothing; the transaction opened above is
        // left unused.
        if (currentFragment != fragment) {
            fTransition.hide(currentFragment);
            currentFragment = fragment;

            if (!fragment.isAdded()) {
                // Each fragment is added on first use and later only hidden, so it keeps its state
                // across switches. commitAllowingStateLoss lets the switch go through even after
                // the activity's state is saved.
                fTransition.add(R.id.flContainer, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                fTransition.show(fragment).commitAllowingStateLoss();
            }
        }

        // Runs even when results were already showing, so each new search sends the analytics
        // event and hands the current text to the result fragment.
        if (fragment instanceof SearchResultFragment) {
            String key = etSearch.getText().toString();
            ValvaviaDataAPI.sharedInstance().onEvent(this, null, "搜索", "click", "首页-进入语聊房间"
                    , key);
            resultFragment.setKey(key);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the popup and adapter references when the screen is destroyed.
        kolPop = null;
        kolAdapter = null;
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
