/*
 * One step for HorizontalStepView: its label and the integer state the view colours by. The
 * no-argument constructor leaves name null and state 0.
 */
package com.gartavo.qiudai.module.widget.stepview.bean;

public class StepBean {
    private String name;
    private int state;

    public StepBean() {
    }

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
