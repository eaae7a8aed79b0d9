/*
 * Shows the privacy text with clickable links, a heading with a character from code point 128522
 * appended, and a customize icon that shakes once. Views are looked up in onCreate, and Kotlin
 * Intrinsics checks throw if a required id is missing from the layout. Tapping the icon logs an
 * analytics event, opens the home activity with CLEAR_TOP, finishes this screen and then asks the
 * interstitial manager to show an ad.
 */
package com.branorex.keyboard.english.hindi.keyboard.activitiesClass;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.keyboard.hindi.english.typing.feature.callbacks.PrivacyAdsInitListener;
import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicy extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * Created with this activity before the layout is set; onClick uses it to show an ad after
     * finishing.
     */
    public InterstitialAdManager interstitialAdManager = null;

    public static final int initialFlag = 0x00000000;

    public TextView privacyText;

    /**
     * Created last in onCreate; onClick checks that it is non-null before logging.
     */
    public AnalyticsHelper eventLogger;

    public TextView typeHeading;

    public ImageView customizeIcon;

    public Animation shakeAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAdManager = new InterstitialAdManager(PrivacyPolicy.this);
        setContentView(R.layout.activity_privacy_policy);
        MobileAds.initialize(this, PrivacyAdsInitListener.INSTANCE);

        /* Setup */

        View customizeView = this.findViewById(R.id.ivCustomize);
        // Each check throws if the id is missing from the layout, so a bad layout fails here
        // rather than at first use.
        Intrinsics.checkNotNullExpressionValue(customizeView, "findViewById(R.id.ivCustomize)");
        this.customizeIcon = (ImageView) customizeView;
        View typeHeadingView = this.findViewById(R.id.typeheading);
        Intrinsics.checkNotNullExpressionValue(typeHeadingView, "findViewById(R.id.typeheading)");
        this.typeHeading = (TextView) typeHeadingView;
        View mainHeadingView = this.findViewById(R.id.heading);
        Intrinsics.checkNotNullExpressionValue(mainHeadingView, "findViewById(R.id.heading)");
        final TextView heading = (TextView) mainHeadingView;
        View iconView = this.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.icon)");
        // The icon view is checked for null but is never stored.
        Intrinsics.checkNotNullParameter((ImageView) iconView, "<set-?>");
        View privacyView = this.findViewById(R.id.privacy);
        Intrinsics.checkNotNullExpressionValue(privacyView, "findViewById(R.id.privacy)");
        this.privacyText = (TextView) privacyView;
        LinearLayout entry = (LinearLayout) this.findViewById(R.id.images);
        TextView headingView = this.typeHeading;
        String headingText;
        // typeHeading was just assigned a value checked as non-null, so only the else branch can
        // run.
        if (headingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeheading");
            throw null;
        } else {
            // Code point 128522 is above 0xFFFF, so toChars returns a two-char surrogate pair; the
            // heading becomes "  Voice Typing Keyboard " followed by that character.
            char[] smiley = Character.toChars(128522);
            Intrinsics.checkNotNullExpressionValue(smiley, "toChars(0x1F60A)");
            headingText = new String(smiley);
            StringBuilder builder = (new StringBuilder("  Voice Typing Keyboard ")).append(headingText);
            headingText = builder.toString();
            headingView.setText(headingText);
        }

        if (privacyText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacy");
            throw null;
        }

        // LinkMovementMethod makes links in the privacy text respond to taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_shake);

        /* OnClickListener */
        ImageView icon = this.customizeIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCustomize");
            throw null;
        }
        // The activity is the listener itself, and onClick acts only when the id is ivCustomize.
        icon.setOnClickListener(this);

        /* Animation */
        icon = this.customizeIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCustomize");
            throw null;
        }
        // The shake animation is started once per onCreate.
        icon.startAnimation(shakeAnimation);

        eventLogger = new AnalyticsHelper();

    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(view);
        if (view.getId() == R.id.ivCustomize) {
            AnalyticsHelper logger = this.eventLogger;
            Intrinsics.checkNotNull(logger);

            // Logs a select-content event with id "8" and name "Customize".
            logger.logSelectContent(PrivacyPolicy.this, "8", "Customize");
            Intent intent = new Intent(PrivacyPolicy.this, HindiKeyboard_HomeActivity.class);
            // Intent.FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
            // existing home activity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            // The screen finishes before the ad is requested, so the ad manager is handed an
            // activity that is already finishing.
            finish();

            InterstitialAdManager ads = this.interstitialAdManager;
            Intrinsics.checkNotNull(ads);
            ads.showAd();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
