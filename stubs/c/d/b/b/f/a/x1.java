// Stand-in for the mobile ads SDK's native ad loader (obfuscated name): nothing is fetched. `W`
// takes the request and answers, on the main thread, with a blank native ad to the native-ad
// listener of its target, if it has one.
package c.d.b.b.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class x1 {
    private final y1 target;

    public x1(y1 target) {
        this.target = target;
    }

    public void W(j1 request) throws RemoteException {
        final hg wrapper = target.nativeAdListener;
        if (wrapper == null || wrapper.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                wrapper.listener.onNativeAdLoaded(new gg());
            }
        });
    }
}
