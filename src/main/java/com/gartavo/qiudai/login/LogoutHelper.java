/*
 * Logs out of the IM kit, then clears the DemoCache memory, destroys the DropManager instance and
 * clears red-packet data, in that order.
 */
package com.gartavo.qiudai.login;

import com.gartavo.qiudai.redpacket.NIMRedPacketClient;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;

/**
 * 注销帮助类
 */

public class LogoutHelper {

    public static void logout() {
        // 清理缓存&注销监听
        NimUIKit.logout();
        DemoCache.clear();// 清理内存
        DropManager.getInstance().destroy();
        // 清除红包信息
        NIMRedPacketClient.clear();
    }

}
