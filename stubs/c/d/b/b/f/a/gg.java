// Stand-in for the mobile ads SDK's native ad implementation (obfuscated name): a blank ad with
// no assets, so every getter answers null.
package c.d.b.b.f.a;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public class gg extends NativeAd {
    gg() {
    }

    @Override
    public String getHeadline() {
        return null;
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
    public Image getIcon() {
        return null;
    }

    @Override
    public AdChoicesInfo getAdChoicesInfo() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }
}
