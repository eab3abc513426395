package com.valvavia.analytics.android.sdk.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain V2 request body: a list of para items, each naming its table (mq) and carrying its beans.
 */
public class AppCommonBeanServer {
    private List<ParaItem> para = new ArrayList<>();

    public List<ParaItem> getPara() {
        return para;
    }

    public void setPara(List<ParaItem> para) {
        this.para = para;
    }

    public static class ParaItem {
        private String mq;
        private List<AppCommonBean.AppBaseBeanV2> data = new ArrayList<>();

        public String getMq() {
            return mq;
        }

        public void setMq(String mq) {
            this.mq = mq;
        }

        public List<AppCommonBean.AppBaseBeanV2> getData() {
            return data;
        }

        public void setData(List<AppCommonBean.AppBaseBeanV2> data) {
            this.data = data;
        }
    }
}
