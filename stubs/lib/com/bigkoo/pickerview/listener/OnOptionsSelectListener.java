// Stand-in for the Android-PickerView library's OnOptionsSelectListener, written from its callers in this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen position of each level when the picker is confirmed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
