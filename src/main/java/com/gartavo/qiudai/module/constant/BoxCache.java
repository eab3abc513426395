/*
 * Keeps the box types in one static list shared by every caller, so the latest assignment wins,
 * and getNameById scans it in order.
 */
package com.gartavo.qiudai.module.constant;

import com.gartavo.qiudai.avchart.model.BoxTypeBean;

import java.util.List;

/**
 * The box types of the box dialog last opened, shared with its pages.
 */
public class BoxCache {
    public static List<BoxTypeBean> mBoxTypes;

    /** The name of the box type with this id, or "" when it is not among mBoxTypes. */
    public static String getNameById(int id) {
        if (mBoxTypes != null) {
            for (BoxTypeBean type : mBoxTypes) {
                // The scan stops at the first match, so with duplicate ids the earlier entry's
                // name is returned.
                if (type.getId() == id) {
                    return type.getBoxName();
                }
            }
        }
        return "";
    }
}
