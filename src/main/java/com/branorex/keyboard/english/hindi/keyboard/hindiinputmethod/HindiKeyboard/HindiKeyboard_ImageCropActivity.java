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
import java.util.concurrent.atomic.AtomicReference;

import k.e_2;
import k.j.a.d_2;
import k.j.a.g_2;
import k.j.c.h_2;
import k.j.d.f_2;
import k.l.k_2;
import k.m.a_2;
import k.n.b_2;

public class HindiKeyboard_ImageCropActivity extends Activity {
    /**
     * Indexed by orientation: 0 gives a 3:2 ratio (1.5), 1 gives 3.
     */
    public static final float[] aspectRatios = {3 / 2f, 3};
    /**
     * Static and shared by every instance. onCreate sets it before the crop button can be pressed,
     * and CropResultCallback reads it after the write finishes.
     */
    public static File photoFile;
    public int cropRequestCode = 10001;
    public ImageView cropButton, pickButton;
    public HindiKeyboard_CropView cropView;

    public b_2 subscriptions = new b_2();
    public int orientation = 0;


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled pick closes the activity, including the picker
        // opened straight from onCreate.
        if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            float imageRatio = cropView.getImageRatio();
            float aspectRatio = aspectRatios[orientation] == 0 ? cropView.getImageRatio() : aspectRatios[orientation];
            // The picked image replaces whatever the crop view held, so the pick button can be
            // used again and again.
            cropView.extensions().load(data.getData());
        } else {
            finish();
        }
    }

    /**
     * Uses the same result code 2 as a successful crop, but CROPPED_FILE holds the int 0 instead
     * of a path string.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.putExtra("CROPPED_FILE", 0);
        setResult(2, intent);


    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.crop_view_activity);

        cropButton = (ImageView) findViewById(R.id.crop_fab);
        pickButton = (ImageView) findViewById(R.id.pick_fab);
        cropView = (HindiKeyboard_CropView) findViewById(R.id.crop_view);

        // The picker opens at once, and its result arrives in onActivityResult under
        // cropRequestCode.
        cropView.extensions().pickImage(this, cropRequestCode);

        // ORIENTATION 0 selects the portrait file; any other value selects the landscape file.
        orientation = getIntent().getIntExtra("ORIENTATION", 0);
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
                b_2 compositeSubscription = activity.subscriptions;
                HindiKeyboard_CropView target = activity.cropView.extensions().cropView;
                Objects.requireNonNull(target, "arabicKeyboardCropView == null");
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                Objects.requireNonNull(format, "format == null");
                File file = photoFile;
                Bitmap source = target.bitmap;
                Bitmap bitmap;
                // With no image loaded, a null bitmap is still handed to the writer.
                if (source == null) {
                    bitmap = null;
                } else {
                    Bitmap.Config config = source.getConfig();
                    Bitmap.Config bitmapConfig = config == null ? Bitmap.Config.ARGB_8888 : config;
                    TouchManager touchManager = target.touchManager;
                    int height = touchManager.viewportHeight;
                    int width = touchManager.viewportWidth;
                    // The output is exactly the viewport size, not the size of the source bitmap.
                    bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
                    Canvas canvas = new Canvas(bitmap);
                    // Shifts by half the margin between the view and the viewport, so the centred
                    // viewport lands at (0,0). For example, right 1080 and viewport width 900
                    // shift the canvas 90 px left.
                    canvas.translate(-((target.getRight() - width) / 2), -((target.getBottom() - height) / 2));
                    target.drawBitmap(canvas);
                }
                // Writes a JPEG at quality 100 on CropExecutor's executor. The future carries a
                // null result.
                Future future = CropExecutor.executor.submit(new BitmapWriter(file, bitmap, format, 100), null);
                k.b_2 observable = k.b_2.a(new d_2<>(future));
                a_2 schedulers;
                // Publishes a single shared a_2 through compareAndSet. A thread that loses the
                // race shuts down the schedulers of the instance it just built, then reads the
                // winner again.
                while (true) {
                    AtomicReference<a_2> schedulersReference = a_2.d;
                    schedulers = schedulersReference.get();
                    if (schedulers != null) {
                        break;
                    }
                    schedulers = new a_2();
                    if (schedulersReference.compareAndSet(null, schedulers)) {
                        break;
                    }
                    synchronized (schedulers) {
                        k.d_2 firstScheduler = schedulers.a;
                        if (firstScheduler instanceof h_2) {
                            ((h_2) firstScheduler).shutdown();
                        }
                        k.d_2 secondScheduler = schedulers.b;
                        if (secondScheduler instanceof h_2) {
                            ((h_2) secondScheduler).shutdown();
                        }
                        k.d_2 thirdScheduler = schedulers.c;
                        if (thirdScheduler instanceof h_2) {
                            ((h_2) thirdScheduler).shutdown();
                        }
                    }
                }
                k.d_2 workerScheduler = schedulers.b;
                k.b_2 subscribedOn = observable instanceof f_2 ? ((f_2) observable).b(workerScheduler)
                        : k.b_2.a(new g_2<>(observable, workerScheduler, true));
                AtomicReference<k.g.b.a_2> mainSchedulersReference;
                k.g.b.a_2 mainSchedulers;
                // Same publish-once loop, except a losing instance is simply dropped.
                do {
                    mainSchedulersReference = k.g.b.a_2.b;
                    mainSchedulers = mainSchedulersReference.get();
                    if (mainSchedulers != null) {
                        break;
                    }
                    mainSchedulers = new k.g.b.a_2();
                } while (!mainSchedulersReference.compareAndSet(null, mainSchedulers));
                k.d_2 mainScheduler = mainSchedulers.a;
                int bufferSize = k.j.d.d_2.c;
                k.b_2 observedOn;
                if (subscribedOn instanceof f_2) {
                    observedOn = ((f_2) subscribedOn).b(mainScheduler);
                } else {
                    k.j.a.f_2 operator = new k.j.a.f_2<>(mainScheduler, false, bufferSize);
                    observedOn = k.b_2.a(new k.j.a.b_2<>(subscribedOn.a, operator));
                }
                CropResultCallback callback = activity.new CropResultCallback();
                k.i.b_2 onError = k.j.d.b_2.c;
                k.i.c_2.a_2 onCompleted = k.i.c_2.a;
                e_2 subscriber = new k.j.d.a_2<>(callback, onError, onCompleted);
                k.f_2 subscription = subscriber;
                // Fails before any subscriber is attached.
                if (observedOn.a == null) {
                    throw new IllegalStateException("onSubscribe function can not be null.");
                }
                // Subscribers that are not already k.k.a_2 get wrapped before subscribing.
                if (!(subscription instanceof k.k.a_2)) {
                    subscriber = new k.k.a_2<>(subscriber);
                    subscription = subscriber;
                }
                try {
                    k.i.b_2 onSubscribe = observedOn.a;
                    k.i.e_2 startHook = k_2.d;
                    (startHook != null ? (k.b_2.a_2) startHook.a(observedOn, onSubscribe) : onSubscribe).a(subscription);
                    k.i.d_2<k.f_2, k.f_2> returnHook = k_2.f;
                    if (returnHook != null) {
                        subscription = returnHook.a(subscription);
                    }
                } catch (Throwable e2) {
                    // On a subscribe failure, the error goes to the subscriber unless its c_4.d
                    // flag is set. If passing it on fails too, both messages are rethrown
                    // together. The subscription then becomes k.n.c_2.a.
                    c.d.b.c.a_2.N(e2);
                    if (subscriber.c_4.d) {
                        k_2.a(k_2.b(e2));
                    } else {
                        try {
                            subscriber.d(k_2.b(e2));
                        } catch (Throwable e3) {
                            c.d.b.c.a_2.N(e3);
                            k.h.d_2 failure = new k.h.d_2("Error occurred attempting to subscribe ["
                                    + e2.getMessage() + "] and then again while trying to pass to onError.", e3);
                            k_2.b(failure);
                            throw failure;
                        }
                    }
                    subscription = k.n.c_2.a;
                }
                // Kept in subscriptions so that onDestroy's call to b() reaches it.
                compositeSubscription.c(subscription);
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
        subscriptions.b();
    }

    /**
     * Runs when the write completes. It returns the file path under result code 2 and closes the
     * activity.
     */
    public class CropResultCallback implements k.i.b_2<Void> {

        @Override public void a(Void nothing) {
            Intent intent = new Intent();
            intent.putExtra("CROPPED_FILE", photoFile.getPath());
            setResult(2, intent);
            finish();
        }
    }




}
