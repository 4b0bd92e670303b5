// Stand-in for the config database's indexed node (obfuscated name); not the real SDK.
package i4;

public class h_2 {
    public final n_2 c_4;

    public h_2(n_2 node) {
        this.c_4 = node;
    }
}
