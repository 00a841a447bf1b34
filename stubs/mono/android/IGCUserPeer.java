package mono.android;

/**
 * Stand-in for the Xamarin.Android runtime's GC bridge interface: the runtime keeps a wrapper's
 * references through these two methods.
 */
public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
