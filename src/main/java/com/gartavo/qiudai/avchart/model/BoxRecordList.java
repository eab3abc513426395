/*
 * Wraps a list of BoxRecordBean rows. The list is null until set and is returned without copying.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class BoxRecordList implements Serializable {
    private List<BoxRecordBean> list;

    public List<BoxRecordBean> getList() {
        return list;
    }

    public void setList(List<BoxRecordBean> list) {
        this.list = list;
    }
}
