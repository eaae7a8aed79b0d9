/*
 * Tests the custom-picture flow. The change-image screen starts the crop screen for a result, and
 * the crop screen at once asks a content picker for an image, which the test answers with a
 * generated PNG. The crop view sizes a viewport whose aspect ratio depends on orientation.
 * Cropping writes a file of that size and returns result code 2 with the path in CROPPED_FILE. The
 * change-image screen takes that result; applying stores the path and sets the image flag, after
 * which the keyboard draws the bitmap. Further tests pin the viewport geometry and the limits on
 * pinch and drag.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_ImageCropActivity;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.scissorsBitmap.HindiKeyboard_CropView;
import com.branorex.keyboard.hindi.english.keyboard.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChangeImageActivityTest {

    /** A 600x400 PNG as the picker hands it back: a file Uri in the result's data. */
    private Intent pickedPng(Activity activity) throws Exception {
        // ImageIO writes real PNG bytes on the JVM, so BitmapFactory later reports the true
        // 600x400 size.
        File png = new File(activity.getFilesDir(), "picked.png");
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        return new Intent().setData(Uri.fromFile(png));
    }

    private HindiKeyboard_ImageCropActivity cropScreen(Intent intent) throws Exception {
        HindiKeyboard_ImageCropActivity crop = Robolectric.buildActivity(HindiKeyboard_ImageCropActivity.class, intent)
                .setup().get();
        // The crop screen starts the picker while being set up. The test delivers RESULT_OK with
        // the file Uri, as a picker would.
        ShadowActivity.IntentForResult picker = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(crop).receiveResult(picker.intent, Activity.RESULT_OK, pickedPng(crop));
        return crop;
    }

    private Intent crop(HindiKeyboard_ImageCropActivity crop) throws Exception {
        // Sleeping between idles gives real time for work outside the main looper to post its
        // result. After 500 rounds, about five seconds, the assertion below fails.
        crop.findViewById(R.id.crop_fab).performClick();
        for (int i = 0; i < 500 && !crop.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(crop.isFinishing());
        // The crop screen answers with code 2 rather than RESULT_OK, and the same code is passed
        // back to the change-image screen.
        assertEquals(2, shadowOf(crop).getResultCode());
        return shadowOf(crop).getResultIntent();
    }

    /** Choose, pick, crop and apply from one tab, then show the keyboard in the tab's orientation
     * ("port" or "land"); returns the stored path after checking the file and the keyboard. */
    private String chooseCropApply(int choose, int apply, int label, String file, float ratio,
            String orientation) throws Exception {
        HindiKeyboard_ChangeImageActivity activity =
                Robolectric.buildActivity(HindiKeyboard_ChangeImageActivity.class).setup().get();
        activity.findViewById(choose).performClick();
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        HindiKeyboard_ImageCropActivity crop = cropScreen(cropIntent);
        HindiKeyboard_CropView view = crop.findViewById(R.id.crop_view);
        assertEquals(600, view.bitmap.getWidth());
        // The tolerance of 0.02 allows for viewport sides being whole pixels: portrait expects
        // width/height near 1.5 and landscape near 3.
        int width = view.touchManager.viewportWidth, height = view.touchManager.viewportHeight;
        assertEquals(ratio, width / (float) height, 0.02f);

        Intent result = crop(crop);
        String path = result.getStringExtra("CROPPED_FILE");
        assertTrue(path.endsWith("/" + file));
        Bitmap written = BitmapFactory.decodeFile(path);
        // The written file has exactly the viewport's size, so the crop is saved at viewport
        // resolution rather than at the source picture's 600x400.
        assertEquals(width, written.getWidth());
        assertEquals(height, written.getHeight());

        // Passing the original request intent lets the shadow route the result to that request.
        shadowOf(activity).receiveResult(cropIntent, 2, result);
        TextView applying = activity.findViewById(label);
        assertEquals("Apply", applying.getText().toString());
        activity.findViewById(apply).performClick();
        assertEquals("Applied", applying.getText().toString());
        // Reopened, the tab's Applied card applies the picture it shows.
        Robolectric.buildActivity(HindiKeyboard_ChangeImageActivity.class).setup().get().findViewById(apply).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(prefs.getBoolean("keyboard_background_imageb", false));

        // Adding the orientation qualifier changes the configuration, so the keyboard loads the
        // picture stored for that orientation.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        Bitmap shown = ((BitmapDrawable) ChangeBackgroundTest.keyboardDrawable()).getBitmap();
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
        return path;
    }

    @Test
    public void portraitPictureIsCroppedAndApplied() throws Exception {
        // Portrait uses the first tab's buttons and label, expects a 1.5 ratio and stores under
        // background_portrait.
        String path = chooseCropApply(R.id.chooseImagePortrait, R.id.apply, R.id.apllying, "photo_portrait.jpg", 1.5f, "port");
        assertEquals(path, PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("background_portrait", null));
    }

    @Test
    public void landscapePictureIsCroppedAndApplied() throws Exception {
        // Landscape uses the second tab's controls, expects a 3 ratio and stores under
        // background_landscape.
        String path = chooseCropApply(R.id.btnApps2, R.id.apply_img, R.id.apllying2, "photo_landscape.jpg", 3f, "land");
        assertEquals(path, PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("background_landscape", null));
    }

    @Test
    public void tabsAdAndBackArrow() {
        HindiKeyboard_ChangeImageActivity activity =
                Robolectric.buildActivity(HindiKeyboard_ChangeImageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Landscape", activity.tabLayout.getTabAt(1).getText().toString());
        assertTrue(((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof NativeAdView);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is its ImageButton child, so clicking every ImageButton
        // presses back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPickClosesTheCropScreen() {
        // With no extras and a cancelled pick, the crop screen finishes without cropping.
        HindiKeyboard_ImageCropActivity crop = Robolectric.buildActivity(HindiKeyboard_ImageCropActivity.class).setup().get();
        Intent picker = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aWideViewGetsAViewportAsHighAsTheView() throws Exception {
        // ORIENTATION 0 gives the 1.5 ratio. In an 800x200 view a full-width viewport would need a
        // height of about 533, so the height is bounded by 200 and the width is 200 × 1.5 = 300.
        HindiKeyboard_ImageCropActivity crop = cropScreen(new Intent().putExtra("ORIENTATION", 0));
        crop.findViewById(R.id.crop_view).layout(0, 0, 800, 200);
        Bitmap written = BitmapFactory.decodeFile(crop(crop).getStringExtra("CROPPED_FILE"));
        assertEquals(300, written.getWidth());
        assertEquals(200, written.getHeight());
    }

    /**
     * Builds one event from x,y pairs, one pointer per pair, with pointer ids equal to their
     * indexes. The remaining obtain arguments set zero times, meta and button state, a precision
     * of 1, and no device, edge flags, source or flags.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchAndDragStopWhereTheViewportWouldShowPastThePicture() throws Exception {
        // ORIENTATION 1 gives the 3:1 viewport, and cover is the scale at which the picture first
        // fills it.
        HindiKeyboard_CropView view = cropScreen(new Intent().putExtra("ORIENTATION", 1)).findViewById(R.id.crop_view);
        float cover = view.touchManager.scale;
        // Shifting 1 by the pointer-index shift marks the pointer-down and pointer-up actions as
        // belonging to the second pointer.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 100));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 150, 100, 170, 100));
        // The fingers move from 20 px apart to 100 px apart, a fivefold spread, yet the scale ends
        // at four times cover, so zoom stops at that bound.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110, 100, 210, 100));
        assertEquals(4 * cover, view.touchManager.scale, 0.001f);
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 110, 100, 210, 100));
        // After the second finger lifts, the remaining finger drags +5000 in x and -5100 in y.
        // Each offset stops where the scaled picture's edge meets the viewport edge, at half of
        // the scaled size minus the viewport size.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5110, -5000));
        assertEquals((600 * 4 * cover - view.touchManager.viewportWidth) / 2, view.touchManager.offsetX, 0.01f);
        assertEquals(-(400 * 4 * cover - view.touchManager.viewportHeight) / 2, view.touchManager.offsetY, 0.01f);
    }
}
