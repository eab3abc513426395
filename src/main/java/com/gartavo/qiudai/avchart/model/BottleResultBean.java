/*
 * Holds two lists of the same type, props and gifts. Each item has both prop fields and gift
 * fields.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class BottleResultBean implements Serializable {
    /**
     * Either list is null until it is set, and each is returned without copying.
     */
    private List<BottleResultGiftBean> props;
    private List<BottleResultGiftBean> gifts;

    public List<BottleResultGiftBean> getProps() {
        return props;
    }

    public void setProps(List<BottleResultGiftBean> props) {
        this.props = props;
    }

    public List<BottleResultGiftBean> getGifts() {
        return gifts;
    }

    public void setGifts(List<BottleResultGiftBean> gifts) {
        this.gifts = gifts;
    }
}
