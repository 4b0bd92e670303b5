// Stand-in for the config database's value listener (obfuscated name); not the real SDK.
package i4;

public interface o_2 {
    /** Hears the value at the listened path. */
    void a(a_2 snapshot);

    /** Hears why the value could not be read. */
    void a(b_2 error);
}
