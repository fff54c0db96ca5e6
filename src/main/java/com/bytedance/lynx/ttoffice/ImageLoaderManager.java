/*
 * Fetches bitmaps off the UI thread by running one AsyncTask per request against the image loader
 * of the current reader, then hands each result to the caller's callback. Every started task stays
 * in a set until it finishes or is cancelled, so stop() can cancel all pending loads and drop the
 * reader. SetReader must come first, because load() schedules nothing until a reader with an image
 * loader is set.
 */
package com.bytedance.lynx.ttoffice;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenlafen.painter.Callback;
import com.zenlafen.painter.ImageLoader;
import com.zenlafen.ixnevex.reader.IReaderImageLoader;

import java.util.HashSet;

public class ImageLoaderManager extends ImageLoader {
  private TTOfficeReader mReader;
  private HashSet<ImageLoadTask> mTaskSet = new HashSet<>();

  public static class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public Callback callback;
    public String url;
    public ImageLoaderManager owner;

    public ImageLoadTask(String url, Callback callback, ImageLoaderManager owner) {
      this.url = url;
      this.callback = callback;
      this.owner = owner;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
      // The reader is read when the task runs, not when it was created, so a task that starts
      // after stop() returns null.
      TTOfficeReader reader = owner.mReader;
      IReaderImageLoader iLoader =
          reader == null ? null : reader.GetImageLoader();
      return iLoader != null ? iLoader.load(url) : null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      // A null bitmap from the loader still goes to onSuccess; only a cancelled task reports
      // onFailed.
      if (callback != null) {
        callback.onSuccess(bitmap);
      }
      owner.OnTaskFinished(this);
    }

    @Override
    public void onCancelled(Bitmap bitmap) {
      super.onCancelled(bitmap);
      if (callback != null) {
        callback.onFailed("load error");
      }
      owner.OnTaskFinished(this);
    }
  }

  private void OnTaskFinished(ImageLoadTask task) {
    if (mTaskSet.contains(task)) {
      mTaskSet.remove(task);
    }
  }

  public void SetReader(TTOfficeReader reader) {
    mReader = reader;
    mTaskSet.clear();
  }

  @Override
  public void load(String url, Callback callback, boolean highPriority) {
    if (mReader != null && mReader.GetImageLoader() != null) {
      ImageLoadTask task = new ImageLoadTask(url, callback, this);
      // Track the task so stop() can cancel it
      mTaskSet.add(task);
      task.execute();
    }
  }

  @Override
  public void stop() {
    for (ImageLoadTask task : mTaskSet) {
      task.cancel(true);
    }
    mTaskSet.clear();
    mReader = null;
  }
}
