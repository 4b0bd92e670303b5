// Stand-in for the config database and its references (obfuscated name); not the real SDK.
// Its document is the JSON file config-database.json, shipped in stubs/ and read from the class path.
package i4;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class e_2 {
    public static final String DOCUMENT = "/config-database.json";

    public final String path;

    public e_2(String path) {
        this.path = path;
    }

    /** The database's root reference. */
    public static e_2 b() {
        return new e_2("");
    }

    /** The reference at a path below this one, its keys split by '/'. */
    public e_2 a(String path) {
        return new e_2(this.path + "/" + path);
    }

    /** Reads the document once and hands the value at this reference's path to the listener. */
    public void a(o_2 listener) {
        JsonElement value;
        try (InputStream in = e_2.class.getResourceAsStream(DOCUMENT)) {
            value = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.a(new b_2("Cannot read " + DOCUMENT + ": " + e));
            return;
        }
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
            }
        }
        listener.a(new a_2(new h_2(new n_2(value))));
    }
}
