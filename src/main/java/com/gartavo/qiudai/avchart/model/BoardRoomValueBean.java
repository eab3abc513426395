/*
 * Holds two ints, grade and totalGrade, which both default to 0. Nothing here keeps them
 * consistent with each other.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoardRoomValueBean implements Serializable {
    private int grade;
    private int totalGrade;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getTotalGrade() {
        return totalGrade;
    }

    public void setTotalGrade(int totalGrade) {
        this.totalGrade = totalGrade;
    }
}
