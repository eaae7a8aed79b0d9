// Stand-in for the mobile ads SDK's initialisation status (obfuscated name): handed to the
// initialisation listener; it carries nothing.
package c.d.b.b.a.w;

public class b_2 {
    public b_2() {
    }
}
