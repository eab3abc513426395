/*
 * Callback a list adapter uses to pass one tapped row's user id upward.
 */
package com.gartavo.qiudai.avchart.fragment;

/**
 * Told which user (uid or account) a rank or list row was tapped for.
 */
public interface IOnClickAdapterItem {
    void onClickAdapterItem(String uid);
}
