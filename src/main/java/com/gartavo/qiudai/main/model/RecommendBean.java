/*
 * Serializable pair of RecommendPlayer lists, favourGodShowList and actualGodShowList. Both
 * getters return the stored list itself, and each list is null until its setter runs.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
    private List<RecommendPlayer> favourGodShowList;
    private List<RecommendPlayer> actualGodShowList;

    public List<RecommendPlayer> getFavourGodShowList() {
        return favourGodShowList;
    }

    public void setFavourGodShowList(List<RecommendPlayer> favourGodShowList) {
        this.favourGodShowList = favourGodShowList;
    }

    public List<RecommendPlayer> getActualGodShowList() {
        return actualGodShowList;
    }

    public void setActualGodShowList(List<RecommendPlayer> actualGodShowList) {
        this.actualGodShowList = actualGodShowList;
    }
}
