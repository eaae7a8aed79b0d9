package app.keyboard.crop;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the executor the crop screen writes its bitmaps on.
 */
public final class CropExecutor {
    /**
     * A single thread runs queued writes one at a time, in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private CropExecutor() {
    }
}
