// Stand-in for NetEase's IM SDK: system messages (friend requests and the like) of the account.
package com.netease.nimlib.sdk.msg;

public interface SystemMessageService {
    int querySystemMessageUnreadCountBlock();
}
