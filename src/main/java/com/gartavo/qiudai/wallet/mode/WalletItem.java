package com.gartavo.qiudai.wallet.mode;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.WalletType;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wallet summary model that STResponse.getObject fills from a server response. It holds balances,
 * gift lists and withdrawal detail records. The walletType field selects which label
 * getWalletItemName returns and which balance getWalletNum returns. getRmb converts the gold
 * balance into a money amount using ratios stored in Preferences.
 */
public class WalletItem implements WalletItemInterface {

    private String wealthAmount;
    private String glamourAmount;
    private String giftTotalCount;
    private String prefix;
    private List<WalletGift> userGiftPoolDetailVoList;
    private List<WalletGoldDiamond> withdrawDetailList;
    private List<WalletGift> userGiftVoList;
    private int goldAmount;
    private int diamondAmount;
    private int giftAmount;
    private int withdrawCount;
    private boolean isGod = false;

    @Override
    public String getWalletItemName(){
        if (getWalletType() == WalletType.DIAMOND) {
            return DemoCache.getContext().getString(R.string.diamond_amount);
        }else if (getWalletType() == WalletType.GOLD_COIN) {
            return DemoCache.getContext().getString(R.string.gold_amount);
        }else if (getWalletType() == WalletType.CHARM) {
            return DemoCache.getContext().getString(R.string.charm_amount);
        }
        return "";
    }
    @Override
    public int getWalletNum(){
        if (getWalletType() == WalletType.DIAMOND) {
            return getDiamondAmount();
        }else if (getWalletType() == WalletType.GOLD_COIN) {
            return getGoldAmount();
        }else if (getWalletType() == WalletType.GIFT) {
            return getGiftAmount();
        }
        return 0;
    }

    /**
     * Null until setWalletType is called. Until then both interface methods return their fallback
     * values.
     */
    WalletType walletType;
    @Override
    public WalletType getWalletType() {
        return walletType;
    }
    @Override
    public void setWalletType(WalletType walletType) {
        this.walletType = walletType;
    }

    public boolean isGod() {
        return isGod;
    }

    public void setGod(boolean god) {
        isGod = god;
    }

    public List<WalletGift> getUserGiftPoolDetailVoList() {
        return userGiftPoolDetailVoList;
    }

    public void setUserGiftPoolDetailVoList(List<WalletGift> userGiftPoolDetailVoList) {
        this.userGiftPoolDetailVoList = userGiftPoolDetailVoList;
    }

    public String getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(String wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public String getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(String glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public String getGiftTotalCount() {
        return giftTotalCount;
    }

    public void setGiftTotalCount(String giftTotalCount) {
        this.giftTotalCount = giftTotalCount;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public List<WalletGift> getUserGiftVoList() {
        return userGiftVoList;
    }

    public void setUserGiftVoList(List<WalletGift> userGiftVoList) {
        this.userGiftVoList = userGiftVoList;
    }



    public List<WalletGoldDiamond> getWithdrawDetailList() {
        return withdrawDetailList;
    }

    public void setWithdrawDetailList(List<WalletGoldDiamond> withdrawDetailList) {
        this.withdrawDetailList = withdrawDetailList;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(int goldAmount) {
        this.goldAmount = goldAmount;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public void setWithdrawCount(int withdrawCount) {
        this.withdrawCount = withdrawCount;
    }


    // 按配置的兑换比例把金币数换算成人民币
    public float getRmb(){
        // Worked example with the default ratios: goldAmount 250 gives 250 / 100 = 2.50000, then
        // times 1.25 = 3.1250000, which rounds half-up to 3.13.
        BigDecimal bigDecimal = new BigDecimal(goldAmount);
        // Both ratios come from Preferences. The defaults 100 and 1.25 apply when a key is absent.
        int dict_diamond = Preferences.getInt("dict_diamond", 100) ;
        float dict_withdrawal = Preferences.getFloat("dict_withdrawal", 1.25f) ;
        BigDecimal bigDecimal_dict_diamond = new BigDecimal(dict_diamond);
        // new BigDecimal(float) keeps the float's exact binary value. A ratio such as 1.1
        // therefore carries binary error until the final rounding to two places.
        BigDecimal bigDecimal_dict_withdrawal= new BigDecimal(dict_withdrawal);
        // Dividing at scale 5 prevents an exception on non-terminating quotients, but a stored
        // dict_diamond of 0 throws ArithmeticException.
        BigDecimal dictDecimal_rmb =  bigDecimal.divide(bigDecimal_dict_diamond,5, BigDecimal.ROUND_HALF_UP).multiply(bigDecimal_dict_withdrawal).setScale(2, BigDecimal.ROUND_HALF_UP);
        return dictDecimal_rmb.floatValue();
    }
}
