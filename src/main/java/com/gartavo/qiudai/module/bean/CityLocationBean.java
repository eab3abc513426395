/*
 * Region entry for a picker: Code, Name, and a list of ItemBean children, each with its own Code
 * and Name. Through IPickerViewData the picker shows Name as the row text.
 */
package com.gartavo.qiudai.module.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityLocationBean implements IPickerViewData {

    private String Code;
    private String Name;
    /**
     * Child entries for this region. The field is null until setState is called.
     */
    private List<ItemBean> State;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public List<ItemBean> getState() {
        return State;
    }

    public void setState(List<ItemBean> state) {
        State = state;
    }

    @Override
    public String getPickerViewText() {
        // Returns Name unchanged, so a region with no name shows null text.
        return Name;
    }

    /**
     * Child entry with only Code and Name. Unlike the outer class it does not implement
     * IPickerViewData.
     */
    public static class ItemBean {

        private String Code;
        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }
}
