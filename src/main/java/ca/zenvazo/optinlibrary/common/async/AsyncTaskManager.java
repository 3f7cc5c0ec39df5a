package ca.zenvazo.optinlibrary.common.async;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

@Instrumented
public final class AsyncTaskManager extends BackgroundExecutors
{
	private static final String logTag = LogUtils.makeLogTag(AsyncTaskManager.class);

	/**
	 * Runs the task on the shared background pool instead of the default serial executor and
	 * returns the same task; rejection or memory failure is logged, not thrown.
	 */
	@SafeVarargs
	@NonNull
	public static <P> android.os.AsyncTask<P, ?, ?> execute(@NonNull final AsyncTask<P, ?, ?> task, P... params)
	{
		try
		{
			final Executor executor = BackgroundExecutors.getExecutor();

			if (task == null)
			{
				task.executeOnExecutor(executor, params);
			}
			else
			{
				// Routes through the instrumentation wrapper so the task's execution is tracked.
				AsyncTaskInstrumentation.executeOnExecutor(task, executor, params);
			}
		}
		catch (final RejectedExecutionException | OutOfMemoryError error)
		{
			LogUtils.LOGE(logTag, "Could not execute task", error);
		}

		return task;
	}
}
