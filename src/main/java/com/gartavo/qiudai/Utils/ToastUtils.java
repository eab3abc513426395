/*
 * Keeps one static Toast and swaps its text for each message, so a new message replaces the
 * current one rather than queueing; the int overload first resolves a string resource.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;
    public static void showToast(Context context,String msg){
        if(toast == null){
            toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showToast(Context context,int resId){
        showToast(context,context.getResources().getString(resId));
    }
}
