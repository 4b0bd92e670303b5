// Stand-in for the config database's value mapper (obfuscated name); not the real SDK.
// Turns a value that the database handed on into an instance of a class, with Gson.
package r4;

import com.google.gson.Gson;

public class a_2 {
    public static final Gson GSON = new Gson();

    public static <T> T a(Object value, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
