/*
 * Java-side peer for a managed map view renderer. It adds no Java methods of its own. Its job is
 * to register the type with the Mono runtime and to create the managed peer from each of the three
 * standard Android view constructors.
 */
package torrelix;

public class MapControllerRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Empty because no Java methods are overridden here; registration still maps this class to
		// its managed type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("WikiCamps.Droid.Views.Maps.MapControllerRenderer, WikiCamps.Android", MapControllerRenderer.class, __md_methods);
	}


	public MapControllerRenderer (android.content.Context p0, android.util.AttributeSet p1, int p2)
	{
		super (p0, p1, p2);
		// Skipped for subclasses, which activate their own managed type; the signature lists
		// context, attribute set and the int style argument in call order.
		if (getClass () == MapControllerRenderer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.MapControllerRenderer, WikiCamps.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { p0, p1, p2 });
	}


	public MapControllerRenderer (android.content.Context p0, android.util.AttributeSet p1)
	{
		super (p0, p1);
		if (getClass () == MapControllerRenderer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.MapControllerRenderer, WikiCamps.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { p0, p1 });
	}


	public MapControllerRenderer (android.content.Context p0)
	{
		super (p0);
		if (getClass () == MapControllerRenderer.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Views.Maps.MapControllerRenderer, WikiCamps.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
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
