/*
 * Callback for dragging views of type T: start, hover offset, moves, replacements and the final
 * drop position.
 */
package app.calendar.toggle;

import android.view.View;

public interface DragCallback<T extends View> {
    void onDragStarted();

    void onItemMoved(T source, T target);

    void onHover(int topOffset);

    void onDropped(int position);

    void onItemReplaced(T source, T target);
}
