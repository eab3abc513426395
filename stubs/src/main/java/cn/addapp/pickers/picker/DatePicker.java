// Stand-in for AddApp's pickers (cn.addapp.pickers): a year-month-day picker dialog at the bottom of the screen with
// platform NumberPicker wheels kept inside the range; values are reported as strings, month and day two digits.
// The wheel look (text size and colours, line colour, padding, weights) is the platform's own: those setters are
// taken and not used.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity mActivity;
    private int[] mStart = {2010, 1, 1};
    private int[] mEnd = {2020, 12, 31};
    private int[] mSelected = {2010, 1, 1};
    private boolean mCanLoop = true;
    private String mTitleText = "";
    private TextView mTitleView;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private OnYearMonthDayPickListener mPickListener;
    private OnWheelListener mWheelListener;

    public DatePicker(Activity activity) {
        mActivity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        mStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
        if (mTitleView != null) {
            mTitleView.setText(titleText);
        }
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        mWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(mSelected[0]);
    }

    public String getSelectedMonth() {
        return twoDigits(mSelected[1]);
    }

    public String getSelectedDay() {
        return twoDigits(mSelected[2]);
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setTextSize(int textSize) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    public void setLineColor(int color) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public void show() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mActivity);
        TextView cancel = barText(mActivity.getString(android.R.string.cancel));
        mTitleView = barText(mTitleText);
        TextView confirm = barText(mActivity.getString(android.R.string.ok));
        bar.addView(cancel);
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(mActivity);
        root.addView(wheels);
        for (int i = 0; i < mWheels.length; i++) {
            final int field = i;
            mWheels[i] = new NumberPicker(mActivity);
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i].setFormatter(value -> field == 0 ? String.valueOf(value) : twoDigits(value));
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheeled(field, newVal));
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        clampSelected();
        updateWheels();

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (mPickListener != null) {
                mPickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
        dialog.show();
    }

    private void onWheeled(int field, int value) {
        mSelected[field] = value;
        clampSelected();
        updateWheels();
        if (mWheelListener == null) {
            return;
        }
        int index = mSelected[field] - mWheels[field].getMinValue();
        if (field == 0) {
            mWheelListener.onYearWheeled(index, getSelectedYear());
        } else if (field == 1) {
            mWheelListener.onMonthWheeled(index, getSelectedMonth());
        } else {
            mWheelListener.onDayWheeled(index, getSelectedDay());
        }
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] - b[i];
            }
        }
        return 0;
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void clampSelected() {
        mSelected[2] = Math.min(mSelected[2], daysIn(mSelected[0], mSelected[1]));
        if (compare(mSelected, mStart) < 0) {
            mSelected = mStart.clone();
        } else if (compare(mSelected, mEnd) > 0) {
            mSelected = mEnd.clone();
        }
    }

    /** Each wheel's bounds follow the range where the fields above it sit at the range's ends. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < mWheels.length; i++) {
            int min = atStart ? mStart[i] : 1;
            int max = atEnd ? mEnd[i] : i == 1 ? 12 : daysIn(mSelected[0], mSelected[1]);
            atStart &= mSelected[i] == mStart[i];
            atEnd &= mSelected[i] == mEnd[i];
            mWheels[i].setMinValue(min);
            mWheels[i].setMaxValue(max);
            mWheels[i].setValue(mSelected[i]);
            mWheels[i].setWrapSelectorWheel(mCanLoop);
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * mActivity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
