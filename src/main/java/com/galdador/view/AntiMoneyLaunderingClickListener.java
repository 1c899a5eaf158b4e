/*
 * Callback that receives the clicked select-only field itself, so the handler can write the picked
 * value straight into it.
 */
package com.galdador.view;

import android.widget.EditText;

/**
 * 反洗钱资料选择项被点击时回调，参数为该项的输入框
 */
public interface AntiMoneyLaunderingClickListener {
    void editTextClick(EditText editText);
}
