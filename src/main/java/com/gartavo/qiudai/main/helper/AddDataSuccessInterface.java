/*
 * Callback interface with a single no-argument method, success().
 */
package com.gartavo.qiudai.main.helper;

public interface AddDataSuccessInterface {
    
    void success();
}
