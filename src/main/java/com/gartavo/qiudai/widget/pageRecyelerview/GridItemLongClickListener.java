/*
 * Long-click callback with the same position, size and method-string arguments.
 */
package com.gartavo.qiudai.widget.pageRecyelerview;

public interface GridItemLongClickListener {
    public void click(int position, int size, String method);
}
