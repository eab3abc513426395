/*
 * Declares nothing of its own beyond Java's implicit no-argument constructor.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class RoomTypeEnum implements Serializable {
}
