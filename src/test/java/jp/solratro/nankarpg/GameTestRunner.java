package jp.solratro.nankarpg;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The runner of every test and of the start. The renderer stand-in's EGLContext lives outside the
 * sandbox (Robolectric never loads javax.* there), so the GL interface its getGL() returns must be
 * the one outside too; Robolectric would otherwise load its own copy of it.
 */
public class GameTestRunner extends RobolectricTestRunner {
	private static final String GL = "javax.microedition.khronos.opengles.GL";

	public GameTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		// Every list of the given configuration is copied unchanged; only shouldAcquire differs.
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
				b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
				b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// A class that is not acquired comes from the parent loader, so the GL stub and
				// the game share one GL type.
				return !GL.equals(name) && super.shouldAcquire(name);
			}
		};
	}
}
