/*
 * Carries a coupon's id, name, amount and minimum rule amount as a serializable holder with
 * unchecked setters.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class Coupon implements Serializable {
    private int id;
    private String name;
    /**
     * Both amounts are float, which holds most decimal fractions only approximately (0.1f is not
     * exactly 0.1), so equality tests or sums on them can drift. Nothing here checks amount
     * against ruleAmountMin.
     */
    private float amount;
    private float ruleAmountMin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getRuleAmountMin() {
        return ruleAmountMin;
    }

    public void setRuleAmountMin(float ruleAmountMin) {
        this.ruleAmountMin = ruleAmountMin;
    }
}
