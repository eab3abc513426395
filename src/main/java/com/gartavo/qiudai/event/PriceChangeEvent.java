/*
 * Holds the amount as the typed String; any parsing is left to whoever receives it.
 */
package com.gartavo.qiudai.event;

/**
 * The amount typed into the custom recharge tile.
 */
public class PriceChangeEvent {
    private final String price;

    public PriceChangeEvent(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
