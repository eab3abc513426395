/*
 * Youth-mode settings screen with a back-arrow top bar and one toggle button; the button's
 * visibility, label and background come from DemoCache values. onCreate loads the layout and makes
 * the status bar translucent, then initView binds the views and calls setStatus. open shows a
 * PasswordDialog whose boolean argument depends on cached values. When that dialog is dismissed,
 * setStatus redraws the button and getToken is called.
 */
package com.netease.nim.uikit.business.set;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.dialog.PasswordDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ChildrenSettingsActivity extends UI{


    private QMUITopBar mTopBar;
    private Button btnOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children_set);
        QMUIStatusBarHelper.translucent(this);
        initView();
        initData();
    }

    public void initView(){
        setShowFloatWindow(false);
        initTopBarHeight();
        mTopBar = findViewById(R.id.topbar);
        mTopBar.setTitle("青少年模式");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        btnOpen = findViewById(R.id.btnOpen);
        // Must run after btnOpen is found on the line above, since setStatus writes to it straight
        // away.
        setStatus();
    }

    public void initData() {

    }

    public void open(View view){
        PasswordDialog passwordDialog;
        // The dialog gets true when getIsSetYouth is 0 or getYouthStatus is 2, and false
        // otherwise; for example, getIsSetYouth 1 with getYouthStatus 1 gives false.
        if(DemoCache.getIsSetYouth() == 0 || DemoCache.getYouthStatus() == 2){
            passwordDialog = new PasswordDialog(ChildrenSettingsActivity.this,true);
        }else{
            passwordDialog = new PasswordDialog(ChildrenSettingsActivity.this,false);
        }
        passwordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setStatus();
                getToken();
            }
        });
        passwordDialog.show();
    }

    private void setStatus(){
        // The button shows only when getSysYouth is 1; then getYouthStatus 1 picks the turn-off
        // label and background, and any other value picks the turn-on pair.
        if(DemoCache.getSysYouth() == 1){
            btnOpen.setVisibility(View.VISIBLE);
            if(DemoCache.getYouthStatus() == 1){
                btnOpen.setText("关闭青少年模式");
                btnOpen.setBackgroundResource(R.drawable.btn_youth_model_off);
            }else{
                btnOpen.setText("打开青少年模式");
                btnOpen.setBackgroundResource(R.drawable.btn_youth_model_on);
            }
        }else{
            btnOpen.setVisibility(View.GONE);
        }
    }


}
