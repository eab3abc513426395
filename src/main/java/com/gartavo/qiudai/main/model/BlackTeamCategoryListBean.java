/*
 * Groups a list of BlackTeamCategoryBean entries under one typeName as a serializable holder.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class BlackTeamCategoryListBean implements Serializable {
    private String typeName;
    private List<BlackTeamCategoryBean> blackTeamCategorys;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<BlackTeamCategoryBean> getBlackTeamCategorys() {
        return blackTeamCategorys;
    }

    /**
     * The setter keeps the caller's list itself and the getter hands back that same reference, so
     * edits through either side show up in this bean. The list is null until set.
     */
    public void setBlackTeamCategorys(List<BlackTeamCategoryBean> blackTeamCategorys) {
        this.blackTeamCategorys = blackTeamCategorys;
    }
}
