/*
 * Hosts a multi-step profile flow in one container and picks the screen from the current step
 * number. The starting step comes from the launching intent. ImproveDataEvent posts, handled on
 * the main thread, move the step forward or back, and so does the back key; each change then calls
 * switchFragment. Steps 1 and 2 swap fragments in flContainer, while any higher step opens
 * MainActivity, marks the profile as done and closes this activity. Image-picker results with
 * request code 1 are handed on to the step 1 fragment.
 */
package com.gartavo.qiudai.module.data;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善资料页面
 */
public class ImproveDataActivity extends BaseActivity {

    private ImproveDataStep1Fragment step1Fragment;
    private ImproveDataStep2Fragment step2Fragment;
    private ImproveDataStep3Fragment step3Fragment;
    /**
     * Current step; onNextEvent keeps it within 1 to 4.
     */
    private int step = 1;
    /**
     * True only when the flow started at step 1; it is passed to the step 2 fragment and decides
     * whether back from step 2 is allowed.
     */
    private boolean isBackStepOne = true;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        step = getIntent().getIntExtra("improveStep", 1);
        isBackStepOne = step == 1;
        switchFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_data_improve;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Fragments are created on first use and cached in their fields, so returning to a step reuses
     * the same instance; step 2 keeps the isBackStepOne value it had when first created.
     */
    private void switchFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case 1:
                if (step1Fragment == null) {
                    step1Fragment = new ImproveDataStep1Fragment();
                }
                fragmentTransaction.replace(R.id.flContainer, step1Fragment);
                break;
            case 2:
                if (step2Fragment == null) {
                    step2Fragment = ImproveDataStep2Fragment.newInstance(isBackStepOne);
                }
                fragmentTransaction.replace(R.id.flContainer, step2Fragment);
                break;
            // Steps 3 and 4 land here; e.g. next from step 2 gives step 3, which opens
            // MainActivity with isShowRecommend set and records the data as improved before
            // finishing.
            default:
                Intent intent = new Intent();
                intent.putExtra("isShowRecommend", true);
                MainActivity.start(this, intent);
                ImproveDataUtil.getInstance().setHasImprove(true);
                finish();
        }
        // Commits on the default path too, where no replace was added.
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextEvent(ImproveDataEvent event) {
        if (event.isNext()) {
            step++;
        } else {
            step--;
        }
        // Out-of-range steps are clamped without redrawing: next at 4 gives 5, reset to 4; back at
        // 1 gives 0, reset to 1, so the step 1 screen stays shown.
        if (step > 4) {
            step = 4;
        } else if (step <= 0) {
            step = 1;
        } else {
            switchFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // Going back from step 2 to step 1 is swallowed when the flow did not begin at step 1;
        // step stays at 2.
        if (step > 1) {
            if (!isBackStepOne && step == 2) {
                return;
            }
            step = step - 1;
            switchFragment();
        } else if (step != 1) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The step 1 fragment starts the picker through the activity with code 1, so the result
        // arrives here and is passed to that fragment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (step1Fragment != null) {
                step1Fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
