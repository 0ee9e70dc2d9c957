// Stand-in for Boxing's image-loader interface (com.bilibili:boxing, not served by any registry here): the app
// supplies the loader (a Glide one) that the picker shows its images with.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
