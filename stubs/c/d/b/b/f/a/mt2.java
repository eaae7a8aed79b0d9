// Stand-in for the mobile ads SDK's internal client registry (obfuscated name): the shared
// instance `j` holds the ad client `b`.
package c.d.b.b.f.a;

public class mt2 {
    public static final mt2 j = new mt2();

    public final kt2 b = new kt2();

    private mt2() {
    }
}
