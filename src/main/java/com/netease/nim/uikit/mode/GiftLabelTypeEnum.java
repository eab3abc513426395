/*
 * Holds no fields or methods, so every instance carries the same nothing.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class GiftLabelTypeEnum implements Serializable {
}
