/*
 * Feeds fake orientation-sensor events through Robolectric's shadow SensorManager to check
 * OrientationManager. It covers one sensor registration shared by all listeners, smoothing of
 * azimuth readings with a reset on large jumps, and rotation of the output by screen orientation
 * in landscape.
 */
package com.didi.common.orientation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class OrientationManagerTest {
    private SensorManager sm;
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    private OrientationManager om;
    private final List<Float> firstAzimuths = new ArrayList<>();
    private final List<Float> secondAzimuths = new ArrayList<>();
    private final OrientationListener first = (azimuth, pitch, roll) -> firstAzimuths.add(azimuth);
    private final OrientationListener second = (azimuth, pitch, roll) -> secondAzimuths.add(azimuth);

    @Before
    public void setUp() {
        // Clearing the static singleton field makes each test build a fresh manager, so no
        // registration or smoothing state leaks in from a previous test.
        ReflectionHelpers.setStaticField(OrientationManager.class, "instance", null);
        Context app = RuntimeEnvironment.getApplication();
        sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(sensor);
        om = OrientationManager.getInstance(app);
    }

    private void send(float... azimuths) {
        for (float azimuth : azimuths) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensor).setValues(new float[]{azimuth, 1f, 2f}).build());
        }
    }

    @Test
    public void oneRegistrationSharedSmoothedAndJumpsReset() {
        om.addListener(first);
        om.addListener(second);
        om.addListener(first);
        // Adding a listener twice, or adding a second one, still leaves the manager registered
        // with the SensorManager only once.
        assertEquals(1, Collections.frequency(shadowOf(sm).getListeners(), om));

        send(100, 110, 0, 200, 210, 220);
        // Each reading is averaged with the last output. 100 seeds the average, and 110 gives 105.
        // Then 0 and 200 are jumps that reseed without output. Finally 210 gives 205 and 220 gives
        // 212.5.
        assertArrayEquals(new Object[]{105f, 205f, 212.5f}, firstAzimuths.toArray());
        assertEquals(firstAzimuths, secondAzimuths);
        firstAzimuths.clear();
        send(350, 10, 340);
        // Averaging works across north. After 350 reseeds, 10 is 20 degrees away, giving
        // (350+370)/2 = 360, which is reported as 0. Then 340 gives 350.
        assertArrayEquals("facing north", new Object[]{0f, 350f}, firstAzimuths.toArray());

        om.removeListener(first);
        assertEquals(1, Collections.frequency(shadowOf(sm).getListeners(), om));
        om.removeListener(second);
        assertFalse(shadowOf(sm).hasListener(om));

        om.addListener(first);
        om.stop();
        assertFalse(shadowOf(sm).hasListener(om));
        firstAzimuths.clear();
        OrientationManager.getInstance(RuntimeEnvironment.getApplication()).addListener(first);
        send(100, 110);
        assertArrayEquals("used again after stop", new Object[]{105f}, firstAzimuths.toArray());
    }

    @Test
    public void landscapeRotationApplied() {
        om.addListener(first);
        om.onOrientationChanged(90);
        send(100, 100);
        RuntimeEnvironment.setQualifiers("+land");
        send(100);
        om.onOrientationChanged(-1);
        send(100);
        om.onOrientationChanged(180);
        send(100);
        om.onOrientationChanged(270);
        send(100);
        om.onOrientationChanged(0);
        send(100);
        // Nothing is rotated in portrait, even after 90 is reported. In landscape, the smoothed
        // 100 minus 90 gives 10, and -1 keeps the last rotation. Then 180, 270 and 0 give 280, 190
        // and 100.
        assertArrayEquals(new Object[]{100f, 10f, 10f, 280f, 190f, 100f}, firstAzimuths.toArray());
    }
}
