package app.keyboard.crop;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes a bitmap to a file in the given format and quality; a failed write fails the run.
 */
public class BitmapWriter implements Runnable {
    public final File file;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapWriter(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        this.file = file;
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream on every path, including when compress throws
        // partway through.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            // run() cannot throw checked exceptions, so the IOException is wrapped to end the run
            // as a failure.
            throw new UncheckedIOException(e);
        }
    }
}
