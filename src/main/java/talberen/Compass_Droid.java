/*
 * Forwards Android sensor callbacks to managed .NET code: the static block registers the native
 * methods with the Mono runtime, the constructor creates the managed peer, and both listener
 * methods pass their arguments unchanged to native methods that peer implements.
 */
package talberen;

public class Compass_Droid
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		android.hardware.SensorEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry pairs a native method and its JNI signature with the
		// managed handler that implements it.
		__md_methods = 
			"n_onAccuracyChanged:(Landroid/hardware/Sensor;I)V:GetOnAccuracyChanged_Landroid_hardware_Sensor_IHandler:Android.Hardware.ISensorEventListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"n_onSensorChanged:(Landroid/hardware/SensorEvent;)V:GetOnSensorChanged_Landroid_hardware_SensorEvent_Handler:Android.Hardware.ISensorEventListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("WikiCamps.Droid.Models.Core.Compass_Droid, WikiCamps.Android", Compass_Droid.class, __md_methods);
	}


	public Compass_Droid ()
	{
		super ();
		// Activates only when this exact class is built, so a Java subclass can activate its own
		// managed type without a second peer; the empty signature and empty array match this
		// no-argument constructor.
		if (getClass () == Compass_Droid.class)
			mono.android.TypeManager.Activate ("WikiCamps.Droid.Models.Core.Compass_Droid, WikiCamps.Android", "", this, new java.lang.Object[] {  });
	}


	public void onAccuracyChanged (android.hardware.Sensor p0, int p1)
	{
		n_onAccuracyChanged (p0, p1);
	}

	private native void n_onAccuracyChanged (android.hardware.Sensor p0, int p1);


	public void onSensorChanged (android.hardware.SensorEvent p0)
	{
		n_onSensorChanged (p0);
	}

	private native void n_onSensorChanged (android.hardware.SensorEvent p0);

	private java.util.ArrayList refList;
	/**
	 * Lazily creates the list, so peers never given references allocate none; duplicates are kept
	 * as separate entries, and all stay reachable from this object until cleared.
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
