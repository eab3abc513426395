// Stand-in for the Agora voice SDK 3.x (io.agora.rtc): the engine's callbacks the app overrides; each does nothing unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** One speaker of a volume report; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
