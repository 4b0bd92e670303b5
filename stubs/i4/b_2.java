// Stand-in for the config database's error (obfuscated name); not the real SDK.
package i4;

public class b_2 {
    public final String message;

    public b_2(String message) {
        this.message = message;
    }
}
