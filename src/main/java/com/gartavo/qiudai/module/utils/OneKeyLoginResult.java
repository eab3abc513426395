/*
 * Plain data holder for an inner result code and its description, with package-private fields
 * exposed through getters and setters.
 */
package com.gartavo.qiudai.module.utils;

public class OneKeyLoginResult {

    int innerCode;
    String innerDesc;

    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public String getInnerDesc() {
        return innerDesc;
    }

    public void setInnerDesc(String innerDesc) {
        this.innerDesc = innerDesc;
    }
}
