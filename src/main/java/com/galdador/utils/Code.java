/*
 * Draws a four-character image captcha. Each getBitmap call picks a fresh random code, stores it
 * in the shared instance and returns a 200 by 70 bitmap with rotated dark glyphs and three noise
 * lines. getCode returns the code from the most recent getBitmap, so compare input against it only
 * after the image has been shown. A new bitmap replaces the expected code.
 */
package com.galdador.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：getBitmap 每次生成新的 4 位验证码并画成图片，getCode 返回当前验证码
 */
public class Code {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;

    /**
     * One instance is shared, so every caller sees the code from whichever getBitmap ran last.
     */
    private static Code instance;

    private final Random random = new Random();
    private String code;

    public static Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    public Bitmap getBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(235, 235, 235));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // Divides the width into LENGTH+1 slots: 200/5 = 40 pixels each.
        int step = WIDTH / (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(darkColor());
            // The glyph's left edge is step*i + 20 + nextInt(20). For i=1 that gives x from 60 to
            // 79, so glyphs never cross into the next slot's start.
            float x = step * i + step / 2f + random.nextInt(step / 2);
            // The baseline falls between 45.5 and 58.5, since 70*0.65 = 45.5 plus nextInt(14).
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            canvas.save();
            // Rotates from -15 to +15 degrees about the glyph's anchor. The save/restore pair
            // keeps each rotation from adding onto the next glyph.
            canvas.rotate(random.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(darkColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /** 尚未生成图片时为 "" */
    public String getCode() {
        return code == null ? "" : code;
    }

    private int darkColor() {
        // Each channel is below 120, so text and lines stay dark against the light grey
        // background.
        return Color.rgb(random.nextInt(120), random.nextInt(120), random.nextInt(120));
    }
}
