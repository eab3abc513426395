// Stand-in for NetEase's IM SDK: options given to NIMClient.init (the stand-in reads none).
package com.netease.nimlib.sdk;

/**
 * The class has no fields, unlike the SDK's SDKOptions, which carries settings such as appKey.
 */
public class SDKOptions {
}
