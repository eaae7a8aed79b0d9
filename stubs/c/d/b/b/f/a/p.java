// Stand-in for the mobile ads SDK's native ad loader builder (obfuscated name): `V2` sets the
// native-ad listener, `F1` the ad listener, `z3` the native ad options, `b` builds the loader.
package c.d.b.b.f.a;

import android.os.RemoteException;

public class p {
    private final y1 target = new y1();

    p() {
    }

    public void V2(hg nativeAdListener) throws RemoteException {
        target.nativeAdListener = nativeAdListener;
    }

    public void F1(is2 adListener) throws RemoteException {
        target.adListener = adListener;
    }

    public void z3(i5 options) throws RemoteException {
    }

    public x1 b() throws RemoteException {
        return new x1(target);
    }
}
