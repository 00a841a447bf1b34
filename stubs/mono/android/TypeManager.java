package mono.android;

/**
 * Stand-in for the Xamarin.Android runtime's type manager: Activate asks the managed side, which
 * the host sets in {@link #managed}, for a peer and pairs it with the Java instance.
 */
public class TypeManager
{
	/** Makes a peer from a managed type name, a constructor signature and its arguments. */
	public interface Managed
	{
		Peer activate (String typeName, String sig, java.lang.Object[] args);
	}

	/** A managed peer: answers a native method call by its name and arguments. */
	public interface Peer
	{
		java.lang.Object call (String method, java.lang.Object[] args);
	}

	public static Managed managed;

	static final java.util.Map<java.lang.Object, Peer> peers = new java.util.WeakHashMap<> ();

	public static void Activate (String typeName, String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		peers.put (instance, managed.activate (typeName, sig, parameterList));
	}
}
