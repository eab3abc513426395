/*
 * Rejects taps arriving within a window of the last accepted tap. One static timestamp is shared
 * by every caller and moves only when a tap is accepted.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.utils;

public class CommonUtils {

    private static long lastClickTime;
    /**
     * 是否2连击
     */
    public static boolean isFastClick() {
        return isFastClick(1000);
    }
    /**
     * @return 判断按钮是否多次点击
     */
    public static boolean isFastClick(long time) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < time) {
            //两次点击间隔小于 time，也就是连续点击
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


}
