/*
 * A bottom-sheet dialog that inflates the same layout as HeartMatchFragment, but its initView is
 * empty, so no listeners or data are attached.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.content.Context;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.BaseBottomSheetDialog;

public class HeartMatchingDialog extends BaseBottomSheetDialog {

    public HeartMatchingDialog(Context context) {
        super(context);

    }

    @Override
    public int layoutId() {
        return R.layout.dialog_home_heart_matching;
    }

    @Override
    public void initView() {

    }


}
