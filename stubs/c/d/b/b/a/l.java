// Stand-in for the mobile ads SDK's load error (obfuscated name). Loads never fail here, but the
// project's failure callbacks take one and read its message field `b`.
package c.d.b.b.a;

public class l extends a_2 {
    public l(String message) {
        super(message);
    }
}
