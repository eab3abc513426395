/*
 * Holds one string list, blackList, which stays null until setBlackList is called. The getter
 * hands back that same list, not a copy.
 */
package com.netease.nim.uikit.util.filter;

import java.util.List;

public class WordBean {
    private List<String> blackList;

    public List<String> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
    }
}
