/*
 * Renders a loaded Google native ad into the enable-keyboard screen's placeholder frame. It
 * follows the same steps as the change-image version: inflate a new NativeAdView, register and
 * fill its asset views, hide those whose ad fields are null, bind the ad, then replace the frame's
 * content. It differs only in also making the activity's subtypeHeading visible when the ad has no
 * body.
 */
package app.keyboard.fontsettings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_EnableKeyboardActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

public final class EnableKeyboardNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final HindiKeyboard_EnableKeyboardActivity activity;

    public EnableKeyboardNativeAdListener(HindiKeyboard_EnableKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FrameLayout nativeAdView = activity.findViewById(R.id.fl_adplaceholder);
        String headline = null;
        // Inflated without a parent; addView at the end attaches it to the placeholder.
        NativeAdView adViewContainer = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);

        // Registration must come before the getters below, which return these same views.
        adViewContainer.setMediaView(adViewContainer.findViewById(R.id.ad_media));
        adViewContainer.setHeadlineView(adViewContainer.findViewById(R.id.ad_headline));
        adViewContainer.setBodyView(adViewContainer.findViewById(R.id.ad_body));
        adViewContainer.setCallToActionView(adViewContainer.findViewById(R.id.ad_call_to_action));
        adViewContainer.setIconView(adViewContainer.findViewById(R.id.ad_app_icon));
        adViewContainer.setAdvertiserView(adViewContainer.findViewById(R.id.ad_advertiser));

        headline = nativeAd.getHeadline();
        ((TextView) adViewContainer.getHeadlineView()).setText(headline);
        adViewContainer.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A null body hides the text but keeps its space, as INVISIBLE does.
        if (nativeAd.getBody() == null) {
            adViewContainer.getBodyView().setVisibility(View.INVISIBLE);
            // Only this branch touches subtypeHeading; when a body exists, the heading's
            // visibility is left as the activity set it.
            activity.subtypeHeading.setVisibility(View.VISIBLE);
        } else {
            adViewContainer.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adViewContainer.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adViewContainer.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adViewContainer.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adViewContainer.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // GONE removes the icon's space entirely, unlike the INVISIBLE text fields.
        if (nativeAd.getIcon() == null) {
            adViewContainer.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adViewContainer.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adViewContainer.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdChoicesInfo() != null) {
            adViewContainer.setAdChoicesView(new AdChoicesView(adViewContainer.getContext()));
        }

        if (nativeAd.getAdvertiser() == null) {
            adViewContainer.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adViewContainer.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adViewContainer.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binding comes after all asset views are set and filled.
        adViewContainer.setNativeAd(nativeAd);
        // Emptying the frame first keeps only the newest ad in it if the listener fires again.
        nativeAdView.removeAllViews();
        nativeAdView.addView(adViewContainer);
    }
}
