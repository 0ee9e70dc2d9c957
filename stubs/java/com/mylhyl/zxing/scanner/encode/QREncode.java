// Stand-in for zxingscanner's QR encoder (com.mylhyl:zxingscanner, not served by any registry here): its Builder
// makes a square QR bitmap of the given text, the encoding done by ZXing core.
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QREncode {
    private final String contents;
    private final int size;
    private final int color;
    private final Integer margin;

    private QREncode(Builder builder) {
        contents = builder.contents;
        color = builder.color;
        margin = builder.margin;
        if (builder.size > 0) {
            size = builder.size;
        } else {
            // Unset, the code takes 7/8 of the screen's shorter side.
            DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
            size = Math.min(metrics.widthPixels, metrics.heightPixels) * 7 / 8;
        }
    }

    /** The code as a bitmap of size x size pixels (dark modules in the colour, the rest white), or null if it can't be encoded. */
    public Bitmap encodeAsBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        if (margin != null) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * This Builder keeps only the contents, size, colour and margin. The library's Builder also
     * takes a logo bitmap and a parsed-result type for the contents.
     */
    public static class Builder {
        private final Context context;
        private String contents;
        private int size;
        private int color = Color.BLACK;
        private Integer margin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
