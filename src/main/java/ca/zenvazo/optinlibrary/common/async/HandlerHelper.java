package ca.zenvazo.optinlibrary.common.async;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

public final class HandlerHelper extends BackgroundExecutors
{
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final BackgroundHandler backgroundHandler = new BackgroundHandler();

	public static void runOnBackgroundThread(@NonNull final Runnable runnable)
	{
		runOnBackgroundThread(runnable, 0L);
	}

	public static void runOnUiThread(@NonNull final Runnable runnable)
	{
		runOnUiThread(runnable, 0L);
	}

	public static void runOnBackgroundThread(@NonNull final Runnable runnable, @IntRange(from = 0) final long delay)
	{
		if (delay == 0L)
		{
			// Zero delay goes straight to the pool; delayed work is timed on the background
			// handler, then handed to the pool.
			getExecutor().execute(runnable);
		}
		else
		{
			backgroundHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					getExecutor().execute(runnable);
				}
			}, delay);
		}
	}

	public static void runOnUiThread(@NonNull final Runnable runnable, @IntRange(from = 0) final long delay)
	{
		// Runs inline only for zero delay on the main thread; otherwise posts, preserving message
		// order.
		if (delay == 0L && isUiThread())
		{
			runnable.run();
		}
		else
		{
			mainHandler.postDelayed(runnable, delay);
		}
	}

	@WorkerThread
	public static void doWorkInBackground(@NonNull final Collection<Runnable> backgroundWork) throws InterruptedException
	{
		doWorkInBackground(backgroundWork.toArray(new Runnable[backgroundWork.size()]));
	}

	@WorkerThread
	public static void doWorkInBackground(@NonNull final Runnable... backgroundWork) throws InterruptedException
	{
		// A single count suffices: the UI task and the error callback are mutually exclusive, so
		// exactly one of them releases this latch.
		final CountDownLatch latch = new CountDownLatch(1);

		final Holder<Throwable> throwableHolder = new Holder<>();

		doWorkInBackground(new Runnable()
		{
			@Override
			public void run()
			{
				latch.countDown();
			}
		}, new ValueCallback<Throwable>()
		{
			private void setError(final Throwable error)
			{
				throwableHolder.set(error);
				latch.countDown();
			}

			@Override
			public void onReceiveValue(final Throwable error)
			{
				setError(error);
			}
		}, backgroundWork);

		// Blocks until all work finishes and the completion task has run on the main thread, so
		// calling this from the main thread deadlocks.
		latch.await();

		final Throwable error = throwableHolder.get();
		if (error != null)
		{
			// Any failure surfaces to the caller as an interruption carrying only the original
			// message.
			throw new InterruptedException(error.getMessage());
		}
	}

	public static void doWorkInBackground(@NonNull final Runnable uiTask, @Nullable final ValueCallback<Throwable> callback, @NonNull final Runnable... backgroundTasks)
	{
		runOnBackgroundThread(new Runnable()
		{
			@Override
			public void run()
			{
				// One count per task, including null entries, which are skipped but still counted
				// down so the wait cannot hang.
				final CountDownLatch latch = new CountDownLatch(backgroundTasks.length);
				for (final Runnable runnable : backgroundTasks)
				{
					runOnBackgroundThread(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								if (runnable != null)
								{
									// If a task throws, its count is still released so the waiting
									// coordinator is not blocked.
									runnable.run();
								}
							}
							finally
							{
								latch.countDown();
							}
						}
					});
				}

				try
				{
					latch.await();
				}
				catch (final InterruptedException e)
				{
					// On interruption only the error callback is notified, not the UI task
					if (callback != null)
					{
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								callback.onReceiveValue(e);
							}
						});
					}
					return;
				}
				catch (final Throwable t)
				{
					// The UI task still runs before the unexpected throwable propagates.
					runOnUiThread(uiTask);
					throw t;
				}

				runOnUiThread(uiTask);
			}
		});
	}

	public static boolean isUiThread()
	{
		return Looper.myLooper() == mainHandler.getLooper();
	}

	public static void runOnBackgroundThreadBlocking(@NonNull final Runnable runnable) throws InterruptedException
	{
		final CountDownLatch done = new CountDownLatch(1);

		runOnBackgroundThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					runnable.run();
				}
				finally
				{
					done.countDown();
				}
			}
		});

		done.await();
	}

	public static void runOnUiThreadBlocking(@NonNull final Runnable runnable) throws InterruptedException
	{
		// Running inline on the main thread avoids waiting on a post the blocked main thread could
		// never process.
		if (isUiThread())
		{
			runnable.run();
		}
		else
		{
			final CountDownLatch done = new CountDownLatch(1);

			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					runnable.run();
					done.countDown();
				}
			});

			done.await();
		}
	}
}
