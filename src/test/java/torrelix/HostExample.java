package torrelix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import java.util.Arrays;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.android.canvas.AndroidBitmap;
import org.oscim.core.GeoPoint;
import org.oscim.event.Gesture;
import org.oscim.layers.marker.MarkerItem;
import org.oscim.layers.marker.MarkerSymbol;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import talberen.Compass_Droid;
import vtm.MapView;

/**
 * Plays the host app: a managed side that prints what reaches it and answers "handled", and the
 * wrappers joined to Android and VTM as the app joins them. Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	MapView map = new MapView (800, 600);

	@Test
	public void run ()
	{
		TypeManager.managed = (type, sig, args) -> {
			// Cuts off the assembly part after the first comma, and the print then drops
			// everything up to the last dot, so "A.B.SpecialLayer, Asm" shows as SpecialLayer.
			String name = type.substring (0, type.indexOf (','));
			System.out.println ("activate " + name.substring (name.lastIndexOf ('.') + 1) + " (" + sig + ")");
			// Every peer call prints and answers true, so each wrapper that passes on the peer's
			// answer reports the input as handled.
			return (method, a) -> {
				System.out.println ("  " + method + " " + Arrays.toString (a));
				return true;
			};
		};
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication ().getSystemService (Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance (Sensor.TYPE_MAGNETIC_FIELD);
		shadowOf (sensors).addSensor (sensor);
		Compass_Droid compass = new Compass_Droid ();
		sensors.registerListener (compass, sensor, SensorManager.SENSOR_DELAY_UI);
		shadowOf (sensors).sendSensorEventToListeners (SensorEventBuilder.newBuilder (sensor, new float[] { 12, -3, 40 }).build ());
		compass.onAccuracyChanged (sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);

		map.setMapPosition (-33.86, 151.20, 1 << 12);
		MarkerSymbol symbol = new MarkerSymbol (new AndroidBitmap (20, 20, 0), MarkerSymbol.HotspotPlace.CENTER);
		MarkerItem camp = new MarkerItem ("camp", "", new GeoPoint (-33.87, 151.22));
		CalloutLayer callouts = new CalloutLayer (map, symbol);
		// The layer listens to its own items, which routes item taps and presses on to its peer.
		callouts.setOnItemGestureListener (callouts);
		callouts.addItems (Arrays.asList (new MarkerItem ("lookout", "", new GeoPoint (-33.86, 151.20)), camp));
		map.layers ().add (callouts);
		System.out.println ("tap on camp handled: " + map.handleGesture (Gesture.TAP, JobsTest.at (map, camp.geoPoint)));
		// This point is far from both items, so no peer call is expected and the printed result
		// comes from the map alone.
		System.out.println ("tap on empty map handled: " + map.handleGesture (Gesture.TAP, JobsTest.at (map, new GeoPoint (-33.80, 151.10))));

		map.layers ().add (new MarkerLayer (map, symbol));
		System.out.println ("triple tap handled: " + map.handleGesture (Gesture.TRIPLE_TAP, JobsTest.at (map, camp.geoPoint)));
		map.layers ().add (new SpecialLayer (map, symbol));
		// Feeds a null event type straight to the map's input listeners, as the special layer test
		// also does.
		map.input.fire (null, JobsTest.at (map, camp.geoPoint));
		map.layers ().add (new MovementLayer (map));
		map.setMapPosition (-33.90, 151.30, 1 << 14);
		new MapControllerRenderer (RuntimeEnvironment.getApplication ());
	}
}
