/*
 * Serializable wrapper around one list of TixianRecord entries, held and returned by reference.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class TixianRecordBean implements Serializable {
    private List<TixianRecord> withdrawRecordList;

    public List<TixianRecord> getWithdrawRecordList() {
        return withdrawRecordList;
    }

    public void setWithdrawRecordList(List<TixianRecord> withdrawRecordList) {
        this.withdrawRecordList = withdrawRecordList;
    }
}
