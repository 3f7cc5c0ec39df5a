package ca.zenvazo.optinlibrary.common.async;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Handler on its own background looper; HandlerHelper times delayed background work on it.
 */
final class BackgroundHandler extends Handler
{
	BackgroundHandler()
	{
		super(startedLooperThread("BackgroundHandler").getLooper());
	}

	private static HandlerThread startedLooperThread(final String name)
	{
		final HandlerThread thread = new HandlerThread(name);
		thread.start();
		return thread;
	}
}
