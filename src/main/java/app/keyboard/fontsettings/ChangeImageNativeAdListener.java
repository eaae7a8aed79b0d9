/*
 * Renders a loaded Google native ad into the change-image screen's ad placeholder. When an ad
 * arrives, onNativeAdLoaded inflates a fresh NativeAdView and registers each asset subview with
 * it. It then fills or hides those subviews depending on which ad fields are present, binds the ad
 * to the view and swaps the view into the placeholder frame. Nothing is kept between calls, so
 * each load builds a new view.
 */
package app.keyboard.fontsettings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeImageActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

// Shows the loaded native ad in the change-image screen
public final class ChangeImageNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final HindiKeyboard_ChangeImageActivity activity;

    public ChangeImageNativeAdListener(HindiKeyboard_ChangeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FrameLayout adView = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        String headline = null;
        // Inflated with no parent; the root is attached later by addView into the placeholder
        // frame.
        NativeAdView adContainer = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);

        // Asset views are registered first because the getters below return exactly the views set
        // here.
        adContainer.setMediaView((MediaView) adContainer.findViewById(R.id.ad_media));
        adContainer.setHeadlineView(adContainer.findViewById(R.id.ad_headline));
        adContainer.setBodyView(adContainer.findViewById(R.id.ad_body));
        adContainer.setCallToActionView(adContainer.findViewById(R.id.ad_call_to_action));
        adContainer.setIconView(adContainer.findViewById(R.id.ad_app_icon));
        adContainer.setAdvertiserView(adContainer.findViewById(R.id.ad_advertiser));

        headline = nativeAd.getHeadline();
        ((TextView) adContainer.getHeadlineView()).setText(headline);
        adContainer.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // INVISIBLE keeps the body's space in the layout, so the ad card keeps its height when the
        // ad has no body text.
        if (nativeAd.getBody() == null) {
            adContainer.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adContainer.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adContainer.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adContainer.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adContainer.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adContainer.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Unlike the text fields, a missing icon uses GONE, so the icon's slot takes no space.
        if (nativeAd.getIcon() == null) {
            adContainer.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adContainer.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adContainer.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdChoicesInfo() != null) {
            adContainer.setAdChoicesView(new AdChoicesView(adContainer.getContext()));
        }

        if (nativeAd.getAdvertiser() == null) {
            adContainer.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adContainer.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adContainer.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view is set and filled, binding the ad to this view.
        adContainer.setNativeAd(nativeAd);
        // Clearing the frame first means a later load replaces the shown ad instead of stacking a
        // second one beside it.
        adView.removeAllViews();
        adView.addView(adContainer);
    }
}
