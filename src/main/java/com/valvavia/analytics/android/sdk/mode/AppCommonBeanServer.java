/*
 * The outgoing body: para holds one ParaItem per target table. mq names the table and data holds
 * its records as plain objects. Both lists exist from construction and are returned live, so
 * callers add to them directly.
 */
package com.valvavia.analytics.android.sdk.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * The body sent to the collector: items, each a table name (mq) and its records.
 */
public class AppCommonBeanServer {
    private final List<ParaItem> para = new ArrayList<>();

    public List<ParaItem> getPara() {
        return para;
    }

    public static class ParaItem {
        private String mq;
        private final List<Object> data = new ArrayList<>();

        public void setMq(String mq) {
            this.mq = mq;
        }

        public List<Object> getData() {
            return data;
        }
    }
}
