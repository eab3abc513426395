/*
 * Base for the multi-step application screens: it shows a shared five-title progress bar at each
 * screen's own step and keeps every live step screen in one static list. Screens join the list in
 * onCreate and leave it in onDestroy, so any step can close the whole flow through
 * finishAllSetpActivity.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;

import java.util.ArrayList;
import java.util.List;

public class ApplyGodV2BaseActivity extends UI {
	/**
	 * The titles are resolved once, when the class is loaded, through DemoCache's context, so that
	 * context must be set before any step screen is first used.
	 */
	protected static final String[] mNavigationTitles = {DemoCache.getContext().getString(R.string.msg_code_title_base_info),
			DemoCache.getContext().getString(R.string.msg_code_title_bindphone),
			DemoCache.getContext().getString(R.string.msg_code_user_certification),
			DemoCache.getContext().getString(R.string.msg_code_apply_zizhi),
			DemoCache.getContext().getString(R.string.msg_code_join_union)
	};
	/**
	 * Static and shared by all subclasses; it holds only screens that have been created and not
	 * yet destroyed.
	 */
	protected static List<Activity> mStepActivitys = new ArrayList<>();


	/**
	 * The step number is passed straight to the progress bar, so step 2 highlights the second of
	 * the five titles.
	 */
	protected void setNavigation(int step, LinearLayout layout, FlowViewHorizontal flowview) {
		layout.setVisibility(View.VISIBLE);
		flowview.setTitles(mNavigationTitles);
		flowview.setProgress(step);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MLog.e("chaisheng onCreate", getClass().getSimpleName());
		mStepActivitys.add(this);
		MLog.e("chaisheng onCreate", "size:" + mStepActivitys.size());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this removal the static list would keep finished screens alive and call finish
		// on them again later.
		mStepActivitys.remove(this);
		MLog.e("chaisheng onCreate", "size:" + mStepActivitys.size());
	}

	protected void finishAllSetpActivity() {
		MLog.e("chaisheng", "" + mStepActivitys.size());
		// The list is not cleared here; each screen removes itself when its own onDestroy runs.
		for(Activity activity : mStepActivitys) {
			MLog.e("chaisheng", activity.getClass().getSimpleName());
			activity.finish();
		}
	}
}
