// Stand-in for the Google Mobile Ads SDK (obfuscated mediation adapter creator); not the real SDK.
package m2;

public class i9 {
}
