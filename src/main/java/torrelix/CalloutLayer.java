/*
 * A VTM marker layer whose item long-press and single-tap callbacks run in managed .NET code. The
 * static block registers the two native handlers with the Mono runtime. Each constructor runs the
 * matching ItemizedLayer constructor and then creates the managed peer with the same arguments.
 * The two gesture methods return whatever the native handler returns.
 */
package torrelix;

public class CalloutLayer
	extends org.oscim.layers.marker.ItemizedLayer
	implements
		mono.android.IGCUserPeer,
		org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Both entries name the item gesture listener's invoker type, binding these natives to
		// that interface's managed handlers.
		__md_methods = 
			"n_onItemLongPress:(ILjava/lang/Object;)Z:GetOnItemLongPress_ILjava_lang_Object_Handler:Org.Oscim.Layers.Marker.ItemizedLayer/IOnItemGestureListenerInvoker, AndroidVTM\n" +
			"n_onItemSingleTapUp:(ILjava/lang/Object;)Z:GetOnItemSingleTapUp_ILjava_lang_Object_Handler:Org.Oscim.Layers.Marker.ItemizedLayer/IOnItemGestureListenerInvoker, AndroidVTM\n" +
			"";
		mono.android.Runtime.register ("WikiCamps.Droid.Views.Maps.CalloutLayer, WikiCamps.Android", CalloutLayer.class, __md_methods);
	}


	public CalloutLayer (org.oscim.map.Map p0, java.util.List p1, org.oscim.layers.marker.MarkerRendererFactory p2, org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener p3)
	{
		super (p0, p1, p2, p3);
		// The second argument lists the managed parameter types, colon-separated, in the same
		// order as the argument array. A subclass fails this check, so only its own constructor
		// activates a peer.
		if (getClass () == CalloutLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.CalloutLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:System.Collections.IList, mscorlib:Org.Oscim.Layers.Marker.IMarkerRendererFactory, AndroidVTM:Org.Oscim.Layers.Marker.ItemizedLayer+IOnItemGestureListener, AndroidVTM", this, new java.lang.Object[] { p0, p1, p2, p3 });
	}


	/**
	 * Same as above, but the items use one MarkerSymbol instead of a renderer factory, and the
	 * signature string changes to match.
	 */
	public CalloutLayer (org.oscim.map.Map p0, java.util.List p1, org.oscim.layers.marker.MarkerSymbol p2, org.oscim.layers.marker.ItemizedLayer.OnItemGestureListener p3)
	{
		super (p0, p1, p2, p3);
		if (getClass () == CalloutLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.CalloutLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:System.Collections.IList, mscorlib:Org.Oscim.Layers.Marker.MarkerSymbol, AndroidVTM:Org.Oscim.Layers.Marker.ItemizedLayer+IOnItemGestureListener, AndroidVTM", this, new java.lang.Object[] { p0, p1, p2, p3 });
	}


	/**
	 * The two-argument forms pass neither an item list nor a listener, and their signature strings
	 * shrink to two types.
	 */
	public CalloutLayer (org.oscim.map.Map p0, org.oscim.layers.marker.MarkerRendererFactory p1)
	{
		super (p0, p1);
		if (getClass () == CalloutLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.CalloutLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:Org.Oscim.Layers.Marker.IMarkerRendererFactory, AndroidVTM", this, new java.lang.Object[] { p0, p1 });
	}


	public CalloutLayer (org.oscim.map.Map p0, org.oscim.layers.marker.MarkerSymbol p1)
	{
		super (p0, p1);
		if (getClass () == CalloutLayer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.CalloutLayer, WikiCamps.Android", "Org.Oscim.Map.Map, AndroidVTM:Org.Oscim.Layers.Marker.MarkerSymbol, AndroidVTM", this, new java.lang.Object[] { p0, p1 });
	}


	public boolean onItemLongPress (int p0, java.lang.Object p1)
	{
		// Returns the native handler's result to ItemizedLayer unchanged.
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
	 * Keeps obj reachable from this layer until monodroidClearReferences runs; the list is created
	 * on first use.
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
