// Stand-in for Boxing's picked image (com.bilibili:boxing, not served by any registry here): its path, and
// after compress the path of a copy of at most 1 MiB (the image itself when it is small enough).
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;

public class ImageMedia {
    private static final long MAX_IMAGE_SIZE = 1024 * 1024;

    private final String path;
    private String compressPath;

    public ImageMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** Sets the compressed path; false, with no path, when the image can't be read or written. */
    public boolean compress(ImageCompressor compressor) {
        File source = new File(path);
        if (!source.isFile()) {
            return false;
        }
        if (source.length() <= MAX_IMAGE_SIZE) {
            compressPath = path;
            return true;
        }
        File result = compressor.compress(source, MAX_IMAGE_SIZE);
        if (result == null) {
            return false;
        }
        compressPath = result.getAbsolutePath();
        return true;
    }
}
