package com.gartavo.qiudai.widget;

/**
 * What the combo gift bar shows of a gift (the bar takes it; the room sends it no gifts yet).
 */
public class GiftBarAdapter {
}
