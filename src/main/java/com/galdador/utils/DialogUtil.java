/*
 * Static helpers that build and show common dialogs: a pick-one list, a date picker, a notice and
 * a confirm/cancel prompt. Each reports the user's choice through its own small callback
 * interface. Every helper shows its dialog immediately and returns nothing, so the result arrives
 * only through the listener, later, on the UI thread. Listeners are called without null checks, so
 * callers must pass one wherever a listener parameter exists.
 */
package com.galdador.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.ListAdapter;

import java.util.Calendar;

/**
 * 常用对话框：选择、日期、提示、确认
 */
public class DialogUtil {

    /**
     * Typed callback for both selection helpers. For the string variant T is the chosen item text;
     * for the adapter variant it is whatever the adapter's getItem returns.
     */
    public interface SelectDialogListener<T> {
        void OnSelect(T item);
    }

    /** month 为 1..12 */
    public interface DatePickerDialogListener {
        void OnSetDate(int year, int month, int day);
    }

    /**
     * Called only from the confirm button of the non-cancelable notice dialog.
     */
    public interface NoticeDialogListener {
        void OnConfirm();
    }

    /**
     * Exactly one of the two methods runs per button press. Dismissing the dialog by other means
     * calls neither.
     */
    public interface AlertDialogListener {
        void OnPositiveClick();

        void OnNegativeClick();
    }

    /**
     * 从文字列表中选择一项
     */
    public static void showSelectDialog(Context context, String title, final String[] items, final SelectDialogListener<String> listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index maps straight into the array passed in, so the callback
                        // receives the same String instance that was shown.
                        listener.OnSelect(items[which]);
                    }
                })
                .show();
    }

    /**
     * 从 adapter 显示的列表中选择一项，回调 adapter.getItem(位置)
     */
    public static <T> void showSelectDialog(Context context, String title, final ListAdapter adapter, final SelectDialogListener<T> listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onClick(DialogInterface dialog, int which) {
                        // The cast is unchecked. If T does not match the adapter's item type, the
                        // ClassCastException surfaces where the listener uses the item, not here.
                        listener.OnSelect((T) adapter.getItem(which));
                    }
                })
                .show();
    }

    /**
     * 选择日期，默认今天
     */
    public static void showDatePickerDialog(Context context, final DatePickerDialogListener listener) {
        // Used only to preset the picker to the current date in the device's default time zone.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run from 0 to 11, so one is added. Choosing March delivers
                // month 3.
                listener.OnSetDate(year, month + 1, dayOfMonth);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The button has no listener, so pressing it only closes the dialog.
     */
    public static void showNoticeDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 提示框，点击确定后回调；不能取消
     */
    public static void showNoticeDialog(Context context, String message, final NoticeDialogListener listener) {
        // Because the dialog cannot be cancelled, back-press and outside taps are ignored, and the
        // confirm button is the only way out. The listener therefore always runs once the dialog
        // closes.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnConfirm();
                    }
                })
                .show();
    }

    /**
     * This dialog keeps the default cancelable setting. Back-press or an outside tap closes it
     * without calling either listener method.
     */
    public static void showAlertDialog(Context context, String title, String message, final AlertDialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnPositiveClick();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnNegativeClick();
                    }
                })
                .show();
    }
}
