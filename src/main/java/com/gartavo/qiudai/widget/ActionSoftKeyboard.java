/*
 * Declares a class with no fields, methods or behaviour.
 */
package com.gartavo.qiudai.widget;

public class ActionSoftKeyboard {

}
