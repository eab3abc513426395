/*
 * Wraps a list of BoardNineToFiveListDataBean rows; the list is returned as stored, not copied,
 * and is null until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class BoardNineToFiveDataBean implements Serializable {
    private List<BoardNineToFiveListDataBean> data;

    public List<BoardNineToFiveListDataBean> getData() {
        return data;
    }

    public void setData(List<BoardNineToFiveListDataBean> data) {
        this.data = data;
    }
}
