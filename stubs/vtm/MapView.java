package vtm;

/**
 * Stand-in for the app's GL map view (vtm-android's MapView needs OpenGL): a VTM map with a fixed
 * screen size that draws nothing. updateMap runs the map's own frame preparation, so VTM fires its
 * map events, and post runs the task at once.
 */
public class MapView
	extends org.oscim.map.Map
{
	private final int width, height;

	public MapView (int width, int height)
	{
		org.oscim.utils.ThreadUtils.init ();
		this.width = width;
		this.height = height;
		viewport ().setViewSize (width, height);
	}

	public void updateMap () { updateMap (true); }
	public void updateMap (boolean redraw) { prepareFrame (); }
	public void render () { }
	public boolean post (Runnable task) { task.run (); return true; }
	public boolean postDelayed (Runnable task, long delay) { return post (task); }
	public int getWidth () { return width; }
	public int getHeight () { return height; }
	public int getScreenWidth () { return width; }
	public int getScreenHeight () { return height; }
	public void beginFrame () { }
	public void doneFrame (boolean needsRedraw) { }
}
