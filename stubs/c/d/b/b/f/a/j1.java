// Stand-in for the mobile ads SDK's built request (obfuscated name), made from `i1`.
package c.d.b.b.f.a;

import java.util.HashSet;
import java.util.Set;

public class j1 {
    final Set<String> testDevices;

    public j1(i1 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
