/*
 * Turns orientation sensor readings into a smoothed compass azimuth, corrected for screen
 * rotation, and fans it out to registered OrientationListener callbacks. One lazily built instance
 * serves both as an OrientationEventListener, whose onOrientationChanged keeps the latest device
 * rotation angle, and as a SensorEventListener, whose onSensorChanged smooths the azimuth and
 * notifies listeners. Sensors are switched on when the first listener is added and off when the
 * last one is removed. stop clears every listener, switches both off and drops the instance, so
 * the next getInstance builds a fresh one.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServiceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrientationManager extends OrientationEventListener implements SensorEventListener {
    /**
     * Listeners in order of addition; addListener keeps them unique, and the list's size drives
     * sensor registration.
     */
    private List<OrientationListener> listeners = new ArrayList<OrientationListener>();

    /**
     * Running average in degrees from 0 to 360. It starts at 0, so a first reading more than 30
     * degrees away, such as 200, only seeds it and notifies no one.
     */
    private float smoothedAzimuth;

    private static OrientationManager instance;

    /**
     * Last known device rotation in degrees from onOrientationChanged; it is used only to rotate
     * the azimuth in landscape.
     */
    private int orientation;


    /**
     * The first call needs a non-null context, otherwise getApplicationContext throws; later calls
     * ignore the argument and return the same instance.
     */
    public static OrientationManager getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationManager(context.getApplicationContext());
        }
        return instance;
    }

    private Context context = null;

    private OrientationManager(Context appContext) {
        super(appContext, SensorManager.SENSOR_DELAY_NORMAL);
        context = appContext;
    }

    /**
     * 程序退出时候，调用此函数。因为里面添加了try-catch，所以不用担心
     */
    public void stop() {
        listeners.clear();
        try {
            // disable stops the rotation callbacks; the sensor listener is unregistered
            // separately, and only if the device reports an orientation sensor.
            disable();
            SensorManager sm = (SensorManager) SystemServiceHelper.getSystemService(context, Context.SENSOR_SERVICE);
            List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);

            if (!sensors.isEmpty()) {
                sm.unregisterListener(this);
            }
        } catch (Exception e) {
        }
        // The singleton is reset too, so a later getInstance builds a new one with a context.
        context = null;
        instance = null;

    }

    public void addListener(OrientationListener l) {
        // A listener already present is ignored, so adding one twice needs only one removal.
        if (listeners.contains(l)) {
            return;
        }
        listeners.add(l);

        // Registration happens only on the step from zero to one listener. Failures are swallowed,
        // which leaves the listener added but possibly never called.
        if (listeners.size() == 1) {
            try{
                enable();
                SensorManager sm = (SensorManager) SystemServiceHelper.getSystemService(context, Context.SENSOR_SERVICE);
                List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
    
                if (!sensors.isEmpty()) {
                    sm.registerListener(this, sensors.get(0), SensorManager.SENSOR_DELAY_UI);
                }
            } catch (Exception e) {
            }
        }
    }

    public void removeListener(OrientationListener l) {
        // Unknown listeners are ignored; the sensors are released only when the list becomes
        // empty.
        if (!listeners.contains(l)) {
            return;
        }
        listeners.remove(l);
        if (listeners.isEmpty()) {
            try {
                disable();
                SensorManager sm = (SensorManager) SystemServiceHelper.getSystemService(context, Context.SENSOR_SERVICE);
                List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
 
                if (!sensors.isEmpty()) {
                    sm.unregisterListener(this);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }
        // For TYPE_ORIENTATION the three values are azimuth, pitch and roll, in degrees.
        float azimuth = event.values[0];
        float pitch = event.values[1];
        float roll = event.values[2];
        // A reading of exactly 0 is dropped without touching the average.
        if (azimuth == 0) {
            return;
        }
        // The difference is taken the short way round the 0/360 wrap: 350 and 10 differ by 20.
        float delta = (azimuth - smoothedAzimuth + 540f) % 360f - 180f;
        // A jump of more than 30 degrees resets the average instead of being smoothed
        if (Math.abs(delta) > 30f) {
            // A reset notifies no listener for this reading.
            smoothedAzimuth = azimuth;
            // For example, a stored 100 and a reading of 140 give a delta of 40, so the average
            // becomes 140 and listeners hear nothing until the next reading.
            return;
        } else {
            // Halves toward the new reading: a stored 100 and a reading of 110 give 105; a stored
            // 350 and a reading of 10 give 0.
            smoothedAzimuth = (smoothedAzimuth + delta / 2 + 360f) % 360f;
        }

        boolean isLandscape = false;
        try {
            // If the configuration can't be read, such as after stop has cleared the context,
            // portrait is assumed and no rotation is applied.
            isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } catch (Exception e) {
        }
        // The field is read once so that every range test below sees the same value.
        int ori = orientation;
        // The reported azimuth follows the screen rotation; the stored average stays unrotated
        float adjustedAzimuth = smoothedAzimuth;
        if (isLandscape) {
            // In landscape, a rotation in (45,135] adds 270, in (135,225] adds 180, in (225,315)
            // adds 90, and anything else adds nothing; a stored 10 with rotation 90 reports 280.
            if (ori > 45 && ori <= 135) {
                adjustedAzimuth = (adjustedAzimuth + 270) % 360;
            } else if (ori > 135 && ori <= 225) {
                adjustedAzimuth = (adjustedAzimuth + 180) % 360;
            } else if (ori > 225 && ori < 315) {
                adjustedAzimuth = (adjustedAzimuth + 90) % 360;
            }
        }

        try {
	        // Callbacks run over a copy, so a listener that adds or removes itself during
	        // onOrientation does not disturb the loop.
	        List<OrientationListener> listenersCopy = new ArrayList<OrientationListener>();
	        listenersCopy.addAll(listeners);
	        Iterator<OrientationListener> iter = listenersCopy.iterator();
	        while (iter.hasNext()) {
	            OrientationListener lis = iter.next();
	            if (lis == null) {
	                continue;
	            }
	            lis.onOrientation(adjustedAzimuth, pitch, roll);
	        }
        } catch(OutOfMemoryError e) {

        }catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    @Override
    public void onOrientationChanged(int newOrientation) {
        // Negative values, which the platform sends when the angle can't be determined, keep the
        // last known rotation.
        if (newOrientation >= 0) {
            orientation = newOrientation;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
