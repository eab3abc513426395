// Stand-in for NetEase's IM SDK: the result codes the stand-in answers with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** no account or token to log in with */
    int RES_EPASSWORD = 302;
    /** refused: not logged in, not in the room, or blocked by the other side's black list */
    int RES_EFORBIDDEN = 403;
    /** no such room, member or queue key */
    int RES_ENONEXIST = 404;
    int RES_ETIMEOUT = 408;
    int RES_EXCEPTION = 1000;
}
