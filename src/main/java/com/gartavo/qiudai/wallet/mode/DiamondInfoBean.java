/*
 * One diamond package: id, amount, a price kept as text and an item type. check and showBga are
 * two further flags that start false and are set only through their setters.
 */
package com.gartavo.qiudai.wallet.mode;

import java.io.Serializable;

public class DiamondInfoBean implements Serializable {
    private String id;
    private int amount;
    private String price;
    private int itemType;
    /**
     * A plain flag; nothing in this class sets it on its own.
     */
    private boolean check;
    private boolean showBga;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShowBga() {
        return showBga;
    }

    public void setShowBga(boolean showBga) {
        this.showBga = showBga;
    }
}
