// Stand-in for Boxing's image-load callback (com.bilibili:boxing, not served by any registry here).
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
