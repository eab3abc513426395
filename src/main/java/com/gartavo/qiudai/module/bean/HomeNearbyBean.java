/*
 * Extends HomePlayBean with a distance object holding a numeric value and a separate unit String;
 * it inherits Serializable through HomePlayBean, and DistanceBean implements it too.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class HomeNearbyBean extends HomePlayBean {
    private DistanceBean distance;

    public DistanceBean getDistance() {
        return distance;
    }

    public void setDistance(DistanceBean distance) {
        this.distance = distance;
    }

    public static class DistanceBean implements Serializable {
        /**
         * A double that reads 0.0 when unset; its unit lives only in the unit field beside it.
         */
        private double value;
        private String unit;

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
