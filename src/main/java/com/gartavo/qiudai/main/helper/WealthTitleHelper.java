/*
 * Maps wealth levels to display text, icons, upgrade thresholds and progress percentages. Titles
 * and icons come from app resources through DemoCache.getContext(), so that context must be
 * available before any call. Compound values are strings of the form "<level>_<suffix>", which
 * getAllTitle and getLevelForWealthLevel split and parse. The thresholds for levels 1 to 9 appear
 * twice, in getNeedWealthForUpgradeLevel and in upgradeProgress, so a change must be made in both
 * places.
 */
package com.gartavo.qiudai.main.helper;

import android.text.TextUtils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

public class WealthTitleHelper {

    /**
     * Only levels 0 to 10 have their own title; any other value, negative ones included, gets the
     * unknown-level string.
     */
    public static String getCurrentTitle(int level){
        if(level == 0){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_0);
        }else if(level == 1){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_1);
        }else if(level == 2){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_2);
        }else if(level == 3){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_3);
        }else if(level == 4){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_4);
        }else if(level == 5){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_5);
        }else if(level == 6){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_6);
        }else if(level == 7){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_7);
        }else if(level == 8){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_8);
        }else if(level == 9){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_9);
        }else if(level == 10){
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_10);
        }else {
            return DemoCache.getContext().getString(R.string.msg_code_wealth_level_unknow);
        }
    }

    /**
     * For example, "3_abc" yields the level-3 title followed by "abc". Empty input, input without
     * "_", and level 0 all return msg_code_wu.
     */
    public static String getAllTitle(String str){
        if(TextUtils.isEmpty(str)||!str.contains("_")){
            return DemoCache.getContext().getString(R.string.msg_code_wu);
        }
        String[] split = str.split("_");
        // Exactly two parts are accepted: "1_2_3" gives three, and "5_" gives one because split
        // drops trailing empty strings.
        if(split==null || split.length != 2){
            return DemoCache.getContext().getString(R.string.msg_code_wu);
        }
        // A non-numeric level part such as "x_y" makes parseInt throw NumberFormatException, which
        // is not caught here.
        int level = Integer.parseInt(split[0]);
        if(level==0){
            return DemoCache.getContext().getString(R.string.msg_code_wu);
        }
        return getCurrentTitle(level)+split[1];
    }

    /**
     * Uses the same parsing as getAllTitle but returns only the level, so "7_x" gives 7 and
     * malformed input gives 0.
     */
    public static int getLevelForWealthLevel(String str){
        if(TextUtils.isEmpty(str)||!str.contains("_")){
            return 0;
        }
        String[] split = str.split("_");
        if(split==null || split.length != 2){
            return 0;
        }
        return Integer.parseInt(split[0]);
    }

    //获取下一等级的头衔信息
    public static String getNextLevelTitel(int level) {
        // At level 10 this asks for level 11, which returns the unknown-level title.
        return getCurrentTitle(level+1);
    }

    //获取从当前等级升到下一等级所需要的财富值
    public static int getNeedWealthForUpgradeLevel(int currentLevel, int proWealth) {
        // Each case subtracts from that level's target, e.g. level 3 with 250000 gives 1000000 -
        // 250000 = 750000. The result goes negative when proWealth exceeds the target, and level
        // 10 or any unlisted level returns 0.
        switch (currentLevel) {
            case 1:
                return 10000-proWealth;
            case 2:
                return 100000-proWealth;
            case 3:
                return 1000000-proWealth;
            case 4:
                return 2000000-proWealth;
            case 5:
                return 5000000-proWealth;
            case 6:
                return 10000000-proWealth;
            case 7:
                return 20000000-proWealth;
            case 8:
                return 50000000-proWealth;
            case 9:
                return 100000000-proWealth;
            default:
                return 0;
        }
    }

    // 获取等级对应的财富图标
    public static int getRes(int level) {
        // Any level outside 1 to 10, including 0, returns 0, which is not an icon id.
        if(level == 1){
            return R.mipmap.icon_gift_jw_1;
        }else if(level == 2){
            return R.mipmap.icon_gift_jw_2;
        }else if(level == 3){
            return R.mipmap.icon_gift_jw_3;
        }else if(level == 4){
            return R.mipmap.icon_gift_jw_4;
        }else if(level == 5){
            return R.mipmap.icon_gift_jw_5;
        }else if(level == 6){
            return R.mipmap.icon_gift_jw_6;
        }else if(level == 7){
            return R.mipmap.icon_gift_jw_7;
        }else if(level == 8){
            return R.mipmap.icon_gift_jw_8;
        }else if(level == 9){
            return R.mipmap.icon_gift_jw_9;
        }else if(level == 10){
            return R.mipmap.icon_gift_jw_10;
        }else {
            return 0;
        }
    }

    //计算财富升级进度
    public static int upgradeProgress(int level, int wealth){
        // The progress is wealth divided by the level's target, times 100 and truncated, e.g.
        // level 2 with 25000 gives 25000/100000*100 = 25. It is not clamped, so wealth above the
        // target gives more than 100. Level 10 is always 100 and unlisted levels are 0.
        switch (level) {
            case 1:
                return (int) (wealth/(10000.0)*100);
            case 2:
                return (int) (wealth/(100000.0)*100);
            case 3:
                return (int) (wealth/(1000000.0)*100);
            case 4:
                return (int) (wealth/(2000000.0)*100);
            case 5:
                return (int) (wealth/(5000000.0)*100);
            case 6:
                return (int) (wealth/(10000000.0)*100);
            case 7:
                return (int) (wealth/(20000000.0)*100);
            case 8:
                return (int) (wealth/(50000000.0)*100);
            case 9:
                return (int) (wealth/(100000000.0)*100);
            case 10:
                return 100;
            default:
                return 0;
        }
    }

}
