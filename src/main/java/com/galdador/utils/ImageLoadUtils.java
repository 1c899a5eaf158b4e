/*
 * Shows an image file in an ImageView at its natural pixel size, centred, without any scaling. A
 * null path or an undecodable file clears the view.
 */
package com.galdador.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 加载本地图片
 */
public class ImageLoadUtils {

    /**
     * 按图片原尺寸（不缩放）居中显示文件中的图片；文件不存在或无法解码时清空
     */
    public static void loadWithoutScale(Context context, String path, ImageView imageView) {
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, and passing null
        // to setImageBitmap empties the view.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageBitmap(bitmap);
    }
}
