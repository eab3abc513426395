/*
 * Permission checks use two local sources: the current account's cached member entry for its
 * roleId, and the role dictionary for that role's function ids. The mic and role operations are
 * thin wrappers over RequestClient calls. They all report through the shared result callback,
 * which turns an HTTP error into false and a server failure into a toast plus false. Callers learn
 * only success or failure, except upMicrophone, which passes back the parsed ChannelConfig or
 * null. One instance is shared through getInstance.
 */
package com.gartavo.qiudai.avchart.helper

import com.gartavo.qiudai.avchart.model.ChannelConfig
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * The room roles and what they may do, and the room's mic operations. A member's role is the
 * "roleId" of its chat room member extension; what a role may do is the function list ("fid")
 * of that role in the server's dictionary (DemoCache.getRoomRoles). The mic operations ask the
 * server, which changes the room's mic queue and tells every member.
 */
class RoomRoleManager private constructor() {

    companion object {
        private val instance = RoomRoleManager()

        fun getInstance(): RoomRoleManager = instance
    }

    /** Whether the current user's role in the room may do the function fid. */
    fun hasRoles(roomId: String?, fid: Int): Boolean {
        val member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount())
        // roleId must be stored as an Int; a missing member, extension or key, or a value of
        // another type such as Long, gives false.
        val roleId = member?.extension?.get("roleId") as? Int ?: return false
        return hasRoles(roleId, fid)
    }

    /** Whether the role may do the function fid. */
    fun hasRoles(roleId: Int, fid: Int): Boolean {
        // An unknown roleId or no dictionary means no rights; roleId 2 with functions [1, 4]
        // allows fid 4 but not fid 3.
        val role = DemoCache.getRoomRoles()?.firstOrNull { it.roleId == roleId } ?: return false
        return role.roleFunList?.any { it.fid == fid } ?: false
    }

    /** Whether the role manages the room: it may do something in it. */
    fun isManager(roleId: Int): Boolean {
        val role = DemoCache.getRoomRoles()?.firstOrNull { it.roleId == roleId } ?: return false
        // Any non-empty function list counts, whatever the functions are; an empty or null list,
        // or an unknown role, gives false.
        return !role.roleFunList.isNullOrEmpty()
    }

    /**
     * Gives or takes a role, mutes or kicks out a user. type: 1/2 set/cancel super admin,
     * 3/4 set/cancel admin, 5/6 set/cancel host, 7/8 mute/unmute, 9 kick out.
     */
    fun operationRoomRole(type: Int, roomId: String, toUid: String, callback: (Boolean) -> Unit) {
        RequestClient.operationRoomRole(roomId, toUid, type, result(callback))
    }

    /** Takes everybody off the mics and empties the mic queue. */
    fun resetRoom(roomId: String, callback: (Boolean) -> Unit) {
        RequestClient.resetRoom(roomId, result(callback))
    }

    /**
     * Asks for a mic: index -1 takes the first free one. The answer is the seat given, or a seat
     * with a negative index when the user was put in the queue instead.
     */
    fun upMicrophone(roomId: String, avatarIndex: String, index: String, client: String, callback: (ChannelConfig?) -> Unit) {
        RequestClient.upMicrophone(roomId, avatarIndex, index, client, object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                // An HTTP or network error gives null without a toast, unlike a failure reported
                // by the server.
                e.printStackTrace()
                callback(null)
            }

            override fun onResponse(response: String, id: Int) {
                val res = STResponse.init(response)
                if (!res.isSuccess) {
                    toast(res.message)
                    callback(null)
                } else {
                    // The callback also gets null on both kinds of failure, so a null alone
                    // doesn't say which case happened.
                    callback(res.getObject(ChannelConfig::class.java))
                }
            }
        })
    }

    /** Leaves the mic (type 0) or the mic queue (type 1). */
    fun downMicrophone(roomId: String, type: Int, callback: (Boolean) -> Unit) {
        RequestClient.downMicrophone(roomId, type, result(callback))
    }

    /** Mutes or unmutes a seat's voice; index -1 is the own seat. */
    fun changeAudio(roomId: String, index: String, disAudio: Boolean, callback: (Boolean) -> Unit) {
        RequestClient.changeAudio(roomId, index, disAudio, result(callback))
    }

    /** Opens (true) or locks (false) an empty seat, as the room screen's seat taps and menu pass it. */
    fun switchMic(roomId: String, index: String, open: Boolean, callback: (Boolean) -> Unit) {
        // The request takes the opposite flag: open true sends false, and open false sends true.
        RequestClient.switchMic(roomId, index, !open, result(callback))
    }

    /**
     * Puts a user on a mic (index -1: the first free one); type 12 invites onto a chosen seat,
     * 13 takes the user from the mic queue.
     */
    fun inviteMicrophone(roomId: String, toUid: String, index: String, type: Int, callback: (Boolean) -> Unit) {
        RequestClient.inviteMicrophone(roomId, toUid, index, type, result(callback))
    }

    /**
     * Empties only the mic queue; resetRoom also takes everybody off the mics.
     */
    fun clearMicQueue(roomId: String, callback: (Boolean) -> Unit) {
        RequestClient.clearMicQueue(roomId, result(callback))
    }

    /** Forbids (1) or allows (0) asking for a mic through the queue. */
    fun modifyMicrophoneStatus(roomId: String, status: Int, callback: (Boolean) -> Unit) {
        RequestClient.modifyMicrophoneStatus(roomId, status, result(callback))
    }

    /** Works on the mic queue: type 0 takes the user out, 1 moves the user to its top. */
    fun micManage(roomId: String, uid: String, type: Int, callback: (Boolean) -> Unit) {
        RequestClient.micManage(roomId, uid, type, result(callback))
    }

    /**
     * Each request gets a fresh callback object that closes over that request's callback.
     */
    private fun result(callback: (Boolean) -> Unit) = object : StringCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            e.printStackTrace()
            callback(false)
        }

        override fun onResponse(response: String, id: Int) {
            val res = STResponse.init(response)
            if (!res.isSuccess) {
                // The toast only adds to the result; the callback still gets the server's success
                // flag on the next line.
                toast(res.message)
            }
            callback(res.isSuccess)
        }
    }

    private fun toast(message: String?) {
        // A blank or missing server message shows no toast, and the failure still reaches the
        // callback as false.
        if (!message.isNullOrEmpty()) {
            android.widget.Toast.makeText(DemoCache.getContext(), message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
