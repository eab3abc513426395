/*
 * Adds position-based access to a BottomNavigationView by reaching into its first child, the menu
 * view, and that view's item views. Label sizes are set through the material library's smallLabel
 * and largeLabel ids inside each item. enableAnimation, enableShiftingMode and
 * enableItemShiftingMode map onto label sizing, label visibility and horizontal translation.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Bottom tab bar with the extras the home screen uses: item access by position, select by
 * position, label text sizes and the shifting and animation switches.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private BottomNavigationMenuView getMenuView() {
        // Relies on the menu view being the first child; any other layout makes this cast throw.
        return (BottomNavigationMenuView) getChildAt(0);
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        // A position past the last item gives null, and callers that use the result then fail.
        return (BottomNavigationItemView) getMenuView().getChildAt(position);
    }

    /** Selects the item at position, as a tap on it would. */
    public void setCurrentItem(int position) {
        // Looks up the item's id by menu position, then selects by id, so listeners fire as on a
        // tap.
        setSelectedItemId(getMenu().getItem(position).getItemId());
    }

    public void setSmallTextSize(float sp) {
        setLabelSize(com.google.android.material.R.id.smallLabel, sp);
    }

    public void setLargeTextSize(float sp) {
        setLabelSize(com.google.android.material.R.id.largeLabel, sp);
    }

    /**
     * Every item must contain a label with the given id, or setTextSize hits null.
     */
    private void setLabelSize(int labelId, float sp) {
        for (int i = 0; i < getMenu().size(); i++) {
            TextView label = getBottomNavigationItemView(i).findViewById(labelId);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    /** Without animation the selected label keeps the size of the others. */
    public void enableAnimation(boolean enable) {
        if (!enable) {
            // Converts the first item's small label size from pixels back to sp: 36 px at
            // scaledDensity 3 gives 12 sp, which then becomes every large label's size. Passing
            // true changes nothing.
            setLargeTextSize(getBottomNavigationItemView(0).<TextView>findViewById(
                    com.google.android.material.R.id.smallLabel).getTextSize()
                    / getResources().getDisplayMetrics().scaledDensity);
        }
    }

    /** Shifting mode shows only the selected item's label. */
    public void enableShiftingMode(boolean enable) {
        // LABELED keeps every item's label visible.
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Item shifting moves the selected item's icon and label sideways. */
    public void enableItemShiftingMode(boolean enable) {
        // Passes straight through to the material view's own setting.
        setItemHorizontalTranslationEnabled(enable);
    }
}
