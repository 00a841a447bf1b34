/*
 * Extends MarkerLayer with raw input handling: besides the inherited item callbacks, it forwards
 * map input events and its own gesture handling to managed .NET code. The static block registers
 * only onGesture and onInputEvent. The item callbacks stay bound through MarkerLayer's
 * registration, which runs first because a superclass is initialised before its subclass. Each
 * constructor passes its arguments through MarkerLayer to ItemizedLayer and then activates this
 * class's managed peer.
 */
package torrelix;

public class SpecialLayer
	extends torrelix.MarkerLayer
	implements
		mono.android.IGCUserPeer,
		org.oscim.map.Map.InputListener,
		org.oscim.event.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// onGesture is listed again so that this class's n_onGesture has a managed handler of its
		// own; it is a separate native from MarkerLayer's private one.
		__md_methods = 
			"n_onGesture:(Lorg/oscim/event/Gesture;Lorg/oscim/event/MotionEvent;)Z:GetOnGesture_Lorg_oscim_event_Gesture_Lorg_oscim_event_MotionEvent_Handler\n" +
			"n_onInputEvent:(Lorg/oscim/event/Event;Lorg/oscim/event/MotionEvent;)V:GetOnInputEvent_Lorg_oscim_event_Event_Lorg_oscim_event_MotionEvent_Handler:Org.Oscim.Map.Map/IInputListenerInvoker, AndroidVTM\n" +
			"";
		mono.android.Runtime.register ("WikiCamps.Droid.Views.Maps.SpecialLayer, WikiCamps.Android", SpecialLayer.class, __md_methods);
	}


	public SpecialLayer (org.oscim.map.Map p0, java.util.List p1, org.oscim.layers.marker.MarkerRendererFactory p2, org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener p3)
	{
		super (p0, p1, p2, p3);
		// Passes the same arguments to MarkerLayer, whose own activation is skipped because
		// getClass() is SpecialLayer here; this call then creates the one managed peer.
		if (getClass () == SpecialLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.SpecialLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:System.Collections.IList, mscorlib:Org.Oscim.Layers.Marker.IMarkerRendererFactory, AndroidVTM:Org.Oscim.Layers.Marker.ItemizedLayer+IOnItemGestureListener, AndroidVTM", this, new java.lang.Object[] { p0, p1, p2, p3 });
	}


	public SpecialLayer (org.oscim.map.Map p0, java.util.List p1, org.oscim.layers.marker.MarkerSymbol p2, org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener p3)
	{
		super (p0, p1, p2, p3);
		if (getClass () == SpecialLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.SpecialLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:System.Collections.IList, mscorlib:Org.Oscim.Layers.Marker.MarkerSymbol, AndroidVTM:Org.Oscim.Layers.Marker.ItemizedLayer+IOnItemGestureListener, AndroidVTM", this, new java.lang.Object[] { p0, p1, p2, p3 });
	}


	public SpecialLayer (org.oscim.map.Map p0, org.oscim.layers.marker.MarkerRendererFactory p1)
	{
		super (p0, p1);
		if (getClass () == SpecialLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.SpecialLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:Org.Oscim.Layers.Marker.IMarkerRendererFactory, AndroidVTM", this, new java.lang.Object[] { p0, p1 });
	}


	public SpecialLayer (org.oscim.map.Map p0, org.oscim.layers.marker.MarkerSymbol p1)
	{
		super (p0, p1);
		if (getClass () == SpecialLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.SpecialLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:Org.Oscim.Layers.Marker.MarkerSymbol, AndroidVTM", this, new java.lang.Object[] { p0, p1 });
	}


	public boolean onGesture (org.oscim.event.Gesture p0, org.oscim.event.MotionEvent p1)
	{
		return n_onGesture (p0, p1);
	}

	private native boolean n_onGesture (org.oscim.event.Gesture p0, org.oscim.event.MotionEvent p1);


	public void onInputEvent (org.oscim.event.Event p0, org.oscim.event.MotionEvent p1)
	{
		// Hands each map input event, with its motion event, to managed code; the class takes
		// these as the map's input listener, and nothing is returned.
		n_onInputEvent (p0, p1);
	}

	private native void n_onInputEvent (org.oscim.event.Event p0, org.oscim.event.MotionEvent p1);

	private java.util.ArrayList refList;
	/**
	 * Overrides MarkerLayer's version, so references added to a SpecialLayer land in this list,
	 * not in MarkerLayer's private one.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
