/*
 * An AppCompatEditText that shows a self-drawn clear icon as its right compound drawable. The icon
 * appears only while the field is enabled, focused and non-empty, and the caller has not turned it
 * off. Text, focus and enabled changes all funnel into updateDeleteIcon, which adds or removes the
 * icon. A touch in the right padding area while the icon shows is consumed, and on finger-up the
 * text is cleared.
 */
package com.galdador.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除按钮，点击清空内容
 */
public class EditTextWithDelete extends AppCompatEditText {
    /**
     * Stays null while the superclass constructor runs, because field initialisation and init come
     * later.
     */
    private Drawable deleteDrawable;
    /**
     * Caller-controlled switch; true by default, so the icon works without setup.
     */
    private boolean deleteVisible = true;

    public EditTextWithDelete(Context context) {
        super(context);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The icon is 20dp square. On a 2.0-density screen that is 40 pixels.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        deleteDrawable = new DeleteDrawable();
        deleteDrawable.setBounds(0, 0, size, size);
        updateDeleteIcon();
    }

    /**
     * false 时不再显示清除按钮
     */
    public void setDeleteVisibile(boolean visible) {
        deleteVisible = visible;
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        if (deleteDrawable == null) {
            // called by the super constructor, before init
            return;
        }
        // All four conditions must hold. An empty, unfocused or disabled field never shows the
        // icon.
        boolean show = deleteVisible && isEnabled() && isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Updates only when the desired state differs, and keeps the left, top and bottom
        // drawables. This avoids redundant calls to setCompoundDrawables.
        if ((drawables[2] == deleteDrawable) != show) {
            setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDeleteIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is everything right of width minus total right padding. With width 300 and
        // total padding 56, a touch at x ≥ 244 counts.
        if (getCompoundDrawables()[2] == deleteDrawable && deleteDrawable != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Every event in that area is consumed, not only ACTION_UP, so a tap there does not
            // move the cursor. Clearing the text triggers onTextChanged, which hides the icon.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 灰色圆形中一个白色的叉
     */
    private static class DeleteDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The circle fills the shorter side. With 40-pixel bounds, r is 20, the stroke is 5
            // and each cross arm reaches about 9.1 pixels from the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFB0B0B0);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 4);
            float d = r / 2.2f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the circle leaves the bounds' corners transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
