/*
 * Holds one string key constant; interface fields are implicitly public, static and final.
 */
package com.gartavo.qiudai.main.model;

public interface Extras {
    String EXTRA_ACCOUNT = "account";
}
