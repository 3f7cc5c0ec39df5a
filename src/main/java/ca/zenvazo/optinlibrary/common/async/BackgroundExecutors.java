package ca.zenvazo.optinlibrary.common.async;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

abstract class BackgroundExecutors
{
	private static final int corePoolSize = Math.max(Runtime.getRuntime().availableProcessors(), 2);
	/**
	 * Unbounded maximum size plus the refusing queue means work beyond idle capacity gets a new
	 * thread rather than waiting; idle threads, core included, end after sixty seconds.
	 */
	private static final CountingThreadPoolExecutor executor = new CountingThreadPoolExecutor(corePoolSize, Integer.MAX_VALUE, 60000L, TimeUnit.MILLISECONDS, new BoundedTaskQueue(), new BlockingRejectionHandler());

	static
	{
		executor.allowCoreThreadTimeOut(true);
	}

	@NonNull
	protected static Executor getExecutor()
	{
		return executor;
	}

	private static final class BlockingRejectionHandler implements RejectedExecutionHandler
	{
		@Override
		public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor)
		{
			try
			{
				// Reached only if the pool refuses a new thread; blocks the caller until the queue
				// accepts, turning interruption into a rejection.
				executor.getQueue().put(r);
			}
			catch (final InterruptedException e)
			{
				throw new RejectedExecutionException(e);
			}
		}
	}

	@SuppressWarnings("serial")
	private static final class BoundedTaskQueue extends LinkedBlockingQueue<Runnable>
	{
		public BoundedTaskQueue()
		{
			this(Integer.MAX_VALUE);
		}

		public BoundedTaskQueue(final int capacity)
		{
			super(capacity);
		}

		// Refusing the task while all threads are busy makes the pool start a new thread instead of queuing
		@Override
		public final boolean offer(final Runnable runnable)
		{
			// Queues only when an idle thread exists to take it, e.g. pool of 4 with 3 running and
			// 0 queued accepts; with 4 running it refuses and the pool grows.
			return executor.getActiveCount() + super.size() < executor.getPoolSize() && super.offer(runnable);
		}
	}

	private static final class CountingThreadPoolExecutor extends ThreadPoolExecutor
	{
		/**
		 * Counts tasks between before and after execute, so the queue's offer check sees an exact
		 * running count.
		 */
		private final AtomicInteger activeCount = new AtomicInteger();

		public CountingThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime, final TimeUnit unit, final BlockingQueue<Runnable> workQueue, final RejectedExecutionHandler handler)
		{
			super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
		}

		@Override
		protected final void afterExecute(final Runnable r, final Throwable t)
		{
			activeCount.decrementAndGet();
		}

		@Override
		protected final void beforeExecute(final Thread t, final Runnable r)
		{
			activeCount.incrementAndGet();
		}

		@Override
		public final int getActiveCount()
		{
			return activeCount.get();
		}
	}
}
