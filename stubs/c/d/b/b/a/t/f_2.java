// Stand-in for the mobile ads SDK's older native ad type (obfuscated name). The project only tests
// list rows with instanceof against it; no such row is ever made here.
package c.d.b.b.a.t;

public abstract class f_2 {
}
