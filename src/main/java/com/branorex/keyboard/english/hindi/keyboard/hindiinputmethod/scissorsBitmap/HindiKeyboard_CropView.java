/*
 * Displays a bitmap with a darkened frame around a rectangular viewport, leaving the bitmap's
 * placement and the viewport's size and position to TouchManager. Setting a bitmap, setting a
 * viewport ratio and any size change all go through reset, which passes the bitmap and view sizes
 * to resetFor and redraws. Each touch event goes to TouchManager; each draw asks it for a matrix
 * to place the bitmap and for the viewport rectangle to leave undimmed. Extensions adds picking an
 * image through the system chooser and decoding the chosen Uri into the view.
 */
package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.scissorsBitmap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.keyboard.crop.TouchManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a bitmap under a centred viewport of the aspect ratio set through setViewportRatio; touch
 * moves and scales the bitmap through TouchManager, and the area outside the viewport is dimmed.
 */
public class HindiKeyboard_CropView extends View {
    /**
     * Null until an image is set; while it is null, onDraw draws nothing and touches are not
     * consumed.
     */
    public Bitmap bitmap;
    public final TouchManager touchManager = new TouchManager();
    /**
     * One Matrix is reused on every draw; applyPositioning fills it before the bitmap is drawn
     * through it.
     */
    public final Matrix transform = new Matrix();
    /**
     * FILTER_BITMAP_FLAG turns on bitmap filtering, so the bitmap is smoothed when the matrix
     * scales it.
     */
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint viewportPaint = new Paint();

    public HindiKeyboard_CropView(Context context) {
        this(context, null);
    }

    public HindiKeyboard_CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ARGB colour: alpha 0xAA (170 of 255) over black, so the area outside the viewport is
        // darkened but stays visible.
        viewportPaint.setColor(0xAA000000);
    }

    /**
     * Each call makes a new wrapper; it holds only this view, so the result need not be kept.
     */
    public Extensions extensions() {
        return new Extensions(this);
    }

    public void setViewportRatio(float ratio) {
        touchManager.setAspectRatio(ratio);
        reset();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        reset();
    }

    /** The loaded bitmap's width over its height, or 0 with none. */
    public float getImageRatio() {
        // The float cast stops integer division: a 1200 x 800 bitmap gives 1.5, where int division
        // would give 1.
        return bitmap == null ? 0 : bitmap.getWidth() / (float) bitmap.getHeight();
    }

    private void reset() {
        // With no bitmap the image size passed is 0 x 0; before the first layout getWidth and
        // getHeight are also 0, which is why onSizeChanged calls this again.
        touchManager.resetFor(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight(),
                getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The viewport depends on the view's size, so positioning is reset whenever the view is
        // laid out at a new size.
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without a bitmap leaves the gesture to other views; returning true below
        // keeps the move and up events of the gesture coming here.
        if (bitmap == null) {
            return false;
        }
        touchManager.onEvent(event);
        invalidate();
        return true;
    }

    /**
     * Requires a non-null bitmap; onDraw checks for this before calling it.
     */
    public void drawBitmap(Canvas canvas) {
        touchManager.applyPositioning(transform);
        canvas.drawBitmap(bitmap, transform, bitmapPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        drawBitmap(canvas);
        int left = touchManager.getViewportLeft();
        int top = touchManager.getViewportTop();
        int right = left + touchManager.viewportWidth;
        int bottom = top + touchManager.viewportHeight;
        // The two full-width bands above and below the viewport, then the two strips beside it
        // between top and bottom, so no area is dimmed twice. Example: in a 1080 x 1920 view with
        // a viewport at top 420 of 1080 x 1080, the bands cover 0-420 and 1500-1920 and the side
        // strips have no width.
        canvas.drawRect(0, 0, getWidth(), top, viewportPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), viewportPaint);
        canvas.drawRect(0, top, left, bottom, viewportPaint);
        canvas.drawRect(right, top, getWidth(), bottom, viewportPaint);
    }

    /** Picks an image into the crop view and loads it. */
    public static class Extensions {
        public final HindiKeyboard_CropView cropView;

        public Extensions(HindiKeyboard_CropView cropView) {
            this.cropView = cropView;
        }

        /** Opens the image picker; its result comes back to the activity under requestCode. */
        public void pickImage(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        }

        public void load(Uri uri) {
            // Try-with-resources closes the stream; a Uri that cannot be opened throws
            // FileNotFoundException, an IOException, and is only logged, leaving the current
            // bitmap in place.
            try (InputStream in = cropView.getContext().getContentResolver().openInputStream(uri)) {
                cropView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Log.e("CropView", "Error while loading " + uri, e);
            }
        }
    }
}
