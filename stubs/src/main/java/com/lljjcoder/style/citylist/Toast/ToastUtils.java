// Stand-in for CityPicker (com.lljjcoder): toasts; a moment toast replaces the one before it.
package com.lljjcoder.style.citylist.Toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast sMomentToast;

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showMomentToast(Activity activity, Context context, String msg) {
        if (sMomentToast != null) {
            sMomentToast.cancel();
        }
        sMomentToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        sMomentToast.show();
    }
}
