/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.gartavo.qiudai.module.bean;

public class HomeCateBean {
}
