/*
 * Serializable pair of price values, prices and pricesAd. Both are kept as Strings, so callers
 * must parse them before any arithmetic.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class PriceBean implements Serializable {
    private String prices;
    private String pricesAd;

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getPricesAd() {
        return pricesAd;
    }

    public void setPricesAd(String pricesAd) {
        this.pricesAd = pricesAd;
    }
}
