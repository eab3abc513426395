/*
 * Keeps a static list of the live step screens, added to in onCreate and removed from in
 * onDestroy, which finishAllSetpActivity walks to finish them all. setNavigation makes the step
 * bar visible and marks the current step. The step titles are read from resources once, when the
 * class loads, through DemoCache's context, so that context must be set before any step screen is
 * first used.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the current (V3) apply flow, beside ApplyGodV2BaseActivity: every step registers itself
 * in a shared list so the last step can close the whole chain at once, and shows the step bar.
 */
public class ApplyGodV3BaseActivity extends UI {
	/** The four steps: real name, skill, profile, review. setNavigation's step counts from 1. */
	protected static final String[] mNavigationTitles = {DemoCache.getContext().getString(R.string.msg_code_user_certification),
			DemoCache.getContext().getString(R.string.msg_code_apply_zizhi),
			DemoCache.getContext().getString(R.string.msg_code_title_base_info),
			DemoCache.getContext().getString(R.string.msg_code_commit_review)
	};
	/**
	 * Static and shared by all steps; a screen leaves it only in onDestroy, so it stays listed
	 * until it is really destroyed.
	 */
	protected static List<Activity> mStepActivitys = new ArrayList<>();

	protected void setNavigation(int step, LinearLayout layout, FlowViewV2Horizontal flowview) {
		layout.setVisibility(View.VISIBLE);
		flowview.setTitles(mNavigationTitles);
		flowview.setProgress(step);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mStepActivitys.add(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mStepActivitys.remove(this);
	}

	/**
	 * finish only schedules destruction, so the onDestroy removals happen after this loop ends and
	 * do not disturb the iteration.
	 */
	protected void finishAllSetpActivity() {
		for (Activity activity : mStepActivitys) {
			activity.finish();
		}
	}
}
