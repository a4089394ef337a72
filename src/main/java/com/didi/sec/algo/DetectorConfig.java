/*
 * Holds detector settings as an immutable set of values that can only be made through the nested
 * Builder. The Builder starts with defaults, and its setters overwrite them. A few setters raise
 * or ignore out-of-range input. build() hands the Builder to the private constructor, which copies
 * all nineteen values into final fields read back through getters. The file also declares the
 * Processor contract, its reusable Frame holder and the Callback that Processor methods accept.
 */
package com.didi.sec.algo;

import android.content.Context;
import android.graphics.RectF;

import java.util.Queue;

public class DetectorConfig {
    private final float minScale;
    private final float threshold;
    private final float scaleStep;
    private final int   minIntervalMs;
    private final float overlapRatio;
    private final float confidence;
    private final Processor  processor;
    private final Context context;
    private final int timeoutMs;
    private final int pyramidLevels;
    private final int retryCount;
    private final float nmsThreshold;
    private final float weight;
    private final float maxDistance;
    private final int frameSkip;
    private final int minNeighbors;
    private final float ratio;
    private final int threadCount;
    private final float smoothing;

    /**
     * Private, so the only way to get an instance is Builder.build(). Values are copied at
     * construction, so later setter calls on the same Builder do not change a config already
     * built. The Context and Processor are held by reference.
     */
    private DetectorConfig(Builder builder) {
        maxDistance = builder.maxDistance;
        minScale = builder.minScale;
        scaleStep = builder.scaleStep;
        threshold = builder.threshold;
        confidence = builder.confidence;
        overlapRatio = builder.overlapRatio;
        minIntervalMs = builder.minIntervalMs;
        processor = builder.processor;
        this.retryCount = builder.retryCount;
        this.context = builder.context;
        this.timeoutMs = builder.timeoutMs;
        this.frameSkip = builder.frameSkip;
        this.pyramidLevels = builder.pyramidLevels;
        this.ratio = builder.ratio;
        this.threadCount = builder.threadCount;
        this.nmsThreshold = builder.nmsThreshold;
        this.minNeighbors = builder.minNeighbors;
        this.smoothing = builder.smoothing;
        this.weight = builder.weight;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getScaleStep() {
        return scaleStep;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getOverlapRatio() {
        return overlapRatio;
    }

    public float getThreshold() {
        return threshold;
    }

    public Processor getProcessor() {
        return processor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the same field as getTimeoutMs().
     */
    public int getTimeout() {
        return timeoutMs;
    }

    public int getPyramidLevels() {
        return pyramidLevels;
    }

    public int getMinIntervalMs() {
        return minIntervalMs;
    }

    public float getRatio() {
        return ratio;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public float getNmsThreshold() {
        return nmsThreshold;
    }

    public int getMinNeighbors() {
        return minNeighbors;
    }

    public float getSmoothing() {
        return smoothing;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Accepted by Processor.setCallback and Processor.detect; onResult takes and returns nothing,
     * so any result data must come through other means.
     */
    public interface Callback {
        void onResult();
    }

    public interface Processor {
        /**
         * Plain integer constants with no use in this class; nothing here ties them to a method or
         * field.
         */
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_22 = 22;

        void configure(int width, int height);

        void setCallback(Callback callback);

        /**
         * avIndex and data are passed straight through; this interface sets no rule on their range
         * or ownership.
         */
        void pushBuffer(int avIndex, byte[] data);

        void reset();

        /**
         * Takes a Frame together with a Queue of Frames, which fits the reuse pattern that
         * Frame.reset supports.
         */
        void recycle(Frame frame, Queue<Frame> queue);

        /**
         * The parameters mirror most of Frame's public fields, including srcRect, dstRect, flags,
         * score and the transform floats.
         */
        void process(long timestamp, int flags, RectF srcRect, RectF dstRect,
                     float scale, float rotation, float offsetX, float offsetY,
                     float skewX, float skewY, float score, float angle);

        void enqueue(Frame frame);

        void detect(float factor, Callback callback);

        /**
         * A mutable, reusable record of one frame's data and geometry. The constructor allocates
         * both RectF objects once, so reset() can empty them in place rather than null them.
         */
        class Frame {
            public RectF dstRect;
            public RectF srcRect;
            public float scale;

            public float offsetX;
            public float scaleY;

            public int flags;
            public float score;

            public float angle;

            public float offsetY;
            public float rotation;
            public float skewX;

            public int length;
            public byte[] data;
            /**
             * Set once when the Frame is created and not touched by reset(), so a reused Frame
             * keeps its first creation time.
             */
            public final long timestamp = System.currentTimeMillis();

            public Frame() {
                srcRect = new RectF();
                dstRect = new RectF();
            }

            /**
             * Drops the data reference and zeroes length, flags and every float. Both rects are
             * set to 0,0,0,0 with setEmpty, which keeps the same RectF objects.
             */
            public void reset() {
                data = null;
                length = 0;
                flags = 0;
                srcRect.setEmpty();
                dstRect.setEmpty();
                scale = 0;
                score = 0;
                offsetX = 0;
                angle = 0;
                rotation = 0;
                offsetY = 0;
                scaleY = 0;
                skewX = 0;
            }
        }
    }

    public static final class Builder {

        /**
         * Fields without an initializer (threshold, scaleStep, minScale) default to 0f, and
         * processor defaults to null unless setProcessor is called.
         */
        private int frameSkip = 0;
        private int retryCount = 3;
        private int timeoutMs = 3000;
        private int pyramidLevels = 3;
        private float threshold;
        private float scaleStep;
        private float minScale;
        private float nmsThreshold = 0.5f;
        private float ratio = 0.5f;
        private int minNeighbors = 2;
        private int threadCount = 3;
        /**
         * One third, about 0.333f.
         */
        private float smoothing = 1.0f/3.0f;
        private Processor processor;

        private Context context;
        /**
         * Public, unlike its neighbours, so it can be assigned directly as well as through
         * setWeight.
         */
        public float weight = 0.5f;
        /**
         * Defaults to the largest finite float, so any finite distance is below it unless
         * setMaxDistance lowers it.
         */
        private float maxDistance = Float.MAX_VALUE;
        private float overlapRatio = 0.3f;
        private float confidence = 0.3f;
        private int minIntervalMs = 1000;

        /**
         * The context is the only value the Builder demands up front; every other value has a
         * default or may stay unset.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxDistance(float distance) {
            this.maxDistance = distance;
            return this;
        }

        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public Builder setScaleStep(float scale) {
            scaleStep = scale;
            return this;
        }

        public Builder setThreshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setMinIntervalMs(int interval) {
            minIntervalMs = interval;
            return this;
        }

        public Builder setOverlapRatio(float ratio) {
            // Only a ratio that Float.compare ranks above zero replaces the default. For example,
            // 0f, -0.0f and -0.2f all leave 0.3f in place, while 0.45f is stored.
            if (Float.compare(ratio, 0f) == 1) {
                overlapRatio = ratio;
            }
            return this;
        }

        public Builder setConfidence(float confidence) {
            // Same rule as setOverlapRatio: a value not above zero is silently ignored and the
            // 0.3f default or earlier value stays.
            if (Float.compare(confidence, 0f) == 1) {
                this.confidence = confidence;
            }
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            // Timeouts below 1000 ms are raised to 1000. For example, 250 becomes 1000, while 1000
            // and 5000 are kept as given.
            if (timeoutMs < 1000) {
                timeoutMs = 1000;
            }
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setProcessor(Processor processor) {
            this.processor = processor;
            return this;
        }

        public Builder setPyramidLevels(int pyramidLevels) {
            this.pyramidLevels = pyramidLevels;
            return this;
        }

        public Builder setFrameSkip(int count) {
            this.frameSkip = count;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            // Zero or negative counts become 1. For example, -3 and 0 both store 1, while 5 stores
            // 5.
            if (retryCount <= 0) {
                retryCount = 1;
            }
            this.retryCount = retryCount;
            return this;
        }

        public Builder setNmsThreshold(float nmsThreshold) {
            this.nmsThreshold = nmsThreshold;
            return this;
        }

        public Builder setMinNeighbors(int minNeighbors) {
            this.minNeighbors = minNeighbors;
            return this;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public Builder setSmoothing(float smoothing) {
            this.smoothing = smoothing;
            return this;
        }

        public Builder setWeight(float weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Performs no checks of its own, so unset fields such as processor arrive as null or zero.
         * It may be called repeatedly, each time producing a separate config from the current
         * Builder values.
         */
        public DetectorConfig build() {
            return new DetectorConfig(this);
        }
    }
}
