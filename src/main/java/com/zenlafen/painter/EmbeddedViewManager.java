/*
 * Lets native code host ordinary Android views inside a RenderkitView: native calls create, order,
 * position, resize, hide and release views by integer id, and a subclass supplies the actual views
 * and reacts to props, layout and measurement. Most native entry points post their work through
 * the palette's UI task scheduler, while measure, attachNativeManager, bindRenderkitView and the
 * onLayout call in updatePosition run on the calling thread. Each view sits in either the
 * background or the foreground container, tracked by a per-id flag and by one sorted order-to-id
 * map per container. bindRenderkitView must run before any method that posts work.
 */
package com.zenlafen.painter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class EmbeddedViewManager {
    /**
     * Size the default onMeasure reports for both dimensions when a subclass does not measure.
     */
    public static int UNSPECIFIED_SIZE = -1;

    private UITaskScheduler mUITaskScheduler;
    private RenderkitView mRenderkitView;
    private Context mContext;
    private long mNativeEmbeddedViewManager;
    /**
     * Packed width and height from setMeasureResult; measure sets it to -1 before calling
     * onMeasure to detect whether a result was reported.
     */
    private long mMeasuredResult;
    /**
     * Maps an order value to a view id for views in the background container; SparseIntArray keeps
     * its keys sorted, so an entry's index here is the child index its view gets in that
     * container.
     */
    private SparseIntArray mOrders = new SparseIntArray();
    /**
     * Same order-to-id mapping for views in the foreground container.
     */
    private SparseIntArray mOrdersInFront = new SparseIntArray();
    /**
     * True while a view belongs in the foreground; ids never set read as false, so views default
     * to the background.
     */
    private SparseBooleanArray mInFrontSigns = new SparseBooleanArray();

    /**
     * Runs as a posted task from createView; later tasks look the view up through getView,
     * including releaseView before it calls onViewReleased.
     */
    public abstract void createViewImpl(String type, final int viewID);
    public abstract void onViewReleased(int id);
    public abstract View getView(int viewID);

    public void onAttached() {}
    public void onDetached() {}
    public void onUpdateProps(final int viewID, final String key, final String valueJSON) {
    }
    public void onLayout(final int viewID, final boolean visible, final int left, final int top,
                         final int width, final int height) {}
    /**
     * Reports UNSPECIFIED_SIZE for both sides, which passes the check in measure; an override that
     * never calls setMeasureResult makes measure throw.
     */
    public void onMeasure(final int viewID, int widthMeasureSpec, int heightMeasureSpec) {
        setMeasureResult(EmbeddedViewManager.UNSPECIFIED_SIZE, EmbeddedViewManager.UNSPECIFIED_SIZE);
    }

    public void runUITask(Runnable task) {
        mUITaskScheduler.postTask(task);
    }

    @CalledByNative
    private void attachNativeManager(long nativePtr) {
        // Used only to route notifyViewEvents back to the native manager.
        mNativeEmbeddedViewManager = nativePtr;
    }

    @CalledByNative
    private void bringToFront(final int viewId) {
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                // Set before the lookup so the flag holds even when the view has no order yet; a
                // later updateOrder then places it in the foreground.
                mInFrontSigns.put(viewId, true);

                int order = mOrders.indexOfValue(viewId);
                if (order < 0) return;
                View v = getView(viewId);
                // The order key moves across maps unchanged. E.g. background {1:A, 4:B} and
                // foreground {3:C}: bringing B forward gives foreground {3:C, 4:B}, so B is added
                // at child index 1, above C.
                int pos = mOrders.keyAt(order);

                mOrders.removeAt(order);
                mOrdersInFront.put(pos, viewId);
                mRenderkitView.getBackgroundContainer().removeView(v);
                mRenderkitView.getForegroundContainer().addView(v, mOrdersInFront.indexOfValue(viewId));
            }
        });
    }

    @CalledByNative
    private void createView(final String type, final int viewID) {
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                createViewImpl(type, viewID);
            }
        });
    }

    @CalledByNative
    private void detachFromWindow(final int viewId) {
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                View v = getView(viewId);
                if(mInFrontSigns.get(viewId)) {
                    mRenderkitView.getForegroundContainer().removeView(v);
                } else {
                    mRenderkitView.getBackgroundContainer().removeView(v);
                }
            }
        });
    }

    @CalledByNative
    private void handleTouchEvent(final PointerEvent event, final int viewId) {
        // Copies the event synchronously so the posted task owns its own instance, which it
        // recycles after dispatch.
        final MotionEvent rawEvent = MotionEvent.obtain(event.getRawEvent());
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                View v = getView(viewId);
                // getX and getY include the translation set by updatePosition, so this shifts
                // coordinates into the view's own space; e.g. a touch at (150, 80) on a view at
                // (100, 50) arrives as (50, 30).
                rawEvent.offsetLocation(-v.getX(), -v.getY());
                v.dispatchTouchEvent(rawEvent);
                rawEvent.recycle();
            }
        });
    }

    @CalledByNative
    private long measure(final int viewID, int widthSpec, int heightSpec) {
        // A native spec of -1 means unconstrained, giving UNSPECIFIED mode with WRAP_CONTENT as
        // the size; any other value becomes an EXACTLY spec of that size.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED);

        if (widthSpec != -1) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.EXACTLY);
        }

        if (heightSpec != -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
        }

        // Reset to the sentinel so a result left over from an earlier call cannot pass the check
        // below.
        mMeasuredResult = -1;
        onMeasure(viewID, widthMeasureSpec, heightMeasureSpec);
        if (mMeasuredResult == -1) {
            throw new IllegalStateException("Subclass should call setMeasureResult(int, int) in onMeasure(int, int, int) function");
        }
        return mMeasuredResult;
    }

    @CalledByNative
    private void releaseView(final int viewID) {
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                View v = getView(viewID);
                // The view leaves whichever container its flag points to, then both order maps and
                // the flag map; onViewReleased runs last so getView still resolves while the view
                // is detached.
                if(mInFrontSigns.get(viewID)) {
                    mRenderkitView.getForegroundContainer().removeView(v);
                } else {
                    mRenderkitView.getBackgroundContainer().removeView(v);
                }

                if (mOrders.indexOfValue(viewID) >= 0) {
                    mOrders.removeAt(mOrders.indexOfValue(viewID));
                }
                if (mOrdersInFront.indexOfValue(viewID) >= 0) {
                    mOrdersInFront.removeAt(mOrdersInFront.indexOfValue(viewID));
                }

                mInFrontSigns.delete(viewID);
                onViewReleased(viewID);
            }
        });
    }

    @CalledByNative
    private void sendToBack(final int viewId) {
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                // Cleared before the lookup for the same reason as in bringToFront; the view is
                // re-added at its key's rank among the background orders.
                mInFrontSigns.put(viewId, false);

                int order = mOrdersInFront.indexOfValue(viewId);
                if (order < 0) return;
                View v = getView(viewId);
                int pos = mOrdersInFront.keyAt(order);

                mOrdersInFront.removeAt(order);
                mOrders.put(pos, viewId);
                mRenderkitView.getForegroundContainer().removeView(v);
                mRenderkitView.getBackgroundContainer().addView(v, mOrders.indexOfValue(viewId));
            }
        });
    }

    @CalledByNative
    private void updateOrder(final int viewId, final int order) {
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                final View v = getView(viewId);
                ViewGroup parent;
                SparseIntArray orderedMap;

                // Picks the map and container for the view's current side; a view never brought
                // forward goes to the background.
                if (mInFrontSigns.get(viewId)) {
                    orderedMap = mOrdersInFront;
                    parent = mRenderkitView.getForegroundContainer();
                } else {
                    orderedMap = mOrders;
                    parent = mRenderkitView.getBackgroundContainer();
                }

                // Drops the view's previous order first so each view holds one key; the new key's
                // sorted rank becomes its child index, e.g. other keys {2, 5} plus order 3 put the
                // view at index 1.
                if (orderedMap.indexOfValue(viewId) >= 0) {
                    orderedMap.removeAt(orderedMap.indexOfValue(viewId));
                }
                orderedMap.put(order, viewId);

                // Removed before re-adding because a view that already has a parent cannot be
                // added again; removing a view that is not a child does nothing.
                parent.removeView(v);
                // Both branches add at the same index; the else branch first gives the view 0x0
                // FrameLayout params, whose width and height updatePosition later sets.
                if (v.getLayoutParams() != null && (v.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                    parent.addView(v, orderedMap.indexOfKey(order));
                } else {
                    v.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
                    parent.addView(v, orderedMap.indexOfKey(order));
                }
            }
        });
    }

    @CalledByNative
    private void updatePosition(final int viewID, final boolean visible, final int left, final int top,
                                final int width, final int height) {
        // onLayout runs on the calling thread and before the visibility check, so subclasses see
        // hidden layouts too; hidden views keep their last size and position.
        onLayout(viewID, visible, left, top, width, height);
        if (!visible) return;
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                final View v = getView(viewID);
                FrameLayout.LayoutParams params = null;
                if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    params = (FrameLayout.LayoutParams) v.getLayoutParams();
                }
                // Size goes into the layout params and position into translation; existing params
                // are changed, with requestLayout, only when the size differs, avoiding needless
                // layout passes.
                if (params == null) {
                    v.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                } else {
                    if(params.width != width || params.height != height){
                        params.width = width;
                        params.height = height;
                        v.requestLayout();
                    }
                }
                if(v.getTranslationY() != top) {
                    v.setTranslationY(top);
                }
                if(v.getTranslationX() != left) {
                    v.setTranslationX(left);
                }
            }
        });
    }

    @CalledByNative
    private void updateProps(final int viewID, final String key, final String valueJSON) {
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                onUpdateProps(viewID, key, valueJSON);
            }
        });
    }

    @CalledByNative
    public void bindRenderkitView(RenderkitView renderkitView) {
        mRenderkitView = renderkitView;
        // Every method that posts work goes through this scheduler.
        mUITaskScheduler = mRenderkitView.getPalette().uiTaskScheduler;
        mContext = mRenderkitView.getContext();
        onAttached();
    }

    public Context getContext() {
        return mContext;
    }

    public void notifyViewEvents(int nodeId, String eventName, String eventData) {
        // Relies on attachNativeManager having supplied the native pointer.
        nativeNotifyEvents(mNativeEmbeddedViewManager, nodeId, eventName, eventData);
    }

    private native void nativeNotifyEvents(long nativeManager, int nodeId, String eventName, String eventData);

    public final void setMeasureResult(float width, float height) {
        // Width's raw bits fill the high 32 bits and height's the low 32; the mask stops a
        // negative height int from sign-extending over the width. E.g. 1.0f and 2.0f pack to
        // 0x3F80000040000000.
        long widthPart = ((long) Float.floatToRawIntBits(width) << 32);
        int heightPart = Float.floatToRawIntBits(height);
        mMeasuredResult = widthPart | (heightPart & 0xFFFFFFFFL);
    }

    @CalledByNative
    public void unbindRenderkitView() {
        // Teardown runs as a posted task; onDetached is called before the references are cleared.
        mUITaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                onDetached();
                mRenderkitView = null;
                mContext = null;
                mUITaskScheduler = null;
            }
        });
    }
}
