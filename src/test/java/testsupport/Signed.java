/*
 * Order matters in fields: sign is taken over the given pairs plus timestamp, and param is built
 * last, so it also holds sign. A repeated key keeps its last value, and an odd argument count
 * fails at the last key with ArrayIndexOutOfBoundsException.
 */
package testsupport;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.TreeMap;

import unnamed.AppUtils;

/** Request fields as the screens send them: timestamp, the sign over them, and all of it as JSON in "param". */
public final class Signed {
    private Signed() {
    }

    public static HashMap<String, String> fields(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("sign", AppUtils.INSTANCE.sign(map));
        map.put("param", new Gson().toJson(new TreeMap<>(map).descendingMap()));
        return map;
    }
}
