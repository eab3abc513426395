// Stand-in for Android-PickerView (com.bigkoo.pickerview): one or two linked option wheels (the second lists the
// options under the first one's choice); returnData reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<List<T>> mOptions2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> showSecondWheel());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2 = options2Items;
        setItems(mWheel1, options1Items);
        showSecondWheel();
    }

    private void showSecondWheel() {
        boolean linked = mOptions2 != null && mWheel1.getValue() < mOptions2.size();
        mWheel2.setVisibility(mOptions2 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        setItems(mWheel2, linked ? mOptions2.get(mWheel1.getValue()) : null);
    }

    private static void setItems(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int second = mOptions2 == null ? 0 : mWheel2.getValue();
            // The third position is always 0 and the view is always null in this stub; the library
            // reports its third wheel's position and the view that was tapped.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), second, 0, null);
        }
    }
}
