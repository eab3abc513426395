/*
 * The fragments here pass adapter taps on through it; only WealthFragment passes the adapter's
 * hide flags, and the others pass false twice.
 */
package com.gartavo.qiudai.avchart.fragment;

/**
 * Told by a rank page which user was tapped, and whether the user hides the charm and the wealth.
 */
public interface IOnClickFragmentItem {
    void onClickFragmentItem(String uid, boolean charmHide, boolean wealthHide);
}
