/*
 * Finds the first accelerometer and first orientation sensor through the system sensor manager
 * and, as their listener, keeps the latest reading of each with values truncated to one decimal
 * place. Callers read the last arrays through the getters. clear unregisters this listener and
 * drops the manager, and finalize calls it.
 */
package jp.solratro.slidingcat.classes;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class SensorEx implements SensorEventListener {
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Sensor orientation;
	/**
	 * Both start as zeros; after an event they refer to that event's own values array, not a copy.
	 */
	private float[] acceleration3 = new float[3];
	private float[] orientation3 = new float[3];
	
	public SensorEx() {
        sensorManager = (SensorManager)Common.getActivity().getSystemService(Context.SENSOR_SERVICE);

        List<Sensor> accelerometorSensorList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if ( accelerometorSensorList.size() > 0 ) {
            // If a type has no sensor its field stays null, and its array is left as zeros.
            accelerometer = accelerometorSensorList.get(0);
        }
        accelerometorSensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        if ( accelerometorSensorList.size() > 0 ) {
            orientation = accelerometorSensorList.get(0);
        }
	}
	
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
    	// 小数点以下1桁に切り捨て
    	for(int i = 0; i < 3; i++) {
    		// Truncates toward zero in place: 9.87 becomes 98 and then 9.8, and -9.87 becomes
    		// -9.8.
    		int t = (int)(event.values[i] * 10.0f);
    		event.values[i] = t / 10.0f;
    	}
    	
        // Compared by reference against the sensors picked in the constructor.
        if(event.sensor == accelerometer) {
        	setAcceleration(event.values);
        }
        if(event.sensor == orientation) {
        	setOrientation(event.values);
        }
    }
    
    public void setAcceleration(float[] acclr) {
    	acceleration3 = acclr;
    }
    
    public float[] getAcceleration() {
    	return acceleration3;
    }
    
    public void setOrientation(float[] ori) {
    	orientation3 = ori;
    }
    
    public float[] getOrientation() {
    	return orientation3;
    }
    
    public void clear() {
    	// A second call does nothing, since the manager is set to null on the first.
    	if(sensorManager != null) {
    		sensorManager.unregisterListener(this);
    		sensorManager = null;
    	}
    }
    
    @Override
    protected void finalize() throws Throwable {
        try {
            clear();
        } finally {
            super.finalize();
        }
    }
}
