/*
 * Adds per-column edge handling to the base class's spacing for a grid. After the superclass fills
 * the offsets, the outer side of the first and last columns is cleared, so edge cells sit flush
 * with the grid.
 */
package reaction;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.scroll.SpacingItemDecoration;
import com.bytedance.hotfix.PatchProxy;

public class GridSpacingDecoration extends SpacingItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(ReactionPopup panel, float spacingX, float spacingY, int columns) {
        super(spacingX, spacingY);
        this.spacing = columns;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, null, false, 8891).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spacing = this.spacing;
        // no outer offset on the first and last column
        if (childAdapterPosition % spacing == 0) {
            rect.left = 0;
        } else if (childAdapterPosition % spacing == spacing - 1) {
            rect.right = 0;
        }
    }
}
