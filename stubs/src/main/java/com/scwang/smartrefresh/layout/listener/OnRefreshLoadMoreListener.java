// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
