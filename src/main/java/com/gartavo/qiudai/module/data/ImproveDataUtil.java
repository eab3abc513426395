/*
 * Holds profile-completion state for the whole process and routes a logged-in user either to
 * MainActivity or to ImproveDataV2Activity. The completion flag and the current step live in
 * Preferences under isHasImprove and improveStep. The ImproveDataBean, the isNew flag and the
 * default nickname are kept in memory on the singleton. setData drops the bean and refreshes state
 * through getAllDataInfo. jumpImproveData reads the flag to pick the destination, and
 * goToImproveData passes the step, isNew and nickname as extras.
 */
package com.gartavo.qiudai.module.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.data.bean.ImproveDataBean;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;

public class ImproveDataUtil {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ImproveDataUtil singletonLazy;
    private ImproveDataBean improveDataBean;

    private boolean isNew;
    private String nicknameDef = "";

    private ImproveDataUtil(){

    }

    /**
     * Created on first use, so this never returns null. After setData drops the bean, the next
     * call starts a fresh one.
     */
    public ImproveDataBean getImproveDataBean(){
        if(improveDataBean == null){
            improveDataBean = new ImproveDataBean();

        }
        return improveDataBean;
    }

    public static ImproveDataUtil getInstance() {
        if (singletonLazy == null) {
            synchronized (ImproveDataUtil.class) {
                if (singletonLazy == null) {
                    singletonLazy = new ImproveDataUtil();
                }
            }
        }

        return singletonLazy;
    }

    /**
     * 设置资料，未完善时重置资料并更新完善情况
     */
    public void setData(UserBean userBean, boolean isNew, boolean isPerfect) {
        // Acts only when a uid is present and the profile is not yet complete. userBean must not
        // be null.
        if (!TextUtils.isEmpty(userBean.getUid()) && !isHasImprove()) {
            improveDataBean = null;
            getAllDataInfo(userBean, isNew, isPerfect);
        }
    }

    /**
     * 已完善则进入首页，否则进入完善资料界面
     */
    public void jumpImproveData(Context context){

        if(isHasImprove()){
            //跳转首页
            MainActivity.start(context, null);
            setHasImprove(true);
        }else{
            goToImproveData(context);
        }

        // The calling Activity is finished in both branches; a context that is not an Activity is
        // left as it is.
        if(context != null && context instanceof Activity){
            ((Activity)context).finish();
        }
    }

    public void setNicknameDef(String name){
        nicknameDef = name;
    }

    /**
     * 进入完善资料界面
     */
    public void goToImproveData(Context context){
        Intent intent = new Intent(context, ImproveDataV2Activity.class);
        intent.putExtra("improveStep", getStep());
        intent.putExtra("isNew", isNew);
        intent.putExtra("nickname", nicknameDef);
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置资料完善情况
     */
    public void getAllDataInfo(UserBean userBean, boolean isNew, boolean isPerfect){
        this.isNew = isNew;

        if(!TextUtils.isEmpty(userBean.getNickname())) {
            nicknameDef = userBean.getNickname();
        }

        // An incomplete profile saves the flag and then resets the step to 1. A complete one only
        // sets the flag, which also stores step 2.
        if(!isPerfect){
            setHasImprove(false);
            setStep(1);
        }else{
            setHasImprove(true);
        }
    }

    /**
     * 是否已完善资料
     */
    public boolean isHasImprove() {
        return Preferences.getBoolean("isHasImprove");
    }

    /**
     * 完善资料当前步骤
     */
    private int getStep() {
        return Preferences.getInt("improveStep", 1);
    }

    /**
     * 设置完善资料步骤
     */
    public void setStep(int step) {
        Preferences.saveInt("improveStep", step);
    }

    /**
     * 保存完善资料状态，并将步骤置为2
     */
    public void setHasImprove(boolean isHasImprove) {
        Preferences.saveBoolean("isHasImprove", isHasImprove);
        // Every call, true or false, saves step 2. getAllDataInfo calls setStep(1) after this to
        // move an incomplete profile back to step 1.
        setStep(2);
    }
}
