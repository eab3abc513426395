package com.gartavo.qiudai.main.model;

/**
 * 设置项目类型
 */

public interface SettingType {

    /**
     * 普通项目，左侧有指示箭头，右侧有tip
     */
    int TYPE_DEFAULE = 1;

    /**
     * 带btn按钮项目，左侧文字，右侧开关按钮
     */
    int TYPE_TOGGLE = 2;

    /**
     * 用户信息
     */
    int TYPE_HEAD = 3;

    /**
     * 空行，仅占用控件
     */
    int TYPE_SEPERATOR = 4;

    /**线条**/
    int TYPE_LINE = 5;

}
