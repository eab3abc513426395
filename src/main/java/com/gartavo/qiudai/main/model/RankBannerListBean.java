/*
 * Serializable group of RankBannerBean entries with a rank index and name. The datas list is
 * returned and stored by reference, so edits to it show through the bean.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class RankBannerListBean implements Serializable {

    private int rankIndex;
    private String rankName;
    private List<RankBannerBean> datas;

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public List<RankBannerBean> getDatas() {
        return datas;
    }

    public void setDatas(List<RankBannerBean> datas) {
        this.datas = datas;
    }
}
