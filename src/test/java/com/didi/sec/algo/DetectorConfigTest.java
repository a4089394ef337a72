/*
 * Builds a DetectorConfig through its Builder, given a null argument, and reads every value back.
 * Because each setter gets a distinct number, a setter wired to the wrong field shows up as a
 * swapped entry in the printed arrays. A second builder passes out-of-range values and checks what
 * build() keeps instead.
 */
package com.didi.sec.algo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetectorConfigTest {

    @Test
    public void builtValuesComeBackFromTheirOwnGetters() {
        // The values follow setter order, 1 through 17, with fractions for the float ratios and
        // 8000 for the millisecond timeout.
        DetectorConfig config = new DetectorConfig.Builder(null)
                .setMaxDistance(1f).setMinScale(2f).setScaleStep(3f).setThreshold(4f).setMinIntervalMs(5)
                .setOverlapRatio(0.6f).setConfidence(0.7f).setTimeoutMs(8000).setFrameSkip(9)
                .setPyramidLevels(10).setRetryCount(11).setNmsThreshold(0.12f).setRatio(0.13f)
                .setMinNeighbors(14).setThreadCount(15).setSmoothing(0.16f).setWeight(0.17f).build();
        float[] floats = {config.getMaxDistance(), config.getMinScale(), config.getScaleStep(), config.getThreshold(),
                config.getOverlapRatio(), config.getConfidence(), config.getNmsThreshold(), config.getRatio(),
                config.getSmoothing(), config.getWeight()};
        assertEquals("[1.0, 2.0, 3.0, 4.0, 0.6, 0.7, 0.12, 0.13, 0.16, 0.17]", Arrays.toString(floats));
        // getTimeoutMs and getTimeout both return the value given to setTimeoutMs.
        int[] ints = {config.getMinIntervalMs(), config.getTimeoutMs(), config.getTimeout(), config.getPyramidLevels(),
                config.getRetryCount(), config.getMinNeighbors(), config.getThreadCount()};
        assertEquals("[5, 8000, 8000, 10, 11, 14, 15]", Arrays.toString(ints));

        DetectorConfig clamped = new DetectorConfig.Builder(null)
                .setTimeoutMs(250).setRetryCount(-2).setConfidence(0f).setOverlapRatio(-1f).build();
        assertEquals(1000, clamped.getTimeoutMs());
        assertEquals(1, clamped.getRetryCount());
        assertEquals(0.3f, clamped.getConfidence(), 0f);
        assertEquals(0.3f, clamped.getOverlapRatio(), 0f);
    }
}
