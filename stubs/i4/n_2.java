// Stand-in for the config database's node (obfuscated name); not the real SDK.
package i4;

import com.google.gson.JsonElement;

public class n_2 {
    /** The JSON value, or null when the path is absent. */
    public final JsonElement value;

    public n_2(JsonElement value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null || value.isJsonNull();
    }

    public Object getValue() {
        return isEmpty() ? null : value;
    }
}
