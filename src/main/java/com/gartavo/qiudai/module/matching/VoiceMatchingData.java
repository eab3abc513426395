/*
 * Static holder through which the matching screen hands its match list to the result screen, which
 * then consumes that same list object.
 */
package com.gartavo.qiudai.module.matching;

import com.gartavo.qiudai.module.bean.VoiceMatchingBean;

import java.util.List;

public class VoiceMatchingData {
    private static List<VoiceMatchingBean> matchData;

    public static List<VoiceMatchingBean> getMatchData() {
        return matchData;
    }

    public static void setMatchData(List<VoiceMatchingBean> data) {
        matchData = data;
    }
}
