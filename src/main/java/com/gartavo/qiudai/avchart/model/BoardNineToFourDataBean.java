/*
 * Holds a uid with an answer and a result, all three strings. Each stays null until set, and no
 * accessor checks or converts the value.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoardNineToFourDataBean implements Serializable {
    private String uid;
    private String answer;
    private String result;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
