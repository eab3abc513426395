/*
 * Plain holder of one award entry: a count, an image string, a name and an isMore flag. The
 * four-argument constructor sets all of them; the empty one leaves number 0, the strings null and
 * isMore false, for the setters to fill.
 */
package com.gartavo.qiudai.module.bean;

public class ActsAwardBean {
    private int number;
    private String img;
    private String name;
    private boolean isMore;

    public ActsAwardBean() {
    }

    public ActsAwardBean(int number, String img, String name, boolean isMore) {
        this.number = number;
        this.img = img;
        this.name = name;
        this.isMore = isMore;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean isMore) {
        this.isMore = isMore;
    }
}
