/*
 * Serializable description of one gift, used as the element of GiftListBean's list. It holds names
 * and picture strings, many int codes and amounts, a nested GiftLabel, a coupon list, flags and
 * counters such as checked, count, couponIndex and notUseCoupon, and a BoxGiftBean list. It does
 * no arithmetic: every value is stored and returned as set, and amounts, levels and counts are not
 * cross-checked. Both lists are kept by reference and are null until set. Every primitive starts
 * at 0, false or 0.0f.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class GiftBean implements Serializable {
    /**
     * giftId is an int with no uniqueness check; two beans may carry the same id.
     */
    private int giftId;
    private String giftName;
    private String giftTitle;
    private String giftIcon;
    private String giftPic;
    private String briefPic;
    private String luxuryPic;
    private String animationApp;
    /**
     * This is a plain int code, separate from the GiftType value held by Gift; no conversion
     * between the two exists in this class.
     */
    private int giftType;
    private int bagType;
    private int typeStyle;
    /**
     * giftAmount, diamondAmount, originalAmount and wealthAmount are independent ints, and none is
     * computed from another. Any product with count should be done in long: 1,000,000 × 3,000 =
     * 3,000,000,000 is past Integer.MAX_VALUE (2,147,483,647) and would wrap negative in int.
     */
    private int giftAmount;
    private int diamondAmount;
    private int originalAmount;
    private int wealthAmount;
    private int wealthLevel;
    /**
     * The only float field; float keeps about seven significant decimal digits, so a value such as
     * 0.1 is stored inexactly.
     */
    private float wealthAdditional;
    private int onceDiamond;
    private int broadStatus;
    private int broadLimit;
    /**
     * Held as an int, not a boolean, and the bean does not restrict it to 0 and 1.
     */
    private int ifWeekStar;
    /**
     * Null until set; GiftLabel is Serializable, so a set label is written along with this bean.
     */
    private GiftLabel giftLabel;
    /**
     * Kept as the caller's list reference and returned as-is; null until set.
     */
    private List<GiftCouponItemBean> coupons;
    /**
     * Any int is accepted, and the bean does not check it against coupons. A reader that indexes
     * coupons with it must check bounds: couponIndex 2 on a two-entry list throws
     * IndexOutOfBoundsException.
     */
    private int couponIndex;
    /**
     * notUseCoupon and checked both start false.
     */
    private boolean notUseCoupon;
    private boolean checked;
    /**
     * Defaults to 0 and accepts negatives; it is unrelated to Gift.count.
     */
    private int count;
    /**
     * The leading underscore carries into get_bottleId and set_bottleId, so the bean property name
     * is _bottleId.
     */
    private int _bottleId;
    /**
     * The giveProp fields hold an id, a name, a picture, an int term and a unit string
     * independently; nothing in this class ties givePropTerm to givePropUnit.
     */
    private int givePropId;
    private String givePropName;
    private String givePropPic;
    private int givePropTerm;
    private String givePropUnit;
    /**
     * luckCouponName and luckCouponPic are plain strings with no link in code to the coupons list.
     */
    private String luckCouponName;
    private String luckCouponPic;
    /**
     * Serializing with gifts set requires BoxGiftBean and the list implementation to be
     * Serializable; a null list serializes without trouble.
     */
    private List<BoxGiftBean> gifts;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getBriefPic() {
        return briefPic;
    }

    public void setBriefPic(String briefPic) {
        this.briefPic = briefPic;
    }

    public String getLuxuryPic() {
        return luxuryPic;
    }

    public void setLuxuryPic(String luxuryPic) {
        this.luxuryPic = luxuryPic;
    }

    public String getAnimationApp() {
        return animationApp;
    }

    public void setAnimationApp(String animationApp) {
        this.animationApp = animationApp;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getBagType() {
        return bagType;
    }

    public void setBagType(int bagType) {
        this.bagType = bagType;
    }

    public int getTypeStyle() {
        return typeStyle;
    }

    public void setTypeStyle(int typeStyle) {
        this.typeStyle = typeStyle;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public int getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(int wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public float getWealthAdditional() {
        return wealthAdditional;
    }

    public void setWealthAdditional(float wealthAdditional) {
        this.wealthAdditional = wealthAdditional;
    }

    public int getOnceDiamond() {
        return onceDiamond;
    }

    public void setOnceDiamond(int onceDiamond) {
        this.onceDiamond = onceDiamond;
    }

    public int getBroadStatus() {
        return broadStatus;
    }

    public void setBroadStatus(int broadStatus) {
        this.broadStatus = broadStatus;
    }

    public int getBroadLimit() {
        return broadLimit;
    }

    public void setBroadLimit(int broadLimit) {
        this.broadLimit = broadLimit;
    }

    public int getIfWeekStar() {
        return ifWeekStar;
    }

    public void setIfWeekStar(int ifWeekStar) {
        this.ifWeekStar = ifWeekStar;
    }

    public GiftLabel getGiftLabel() {
        return giftLabel;
    }

    public void setGiftLabel(GiftLabel giftLabel) {
        this.giftLabel = giftLabel;
    }

    public List<GiftCouponItemBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<GiftCouponItemBean> coupons) {
        this.coupons = coupons;
    }

    public int getCouponIndex() {
        return couponIndex;
    }

    public void setCouponIndex(int couponIndex) {
        this.couponIndex = couponIndex;
    }

    public boolean isNotUseCoupon() {
        return notUseCoupon;
    }

    public void setNotUseCoupon(boolean notUseCoupon) {
        this.notUseCoupon = notUseCoupon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int get_bottleId() {
        return _bottleId;
    }

    public void set_bottleId(int _bottleId) {
        this._bottleId = _bottleId;
    }

    public int getGivePropId() {
        return givePropId;
    }

    public void setGivePropId(int givePropId) {
        this.givePropId = givePropId;
    }

    public String getGivePropName() {
        return givePropName;
    }

    public void setGivePropName(String givePropName) {
        this.givePropName = givePropName;
    }

    public String getGivePropPic() {
        return givePropPic;
    }

    public void setGivePropPic(String givePropPic) {
        this.givePropPic = givePropPic;
    }

    public int getGivePropTerm() {
        return givePropTerm;
    }

    public void setGivePropTerm(int givePropTerm) {
        this.givePropTerm = givePropTerm;
    }

    public String getGivePropUnit() {
        return givePropUnit;
    }

    public void setGivePropUnit(String givePropUnit) {
        this.givePropUnit = givePropUnit;
    }

    public String getLuckCouponName() {
        return luckCouponName;
    }

    public void setLuckCouponName(String luckCouponName) {
        this.luckCouponName = luckCouponName;
    }

    public String getLuckCouponPic() {
        return luckCouponPic;
    }

    public void setLuckCouponPic(String luckCouponPic) {
        this.luckCouponPic = luckCouponPic;
    }

    public List<BoxGiftBean> getGifts() {
        return gifts;
    }

    public void setGifts(List<BoxGiftBean> gifts) {
        this.gifts = gifts;
    }

    /**
     * Static nested type holding an int labelType and a String customName; it needs no outer
     * GiftBean and can be created on its own. It must stay Serializable because GiftBean
     * serializes its giftLabel field.
     */
    public static class GiftLabel implements Serializable {
        private int labelType;
        private String customName;

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }
    }
}
