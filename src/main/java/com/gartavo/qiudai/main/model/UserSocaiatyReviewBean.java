/*
 * Holds the record that UserCenterInfo carries in its userSociatyVo slot: an int status code plus
 * id, icon, invitation-code and name strings. It also turns the status code into display text;
 * getSociatyApplyStatusString is its only logic.
 */
package com.gartavo.qiudai.main.model;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;

import java.io.Serializable;

public class UserSocaiatyReviewBean implements Serializable {

    /**
     * A primitive int defaulting to 0, which getSociatyApplyStatusString maps to the empty string.
     */
    private int sociatyStatus;
    private String sociatyId;
    private String sociattyIcon;
    private String invitationCode;
    private String sociatyName;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getSociattyIcon() {
        return sociattyIcon;
    }

    public void setSociattyIcon(String sociattyIcon) {
        this.sociattyIcon = sociattyIcon;
    }

    public String getSociatyId() {
        return sociatyId;
    }

    public void setSociatyId(String sociatyId) {
        this.sociatyId = sociatyId;
    }

    public String getSociatyName() {
        return sociatyName;
    }

    public void setSociatyName(String sociatyName) {
        this.sociatyName = sociatyName;
    }

    public int getSociatyStatus() {
        return sociatyStatus;
    }

    public void setSociatyStatus(int sociatyStatus) {
        this.sociatyStatus = sociatyStatus;
    }

    /**
     * Looks the text up on every call through the Context from DemoCache.getContext(), so nothing
     * is cached in the bean. Only 1, 3, 4 and 5 have strings: a status of 4 yields
     * R.string.msg_code_title_union_jyz, while 0, 2 or any other value returns "".
     */
    public String getSociatyApplyStatusString() {
        switch (sociatyStatus) {
            case 1:
                return DemoCache.getContext().getString(R.string.msg_code_title_union_shz);
            case 3:
                return DemoCache.getContext().getString(R.string.msg_code_title_union_shjj);
            case 4:
                return DemoCache.getContext().getString(R.string.msg_code_title_union_jyz);
            case 5:
                return DemoCache.getContext().getString(R.string.msg_code_title_union_yjy);
            default:
                return "";
        }
    }
}
