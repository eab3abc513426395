/*
 * Describes one box type. It holds an id, box and bottle names, brief and luxury pictures,
 * animationApp, three diamond ints, safeMode, privateIndex, a group of give-prop fields, a luck
 * coupon name and picture, and two gift lists. There is no logic, and every accessor stores or
 * returns its field as is.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class BoxTypeBean implements Serializable {
    /**
     * id is an int, while BoxGiftBean keeps boxId as a String, so finding a gift's box type by id
     * needs a conversion.
     */
    private int id;
    private String boxName;
    private String bottleName;
    private String briefPic;
    private String luxuryPic;
    private String animationApp;
    /**
     * onceDiamond, tenDiamond and diamondAmount are separate ints with no rule linking them;
     * tenDiamond is not derived from onceDiamond.
     */
    private int onceDiamond;
    private int tenDiamond;
    private int diamondAmount;
    /**
     * This safeMode is separate from BoxGiftBean's __safeMode, and no code here keeps the two
     * equal.
     */
    private int safeMode;
    private int privateIndex;
    /**
     * In the give-prop group, givePropTerm is an int while givePropTermUnit and givePropTermDesc
     * are strings. The unit therefore travels apart from the number, and a term of 0 may simply
     * mean it was never set.
     */
    private int givePropId;
    private String givePropName;
    private String givePropPic;
    private int givePropTerm;
    private String givePropTermUnit;
    private String givePropTermDesc;
    private String luckCouponName;
    private String luckCouponPic;
    /**
     * gifts and boxGiftVoList are two lists of the same BoxGiftBean type, filled independently.
     * Either may be null, and their getters return the stored list, not a copy.
     */
    private List<BoxGiftBean> gifts;
    private List<BoxGiftBean> boxGiftVoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getBottleName() {
        return bottleName;
    }

    public void setBottleName(String bottleName) {
        this.bottleName = bottleName;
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

    public int getOnceDiamond() {
        return onceDiamond;
    }

    public void setOnceDiamond(int onceDiamond) {
        this.onceDiamond = onceDiamond;
    }

    public int getTenDiamond() {
        return tenDiamond;
    }

    public void setTenDiamond(int tenDiamond) {
        this.tenDiamond = tenDiamond;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getSafeMode() {
        return safeMode;
    }

    public void setSafeMode(int safeMode) {
        this.safeMode = safeMode;
    }

    public int getPrivateIndex() {
        return privateIndex;
    }

    public void setPrivateIndex(int privateIndex) {
        this.privateIndex = privateIndex;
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

    public String getGivePropTermUnit() {
        return givePropTermUnit;
    }

    public void setGivePropTermUnit(String givePropTermUnit) {
        this.givePropTermUnit = givePropTermUnit;
    }

    public String getGivePropTermDesc() {
        return givePropTermDesc;
    }

    public void setGivePropTermDesc(String givePropTermDesc) {
        this.givePropTermDesc = givePropTermDesc;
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

    public List<BoxGiftBean> getBoxGiftVoList() {
        return boxGiftVoList;
    }

    public void setBoxGiftVoList(List<BoxGiftBean> boxGiftVoList) {
        this.boxGiftVoList = boxGiftVoList;
    }
}
