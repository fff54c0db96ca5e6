/*
 * An embedded-view manager that gives view creation and property updates to an
 * InternalEmbeddedViewFactory it owns, and keeps its own id-to-View map for lookups. The
 * constructor binds the factory back to this manager, so factory views get their context and
 * report text changes through it.
 */
package com.zenlafen.painter;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

public class InternalEmbeddedViewManager extends EmbeddedViewManager {
  private InternalEmbeddedViewFactory mEmbeddedViewFactory;
  private SparseArray<View> mViewQueue;

  public InternalEmbeddedViewManager() {
    mViewQueue = new SparseArray<>();

    mEmbeddedViewFactory = new InternalEmbeddedViewFactory();
    mEmbeddedViewFactory.bindViewManager(this);
  }

  @Override
  public void onAttached() {
  }

  @Override
  public void onDetached() {

  }

  @Override
  public void createViewImpl(String name, int id) {
    View view = mEmbeddedViewFactory.createView(name, id);
    // Only views the factory recognised are stored, so getView returns null for any other id.
    if (view != null) {
      mViewQueue.put(id, view);
    }
  }

  @Override
  public View getView(int id) {
    return mViewQueue.get(id);
  }

  @Override
  public void onLayout(int id, boolean changed, int left, int top, int right, int bottom) {
  }

  @Override
  public void onUpdateProps(int id, String propName, String propValue) {
    Log.e("painterdev 222", "id:" + id + ",key:" + propName + ",value:" + propValue);
    mEmbeddedViewFactory.updateProps(id, propName, propValue);
  }

  @Override
  public void onViewReleased(int id) {
    Log.e("painterdev", "internal releaseView id:" + id);
    mEmbeddedViewFactory.onViewReleased(id);
    // Removes the id from this manager's map after the factory has been notified.
    mViewQueue.remove(id);
  }
}
