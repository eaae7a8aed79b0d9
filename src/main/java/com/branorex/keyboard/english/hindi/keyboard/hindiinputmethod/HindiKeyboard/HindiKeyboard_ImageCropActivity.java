/*
 * Lets the user pick an image, crop it to a fixed viewport ratio and hand back the saved file's
 * path. onCreate launches the picker at once and uses the ORIENTATION extra to choose a portrait
 * or landscape cache file. onActivityResult loads the picked image, or finishes if the pick did
 * not succeed. The crop button renders the viewport into a bitmap and writes it as JPEG on an
 * executor; once the write ends, CropResultCallback returns the path with result code 2 and
 * closes. The static photoFile carries the chosen path from onCreate to the callback, and
 * subscriptions holds the pending write so onDestroy can drop it.
 */
package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.keyboard.crop.BitmapWriter;
import app.keyboard.crop.CropExecutor;
import app.keyboard.crop.TouchManager;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.scissorsBitmap.HindiKeyboard_CropView;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Future;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HindiKeyboard_ImageCropActivity extends Activity {
    /**
     * Indexed by the ORIENTATION extra: 0 gives a 3:2 viewport, 1 gives 3:1.
     */
    public static final float[] aspectRatios = {3 / 2f, 3};
    public static File photoFile;
    public int cropRequestCode = 10001;
    public ImageView cropButton, pickButton;
    public HindiKeyboard_CropView cropView;

    public CompositeSubscription subscriptions = new CompositeSubscription();
    public int orientation = 0;


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick, or any other request, closes the activity since there is nothing to
        // crop.
        if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            float imageRatio = cropView.getImageRatio();
            // A stored ratio of 0 would mean the image's own ratio is used; both current entries
            // are non-zero.
            float aspectRatio = aspectRatios[orientation] == 0 ? cropView.getImageRatio() : aspectRatios[orientation];
            cropView.setViewportRatio(aspectRatio);
            cropView.extensions().load(data.getData());
        } else {
            finish();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        // Back reports result code 2 with an integer 0 in CROPPED_FILE, where a finished crop puts
        // a path string.
        intent.putExtra("CROPPED_FILE", 0);
        setResult(2, intent);


    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.crop_view_activity);

        cropButton = findViewById(R.id.crop_fab);
        pickButton = findViewById(R.id.pick_fab);
        cropView = findViewById(R.id.crop_view);

        // The picker starts before orientation is read; its result arrives later through
        // onActivityResult, by which time orientation is set.
        cropView.extensions().pickImage(this, cropRequestCode);

        orientation = getIntent().getIntExtra("ORIENTATION", 0);
        // 0 selects the portrait file; any other value selects the landscape one.
        if (orientation == 0) {
            photoFile = new File(getCacheDir(), "photo_portrait.jpg");
        } else {
            photoFile = new File(getCacheDir(), "photo_landscape.jpg");
        }

        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Crops the visible area, writes it to the photo file on a worker thread
                // and reports the result on the main thread
                HindiKeyboard_ImageCropActivity activity = HindiKeyboard_ImageCropActivity.this;
                CompositeSubscription compositeSubscription = activity.subscriptions;
                HindiKeyboard_CropView target = activity.cropView.extensions().cropView;
                Objects.requireNonNull(target, "arabicKeyboardCropView == null");
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                Objects.requireNonNull(format, "format == null");
                File file = photoFile;
                Bitmap source = target.bitmap;
                Bitmap bitmap;
                // With no image loaded the writer receives a null bitmap.
                if (source == null) {
                    bitmap = null;
                } else {
                    Bitmap.Config config = source.getConfig();
                    // getConfig can return null for some bitmaps, so ARGB_8888 is used then.
                    Bitmap.Config bitmapConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
                    TouchManager touchManager = target.touchManager;
                    int height = touchManager.viewportHeight;
                    int width = touchManager.viewportWidth;
                    bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
                    Canvas canvas = new Canvas(bitmap);
                    // Shifts drawing left and up by half the gap between the view's right/bottom
                    // edge and the viewport, so a centered viewport lands at the bitmap origin;
                    // e.g. right 1080 and viewport width 900 shift by -90.
                    canvas.translate(-((target.getRight() - width) / 2), -((target.getBottom() - height) / 2));
                    target.drawBitmap(canvas);
                }
                // JPEG at quality 100; the null result means the future completes with null once
                // the write ends.
                Future future = CropExecutor.executor.submit(new BitmapWriter(file, bitmap, format, 100), null);
                // Observable.from waits on the future, so subscribing on the io scheduler keeps
                // that wait off the main thread, and observeOn delivers the callback on the main
                // thread.
                Observable<Void> observable = Observable.<Void>from(future);
                Subscription subscription = observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(activity.new CropResultCallback());
                // Kept in subscriptions so that onDestroy's call to clear() reaches it.
                compositeSubscription.add(subscription);
            }
        });

        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cropView.extensions().pickImage(HindiKeyboard_ImageCropActivity.this, cropRequestCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    /**
     * Runs once the write future completes; the path it returns is whatever photoFile holds at
     * that moment.
     */
    public class CropResultCallback implements Action1<Void> {

        @Override public void call(Void nothing) {
            Intent intent = new Intent();
            intent.putExtra("CROPPED_FILE", photoFile.getPath());
            setResult(2, intent);
            finish();
        }
    }




}
