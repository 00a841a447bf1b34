package vtm;

import android.opengl.Matrix;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for VTM's native half (libvtm-jni, not served for this machine): a Robolectric shadow of
 * the GLMatrix natives that the map calls. Each 4x4 column-major matrix lives in the direct buffer
 * that getBuffer hands out, and android.opengl.Matrix does the arithmetic.
 */
@Implements(value = org.oscim.renderer.GLMatrix.class, isInAndroidSdk = false)
public class ShadowGLMatrix
{
	private static final java.util.List<ByteBuffer> matrices = new java.util.ArrayList<> ();

	private static float[] read (long p)
	{
		float[] m = new float[16];
		matrices.get ((int) p).asFloatBuffer ().get (m);
		return m;
	}

	private static void write (long p, float[] m)
	{
		matrices.get ((int) p).asFloatBuffer ().put (m, 0, 16);
	}

	private static void product (long p, long lhs, long rhs)
	{
		float[] m = new float[16];
		Matrix.multiplyMM (m, 0, read (lhs), 0, read (rhs), 0);
		write (p, m);
	}

	@Implementation
	protected static synchronized long alloc ()
	{
		matrices.add (ByteBuffer.allocateDirect (64).order (ByteOrder.nativeOrder ()));
		return matrices.size () - 1;
	}

	@Implementation
	protected static void delete (long p)
	{
		matrices.set ((int) p, null);
	}

	@Implementation
	protected static ByteBuffer getBuffer (long p)
	{
		return matrices.get ((int) p);
	}

	@Implementation
	protected static void set (long p, float[] m)
	{
		write (p, m);
	}

	@Implementation
	protected static void get (long p, float[] m)
	{
		System.arraycopy (read (p), 0, m, 0, 16);
	}

	@Implementation
	protected static void copy (long p, long other)
	{
		write (p, read (other));
	}

	/** this = lhs × rhs */
	@Implementation
	protected static void smul (long p, long lhs, long rhs)
	{
		product (p, lhs, rhs);
	}

	/** this = this × rhs */
	@Implementation
	protected static void smulrhs (long p, long rhs)
	{
		product (p, p, rhs);
	}

	/** this = lhs × this */
	@Implementation
	protected static void smullhs (long p, long lhs)
	{
		product (p, lhs, p);
	}

	/** Projects the point (x, y, z, 1) in place, divided by w. */
	@Implementation
	protected static void prj (long p, float[] vec3)
	{
		float[] v = new float[4];
		Matrix.multiplyMV (v, 0, read (p), 0, new float[] { vec3[0], vec3[1], vec3[2], 1 }, 0);
		for (int i = 0; i < 3; i++)
			vec3[i] = v[i] / v[3];
	}

	@Implementation
	protected static void setRotation (long p, float a, float x, float y, float z)
	{
		float[] m = new float[16];
		Matrix.setRotateM (m, 0, a, x, y, z);
		write (p, m);
	}

	@Implementation
	protected static void setScale (long p, float x, float y, float z)
	{
		float[] m = new float[16];
		Matrix.setIdentityM (m, 0);
		Matrix.scaleM (m, 0, x, y, z);
		write (p, m);
	}

	@Implementation
	protected static void setTranslation (long p, float x, float y, float z)
	{
		float[] m = new float[16];
		Matrix.setIdentityM (m, 0);
		Matrix.translateM (m, 0, x, y, z);
		write (p, m);
	}
}
