// Stand-in for the Android-PickerView library's OptionsPickerView, written from its callers in this app.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A dialog with up to three linked wheels: the second shows the items that belong to the first
 * wheel's choice, the third those of the first two. "确定" reports the three positions.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        picker1 = addPicker(layout);
        picker2 = options2Items == null ? null : addPicker(layout);
        picker3 = options3Items == null ? null : addPicker(layout);

        fill(picker1, options1Items);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshSecond();
            }
        });
        if (picker2 != null) {
            picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshThird();
                }
            });
        }
        refreshSecond();

        // The picker is an AlertDialog that holds platform NumberPicker wheels, whereas the
        // library shows its own wheel views, by default in a panel at the bottom of the window.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Here the last argument is the layout of the wheels, whereas the
                            // library passes the view given to show(View), which is null after a
                            // plain show().
                            listener.onOptionsSelect(picker1.getValue(),
                                    picker2 == null ? 0 : picker2.getValue(),
                                    picker3 == null ? 0 : picker3.getValue(),
                                    layout);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void refreshSecond() {
        if (picker2 == null) {
            return;
        }
        fill(picker2, itemAt(options2Items, picker1.getValue()));
        refreshThird();
    }

    private void refreshThird() {
        if (picker3 == null) {
            return;
        }
        List<List<T>> areas = itemAt(options3Items, picker1.getValue());
        fill(picker3, itemAt(areas, picker2.getValue()));
    }

    private static <E> E itemAt(List<E> list, int position) {
        return list != null && position < list.size() ? list.get(position) : null;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            labels[i] = text == null ? "" : text;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
