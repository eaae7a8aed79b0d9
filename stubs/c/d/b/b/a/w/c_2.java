// Stand-in for the mobile ads SDK's initialisation-complete listener (obfuscated name).
package c.d.b.b.a.w;

public interface c_2 {
    /** Initialisation finished. */
    void a(b_2 initializationStatus);
}
