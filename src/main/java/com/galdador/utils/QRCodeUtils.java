/*
 * Reads an image file and runs ZXing's multi-format decoder over it. It returns the decoded text,
 * or null when the file cannot be read or no code is found. decode turns the bitmap's ARGB pixels
 * into a luminance source, binarizes it with HybridBinarizer and lets MultiFormatReader search it.
 */
package com.galdador.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 识别图片中的二维码
 */
public class QRCodeUtils {

    public static Bitmap readBitmap(String path) {
        // try-with-resources closes the stream on every path. A missing file raises
        // FileNotFoundException, an IOException, and yields null.
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** 图片中的二维码，没有时为 null */
    public static String decode(String path) {
        Bitmap bitmap = readBitmap(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel, so memory grows with the full image size. A 4000 by 3000 photo
        // needs 12 million ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // MultiFormatReader tries every format it supports, so a non-QR barcode can also be
            // decoded. No hints are passed.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
