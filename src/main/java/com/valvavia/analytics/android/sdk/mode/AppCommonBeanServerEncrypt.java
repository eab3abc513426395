package com.valvavia.analytics.android.sdk.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * Encrypted V2 request body: like AppCommonBeanServer, but each item's data is one encrypted string.
 */
public class AppCommonBeanServerEncrypt {
    private List<ParaItem> para = new ArrayList<>();

    public List<ParaItem> getPara() {
        return para;
    }

    public void setPara(List<ParaItem> para) {
        this.para = para;
    }

    public static class ParaItem {
        private String mq;
        private String data;

        public String getMq() {
            return mq;
        }

        public void setMq(String mq) {
            this.mq = mq;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
