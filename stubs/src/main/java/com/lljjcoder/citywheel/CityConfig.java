// Stand-in for CityPicker (com.lljjcoder): how the city picker looks and what it shows first. The stand-in uses
// platform wheels, so item layouts, shadows, background and the visible item count are taken and not used.
package com.lljjcoder.citywheel;

public class CityConfig {
    /** PRO: provinces only; PRO_CITY: provinces and cities (PRO_CITY_DIS also shows both: no district data). */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final Builder builder;

    private CityConfig(Builder builder) {
        this.builder = builder;
    }

    public String getTitle() {
        return builder.title;
    }

    public String getConfirmText() {
        return builder.confirmText;
    }

    public String getCancelText() {
        return builder.cancelText;
    }

    public WheelType getWheelType() {
        return builder.wheelType;
    }

    public String getDefaultProvinceName() {
        return builder.province;
    }

    public String getDefaultCityName() {
        return builder.city;
    }

    public boolean isProvinceCyclic() {
        return builder.provinceCyclic;
    }

    public boolean isCityCyclic() {
        return builder.cityCyclic;
    }

    /** Whether Hong Kong, Macao and Taiwan are listed. */
    public boolean isShowGAT() {
        return builder.showGAT;
    }

    public static class Builder {
        private String title = "";
        private String confirmText = "OK";
        private String cancelText = "Cancel";
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private String province;
        private String city;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        /**
         * The flag is dropped in this stub because it has no district wheel; the library applies
         * it to its district wheel.
         */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder setCustomItemLayout(int layoutRes) {
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            return this;
        }

        public Builder drawShadows(boolean drawShadows) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
