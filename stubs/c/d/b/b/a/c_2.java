// Stand-in for the mobile ads SDK's ad listener (obfuscated name). The project extends it and
// overrides `c`, the load-failure event; no ad fails to load here, so it is never called.
package c.d.b.b.a;

public abstract class c_2 {
    /** The ad failed to load. */
    public void c(l loadAdError) {
    }
}
