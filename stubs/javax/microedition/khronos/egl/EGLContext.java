/*
 * Stand-in for the device's EGL renderer, which is not rebuilt here. It takes the place of
 * android-all's EGLContext on the test classpath: getEGL() hands out an EGL10 that accepts every
 * call, and its contexts (EGLContextImpl, also a stand-in) give a GL10 that draws nothing.
 */
package javax.microedition.khronos.egl;

import com.google.android.gles_jni.EGLContextImpl;
import com.google.android.gles_jni.EGLDisplayImpl;
import com.google.android.gles_jni.EGLSurfaceImpl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "eglGetDisplay":
					return new EGLDisplayImpl(1);
				case "eglCreateContext":
					return new EGLContextImpl(1);
				case "eglCreateWindowSurface":
					return new EGLSurfaceImpl(1);
				case "eglGetError":
					// Unlike the device EGL, eglGetError here always reports success.
					return EGL10.EGL_SUCCESS;
				default:
					return EGLContextImpl.defaultAnswer(method.getReturnType());
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
