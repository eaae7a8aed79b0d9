// Stand-in for the mobile ads SDK's ad request (obfuscated name), built from its builder `a_2`.
// It carries nothing: no ad is fetched.
package c.d.b.b.a;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** Stand-in for the request builder. */
    public static class a_2 {
        public a_2() {
        }
    }
}
