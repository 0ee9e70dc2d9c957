// Stand-in for the Alipay SDK's log-upload callback (the SDK is not served by any registry here).
package com.alipay.b.a.a.c.b;

public interface a {
    /** Hands on a log payload; false when it was refused. */
    boolean a(String payload);
}
