/*
 * Has the same shape as AppCommonBeanServer, but each ParaItem's data is one string holding the
 * encrypted form of that table's records. That string is set once rather than appended to, and
 * para is returned live for callers to fill.
 */
package com.valvavia.analytics.android.sdk.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * The encrypted form of AppCommonBeanServer: each item's records are one encrypted string.
 */
public class AppCommonBeanServerEncrypt {
    private final List<ParaItem> para = new ArrayList<>();

    public List<ParaItem> getPara() {
        return para;
    }

    public static class ParaItem {
        private String mq;
        private String data;

        public void setMq(String mq) {
            this.mq = mq;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
