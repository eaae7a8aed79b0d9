// Stand-in for the mobile ads SDK's mediation adapter creator (obfuscated name); nothing is
// mediated here.
package c.d.b.b.f.a;

public class dd {
    public dd() {
    }
}
