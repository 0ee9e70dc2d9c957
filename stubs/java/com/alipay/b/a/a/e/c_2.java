// Stand-in for the Alipay SDK's runnable that runs the log uploader's pass (the SDK is not served here).
package com.alipay.b.a.a.e;

import org.json.JSONException;

final class c_2 implements Runnable {
    private final b uploader;

    c_2(b uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        try {
            uploader.b();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
