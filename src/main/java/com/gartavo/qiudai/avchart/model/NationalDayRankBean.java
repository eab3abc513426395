/*
 * Declares no fields or methods; an instance carries no data beyond its type.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class NationalDayRankBean implements Serializable {
}
