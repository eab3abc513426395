/*
 * Serializable holder for a word, an int identity, a victory flag and a datas list of
 * ChangeGameMemberBean. ChangeGameMemberBean also has its own word and identity, and nothing here
 * keeps the outer values and the list entries in step.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class GameSSWDMemberBean implements Serializable {
    private String word;
    private int identity;
    /**
     * Defaults to false, so a bean whose victory was never set reads as false.
     */
    private boolean victory;
    private List<ChangeGameMemberBean> datas;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean isVictory() {
        return victory;
    }

    public void setVictory(boolean victory) {
        this.victory = victory;
    }

    public List<ChangeGameMemberBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ChangeGameMemberBean> datas) {
        this.datas = datas;
    }
}
