/*
 * Builds the UI configuration for the one-key phone-number login page of the ShanYan SDK and wires
 * up the custom views placed on it. getCJSConfig resets the shared isChecked flag, prepares
 * drawables, a close icon and an inflated layout of other login options, calls otherLogin to
 * attach listeners, and then assembles the ShanYanUIConfig. otherLogin registers an SDK action
 * listener that mirrors the privacy checkbox into isChecked; the WeChat and QQ buttons read that
 * flag before doing anything, while the password and code entries do not. The listeners are set as
 * a side effect, so the config must be built before the auth page opens.
 */
package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.login.LoginByPwdActivity;
import com.gartavo.qiudai.module.login.ThirdLoginActivity;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.gartavo.qiudai.module.utils.third.WeChatLoginUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.util.StaticData;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

public class OnKeyLoginConfig {

    /**
     * Mirrors the SDK's privacy checkbox and is written only by the action listener set in
     * otherLogin; being static, it is shared by every page built from this class.
     */
    private static boolean isChecked = false;

    public static ShanYanUIConfig getCJSConfig(Context context){
        // Reset to match setPrivacyState(false) in the builder, so a true value left by an earlier
        // page cannot let third-party login skip the checkbox.
        isChecked = false;
        // Resources are loaded through the application context held by DemoCache, not the context
        // passed in.
        Drawable logo = DemoCache.getContext().getResources().getDrawable(R.mipmap.logo_login);
        Drawable loginBtnBg = DemoCache.getContext().getResources().getDrawable(R.drawable.btn_common_selector);
        Drawable checkBoxUncheckBg = DemoCache.getContext().getResources().getDrawable(R.drawable.ic_check_n);
        Drawable checkBoxCheckBg = DemoCache.getContext().getResources().getDrawable(R.drawable.ic_check_s);
        //自定义view
        TextView loginOther= new TextView(DemoCache.getContext());
        loginOther.setText(DemoCache.getContext().getString(R.string.msg_code_other_login_type));//设置文本内容
        loginOther.setTextColor(Color.parseColor("#7f64f1"));//设置字体颜色
        loginOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);//设置字体大小
        RelativeLayout.LayoutParams layoutSpecificParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//自定义控件大小
        layoutSpecificParams.setMargins(0, 0, 0, 0);//设置自定义控件上下左右相对距离屏幕位置
        layoutSpecificParams.addRule(RelativeLayout.ALIGN_LEFT);//设置自定义组件的规则
        loginOther.setLayoutParams(layoutSpecificParams);//设置自定义控件大小,及其位置

        ImageView closeSpecific= new ImageView(DemoCache.getContext());
        closeSpecific.setImageResource(R.mipmap.icon_close_n);//设置图片路径
        // 13 dp of padding on each side, converted to pixels, makes the close view larger than its
        // icon.
        closeSpecific.setPadding(AbScreenUtils.dp2px(DemoCache.getContext(),13),
                AbScreenUtils.dp2px(DemoCache.getContext(),13),
                AbScreenUtils.dp2px(DemoCache.getContext(),13),
                AbScreenUtils.dp2px(DemoCache.getContext(),13));//设置图片内边距
        // closeSpecific reuses the same params object as loginOther, so changing
        // layoutSpecificParams affects both views.
        closeSpecific.setLayoutParams(layoutSpecificParams); //设置自定义组件的规则

        // Inflated with a null parent, so the root's XML layout params are dropped; the params
        // built next replace them.
        final RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(DemoCache.getContext()).inflate(R.layout.shanyan_other_login, null);//获取并渲染自定义布局
        RelativeLayout.LayoutParams relativeLayoutparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Only the top margin is set: 420 dp converted to pixels, placing the block that far down
        // inside its parent.
        relativeLayoutparams.setMargins(0, AbScreenUtils.dp2px(DemoCache.getContext(), 420), 0, 0);
        relativeLayoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(relativeLayoutparams);

        // Listeners must be attached here, before the views are handed to the builder; this call
        // also replaces whatever action listener the SDK had before.
        otherLogin(context,relativeLayout);


        // The checkbox starts unchecked, and its custom toast uses the same string the WeChat and
        // QQ buttons show when isChecked is false, so both paths give the same message.
        ShanYanUIConfig shanYanUIConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))//设置导航背景色
                .setNavText("123")//设置导航栏标题
                .setNavTextColor(0xFF080808)//设置导航栏标题颜色
                .setNavReturnImgHidden(true)//设置导航返回图标是否隐藏
                .setAuthNavHidden(true)//隐藏授权页导航栏
                .setNavReturnImgPath(DemoCache.getContext().getDrawable(R.mipmap.icon_close_n))//设置导航返回图标
                .setNavReturnBtnWidth(25)//设置导航栏返回图标宽高
                .setNavReturnBtnHeight(25)
                .setNavReturnBtnOffsetRightX(15)//设置导航栏返回图标边距
                .setLogoImgPath(logo)//授权页应用logo图片
                .setLogoWidth(100)//授权页logo宽度
                .setLogoHeight(26)//授权页logo高度
                .setLogoOffsetY(94)//授权页logo相对于标题栏下边缘y偏移
                .setLogoHidden(false)//授权页显示logo
                .setNumberColor(Color.parseColor("#333333"))//授权页手机号码字体颜色
                .setNumFieldOffsetY(250)//授权页手机号码栏相对于标题栏下边缘y偏移
                .setNumberSize(18)//授权页手机号码字体大小
                .setLogBtnText(DemoCache.getContext().getString(R.string.msg_res_login_one_key_text))//设置登录按钮文字
                .setLogBtnTextColor(Color.parseColor("#ffffff"))//设置登录按钮文字颜色
                .setLogBtnImgPath(loginBtnBg)//设置登录按钮背景图片
                .setLogBtnOffsetY(350)//设置登录按钮相对于标题栏下边缘y偏移
                .setLogBtnTextSize(16)//登录按钮文字大小
                .setLogBtnHeight(45)//设置登录按钮高度
                .setLogBtnWidth(AbScreenUtils.getScreenWidth(DemoCache.getContext(),true)-110)//设置登录按钮宽度
                .setAppPrivacyOne(DemoCache.getContext().getString(R.string.user_use_privacy_xieyi1), StaticData.appagreementUrl)//设置隐私条款名称和地址
                .setAppPrivacyTwo(DemoCache.getContext().getString(R.string.user_privacy_xieyi1), StaticData.appagreementPrivacyUrl)
                .setPrivacyText(DemoCache.getContext().getString(R.string.msg_code_login_agree),"、","、",DemoCache.getContext().getString(R.string.msg_code_he), DemoCache.getContext().getString(R.string.msg_code_auth_my_phone_number))
                .setAppPrivacyColor(Color.parseColor("#999999"),Color.parseColor("#8c65f2"))//设置隐私条款文字颜色
                .setPrivacyOffsetBottomY(30)//设置隐私条款相对于屏幕下边缘y偏移
                .setCheckBoxHidden(false)//显示隐私条款check框
                .setPrivacyState(false)//设置隐私条款check框状态
                .setPrivacyCustomToastText(DemoCache.getContext().getString(R.string.str_privacy_toast))
                .setUncheckedImgPath(checkBoxUncheckBg)//设置checkBox未选择时图片
                .setCheckedImgPath(checkBoxCheckBg)//设置checkBox 选择时图片
                .setSloganTextColor(Color.parseColor("#999999"))//设置slogan字体颜色
                .setSloganTextSize(10)//设置slogan字体大小
                .setSloganOffsetBottomY(90)//设置slogan相对于屏幕下方y偏移量
                .setSloganHidden(false)//显示slogan
                .addCustomView(closeSpecific, true, false, (context1,view) -> {
                    // Tapping the close icon closes the auth page through the SDK; relativeLayout
                    // is added with no callback because its children carry their own listeners.
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                })
                .addCustomView(relativeLayout, false, false,null)
                .build();
        // The config is only returned here; OneKeyLogin.openLogin passes it to setAuthThemeConfig
        // before opening the page.
        return shanYanUIConfig;
    }

    /**
     * Attaches click handling to the inflated layout's children and registers the SDK action
     * listener; the lambdas keep context to start QQ login and to send analytics events.
     */
    private static void otherLogin(Context context,RelativeLayout relativeLayout){
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int actioncode, int eventtype, String message) {
                // Action code 2 is the checkbox callback; eventtype 1 sets the flag and any other
                // value clears it.
                if (actioncode == 2) {//隐私条款check框点击回调
                    isChecked = eventtype == 1;
                }
            }
        });
        TextView tvLoginPwd = relativeLayout.findViewById(R.id.tvLoginPwd);
        TextView tvLoginCode = relativeLayout.findViewById(R.id.tvLoginCode);
        ImageView ivLoginWX = relativeLayout.findViewById(R.id.ivLoginWX);
        ImageView ivLoginQQ = relativeLayout.findViewById(R.id.ivLoginQQ);
        View view9 = relativeLayout.findViewById(R.id.view9);
        View view10 = relativeLayout.findViewById(R.id.view10);
        View view11 = relativeLayout.findViewById(R.id.view11);
        View textView23 = relativeLayout.findViewById(R.id.textView23);
        // These empty listeners make the container and view9 through textView23 clickable, so taps
        // on them are consumed and do nothing.
        relativeLayout.setOnClickListener(v -> {

        });
        view9.setOnClickListener(v -> {

        });
        view10.setOnClickListener(v -> {

        });
        view11.setOnClickListener(v -> {

        });
        textView23.setOnClickListener(v -> {

        });

        // Opens the password login screen and then clears the SDK listeners and closes the auth
        // page; this path is not gated by isChecked.
        tvLoginPwd.setOnClickListener(v -> {
            LoginByPwdActivity.start(true,DemoCache.getContext());
            OneKeyLoginManager.getInstance().removeAllListener();
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        tvLoginCode.setOnClickListener(v -> {
            LoginActivity.start(true,DemoCache.getContext());
            OneKeyLoginManager.getInstance().removeAllListener();
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        ivLoginWX.setOnClickListener(v -> {
            // Third-party login is blocked until the privacy box is checked, and the same toast
            // text as the SDK's own prompt is shown.
            if (!isChecked){
                Toast.makeText(DemoCache.getContext(),DemoCache.getContext().getString(R.string.str_privacy_toast),Toast.LENGTH_SHORT).show();
                return;
            }
            // The analytics call needs an Activity; with any other context the event is skipped
            // but login still goes on.
            if (context instanceof Activity){
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) context,null,"登录","login","微信登录","");
            }

            // The WeChat login callbacks drive the SDK's loading overlay; done hides it, removes
            // the listeners and then closes the auth page.
            WeChatLoginUtils weChatLoginUtils = new WeChatLoginUtils();
            weChatLoginUtils.setListener(new ThirdLoginUtil.ThirdLoginListener() {
                @Override
                public void showLoading() {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(true);
                }

                @Override
                public void hideLoading() {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }

                @Override
                public void done() {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().removeAllListener();
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            });
            weChatLoginUtils.login();
        });

        ivLoginQQ.setOnClickListener(v -> {
            if (!isChecked){
                Toast.makeText(DemoCache.getContext(),DemoCache.getContext().getString(R.string.str_privacy_toast),Toast.LENGTH_SHORT).show();
                return;
            }
            if (context instanceof Activity){
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) context,null,"登录","login","QQ登录","");
            }
            // QQ login runs in its own activity started from the given context; the auth page is
            // left open here.
            Intent intent = new Intent(context, ThirdLoginActivity.class);
            context.startActivity(intent);
        });
    }
}
