// Stand-in for the mobile ads SDK's native ad implementation (obfuscated name): a blank ad with
// no assets. The project reads the headline through `a.b()`, the icon through `c_4.b` (no icon
// here: `c_4` is null) and the ad-choices info `d` (null here).
package c.d.b.b.f.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public class gg extends NativeAd {
    public final Assets a = new Assets();
    public Image c_4;
    public Object d;

    gg() {
    }

    @Override
    public MediaContent getMediaContent() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    /** The ad's text assets as the project reads them: `b` the headline (none here). */
    public static class Assets {
        Assets() {
        }

        public String b() throws RemoteException {
            return null;
        }
    }

    /** An image asset: `b` its drawable. */
    public static class Image {
        public Drawable b;

        Image() {
        }
    }
}
