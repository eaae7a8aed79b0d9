/*
 * Finds the one key nearest a touch point, accepting it only within a distance threshold that is
 * doubled when the raw y is negative.
 */
package app.keyboard.input;

public class ThresholdNearestKeyFinder extends KeyFinder {

    public ThresholdNearestKeyFinder(float f)
    {
        // The threshold is f squared, truncated; e.g. f = 10.5 gives 110, and a max of 220.
        this.exactThreshold = (int) (f*f);
        this.maxThreshold = exactThreshold*2;
    }

    @Override
    public int count() {
        return 1;
    }

    @Override
    public int search(int x, int y, int[] out) {
        if (keys == null)
        {
            throw new IllegalStateException("keyboard isn't set");
        }

        int kx = x+size;
        int ky = y+position;

        // negative y gets the wider threshold
        int threshold = (y<0) ? maxThreshold : exactThreshold;

        // find the nearest key within the threshold
        int minOne = -1;
        int N = keys.length;
        for (int i = 0; i < N; i++)
        {
            int dist = keys[i].distance(kx, ky);
            // Each closer key lowers the threshold, so the nearest key below it wins and ties keep
            // the lower index; if none qualifies, -1 is returned and out is left untouched.
            if (dist < threshold)
            {
                threshold = dist;
                minOne = i;
            }
        }

        if (out != null && minOne != -1)
        {
            out[0] = keys[minOne].code();
        }

        return minOne;
    }

    public final int exactThreshold;
    public final int maxThreshold;
}
