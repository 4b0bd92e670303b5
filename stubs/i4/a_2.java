// Stand-in for the config database's snapshot (obfuscated name); not the real SDK.
package i4;

public class a_2 {
    /** The node read at the path. */
    public final h_2 a;

    public a_2(h_2 node) {
        this.a = node;
    }
}
