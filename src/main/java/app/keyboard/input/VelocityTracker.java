/*
 * Keeps up to the four most recent pointer samples from the last 200 ms in a fixed ring buffer of
 * parallel x, y and time arrays. addSample first removes samples that have aged out from the head.
 * It then writes the new sample at tail, and when the buffer is full it advances head past the
 * overwritten oldest sample.
 */
package app.keyboard.input;

public class VelocityTracker {
    public final SampleBuffer samples;

    public float xVelocity;
    public float yVelocity;

    public VelocityTracker() {
        this.samples = new SampleBuffer(4);
    }

    public final void addSample(float x, float y, long time) {
        SampleBuffer sampleBuffer = this.samples;
        // Drop samples older than 200 ms.
        while (sampleBuffer.count > 0 && sampleBuffer.timeAt(0) < time - 200) {
            // Dropping from the front moves head forward, so timeAt(0) always names the oldest
            // remaining sample.
            sampleBuffer.count--;
            sampleBuffer.head = sampleBuffer.nextIndex(sampleBuffer.head);
        }
        int tail = sampleBuffer.tail;
        sampleBuffer.xs[tail] = x;
        sampleBuffer.ys[tail] = y;
        sampleBuffer.times[tail] = time;
        sampleBuffer.tail = sampleBuffer.nextIndex(tail);
        // With four samples held, tail has just overwritten the oldest slot, so head moves on and
        // count stays at 4.
        if (sampleBuffer.count < 4) {
            sampleBuffer.count++;
        } else {
            sampleBuffer.head = sampleBuffer.nextIndex(sampleBuffer.head);
        }
    }

    public static class SampleBuffer {
        public final float[] xs;
        public final float[] ys;
        public final long[] times;
        public int count;
        public int head;
        public int tail;

        public SampleBuffer(int size) {
            xs = new float[size];
            ys = new float[size];
            times = new long[size];
            count = 0;
            head = 0;
            tail = 0;
        }

        public long timeAt(int index) {
            // Indexes are relative to head, so timeAt(0) is the oldest sample. For example, head 3
            // with index 2 reads slot (3+2)%4 = 1.
            return times[(index + head) % 4];
        }

        public final int nextIndex(int index) {
            // Wraps at 4 whatever size the constructor was given, so indexing matches the arrays
            // only for a buffer of size 4, as VelocityTracker builds.
            return (index + 1) % 4;
        }
    }
}
