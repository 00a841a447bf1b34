/*
 * A VTM marker layer that sends map gestures and item long-press and single-tap events to managed
 * .NET code. Registration in the static block binds three native handlers. Each constructor builds
 * the ItemizedLayer and then the managed peer with the same arguments. Every public callback is a
 * thin pass-through whose boolean result comes from the managed side. SpecialLayer extends it and
 * reaches these constructors through super.
 */
package torrelix;

public class MarkerLayer
	extends org.oscim.layers.marker.ItemizedLayer
	implements
		mono.android.IGCUserPeer,
		org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The onGesture entry ends at its handler name with no invoker type, binding it on this
		// type directly, while the two item entries go through the listener interface's invoker.
		__md_methods = 
			"n_onGesture:(Lorg/oscim/event/Gesture;Lorg/oscim/event/MotionEvent;)Z:GetOnGesture_Lorg_oscim_event_Gesture_Lorg_oscim_event_MotionEvent_Handler\n" +
			"n_onItemLongPress:(ILjava/lang/Object;)Z:GetOnItemLongPress_ILjava_lang_Object_Handler:Org.Oscim.Layers.Marker.ItemizedLayer/IOnItemGestureListenerInvoker, AndroidVTM\n" +
			"n_onItemSingleTapUp:(ILjava/lang/Object;)Z:GetOnItemSingleTapUp_ILjava_lang_Object_Handler:Org.Oscim.Layers.Marker.ItemizedLayer/IOnItemGestureListenerInvoker, AndroidVTM\n" +
			"";
		mono.android.Runtime.register ("WikiCamps.Droid.Views.Maps.MarkerLayer, WikiCamps.Android", MarkerLayer.class, __md_methods);
	}


	public MarkerLayer (org.oscim.map.Map p0, java.util.List p1, org.oscim.layers.marker.MarkerRendererFactory p2, org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener p3)
	{
		super (p0, p1, p2, p3);
		// When SpecialLayer calls this constructor through super, getClass() is SpecialLayer, so
		// this check fails and only SpecialLayer's own Activate creates the peer. Without the
		// check a subclass instance would get a MarkerLayer peer in addition to its own.
		if (getClass () == MarkerLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.MarkerLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:System.Collections.IList, mscorlib:Org.Oscim.Layers.Marker.IMarkerRendererFactory, AndroidVTM:Org.Oscim.Layers.Marker.ItemizedLayer+IOnItemGestureListener, AndroidVTM", this, new java.lang.Object[] { p0, p1, p2, p3 });
	}


	public MarkerLayer (org.oscim.map.Map p0, java.util.List p1, org.oscim.layers.marker.MarkerSymbol p2, org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener p3)
	{
		super (p0, p1, p2, p3);
		if (getClass () == MarkerLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.MarkerLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:System.Collections.IList, mscorlib:Org.Oscim.Layers.Marker.MarkerSymbol, AndroidVTM:Org.Oscim.Layers.Marker.ItemizedLayer+IOnItemGestureListener, AndroidVTM", this, new java.lang.Object[] { p0, p1, p2, p3 });
	}


	/**
	 * Passes neither an item list nor a listener, and the signature string holds just the two
	 * types given.
	 */
	public MarkerLayer (org.oscim.map.Map p0, org.oscim.layers.marker.MarkerRendererFactory p1)
	{
		super (p0, p1);
		if (getClass () == MarkerLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.MarkerLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:Org.Oscim.Layers.Marker.IMarkerRendererFactory, AndroidVTM", this, new java.lang.Object[] { p0, p1 });
	}


	public MarkerLayer (org.oscim.map.Map p0, org.oscim.layers.marker.MarkerSymbol p1)
	{
		super (p0, p1);
		if (getClass () == MarkerLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.MarkerLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:Org.Oscim.Layers.Marker.MarkerSymbol, AndroidVTM", this, new java.lang.Object[] { p0, p1 });
	}


	public boolean onGesture (org.oscim.event.Gesture p0, org.oscim.event.MotionEvent p1)
	{
		// Returns the native handler's answer unchanged. SpecialLayer overrides this method with
		// its own native binding, so a SpecialLayer instance never reaches this call.
		return n_onGesture (p0, p1);
	}

	private native boolean n_onGesture (org.oscim.event.Gesture p0, org.oscim.event.MotionEvent p1);


	public boolean onItemLongPress (int p0, java.lang.Object p1)
	{
		return n_onItemLongPress (p0, p1);
	}

	private native boolean n_onItemLongPress (int p0, java.lang.Object p1);


	public boolean onItemSingleTapUp (int p0, java.lang.Object p1)
	{
		return n_onItemSingleTapUp (p0, p1);
	}

	private native boolean n_onItemSingleTapUp (int p0, java.lang.Object p1);

	private java.util.ArrayList refList;
	/**
	 * Lazily created list. SpecialLayer overrides this method with its own private list, so for
	 * its instances this field stays null.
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
