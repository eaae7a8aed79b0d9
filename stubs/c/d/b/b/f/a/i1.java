// Stand-in for the mobile ads SDK's request builder data (obfuscated name): `d` holds the test
// device ids the project adds.
package c.d.b.b.f.a;

import java.util.HashSet;
import java.util.Set;

public class i1 {
    public final Set<String> d = new HashSet<>();

    public i1() {
    }
}
