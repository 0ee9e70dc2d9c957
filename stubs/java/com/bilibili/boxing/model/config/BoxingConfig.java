// Stand-in for Boxing's picker configuration (com.bilibili:boxing, not served by any registry here). The
// picker stand-in picks one image (the only mode the app asks for); the camera icon is kept but the picker
// offers no camera tile.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    public enum Mode {
        SINGLE_IMG
    }

    private final Mode mode;
    private int cameraRes;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }
}
