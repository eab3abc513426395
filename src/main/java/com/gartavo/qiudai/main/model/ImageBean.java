/*
 * Serializable holder of one private string field, center.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private String center;
}
