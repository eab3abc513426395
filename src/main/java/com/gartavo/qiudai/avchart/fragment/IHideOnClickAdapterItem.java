/*
 * Adapter-to-page callback that carries a rank row's uid plus its charm and wealth hide flags.
 */
package com.gartavo.qiudai.avchart.fragment;

/**
 * Told which user a wealth or charm rank row was tapped for, and whether the user hides the charm
 * and the wealth.
 */
public interface IHideOnClickAdapterItem {
    void onClickAdapterItem(String uid, boolean charmHide, boolean wealthHide);
}
