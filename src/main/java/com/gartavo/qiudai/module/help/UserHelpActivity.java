/*
 * Shows the user help menu and opens one help page for each tapped row. initView titles the top
 * bar and makes its back button finish the screen. onClick maps each row id to a page path joined
 * to the UrlManager H5 base, plus a localized title, and hands both to the inherited jumpH5. The
 * customer service row opens a chat through ServiceUtils instead of a page, and the apply row goes
 * through applyAnchor. Ids not listed in the switch are ignored.
 */
package com.gartavo.qiudai.module.help;

import android.view.View;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.ServiceUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserHelpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    public int layoutId() {
        return R.layout.activity_user_helper;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_user_help);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Every URL is rebuilt on each click from the current getH5Head value, so the base is read
        // fresh each time.
        switch (v.getId()) {
            case R.id.clRules:
                //平台规则
                jumpH5(UrlManager.INSTANCE.getH5Head() + "/platformRules/index.html", getString(R.string.msg_code_help_platform_role));
                break;
            case R.id.tvInformation:
                //规范指南
                jumpH5(UrlManager.INSTANCE.getH5Head() + "/Information/index.html", getString(R.string.msg_code_help_guifan));
                break;
            case R.id.tvAgreement:
                //隐私政策
                jumpH5(UrlManager.INSTANCE.getH5Head() + "/privacy/index.html", getString(R.string.msg_code_help_yszc));
                break;
            case R.id.tvOrderPro:
                //订单问题
                jumpH5(UrlManager.INSTANCE.getH5Head() + "/orderProblem/index.html", getString(R.string.msg_code_help_order_problem));
                break;
            case R.id.clKeFu:
                //客服中心
                ServiceUtils.startSobotChat(this);
                break;
            case R.id.tvRecharge:
                //充值中心
                jumpH5(UrlManager.INSTANCE.getH5Head() + "/cashValue/index.html", getString(R.string.msg_code_help_chongzhi));
                break;
            case R.id.tvBind:
                //认证绑定
                jumpH5(UrlManager.INSTANCE.getH5Head() + "/cerbinding/index.html", getString(R.string.msg_code_help_rzbd));
                break;
            case R.id.tvUnion:
                //公会入驻
                jumpH5(UrlManager.INSTANCE.getH5Head() + "/cashValue/index.html", getString(R.string.msg_code_gonghui_apply));
                break;
            case R.id.tvNewGod:
                //申请成为达人
                applyAnchor();
                break;
        }
    }

    /**
     * Reached only from the tvNewGod case; opens the apply page with its own title.
     */
    private void applyAnchor() {
        jumpH5(UrlManager.INSTANCE.getH5Head() + "/h5newGod/index.html", getString(R.string.msg_code_help_begod));
    }
}
