// Stand-in for the Android-PickerView library's IPickerViewData, written from its callers in this app.
package com.contrarywind.interfaces;

/**
 * An item that the options picker can show: the picker row shows getPickerViewText().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
