/*
 * Lets a rank list read its page's selected date-range key as a string.
 */
package com.gartavo.qiudai.avchart.fragment;

/**
 * Asked by a rank list which date range (tab) of its rank page is shown.
 */
public interface IOnCurrentTab {
    String getCurrentTab();
}
