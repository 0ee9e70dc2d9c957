// Stand-in for the JPush SDK's entry point (cn.jiguang.sdk:jpush, not served by any registry here): no push
// service is reached; init only records that it ran and, in debug mode, says so in the log.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPush", "init for " + context.getPackageName() + ": no push service in this build");
        }
    }
}
