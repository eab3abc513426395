/*
 * Pairs a payCode string with a WechatPayResult and only stores and returns both. Serializing it
 * succeeds only if WechatPayResult is serializable as well.
 */
package com.gartavo.qiudai.module.uc.guild.bean;

import com.gartavo.qiudai.main.model.WechatPayResult;
import java.io.Serializable;

public class GuildPayBean implements Serializable {
    private String payCode;
    private WechatPayResult payRes;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public WechatPayResult getPayRes() {
        return payRes;
    }

    public void setPayRes(WechatPayResult payRes) {
        this.payRes = payRes;
    }
}
