/*
 * Static state shared by the luck box screens: three rule detail id strings that start empty, and
 * a mutable list of big-prize box ids.
 */
package com.gartavo.qiudai.module.chat.box;

import java.util.ArrayList;
import java.util.List;

/**
 * 盒子缓存信息
 */
public class LuckBoxCache {
    //每轮翻转开始标记
    public static String ruleDetailId1 = "";
    public static String ruleDetailId2 = "";
    public static String ruleDetailId3 = "";
    //当前大奖盒子id
    public static List<Integer> bigPrizeId = new ArrayList<>();
}
