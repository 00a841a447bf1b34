package crc643f46942d9dd1fff9;

/**
 * Stand-in for Xamarin.Forms' view renderer base, which does not run here: a plain ViewGroup with
 * the three constructors its subclasses call.
 */
public class ViewRenderer_2
	extends android.view.ViewGroup
{
	public ViewRenderer_2 (android.content.Context p0, android.util.AttributeSet p1, int p2)
	{
		super (p0, p1, p2);
	}

	public ViewRenderer_2 (android.content.Context p0, android.util.AttributeSet p1)
	{
		super (p0, p1);
	}

	public ViewRenderer_2 (android.content.Context p0)
	{
		super (p0);
	}

	protected void onLayout (boolean changed, int l, int t, int r, int b)
	{
	}
}
