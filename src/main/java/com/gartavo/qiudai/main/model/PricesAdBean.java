/*
 * Carries a price string with an orderNum and lets it appear in a picker view through the picker
 * library's IPickerViewData interface.
 */
package com.gartavo.qiudai.main.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class PricesAdBean implements Serializable, IPickerViewData {
    private String price;
    private int orderNum;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * The picker shows the raw price string, so the stored format is displayed as is and a null
     * price is passed on as null. orderNum takes no part in the text.
     */
    @Override
    public String getPickerViewText() {
        return price;
    }
}
