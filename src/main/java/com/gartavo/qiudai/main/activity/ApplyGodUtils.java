/*
 * Static helpers for the anchor application flow. The public overloads open ApplyAnchorTipActivity
 * with a HostInfoBean under "bean"; one fetches the bean from the server, the other takes it from
 * the caller. toApplyStepDetail picks which application step screens to open from how much of a
 * GodApplyInfoBean is filled in. Messages appear as long toasts on the cached application context,
 * so they need no activity.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.module.bean.HostInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ApplyGodUtils {

    /**
     * Requests the host entry info and, on success, passes the parsed bean to the tip screen; on a
     * failed response or a network error only a toast is shown.
     */
    public static void toApplyGodForLastStatus(Context context, OnToApplyResultListener callBack) {
        RequestClient.getHostEnterInfoNew(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);;
                if (response.isSuccess()){
                    HostInfoBean hostInfoBean = response.getObject(HostInfoBean.class);
                    // A null context skips navigation after the response is parsed; the toast
                    // paths never use it.
                    if (context==null){
                        return;
                    }
                    Intent intent = new Intent(context, ApplyAnchorTipActivity.class);
                    intent.putExtra("bean", hostInfoBean);
                    context.startActivity(intent);
                }else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                if (callBack!=null){
                    callBack.onFinish();
                }
            }
        });
    }

    /**
     * Same navigation without a request, for callers that already hold the bean; a null context
     * does nothing.
     */
    public static void toApplyGodForLastStatus(Context context, HostInfoBean bean) {
        if (context==null){
            return;
        }
        Intent intent = new Intent(context, ApplyAnchorTipActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    private static void toApplyStepDetail(Context context, GodApplyInfoBean info) {
        int status = 0;
        //status counts the filled steps: cert number, then skill picture, then nickname
        if (!TextUtils.isEmpty(info.getCertNo())) {
            status = 1;
            if (!TextUtils.isEmpty(info.getSkillPic())) {
                status = 2;
                if (!TextUtils.isEmpty(info.getNickname())) {
                    status = 3;
                }
            }
        }
        // Steps are nested, so a later field counts only if the earlier ones are set: a cert
        // number and nickname without a skill picture give status 1.
        switch (status) {
            case 0:
                // With no cert number, the web form at applyGodUrl opens instead of any native
                // step.
                Intent i = new Intent(context, H5CommonActivity.class);
                i.putExtra("url",StaticData.applyGodUrl);
                i.putExtra("title", DemoCache.getContext().getString(R.string.msg_code_title_apply_god));
                context.startActivity(i);
                break;
            case 1:
                Intent intentA = new Intent(context, ApplyGodV3Step1Activity.class);
                intentA.putExtra("data", info);
                context.startActivity(intentA);
                break;
            case 2:
                // Screens are started in step order, so the furthest one is started last; status 2
                // starts Step1, then Step2b, then Step3.
                Intent intentA1 = new Intent(context, ApplyGodV3Step1Activity.class);
                intentA1.putExtra("data", info);
                context.startActivity(intentA1);

                Intent intentA2 = new Intent(context, ApplyGodV3Step2bActivity.class);
                intentA2.putExtra("data", info);
                context.startActivity(intentA2);

                Intent intentA7 = new Intent(context, ApplyGodV3Step3Activity.class);
                intentA7.putExtra("data", info);
                context.startActivity(intentA7);
                break;
            case 3:
                Intent intentA3 = new Intent(context, ApplyGodV3Step1Activity.class);
                intentA3.putExtra("data", info);
                context.startActivity(intentA3);

                Intent intentA4 = new Intent(context, ApplyGodV3Step2bActivity.class);
                intentA4.putExtra("data", info);
                context.startActivity(intentA4);

                Intent intentA5 = new Intent(context, ApplyGodV3Step3Activity.class);
                intentA5.putExtra("data", info);
                context.startActivity(intentA5);

                // Status 3 starts Step4 after the same three, so Step4 is started last.
                Intent intentA6 = new Intent(context, ApplyGodV3Step4Activity.class);
                intentA6.putExtra("data", info);
                context.startActivity(intentA6);

                break;
            default:
                break;
        }
    }

    private static void showToast(String str) {
        Toast.makeText(DemoCache.getContext(), str, Toast.LENGTH_LONG).show();
    }

    /**
     * Callback for the fetching overload, fired once the request finishes, whatever its outcome.
     */
    public interface OnToApplyResultListener {
        void onFinish();
    }
}
