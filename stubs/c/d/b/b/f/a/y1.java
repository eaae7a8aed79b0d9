// Stand-in for the mobile ads SDK's loader target (obfuscated name). Made with no arguments it is
// the fallback that loads nothing; the builder `p` fills in the listeners it configured.
package c.d.b.b.f.a;

public class y1 {
    hg nativeAdListener;
    is2 adListener;

    public y1() {
    }
}
