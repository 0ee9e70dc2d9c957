// Stand-in for Boxing's loader registry (com.bilibili:boxing, not served by any registry here): holds the
// image loader the application registers, which the picker's grid draws its thumbnails with.
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader loader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        if (loader == null) {
            throw new IllegalStateException("no image loader: call BoxingMediaLoader.getInstance().init first");
        }
        loader.displayThumbnail(img, absPath, width, height);
    }
}
