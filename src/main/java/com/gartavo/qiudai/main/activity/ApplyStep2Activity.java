/*
 * Lists the game categories a user can apply for and opens the next step for the one tapped.
 * onCreate runs init() and then getApplyGames(). init() configures the screen from the "isAdd"
 * extra, builds the loading dialog, reads the stored user and attaches an empty grid adapter.
 * getApplyGames() uses that user to request the categories and fills the adapter when the response
 * succeeds. Tapping an item copies its level, prices, picture, type and explain text into an
 * ApplyCategoryBean. That bean, the category id and isAdd go to ApplyStep3Activity, and this
 * screen then finishes.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.GameGridAdapter;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.GameBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApplyStep2Activity extends UI {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowViewHorizontal;
    @BindView(R.id.gv_games)
    GridView mGameGridView;
    @BindView(R.id.layout_navigation)
    LinearLayout mFlowviewLayout;

    QMUITipDialog mTipDialog;
    private GameGridAdapter mGameGridAdapter;
    private UserBean mUserBean;
    /**
     * Read from the "isAdd" extra, defaulting to false; it hides the step navigation, selects the
     * title string and is passed on unchanged to ApplyStep3Activity.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_step2);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // init() must run first, because getApplyGames() reads mUserBean and fills
        // mGameGridAdapter, and both are assigned in init().
        init();
        getApplyGames();
    }

    private void init(){
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        if(isAdd) {
            mFlowviewLayout.setVisibility(View.GONE);
        }else{
            mFlowviewLayout.setVisibility(View.VISIBLE);
        }

        initTopBarHeight();
        mTopBar.setTitle(getString(isAdd ? R.string.msg_code_new_zizhi : R.string.msg_code_apply_union));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFlowViewHorizontal.setProgress(2);

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mUserBean = Preferences.getUser();

        // The adapter starts with an empty list so the grid can appear before the request returns;
        // setData supplies the items later.
        mGameGridAdapter = new GameGridAdapter(this, new ArrayList<>());
        mGameGridView.setAdapter(mGameGridAdapter);
        mGameGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The item comes from the adapter currently attached, so it reflects the list that
               // setData last supplied; a null item is ignored.
               GameBean bean = (GameBean) parent.getAdapter().getItem(position);
               if(bean == null){
                   return;
               }

               ApplyCategoryBean categoryBean = new ApplyCategoryBean();
               categoryBean.setLevel(bean.getLevel());
               categoryBean.setPrices(bean.getPrices());
               categoryBean.setPic(bean.getPic());
               // String concatenation turns the type into text, so a type of 3 becomes "3".
               categoryBean.setGameType(bean.getType() + "");
                categoryBean.setExplain(bean.getExplain());

               startActivity(new Intent(ApplyStep2Activity.this, ApplyStep3Activity.class)
                       .putExtra("ApplyCategoryBean", categoryBean)
                       .putExtra("categoryId", bean.getCategoryId())
               .putExtra("isAdd", isAdd));
               // Finishing here takes the category list off the back stack, so backing out of the
               // next step does not return to it.
               finish();
            }
        });
    }

    private void getApplyGames() {
        // Without a stored user no request is sent, and the grid stays empty.
        if(mUserBean == null){
            return;
        }
        RequestClient.getApplyCategory(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast, and the grid keeps its current items.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // A non-success code or a null list is dropped without notice, leaving the grid as
                // it was.
                if(res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<GameBean> gameBeans = res.getList(GameBean.class);
                    if(gameBeans == null){
                        return;
                    }
                    mGameGridAdapter.setData(gameBeans);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
