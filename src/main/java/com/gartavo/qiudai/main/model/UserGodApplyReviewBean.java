/*
 * Carries no data; Java serialization of it writes no field values.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class UserGodApplyReviewBean implements Serializable {
}
