// Stand-in for the mobile ads SDK's ad error (obfuscated name): a code-less error carrying only
// its message. Nothing here ever fails, so the project only sees it in callback signatures.
package c.d.b.b.a;

public class a_2 {
    /** The error message. */
    public final String b;

    public a_2(String message) {
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError: " + b;
    }
}
