/*
 * Lists the stroke kinds by the integer key that SupportActionType uses to look up each kind's
 * class.
 */
package com.gartavo.qiudai.avchart.doodle;

/**
 * The kinds of stroke the board draws.
 */
public enum ActionTypeEnum {
    Path(1);

    private final int value;

    ActionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
