/*
 * Serializable holder of an area entry with an index, a name and a code, all strings. The
 * three-argument constructor sets them in that order, and because all three share a type, swapped
 * arguments compile without error.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class AreaPositionBean implements Serializable {
    private String index;
    private String name;
    private String code;

    public AreaPositionBean() {
    }

    public AreaPositionBean(String index, String name, String code) {
        this.index = index;
        this.name = name;
        this.code = code;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
