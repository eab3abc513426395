// Stand-in for BottomDialog (me.shaohui.bottomdialog): a BaseBottomDialog whose height can be set.
package me.shaohui.bottomdialog;

/**
 * This stub is abstract, unlike the library's BottomDialog, which is concrete and is set up and
 * shown through its static create method and chained setters.
 */
public abstract class BottomDialog extends BaseBottomDialog {
    private int mHeight = super.getHeight();

    @Override
    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
