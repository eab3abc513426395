/*
 * Serializable holder with uid, gameType, other and a ChangeGameMemberBean list. Its shape matches
 * GameMicStateBean field for field, but the classes are separate, so a change to one is not
 * carried to the other.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class GameResultBean implements Serializable {
    private String uid;
    /**
     * gameType is a String here, unlike the int codes in ExtInfo, so comparisons must use equals
     * rather than ==.
     */
    private String gameType;
    private String other;
    private List<ChangeGameMemberBean> members;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public List<ChangeGameMemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<ChangeGameMemberBean> members) {
        this.members = members;
    }
}
