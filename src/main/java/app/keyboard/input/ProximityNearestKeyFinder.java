package app.keyboard.input;

import java.util.Arrays;

public class ProximityNearestKeyFinder extends KeyFinder {
    @Override
    public int count() {
        return 12;
    }

    @Override
    public int search(int x, int y, int[] out) {
        if (keys == null) {
            throw new IllegalStateException("keyboard isn't set");
        }

        x += size;
        y += position;

        // Starting at depth + 1 lets a key at distance 0 be chosen as the nearest even when no
        // distance is computed.
        int thresholdProximity = depth + 1;

        int[] distances = this.distances;
        Arrays.fill(distances, Integer.MAX_VALUE);

        int exactOne = -1;
        int minOne = -1;

        // Only the keys near this point are checked, not the whole layout.
        int[] searched = keyboard.nearbyKeys(x, y);
        int N = searched.length;
        for (int i = 0; i < N; i++) {
            KeyboardLayout.Key key = keys[searched[i]];

            boolean hit = key.contains(x, y);
            int dist = 0;
            if (hit) {
                exactOne = searched[i];
            }

            boolean inRange = false;
            // Distances are computed only when finished is set; otherwise dist stays 0 and only
            // keys containing the point qualify.
            if (finished) {
                dist = key.distance(x, y);
                inRange = dist < depth;
            }

            if (!inRange && !hit) {
                continue;
            }

            // control keys are skipped
            if (key.code() <= 32) {
                continue;
            }

            // While its keyboard is shifted, a key that has exactly one alternate code reports
            // that alternate code instead of its own codes; all of them share the key's distance.
            int[] codes = (!key.keyboard.altCodesEnabled() || key.altCodes == null || key.altCodes.length != 1) ? key.codes : key.altCodes;
            int count = codes.length;

            if (dist < thresholdProximity) {
                thresholdProximity = dist;
                minOne = searched[i];
            }

            if (out == null) {
                continue;
            }

            // insert search result
            for (int j = 0; j < distances.length; j++) {
                if (distances[j] > dist) {
                    // do the shift
                    System.arraycopy(distances, j, distances,j+count, distances.length - j-count);
                    System.arraycopy(out, j, out,j+count, out.length - j-count);
                    System.arraycopy(codes, 0, out, j, count);
                    Arrays.fill(distances, j, j+count, dist);
                    break;
                }
            }
        }

        // A key that contains the point wins over the nearest one in range.
        return (exactOne == -1) ? minOne : exactOne;
    }

    public int[] distances = new int[12];
}
