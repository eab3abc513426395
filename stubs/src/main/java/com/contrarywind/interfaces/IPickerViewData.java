// Stand-in for Android-PickerView's wheel (com.contrarywind): an option item that gives its own text for the wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
