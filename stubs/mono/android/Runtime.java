package mono.android;

/**
 * Stand-in for the Xamarin.Android runtime: register binds each native method named in a
 * wrapper's method list (runtime.c) so that its calls reach {@link #dispatch}.
 */
public class Runtime
{
	static {
		System.loadLibrary ("monoruntime");
	}

	public static native void register (String managedType, java.lang.Class nativeClass, String methods);

	/** Called by every bound native method: hands the call to the instance's managed peer. */
	static java.lang.Object dispatch (java.lang.Object instance, String method, java.lang.Object[] args)
	{
		return TypeManager.peers.get (instance).call (method, args);
	}
}
