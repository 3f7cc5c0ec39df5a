package ca.zenvazo.optinlibrary.common.async;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

/**
 * Background task whose work is done by its listener; when it has not finished after the timeout it
 * is cancelled and reported as timed out.
 */
public final class LoadingTask extends AsyncTask<Void, Void, Void> {

  public interface LoadingTaskListener {
    @UiThread
    void onTaskError(LoadingTask task, Throwable ex);

    @UiThread
    void onTaskFinished(LoadingTask task);

    @Nullable
    @WorkerThread
    Void onTaskStarted(LoadingTask task);

    @UiThread
    void onTaskTimedOut(LoadingTask task);
  }

  private final Application application;
  private final LoadingTaskListener listener;

  private LoadingTask(@NonNull Application application, @NonNull LoadingTaskListener listener) {
    this.application = application;
    this.listener = listener;
  }

  @NonNull
  public static LoadingTask execute(@NonNull Application application,
      @IntRange(from = 0) long timeoutMs, @NonNull LoadingTaskListener listener) {
    final LoadingTask task = new LoadingTask(application, listener);
    AsyncTaskManager.execute(task);
    HandlerHelper.runOnUiThread(new Runnable() {
      @Override public void run() {
        if (task.getStatus() != Status.FINISHED && !task.isCancelled()) {
          task.cancel(true);
          task.listener.onTaskTimedOut(task);
        }
      }
    }, timeoutMs);
    return task;
  }

  @NonNull
  public Application getApplication() {
    return application;
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {
      return listener.onTaskStarted(this);
    } catch (final Throwable t) {
      cancel(true);
      HandlerHelper.runOnUiThread(new Runnable() {
        @Override public void run() { listener.onTaskError(LoadingTask.this, t); }
      });
      return null;
    }
  }

  @Override
  protected void onPostExecute(Void result) {
    listener.onTaskFinished(this);
  }
}
