/*
 * Pairs an Integer code and a String message with one WithdrawConfig. WithdrawConfig holds the
 * withdrawal settings: area and currency codes, exchange-rate bounds, per-withdrawal limits,
 * sociaty and no-sociaty charges with their types, period and count limits, a protocol name and
 * URL, and timestamps. WithdrawConfig exposes each field through a getter/setter pair and does no
 * arithmetic or checking itself. Unlike the other model classes here, neither class implements
 * Serializable.
 */
package com.gartavo.qiudai.main.model;

public class WithDrawConfigBean {

    private Integer code;
    private WithdrawConfig data;
    private String message;

    /**
     * A static nested class, so it can be created without an outer WithDrawConfigBean instance.
     */
    public static class WithdrawConfig {

        private String appCode;
        private String applyCurrency;
        private String areaCode;
        private String areaName;
        /**
         * Nearly every numeric field is a wrapper (Integer, Long, Double, Float), so an unset
         * value is null. Unboxing one, as in int max = cfg.getSingleMaxLimit(), throws
         * NullPointerException, so check for null first.
         */
        private Integer chargeThreshold;
        /**
         * createTime and updateTime are Longs with no unit fixed here. withdrawableTime is a
         * String, so it cannot be compared with them without parsing.
         */
        private Long createTime;
        private Integer diamond;
        /**
         * exchangeRateMax and exchangeRateMin are set independently, and nothing here keeps min at
         * or below max, so a reader that relies on that order must check it.
         */
        private Double exchangeRateMax;
        private Double exchangeRateMin;
        private Integer id;
        /**
         * noSociatySingleCharge and sociatySingleCharge each sit beside a matching ChargeType
         * Integer. This class does not interpret the type values, so reading a charge correctly
         * needs its type alongside it.
         */
        private Integer noSociatySingleCharge;
        private Integer noSociatySingleChargeType;
        private String payMethod;
        /**
         * periodType, timesOfWeek and withdrawMonthLimit are Integers that may be null; no
         * counting or period logic uses them here.
         */
        private Integer periodType;
        private String protocolName;
        private String protocolUrl;
        private String receiptCurrency;
        private String receiptCurrencySymbol;
        /**
         * singleMaxLimit and singleMinLimit are separate Integers with no cross-check, so a min
         * above the max is stored as given.
         */
        private Integer singleMaxLimit;
        private Integer singleMinLimit;
        /**
         * This is the only primitive numeric field. It reads 0.0f when unset, so a missing charge
         * and a charge of zero look the same, and its getter never returns null, unlike the
         * Integer sociatySingleChargeType beside it.
         */
        private float sociatySingleCharge;
        private Integer sociatySingleChargeType;
        private Integer status;
        private Integer timesOfWeek;
        private Long updateTime;
        private String withdrawMethod;
        private Integer withdrawMonthLimit;
        /**
         * Float keeps about seven significant digits, so 123456.78 stored here reads back as
         * 123456.78125; the Double withdrawal keeps about sixteen.
         */
        private Float withdrawRmb;
        private String withdrawableTime;
        /**
         * A Double that is null when unset. Keep it separate from withdrawRmb when comparing,
         * since mixing the Float and Double values carries the Float rounding error into the
         * result.
         */
        private Double withdrawal;//提出现金

        public String getWithdrawMethod() {
            return withdrawMethod;
        }

        public void setWithdrawMethod(String withdrawMethod) {
            this.withdrawMethod = withdrawMethod;
        }

        public Integer getChargeThreshold() {
            return chargeThreshold;
        }

        public void setChargeThreshold(Integer chargeThreshold) {
            this.chargeThreshold = chargeThreshold;
        }

        public String getWithdrawableTime() {
            return withdrawableTime;
        }

        public void setWithdrawableTime(String withdrawableTime) {
            this.withdrawableTime = withdrawableTime;
        }

        public Integer getPeriodType() {
            return periodType;
        }

        public void setPeriodType(Integer periodType) {
            this.periodType = periodType;
        }

        public String getReceiptCurrencySymbol() {
            return receiptCurrencySymbol;
        }

        public void setReceiptCurrencySymbol(String receiptCurrencySymbol) {
            this.receiptCurrencySymbol = receiptCurrencySymbol;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getApplyCurrency() {
            return applyCurrency;
        }

        public void setApplyCurrency(String applyCurrency) {
            this.applyCurrency = applyCurrency;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Double getExchangeRateMax() {
            return exchangeRateMax;
        }

        public void setExchangeRateMax(Double exchangeRateMax) {
            this.exchangeRateMax = exchangeRateMax;
        }

        public Double getExchangeRateMin() {
            return exchangeRateMin;
        }

        public void setExchangeRateMin(Double exchangeRateMin) {
            this.exchangeRateMin = exchangeRateMin;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getNoSociatySingleCharge() {
            return noSociatySingleCharge;
        }

        public void setNoSociatySingleCharge(Integer noSociatySingleCharge) {
            this.noSociatySingleCharge = noSociatySingleCharge;
        }

        public Integer getNoSociatySingleChargeType() {
            return noSociatySingleChargeType;
        }

        public void setNoSociatySingleChargeType(Integer noSociatySingleChargeType) {
            this.noSociatySingleChargeType = noSociatySingleChargeType;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getReceiptCurrency() {
            return receiptCurrency;
        }

        public void setReceiptCurrency(String receiptCurrency) {
            this.receiptCurrency = receiptCurrency;
        }

        public Integer getSingleMaxLimit() {
            return singleMaxLimit;
        }

        public void setSingleMaxLimit(Integer singleMaxLimit) {
            this.singleMaxLimit = singleMaxLimit;
        }

        public Integer getSingleMinLimit() {
            return singleMinLimit;
        }

        public void setSingleMinLimit(Integer singleMinLimit) {
            this.singleMinLimit = singleMinLimit;
        }

        public float getSociatySingleCharge() {
            return sociatySingleCharge;
        }

        public void setSociatySingleCharge(float sociatySingleCharge) {
            this.sociatySingleCharge = sociatySingleCharge;
        }

        public Integer getSociatySingleChargeType() {
            return sociatySingleChargeType;
        }

        public void setSociatySingleChargeType(Integer sociatySingleChargeType) {
            this.sociatySingleChargeType = sociatySingleChargeType;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getTimesOfWeek() {
            return timesOfWeek;
        }

        public void setTimesOfWeek(Integer timesOfWeek) {
            this.timesOfWeek = timesOfWeek;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getDiamond() {
            return diamond;
        }

        public void setDiamond(Integer diamond) {
            this.diamond = diamond;
        }

        public Float getWithdrawRmb() {
            return withdrawRmb;
        }

        public void setWithdrawRmb(Float withdrawRmb) {
            this.withdrawRmb = withdrawRmb;
        }

        public Double getWithdrawal() {
            return withdrawal;
        }

        public void setWithdrawal(Double withdrawal) {
            this.withdrawal = withdrawal;
        }

        public String getProtocolName() {
            return protocolName;
        }

        public void setProtocolName(String protocolName) {
            this.protocolName = protocolName;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }

        public Integer getWithdrawMonthLimit() {
            return withdrawMonthLimit;
        }

        public void setWithdrawMonthLimit(Integer withdrawMonthLimit) {
            this.withdrawMonthLimit = withdrawMonthLimit;
        }
    }
}
