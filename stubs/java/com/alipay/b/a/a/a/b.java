// Stand-in for the Alipay SDK's file helper (the SDK is not served by any registry here).
package com.alipay.b.a.a.a;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class b {
    /** The text of the file name in the folder dir, or null when it can't be read. */
    public static String a(String dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
