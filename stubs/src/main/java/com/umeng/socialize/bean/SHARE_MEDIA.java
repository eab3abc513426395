// Stand-in for Umeng's share SDK (com.umeng.socialize): the platforms the app shares to.
package com.umeng.socialize.bean;

/**
 * Only four platforms are listed here, whereas Umeng's SHARE_MEDIA has many more, such as SINA.
 */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
