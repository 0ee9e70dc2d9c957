// Stand-in for the Alibaba security SDK's (JAQ) initialiser (securityguard, not served by any registry here):
// there is no security guard to start, so it succeeds (0) once it is given a context.
package com.alibaba.wireless.security.jaq;

import android.content.Context;

public class SecurityInit {
    /** Error code the SDK gives for a missing context. */
    private static final int ERROR_NO_CONTEXT = 1;

    public static int Initialize(Context context) throws JAQException {
        if (context == null) {
            throw new JAQException(ERROR_NO_CONTEXT);
        }
        return 0;
    }
}
