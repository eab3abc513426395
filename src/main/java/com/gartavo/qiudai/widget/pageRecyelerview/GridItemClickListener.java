/*
 * Callback that receives a position, a size and a method string on click.
 */
package com.gartavo.qiudai.widget.pageRecyelerview;

public interface GridItemClickListener {
    public void click(int position, int size, String method);
}
