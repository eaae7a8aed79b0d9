// Stand-in for the mobile ads SDK's internal ad client (obfuscated name). The native-ad code takes
// it from `mt2.j.b` and hands it to the loader builder `ht2`; it does nothing.
package c.d.b.b.f.a;

public class kt2 {
    kt2() {
    }
}
