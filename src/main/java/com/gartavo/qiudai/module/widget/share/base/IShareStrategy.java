/*
 * Describes one share sheet: link icon, URL, title and description, the buttons to offer, an
 * optional custom view, and a type code.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.view.View;

import com.gartavo.qiudai.module.widget.share.ShareItemBean;

import java.util.List;

public interface IShareStrategy {

    String getShareIcon();

    String getShareUrl();

    String getShareTitle();

    String getShareDescription();

    List<ShareItemBean> platforms();

    /**
     * 分享页面视图
     */
    View shareView();

    int type();
}
