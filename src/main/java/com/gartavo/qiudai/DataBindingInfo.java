/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.gartavo.qiudai;

public class DataBindingInfo {
}
