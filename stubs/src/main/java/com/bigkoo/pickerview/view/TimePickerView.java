// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for the date and time fields the type asks for,
// kept inside the range; returnData reports the chosen date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2100);
        mSelected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampSelected();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            final String label = options.labels[i] == null ? "" : options.labels[i];
            // Months are 0-based in Calendar and shown 1-based.
            final int shown = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            mWheels[i] = addWheel();
            mWheels[i].setFormatter(value -> (value + shown) + label);
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                mSelected.set(FIELDS[index], newVal);
                clampSelected();
                updateWheels();
            });
        }
        updateWheels();
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private void clampSelected() {
        int maxDay = mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mSelected.get(Calendar.DAY_OF_MONTH) > maxDay) {
            mSelected.set(Calendar.DAY_OF_MONTH, maxDay);
        }
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** Sets each wheel's bounds from the range and the fields above it, and shows the selected value. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mSelected.getActualMaximum(field);
            int value = mSelected.get(field);
            atStart &= value == mStart.get(field);
            atEnd &= value == mEnd.get(field);
            if (mWheels[i] != null) {
                mWheels[i].setMinValue(Math.min(min, value));
                mWheels[i].setMaxValue(Math.max(max, value));
                mWheels[i].setValue(value);
            }
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The view passed is always null in this stub, unlike the library, which hands the
            // tapped view along with the date.
            mPickerOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), null);
        }
    }
}
