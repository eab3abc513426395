package com.gartavo.qiudai.module.widget.share.base;

/**
 * Non-platform actions placed in a share list beside SHARE_MEDIA targets.
 */
public enum  SHARE_EXT {

    COPY_LINK,//复制
    POSTER,//分享海报
    SAVE,//保存
    TIP_OFFS,//投诉
    BLACK,//拉黑
    CANCEL_BLACK//取消拉黑
}
