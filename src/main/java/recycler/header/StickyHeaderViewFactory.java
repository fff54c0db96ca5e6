/*
 * Builds and caches header views for sticky section headers in a RecyclerView. getHeaderView looks
 * up the adapter's header id for a position and returns the cached view for that id. If none is
 * cached, it has the adapter create and bind a view, then measures it, lays it out and stores it.
 * Measuring follows the list orientation: the header is bounded by the list's inner size across
 * the scroll axis and left unbounded along it.
 */
package recycler.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.android.base.ui.recycler.SectionHeaderAdapter;
import recycler.orientation.LinearOrientationHelper;
import recycler.orientation.OrientationProvider;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import androidx.collection.LongSparseArray;

public class StickyHeaderViewFactory implements StickyHeaderSource {

    public final SectionHeaderAdapter adapter;
    /**
     * Header views keyed by header id, with an initial capacity of 10. Entries are never removed
     * here, so all positions sharing an id get the same view, bound with the first position that
     * created it.
     */
    public final LongSparseArray<View> viewCache = new LongSparseArray<View>(10);
    public final OrientationProvider orientationProvider;


    public StickyHeaderViewFactory(SectionHeaderAdapter sectionHeaderAdapter, OrientationProvider orientationProvider) {
        this.adapter = sectionHeaderAdapter;
        this.orientationProvider = orientationProvider;
    }

    public View getHeaderView(RecyclerView recyclerView, int position) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recyclerView, position}, this, null, false, 15743);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        long headerId = adapter.getHeaderId(position);

        // 复用View
        View header = viewCache.get(headerId);
        if (header == null) {
            // 创建View 并缓存
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(recyclerView);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;

            // Ensure the itemView has LayoutParams.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // 计算View宽高，方向 1 为竖直
            int widthSpec, heightSpec;
            // The cast requires orientationProvider to be a LinearOrientationHelper, and
            // getOrientation also throws unless the list uses a LinearLayoutManager.
            if (((LinearOrientationHelper) orientationProvider).getOrientation(recyclerView) == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // The list's padding is subtracted. For example, a 1080 px wide vertical list with 24
            // px padding on each side and a WRAP_CONTENT header gives an AT_MOST 1032 px width
            // spec, while the UNSPECIFIED height spec lets the header choose its own height.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            // The view is not added to the RecyclerView here, so layout at 0,0 only fixes its
            // size.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            // The view is measured only when created; a later change in the list's size does not
            // re-measure a cached header.
            viewCache.put(headerId, header);
        }

        return header;
    }

}
