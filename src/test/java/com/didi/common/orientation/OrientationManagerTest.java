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
    private final List<Float> a = new ArrayList<>();
    private final List<Float> b = new ArrayList<>();
    private final OrientationListener la = (azimuth, pitch, roll) -> a.add(azimuth);
    private final OrientationListener lb = (azimuth, pitch, roll) -> b.add(azimuth);

    @Before
    public void setUp() {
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
        om.addListener(la);
        om.addListener(lb);
        om.addListener(la);
        assertEquals(1, Collections.frequency(shadowOf(sm).getListeners(), om));

        send(100, 110, 0, 200, 210, 220);
        assertArrayEquals(new Object[]{105f, 205f, 212.5f}, a.toArray());
        assertEquals(a, b);
        a.clear();
        send(350, 10, 340);
        assertArrayEquals("facing north", new Object[]{0f, 350f}, a.toArray());

        om.removeListener(la);
        assertEquals(1, Collections.frequency(shadowOf(sm).getListeners(), om));
        om.removeListener(lb);
        assertFalse(shadowOf(sm).hasListener(om));

        om.addListener(la);
        om.stop();
        assertFalse(shadowOf(sm).hasListener(om));
        a.clear();
        OrientationManager.getInstance(RuntimeEnvironment.getApplication()).addListener(la);
        send(100, 110);
        assertArrayEquals("used again after stop", new Object[]{105f}, a.toArray());
    }

    @Test
    public void landscapeRotationApplied() {
        om.addListener(la);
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
        assertArrayEquals(new Object[]{100f, 10f, 10f, 280f, 190f, 100f}, a.toArray());
    }
}
