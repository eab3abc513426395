/*
 * Runs the step in which the applicant picks a game category. It fetches the categories for the
 * signed-in user and shows them in a grid. Tapping an item copies its level, prices, picture, type
 * and explanation into an ApplyCategoryBean, then opens step six with that bean, the item's
 * category id and the reviewing record from the previous step. The grid starts empty and is filled
 * only when the request succeeds and returns a non-null list.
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
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApplyGodV2Step5Activity extends ApplyGodV2BaseActivity {
	@BindView(R.id.topbar)
	QMUITopBar mTopBar;
	@BindView(R.id.gv_games)
	GridView mGameGridView;
	private GameGridAdapter mGameGridAdapter;
	@BindView(R.id.layout_navigation)
	LinearLayout mNavigation;
	@BindView(R.id.flowview)
	FlowViewHorizontal mFlowview;
	private UserBean mUserBean;
	// 审核中跳转进入，填补数据用
	private UserInfoV2Detail mReviewingDetail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_step2);
		QMUIStatusBarHelper.translucent(this);
		ButterKnife.bind(this);
		// Must follow ButterKnife.bind, because the navigation views are null until then.
		super.setNavigation(4, mNavigation, mFlowview);
		init();
		// Runs after init, because the response needs both the user and the adapter that init
		// creates.
		getApplyGames();
	}
	private void init() {
		initTopBarHeight();
		mTopBar.setTitle(getString(R.string.msg_code_apply_zizhi));
		mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// With a null user getApplyGames sends no request and the grid stays empty.
		mUserBean = Preferences.getUser();
		mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");
		// Starts with an empty list so the grid can be attached before data arrives; setData later
		// gives it the fetched list.
		mGameGridAdapter = new GameGridAdapter(this, new ArrayList<GameBean>());
		mGameGridView.setAdapter(mGameGridAdapter);
		mGameGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 跳转进行审核资质
				GameBean item = (GameBean) parent.getAdapter().getItem(position);
				// A null item ends the tap without navigating.
				if(item == null) return;
				ApplyCategoryBean applyCategoryBean = new ApplyCategoryBean();
				applyCategoryBean.setLevel(item.getLevel());
				applyCategoryBean.setPrices(item.getPrices());
				applyCategoryBean.setPic(item.getPic());
				// The numeric type is turned into a string by concatenation, so a type of 7
				// becomes "7".
				applyCategoryBean.setGameType("" + item.getType());
				applyCategoryBean.setExplain(item.getExplain());
				// The reviewing record is passed on as received, including when it is null.
				startActivity(new Intent(
						ApplyGodV2Step5Activity.this, ApplyGodV2Step6Activity.class)
						.putExtra("ApplyCategoryBean", applyCategoryBean)
						.putExtra("categoryId", item.getCategoryId())
						.putExtra("data", mReviewingDetail));
			}
		});
	}
	private void getApplyGames() {
		if (mUserBean == null) return;
		RequestClient.getApplyCategory(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
			}
			@Override
			public void onResponse(String response, int id) {
				STResponse stResponse = STResponse.init(response);
				// A failure code from the server shows nothing and leaves the grid as it was; only
				// a network error shows a toast.
				if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
					List<GameBean> list = stResponse.getList(GameBean.class);
					if(list == null) return;
					mGameGridAdapter.setData(list);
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
