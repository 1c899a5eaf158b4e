// Stand-in for the GalleryFinal library's GalleryFinal, written from its callers in this app.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Picture source without a picking screen. The gallery gives the newest pictures of the device's
 * Pictures folder; the camera gives a copy of the newest picture there, saved in the app's cache.
 * Results reach the callback on the main thread.
 */
public class GalleryFinal {
    private static Context appContext;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /**
     * This init takes a Context and keeps only its application context, while the real
     * GalleryFinal.init takes a CoreConfig.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        List<File> pictures = newestPictures();
        if (pictures.isEmpty()) {
            deliverFailure(requestCode, "相册中没有图片", callback);
            return;
        }
        List<PhotoInfo> result = new ArrayList<>();
        for (int i = 0; i < pictures.size() && i < maxSize; i++) {
            result.add(new PhotoInfo(pictures.get(i).getAbsolutePath()));
        }
        deliverSuccess(requestCode, result, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        List<File> pictures = newestPictures();
        if (pictures.isEmpty() || appContext == null) {
            deliverFailure(requestCode, "拍照失败", callback);
            return;
        }
        File source = pictures.get(0);
        String name = source.getName();
        String extension = name.substring(name.lastIndexOf('.'));
        File target = new File(appContext.getCacheDir(), "IMG_" + System.currentTimeMillis() + extension);
        try {
            copy(source, target);
        } catch (IOException e) {
            deliverFailure(requestCode, "拍照失败", callback);
            return;
        }
        List<PhotoInfo> result = new ArrayList<>();
        result.add(new PhotoInfo(target.getAbsolutePath()));
        deliverSuccess(requestCode, result, callback);
    }

    private static List<File> newestPictures() {
        List<File> pictures = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), pictures);
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return pictures;
    }

    private static void collect(File dir, List<File> pictures) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, pictures);
            } else if (isPicture(file.getName())) {
                pictures.add(file);
            }
        }
    }

    private static boolean isPicture(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void deliverSuccess(final int requestCode, final List<PhotoInfo> result, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderSuccess(requestCode, result);
            }
        });
    }

    private static void deliverFailure(final int requestCode, final String message, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderFailure(requestCode, message);
            }
        });
    }
}
