// Stand-in for Boxing's image compressor (com.bilibili:boxing, not served by any registry here): writes a
// JPEG copy of an image into the app's cache, halving its size until the file fits the limit.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final int JPEG_QUALITY = 90;

    private final File outDir;

    public ImageCompressor(Context context) {
        outDir = new File(context.getCacheDir(), "boxing");
    }

    /** The compressed copy of source, at most maxSize bytes, or null when it can't be decoded or written. */
    public File compress(File source, long maxSize) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        do {
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                return null;
            }
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, bytes);
            bitmap.recycle();
            options.inSampleSize *= 2;
        } while (bytes.size() > maxSize);
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            return null;
        }
        File out = new File(outDir, "compress_" + source.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }
}
