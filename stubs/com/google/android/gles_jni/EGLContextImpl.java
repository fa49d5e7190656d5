/*
 * Stand-in for android-all's EGLContextImpl, whose GL needs the device's native GL library. Its
 * GL10 accepts every call and answers defaults; glGenTextures hands out increasing names.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
	private static int lastTextureName = 0;

	private final GL gl = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				// Only glGenTextures fills its array here; real GL also fills others, such as
				// glGetIntegerv's.
				if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
					int[] names = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) {
						names[(Integer) args[2] + i] = nextTextureName();
					}
				}
				return defaultAnswer(method.getReturnType());
			});

	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return gl;
	}

	private static synchronized int nextTextureName() {
		return ++lastTextureName;
	}

	/** What a call that succeeded answers: true, 0 (no error) or nothing. */
	public static Object defaultAnswer(Class<?> type) {
		if (type == boolean.class) {
			return true;
		}
		if (type == int.class) {
			return 0;
		}
		return null;
	}
}
