/*
 * Checks each wrapper end to end against a recording managed side. setUp installs a hook that logs
 * every activation as type|signature|arguments and every peer call as a method plus its arguments.
 * The hook answers with the mutable answer field, so a test can flip that field between calls to
 * steer what the wrapper returns. The helper last checks the newest call's method name and hands
 * back its arguments, and at turns a geographic point into a lifted-finger touch at its screen
 * pixel. Wrappers are built only after setUp, because construction is what asks the hook for a
 * peer.
 */
package torrelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.android.canvas.AndroidBitmap;
import org.oscim.android.input.AndroidMotionEvent;
import org.oscim.core.GeoPoint;
import org.oscim.core.MapPosition;
import org.oscim.core.Point;
import org.oscim.event.Gesture;
import org.oscim.event.MotionEvent;
import org.oscim.layers.marker.MarkerItem;
import org.oscim.layers.marker.MarkerSymbol;
import org.oscim.map.Map;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import talberen.Compass_Droid;
import vtm.MapView;

/** One test a job: the wrappers joined to Android and VTM as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	final List<String> activations = new ArrayList<> ();
	final List<Object[]> calls = new ArrayList<> ();
	/**
	 * The peer reads this on each call, not at activation, so changing it mid-test changes the
	 * next result.
	 */
	Object answer = true;
	final MapView map = new MapView (800, 600);
	final MarkerSymbol symbol = new MarkerSymbol (new AndroidBitmap (20, 20, 0), MarkerSymbol.HotspotPlace.CENTER);
	final MarkerItem first = new MarkerItem ("a", "", new GeoPoint (-33.86, 151.20));
	/**
	 * This is the second item in every list, hence index 1 in the item callbacks below.
	 */
	final MarkerItem second = new MarkerItem ("b", "", new GeoPoint (-33.87, 151.22));

	@Before
	public void setUp ()
	{
		// Replaces any hook left by an earlier test, and JUnit builds a fresh instance for each
		// test, so both lists start empty.
		TypeManager.managed = (type, sig, args) -> {
			activations.add (type + "|" + sig + "|" + Arrays.asList (args));
			return (method, a) -> {
				calls.add (new Object[] { method, a });
				return answer;
			};
		};
		map.setMapPosition (-33.86, 151.20, 1 << 12);
	}

	Object[] last (String method)
	{
		// Throws IndexOutOfBoundsException when no peer call has been recorded yet.
		Object[] call = calls.get (calls.size () - 1);
		assertEquals (method, call[0]);
		return (Object[]) call[1];
	}

	static MotionEvent at (Map map, GeoPoint point)
	{
		Point p = new Point ();
		map.viewport ().toScreenPoint (point, false, p);
		// Action 1 is ACTION_UP, placed at the projected pixel with zero times and zero meta
		// state.
		return new AndroidMotionEvent ().wrap (android.view.MotionEvent.obtain (0, 0, 1, (float) p.x, (float) p.y, 0));
	}

	@Test
	public void compassReadingsReachThePeer ()
	{
		SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication ().getSystemService (Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance (Sensor.TYPE_MAGNETIC_FIELD);
		shadowOf (manager).addSensor (sensor);
		Compass_Droid compass = new Compass_Droid ();
		manager.registerListener (compass, sensor, SensorManager.SENSOR_DELAY_UI);
		SensorEvent event = SensorEventBuilder.newBuilder (sensor, new float[] { 1, 2, 3 }).build ();
		shadowOf (manager).sendSensorEventToListeners (event);
		assertSame (event, last ("n_onSensorChanged")[0]);
		compass.onAccuracyChanged (sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
		// SENSOR_STATUS_ACCURACY_HIGH arrives at the peer boxed as the Integer 3.
		assertArrayEquals (new Object[] { sensor, 3 }, last ("n_onAccuracyChanged"));
	}

	@Test
	public void calloutTapsReachThePeerWithTheItem ()
	{
		CalloutLayer layer = new CalloutLayer (map, symbol);
		layer.setOnItemGestureListener (layer);
		layer.addItems (Arrays.asList (first, second));
		map.layers ().add (layer);
		answer = false;
		// The peer answers false here, and the gesture result is expected to follow it.
		assertFalse (map.handleGesture (Gesture.TAP, at (map, second.geoPoint)));
		assertArrayEquals (new Object[] { 1, second }, last ("n_onItemSingleTapUp"));
		answer = true;
		assertTrue (map.handleGesture (Gesture.LONG_PRESS, at (map, second.geoPoint)));
		assertArrayEquals (new Object[] { 1, second }, last ("n_onItemLongPress"));
		int before = calls.size ();
		map.handleGesture (Gesture.TAP, at (map, new GeoPoint (-33.80, 151.10)));
		// A tap far from both items must make no peer call at all.
		assertEquals (before, calls.size ());
	}

	@Test
	public void everyMapGestureGoesToTheMarkerPeerFirst ()
	{
		MarkerLayer layer = new MarkerLayer (map, symbol);
		map.layers ().add (layer);
		MotionEvent event = at (map, first.geoPoint);
		assertTrue (map.handleGesture (Gesture.TRIPLE_TAP, event));
		assertArrayEquals (new Object[] { Gesture.TRIPLE_TAP, event }, last ("n_onGesture"));
		answer = false;
		// The same event, now answered false, shows that the result is the peer's and not the
		// layer's.
		assertFalse (map.handleGesture (Gesture.TRIPLE_TAP, event));
	}

	@Test
	public void specialLayerIsOnePeerForAllItsInput ()
	{
		SpecialLayer layer = new SpecialLayer (map, symbol);
		assertEquals (1, activations.size ());
		assertTrue (activations.get (0).contains (".SpecialLayer,"));
		// The signature lists the constructor's parameter types as managed type and assembly pairs
		// joined by colons.
		assertTrue (activations.get (0).endsWith ("|Org.Oscim.Map.Map, AndroidVTM:Org.Oscim.Layers.Marker.MarkerSymbol, AndroidVTM|" + Arrays.asList (map, symbol)));
		map.layers ().add (layer);
		MotionEvent event = at (map, first.geoPoint);
		map.input.fire (null, event);
		assertArrayEquals (new Object[] { null, event }, last ("n_onInputEvent"));
		assertTrue (map.handleGesture (Gesture.TAP, event));
		assertEquals (Gesture.TAP, last ("n_onGesture")[0]);
		assertTrue (layer.onItemLongPress (0, first));
		assertArrayEquals (new Object[] { 0, first }, last ("n_onItemLongPress"));
		// Input, gesture and item callbacks all went to the single peer made at construction.
		assertEquals (1, activations.size ());
	}

	@Test
	public void mapMovementReachesThePeerWithTheNewPosition ()
	{
		map.layers ().add (new MovementLayer (map));
		// Scale 1 << 14 is 16384, four times the setUp scale, and the peer should see exactly this
		// position.
		map.setMapPosition (-33.90, 151.30, 1 << 14);
		Object[] args = last ("n_onMapEvent");
		assertSame (Map.POSITION_EVENT, args[0]);
		MapPosition position = (MapPosition) args[1];
		assertEquals (-33.90, position.getLatitude (), 1e-6);
		assertEquals (151.30, position.getLongitude (), 1e-6);
		assertEquals (1 << 14, position.getScale (), 1e-6);
	}

	@Test
	public void eachRendererConstructorActivatesWithItsOwnSignature ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		android.util.AttributeSet attributes = Robolectric.buildAttributeSet ().build ();
		new MapControllerRenderer (context);
		new MapControllerRenderer (context, attributes);
		new MapControllerRenderer (context, attributes, 7);
		String type = "Android.Content.Context, Mono.Android";
		String attrs = type + ":Android.Util.IAttributeSet, Mono.Android";
		assertEquals (3, activations.size ());
		assertTrue (activations.get (0).endsWith ("|" + type + "|" + Arrays.asList (context)));
		assertTrue (activations.get (1).endsWith ("|" + attrs + "|" + Arrays.asList (context, attributes)));
		// The int 7 is described to the managed side as System.Int32 from mscorlib.
		assertTrue (activations.get (2).endsWith ("|" + attrs + ":System.Int32, mscorlib|" + Arrays.asList (context, attributes, 7)));
	}

	@Test
	public void referencesStayReachableUntilCleared ()
	{
		for (IGCUserPeer peer : new IGCUserPeer[] { new Compass_Droid (), new CalloutLayer (map, symbol), new MarkerLayer (map, symbol),
				new SpecialLayer (map, symbol), new MovementLayer (map), new MapControllerRenderer (RuntimeEnvironment.getApplication ()) }) {
			// Clears first so that only the object added below is held.
			peer.monodroidClearReferences ();
			Object held = new Object ();
			WeakReference<Object> ref = new WeakReference<> (held);
			peer.monodroidAddReference (held);
			held = null;
			System.gc ();
			// Only the peer's reference now keeps the object alive through the collection.
			assertNotNull (ref.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so it is retried up to 50 times before the final check.
			for (int i = 0; i < 50 && ref.get () != null; i++)
				System.gc ();
			assertNull (ref.get ());
		}
	}

	@Test
	public void managedErrorsComeBackOutAndBadLinesFail ()
	{
		MarkerLayer layer = new MarkerLayer (map, symbol);
		answer = null;
		// With the peer answering null, the wrapper call is expected to fail with
		// NullPointerException.
		assertThrows (NullPointerException.class, () -> layer.onItemSingleTapUp (0, first));
		// Only wrappers built after this line get the throwing peer, which is why a new compass is
		// made.
		TypeManager.managed = (type, sig, args) -> (method, a) -> { throw new IllegalStateException (method); };
		Compass_Droid compass = new Compass_Droid ();
		assertThrows (IllegalStateException.class, () -> compass.onAccuracyChanged (null, 1));
		// A method line naming a native method that JobsTest does not declare must make register
		// fail.
		assertThrows (NoSuchMethodError.class, () -> mono.android.Runtime.register ("T", JobsTest.class, "n_none:()V:h\n"));
	}
}
