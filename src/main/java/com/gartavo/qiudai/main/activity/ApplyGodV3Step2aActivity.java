/*
 * Shows the server's categories in two four-column grids and, on a tap, opens
 * ApplyGodV3Step2bActivity for the chosen item. onCreate sets the layout, binds the views, builds
 * both grid adapters in init and then asks the server for every category in initData. Items whose
 * type is 1 go to the first grid and all others to the second. Either grid's click listener reads
 * the tapped item back by position and builds an ApplyCategoryBean from it. That bean, the item's
 * category id and the application info this screen received under "data" go to the next screen.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.module.home.holder.CategoryItemViewHolder;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 申请成为大神 选择游戏类型
 */
public class ApplyGodV3Step2aActivity extends ApplyGodV3BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.rvGame)
    RecyclerView rvGame;

    @BindView(R.id.rvEntertain)
    RecyclerView rvEntertain;

    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;

    @BindView(R.id.flowview)
    FlowViewV2Horizontal mFlowview;


    /**
     * Each adapter owns one grid; initData fills them and the click listeners read items back from
     * them by position.
     */
    private MoreAdapter mGameAdapter;
    private MoreAdapter mEntertainAdapter;

    /**
     * Received under the "data" extra and forwarded as is to the next step; it is null if the
     * extra is absent.
     */
    private GodApplyInfoBean mApplyInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_god_v3_setup_2a);
        QMUIStatusBarHelper.translucent(this);
        // Must follow setContentView, since binding looks the annotated views up in the layout
        // that was just set.
        ButterKnife.bind(this);
        super.setNavigation(2, mNavigation, mFlowview);
        // init runs first so both adapters exist before the request callback calls loadData on
        // them.
        init();
        initData();
    }

    public void init() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBarHeight();

        mApplyInfo = (GodApplyInfoBean)getIntent().getSerializableExtra("data");

        mTopBar.setTitle(getString(R.string.msg_code_title_apply_god));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Four columns per row; both grids use the same span count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvGame.setLayoutManager(layoutManager);
        mGameAdapter = new MoreAdapter();
        // The listener fields are initialised when the activity is constructed, so they are
        // already non-null when registered here.
        mGameAdapter.register(CategoryItemViewHolder.class, itemGameClick, null);
        mGameAdapter.attachTo(rvGame);

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        rvEntertain.setLayoutManager(layoutManager2);
        mEntertainAdapter = new MoreAdapter();
        mEntertainAdapter.register(CategoryItemViewHolder.class, itemEntertainClick, null);
        mEntertainAdapter.attachTo(rvEntertain);
    }

    public void initData() {
        RequestClient.getAllCategory(new StringCallback() {
            // Failures are ignored: both grids stay empty and no message is shown.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if(stResponse.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                    List<GameBean> gameBeans = stResponse.getList(GameBean.class);
                    // A null list stops here and leaves both grids empty, while an empty list
                    // loads two empty lists.
                    if(null==gameBeans){
                        return;
                    }
                    List<GameBean> gameList = new ArrayList<>();
                    List<GameBean> entertainList = new ArrayList<>();
                    for(GameBean gameBean : gameBeans){
                        // Only type 1 counts as a game; for types 1, 2, 1 the game grid gets two
                        // items and the entertainment grid one, and type 0 also lands in
                        // entertainment.
                        if(gameBean.getType()==1){
                            gameList.add(gameBean);
                        }else{
                            entertainList.add(gameBean);
                        }
                    }
                    mGameAdapter.loadData(gameList);
                    mEntertainAdapter.loadData(entertainList);
                }else{
                    // A non-success code shows the server's message as a toast and loads nothing.
                    showToast(stResponse.getMessage());
                }
            }
        });
    }
    /**
     * *******************************view event触发事件*********************************
     */



    public void close(View view){
        finish();
    }

    /**
     * *******************************下一步**********************************
     */
    private void teNextStep(ApplyCategoryBean applyCategoryBean, String categoryId){
        // Sends three extras: the built category bean, the category id and the application info
        // from this screen's intent.
        startActivity(new Intent(this, ApplyGodV3Step2bActivity.class)
                .putExtra("ApplyCategoryBean", applyCategoryBean)
                .putExtra("categoryId", categoryId)
                .putExtra("data", mApplyInfo));
    }


    /**
     * *******************************item事件监听**********************************
     */
    private MoreClickListener itemGameClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The cast holds because initData loads only GameBean lists into this adapter.
            GameBean gameBean = (GameBean) mGameAdapter.getData(position);
            ApplyCategoryBean applyCategoryBean = buildApplyCategoryBean(gameBean);
            teNextStep(applyCategoryBean, gameBean.getCategoryId());
        }
    };

    private MoreClickListener itemEntertainClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            GameBean gameBean = (GameBean) mEntertainAdapter.getData(position);
            ApplyCategoryBean applyCategoryBean = buildApplyCategoryBean(gameBean);
            teNextStep(applyCategoryBean, gameBean.getCategoryId());
        }
    };

    /**
     * Copies level, prices, pic and explain, and turns the numeric type into text, so 1 becomes
     * "1"; the category id is not copied and travels as its own extra.
     */
    private ApplyCategoryBean buildApplyCategoryBean(GameBean gameBean){
        ApplyCategoryBean bean = new ApplyCategoryBean();
        bean.setLevel(gameBean.getLevel());
        bean.setPrices(gameBean.getPrices());
        bean.setPic(gameBean.getPic());
        bean.setGameType(""+gameBean.getType());
        bean.setExplain(gameBean.getExplain());
        return bean;
    }


}
