/*
 * Keeps home-screen state in static fields shared across the process: the last online-user
 * response and the ids of users the current user follows. The random avatar helpers read and
 * shuffle the stored user list in place. The fragments add followed ids through
 * getMyFocusedIdData, and isFocused checks membership.
 */
package com.gartavo.qiudai.module.home;

import com.gartavo.qiudai.module.bean.UserOnlineBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 首页中用到的一些静态数据
 */
public class HomeStaticData {

    // 网络返回的在线用户数据
    private static UserOnlineBean userOnlineData;
    // 当前用户关注的数据，只存id
    private static List<String> myFocusedIdData;

    public static UserOnlineBean getUserOnlineData() {
        return userOnlineData;
    }

    public static void setUserOnlineData(UserOnlineBean userOnlineData) {
        HomeStaticData.userOnlineData = userOnlineData;
    }

    /**
     * 获取随机头像
     */
    public static String getRandomHead() {
        if (userOnlineData != null && userOnlineData.getUserList() != null
                && userOnlineData.getUserList().size() > 0) {
            // Shuffles the stored list in place, so its new order is seen by every later reader.
            Collections.shuffle(userOnlineData.getUserList());
            int last = userOnlineData.getUserList().size() - 1;
            // Any exception during the pick returns an empty string, as does a null or empty list.
            try {
                // Yields an index from 0 to last, and the modulo by last + 1 leaves it unchanged:
                // with 4 users, last is 3 and nextInt(4) gives 0 to 3.
                int randomNum = new Random().nextInt(last + 1) % (last - 0 + 1) + 0;
                UserOnlineBean.UserListBean userListBean = userOnlineData.getUserList().get(randomNum);
                return userListBean.getAvatar();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 获取随机头像列表（5个）
     */
    public static List<UserOnlineBean.UserListBean> getRandomHeads() {
        if (userOnlineData != null && userOnlineData.getUserList() != null
                && userOnlineData.getUserList().size() > 0) {
            // With fewer than 5 users the stored list itself is returned unshuffled; otherwise the
            // list is shuffled in place and a subList view of its first five is returned.
            if (userOnlineData.getUserList().size() < 5) {
                return userOnlineData.getUserList();
            }
            Collections.shuffle(userOnlineData.getUserList());
            return userOnlineData.getUserList().subList(0, 5);
        } else {
            return new ArrayList<>();
        }
    }

    public static List<String> getMyFocusedIdData() {
        // Created on first access so callers can add to it directly.
        if (myFocusedIdData == null) {
            myFocusedIdData = new ArrayList<>();
        }
        return myFocusedIdData;
    }

    public static void setMyFocusedIdData(List<String> myFocusedIdData) {
        HomeStaticData.myFocusedIdData = myFocusedIdData;
    }

    public static boolean isFocused(String godId) {
        // Returns false without creating the list when it was never set or fetched.
        if (myFocusedIdData != null) {
            return myFocusedIdData.contains(godId);
        }
        return false;
    }
}
