/*
 * One labelled form row built in code. It has a TextView label taking two fifths of the width and
 * an EditText taking three fifths. A select-only row blocks typing and focus, and a click on the
 * field forwards that field to the listener, which is expected to fill it through the EditText or
 * setText. getText and setText give the row's owner plain-string access to the current value.
 */
package com.galdador.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 反洗钱资料的一行：左侧标题（必填项带红色 *），右侧输入框。
 * 选择项不能输入，点击时回调 listener。
 */
public class AntiMoneyLaunderingConfigEditText extends LinearLayout {
    private final EditText editText;

    /**
     * There is no (Context, AttributeSet) constructor, so this row can only be created in code,
     * not inflated from a layout file.
     */
    public AntiMoneyLaunderingConfigEditText(Context context, AttributeSet attrs, int defStyleAttr,
                                             boolean enabled, boolean selectOnly, boolean required,
                                             String title, String hint, String value,
                                             final AntiMoneyLaunderingClickListener listener) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView label = new TextView(context);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (required) {
            text.append("*");
            // The span covers only index 0, so just the asterisk turns red and the title keeps the
            // default colour.
            text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append(title == null ? "" : title);
        label.setText(text);
        label.setTextSize(14);
        // A width of 0 with weights 2 and 3 splits the row's width 40% / 60% between label and
        // field.
        addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));

        editText = new EditText(context);
        editText.setTextSize(14);
        editText.setSingleLine(true);
        editText.setHint(hint);
        editText.setText(value);
        editText.setEnabled(enabled);
        // Removing focus prevents the soft keyboard and the cursor, so a click becomes the only
        // way to change the value.
        if (selectOnly) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setCursorVisible(false);
            editText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No callback fires when the listener is null or the field has been disabled.
                    if (listener != null && editText.isEnabled()) {
                        listener.editTextClick(editText);
                    }
                }
            });
        }
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
    }

    /**
     * Returns whatever the field currently holds, including a value written by the listener. It is
     * never null, but may be empty.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
