/*
 * Lets the user select text on PDF pages with a long press and then drag two handles to change the
 * range. The selection is kept as start and end anchors, each a page index and character index
 * found from a screen point. updateSelection rebuilds a per-page map of highlight rectangles and
 * text between the anchors, refreshSelection redraws the mask and moves the handles and popup
 * menu, and the client is told the selected text and anchor positions. setupLayout must run before
 * showSelection or any anchor is made, since anchors and rectangles are looked up through the PDF
 * view.
 */
package com.github.barteksc.pdfviewer.selection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.MaskView;
import com.github.barteksc.pdfviewer.PDFView;
import com.zenlafen.ixnevex.reader.IReaderSelectionClient;

public class SelectionHandle extends RelativeLayout {

    private IReaderSelectionClient mClient;
    private PDFView mPDFView;
    private MaskView mMaskView;
    private View mLeftIndicator;
    private View mRightIndicator;
    private View mPopupMenu;
    /**
     * Keyed by page index; SparseArray keeps keys in ascending order, so valueAt(0) is the first
     * selected page and the last value is the final page.
     */
    private SparseArray<PageSelection> mSelections;

    private Anchor mStartAnchor;
    private Anchor mEndAnchor;

    private static final int MOVE_POSITION_NONE = 0;
    private static final int MOVE_POSITION_START = 1;
    private static final int MOVE_POSITION_END = 2;
    /**
     * Which handle is being dragged; refreshing the indicators hides the handle that is being
     * dragged.
     */
    private int mMovePosition;
    private boolean mIsMoving;
    /**
     * Offset from the touch point to the text edge the handle marks, so moves follow that edge
     * rather than the fingertip.
     */
    private float mMoveOffsetX;
    private float mMoveOffsetY;

    public SelectionHandle(Context context, IReaderSelectionClient client) {
        super(context);
        mClient = client;
        mSelections = new SparseArray<PageSelection>();
        mMaskView = new MaskView(context);
        // Indicators and menu are fetched once here; a null client leaves them null and turns
        // touch dragging off.
        if (mClient != null) {
            mLeftIndicator = mClient.getLeftIndicator();
            mRightIndicator = mClient.getRightIndicator();
            mPopupMenu = mClient.getPopupMenu();
        }
    }

    /**
     * 根据起点和终点的位置关系，重置和选择有关的信息
     *
     * @return 返回是否交换了起点和重点
     */
    private boolean adjustSelection() {
        if (mStartAnchor == null || mEndAnchor == null) {
            return false;
        }

        // Anchors are ordered by page first, then by character; e.g. start (page 2, char 5) and
        // end (page 1, char 90) puts start later, so they are swapped and true is returned. Equal
        // anchors stay as they are.
        int diff = -1;
        if (mStartAnchor.pageIndex == mEndAnchor.pageIndex) {
            if (mStartAnchor.charIndex == mEndAnchor.charIndex) {
                // 说明两个点选择同一个字符
                diff = 0;
            } else if (mStartAnchor.charIndex < mEndAnchor.charIndex) { // 相同页面index
                diff = -1;
            } else {
                diff = 1;
            }
        } else if (mStartAnchor.pageIndex < mEndAnchor.pageIndex) { // 起点页面的index在终点之前
            diff = -1;
        } else {
            diff = 1;
        }
        if (diff > 0) { // 开始位置在结束位置之后，交换
            Anchor anchor = mStartAnchor;
            mStartAnchor = mEndAnchor;
            mEndAnchor = anchor;

            return true;
        }

        return false;
    }

    /**
     * The last value is the highest selected page, and its last rectangle ends the selection; null
     * when nothing is selected, the page has no rectangles or the page is not loaded.
     */
    private RectF getLastRect() {
        if (mSelections.size() <= 0) {
            return null;
        }

        PageSelection ps = mSelections.valueAt(mSelections.size() - 1);
        RectF rect = null;
        // getDeviceRect is only called for a loaded page, which converts the stored rectangle into
        // this view's drawing coordinates.
        if (ps.rects != null && ps.rects.length > 0 && mPDFView.isPageLoaded(ps.pageIndex)) {
            rect = mPDFView.getDeviceRect(ps.pageIndex, ps.rects[ps.rects.length - 1]);
        }

        return rect;
    }

    private RectF getStartRect() {
        if (mSelections.size() <= 0) {
            return null;
        }

        PageSelection ps = mSelections.valueAt(0);
        RectF rect = null;
        if (ps.rects != null && ps.rects.length > 0 && mPDFView.isPageLoaded(ps.pageIndex)) {
            rect = mPDFView.getDeviceRect(ps.pageIndex, ps.rects[0]);
        }
        return rect;
    }

    private boolean handleTouchDown(float x, float y) {
        if (mClient == null) {
            return false;
        }

        View startIndicator = mClient.getLeftIndicator();
        // Indicator bounds are relative to this layout, the same frame as the event's x and y, so
        // they can be compared directly.
        if (isTouchPointInView(startIndicator, (int) x, (int) y)) {
            mMovePosition = MOVE_POSITION_START;

            RectF startRect = getStartRect();
            if (startRect != null) {
                // E.g. pressing at (100, 200) with the first rectangle's left and bottom at (120,
                // 190) stores offsets (20, -10), added to every later move point.
                mMoveOffsetX = startRect.left - x;
                mMoveOffsetY = startRect.bottom - y;
            }
            mIsMoving = true;
        } else if (isTouchPointInView(mClient.getRightIndicator(), (int) x, (int) y)) {
            mMovePosition = MOVE_POSITION_END;

            RectF lastRect = getLastRect();
            if (lastRect != null) {
                mMoveOffsetX = lastRect.right - x;
                mMoveOffsetY = lastRect.bottom - y;
            }
            mIsMoving = true;
        }

        // A press off both indicators returns false so the event falls through to the default
        // handling.
        if (mIsMoving) {
            return true;
        }

        return false;
    }

    private boolean handleTouchMove(float x, float y) {
        if (!mIsMoving) {
            return false;
        }

        // Shifts the finger point onto the text edge the handle marks before looking up the
        // character there.
        float moveX = x + mMoveOffsetX;
        float moveY = y + mMoveOffsetY;
        Anchor anchor = new Anchor(moveX, moveY);
        // A point in a margin or between lines hits no character: the selection stays as it was.
        if (anchor.charIndex < 0) {
            return true;
        }
        if (mMovePosition == MOVE_POSITION_START) {
            mStartAnchor = anchor;
        } else {
            mEndAnchor = anchor;
        }

        // If the dragged anchor crosses the other one, adjustSelection swaps them; flipping
        // mMovePosition keeps the finger driving the same anchor, e.g. dragging the end handle
        // past the start makes it the new start handle.
        if (adjustSelection()) {
            if (mMovePosition == MOVE_POSITION_START) {
                mMovePosition = MOVE_POSITION_END;
            } else if (mMovePosition == MOVE_POSITION_END) {
                mMovePosition = MOVE_POSITION_START;
            }
        }

        updateSelection();
        return true;
    }

    private boolean handleTouchUp(float x, float y) {
        // Resetting before refreshSelection lets both indicators and the popup menu show again; an
        // up or cancel is consumed whenever a selection exists, even without a drag.
        mMovePosition = MOVE_POSITION_NONE;
        mIsMoving = false;
        mMoveOffsetX = 0;
        mMoveOffsetY = 0;

        refreshSelection();
        return true;
    }

    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int top = view.getTop();
        int bottom = view.getBottom();
        int left = view.getLeft();
        int right = view.getRight();
        // The test includes all four edges.
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    private void refreshLeftIndicator() {
        if (mLeftIndicator == null) {
            return;
        }

        RectF startRect = getStartRect();
        // Hidden while the start is dragged; otherwise the indicator's right edge sits at the
        // first rectangle's left and its top at that rectangle's bottom.
        if (startRect != null && mMovePosition != MOVE_POSITION_START) {
            LayoutParams params = (LayoutParams) mLeftIndicator.getLayoutParams();
            params.leftMargin = (int) (startRect.left - mLeftIndicator.getMeasuredWidth());
            params.topMargin = (int) (startRect.bottom);
            mLeftIndicator.setLayoutParams(params);
            mLeftIndicator.setVisibility(VISIBLE);
        } else {
            mLeftIndicator.setVisibility(INVISIBLE);
        }
    }

    private void refreshPopupMenu() {
        if (mPopupMenu == null) {
            return;
        }

        RectF startRect = getStartRect();
        // Hidden during a drag; otherwise its left aligns with the first rectangle and its bottom
        // sits 10 pixels above that rectangle's top.
        if (startRect != null && !mIsMoving) {
            LayoutParams params = (LayoutParams) mPopupMenu.getLayoutParams();
            params.leftMargin = (int) (startRect.left);
            params.topMargin = (int) startRect.top - mPopupMenu.getMeasuredHeight() - 10;
            mPopupMenu.setLayoutParams(params);
            mPopupMenu.setVisibility(VISIBLE);
            mPopupMenu.requestFocus();
        } else {
            mPopupMenu.setVisibility(INVISIBLE);
        }

    }

    private void refreshRightIndicator() {
        if (mRightIndicator == null) {
            return;
        }

        RectF lastRect = getLastRect();
        // Hidden while the end is dragged; otherwise placed at the bottom-right corner of the last
        // rectangle.
        if (lastRect != null && mMovePosition != MOVE_POSITION_END) {
            LayoutParams params = (LayoutParams) mRightIndicator.getLayoutParams();
            params.leftMargin = (int) (lastRect.right);
            params.topMargin = (int) (lastRect.bottom);
            mRightIndicator.setLayoutParams(params);
            mRightIndicator.setVisibility(VISIBLE);
        } else {
            mRightIndicator.setVisibility(INVISIBLE);
        }
    }

    private void removeFromParent(View view) {
        // Detaching first lets a view be added again without addView throwing for a child that
        // already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 更新遮罩
     */
    private void refreshSelectionView() {
        if (mMaskView == null) {
            return;
        }

        // Rebuilt from scratch: each rectangle of each loaded page becomes one translucent blue
        // shape in this view's coordinates, and pages not loaded get no highlight this time.
        mMaskView.clearSections();
        for (int i = 0; i < mSelections.size(); ++i) {
            int index = mSelections.keyAt(i);
            if (!mPDFView.isPageLoaded(index)) {
                continue;
            }
            PageSelection ps = mSelections.valueAt(i);
            RectF rects[] = ps.rects;
            if (rects == null) {
                continue;
            }

            for (int j = 0; j < rects.length; ++j) {
                RectF rect = mPDFView.getDeviceRect(index, rects[j]);
                ShapeDrawable rectShape = new ShapeDrawable(new RectShape());
                rectShape.getPaint().setColor(Color.argb(88, 0, 0, 255));
                rectShape.setBounds(
                        (int) rect.left, // left
                        (int) rect.top, // top
                        (int) rect.right, // right
                        (int) rect.bottom); // bottom
                mMaskView.addSection(rectShape);
            }
        }
    }

    /**
     * 根据起点和终点信息更新，选择的需要高亮显示的文字
     */
    private void updateSelection() {
        if (mStartAnchor == null || mEndAnchor == null || mSelections == null) {
            return;
        }

        // reset all the selection data
        mSelections.clear();
        // Walks every page from start to end: the start page begins at the start char, the end
        // page stops at the end char inclusive, and middle pages take all their characters. E.g.
        // start (3, 10), end (4, 5) and 50 chars on page 3 give page 3 chars 10 to 49 (count 40)
        // and page 4 chars 0 to 5 (count 6).
        for (int i = mStartAnchor.pageIndex; i <= mEndAnchor.pageIndex; ++i) {
            int charCount = mPDFView.countChars(i);
            int charIndex = 0;
            int count = charCount - 1;
            if (i == mStartAnchor.pageIndex) {
                charIndex = mStartAnchor.charIndex;
            }
            if (i == mEndAnchor.pageIndex) {
                count = mEndAnchor.charIndex;
            }
            count = count - charIndex + 1;
            // A middle page with no characters gives count 0 and is left out, so the map can skip
            // page numbers.
            if (count > 0) {
                PageSelection ps = new PageSelection(i);
                ps.rects = mPDFView.getTextRects(ps.pageIndex, charIndex, count);
                ps.text = mPDFView.getTextString(ps.pageIndex, charIndex, count);
                mSelections.put(i, ps);
            }
        }

        // update the selection views and indicators.
        refreshSelection();

        // 选择变化通知client
        if (mClient != null) {
            // Page texts are joined in ascending page order with nothing between them.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mSelections.size(); ++i) {
                sb.append(mSelections.valueAt(i).text);
            }

            Bundle args = new Bundle();
            // These are the anchors after adjustSelection, so start is never after end.
            args.putInt("startPageIndex", mStartAnchor.pageIndex);
            args.putInt("startCharIndex", mStartAnchor.charIndex);
            args.putInt("endPageIndex", mEndAnchor.pageIndex);
            args.putInt("endCharIndex", mEndAnchor.charIndex);

            mClient.onSelectionChanged(sb.toString(), args);
        }
    }

    /**
     * Dropping the anchors means drags can't rebuild a selection until showSelection sets new
     * ones; with no rectangles left, refreshSelection hides both indicators and the menu.
     */
    public void clearSelection() {
        mSelections.clear();
        mMaskView.clearSections();
        mStartAnchor = null;
        mEndAnchor = null;

        refreshSelection();
    }

    /**
     * Detaches this layout and drops the PDF view, so showSelection returns false until
     * setupLayout runs again.
     */
    public void destroyLayout() {
        removeFromParent(this);
        mPDFView = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no selection every event goes to the default handling, so handles can only be
        // dragged after showSelection found text.
        if (mSelections.size() > 0) {
            float x = event.getX();
            float y = event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (handleTouchDown(x, y)) {
                    return true;
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                if (handleTouchMove(x, y)) {
                    return true;
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                if (handleTouchUp(x, y)) {
                    return true;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public void refreshSelection() {
        refreshSelectionView();
        refreshLeftIndicator();
        refreshRightIndicator();
        refreshPopupMenu();
    }

    /**
     * Covers the whole PDF view, then adds the mask before the indicators and menu so those draw
     * above the highlights; each starts hidden until a selection exists.
     */
    public void setupLayout(PDFView pdfView) {
        removeFromParent(this);
        mPDFView = pdfView;
        if (mPDFView != null) {
            // add this layout into pdfview
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            mPDFView.addView(this, params);

            // add mask view to this layout
            if (mMaskView != null) {
                params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                removeFromParent(mMaskView);
                addView(mMaskView, params);
            }

            if (mLeftIndicator != null) {
                params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                removeFromParent(mLeftIndicator);
                addView(mLeftIndicator, params);
                mLeftIndicator.setVisibility(INVISIBLE);
            }
            if (mRightIndicator != null) {
                params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                removeFromParent(mRightIndicator);
                addView(mRightIndicator, params);
                mRightIndicator.setVisibility(INVISIBLE);
            }

            if (mPopupMenu != null) {
                params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                removeFromParent(mPopupMenu);
                addView(mPopupMenu, params);
                mPopupMenu.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Any old selection is cleared first, even when false is returned because the layout is
     * detached or the press hit no character.
     */
    public boolean showSelection(float x, float y) {
        // remove selection if any
        mSelections.clear();
        mMaskView.clearSections();
        if (mPDFView == null) {
            return false;
        }
        // 判断长按的地方是否是字
        int foundIndex;
        foundIndex = mPDFView.getCharIndexAtPosition(x, y,
                20.0F);
        if (foundIndex < 0) {
            return false;
        }

        // The first range spans from 40 left of the press to 40 right of it on the same line; e.g.
        // a press at x=300 looks up characters at x=260 and x=340.
        mStartAnchor = new Anchor(x - 40, y);
        mEndAnchor = new Anchor(x + 40, y);
        // An anchor past a line's edge hits no character and takes the pressed one instead.
        Anchor pressed = new Anchor(x, y);
        pressed.charIndex = foundIndex;
        if (mStartAnchor.charIndex < 0) {
            mStartAnchor = pressed;
        }
        if (mEndAnchor.charIndex < 0) {
            mEndAnchor = pressed;
        }
        // Orders the anchors so updateSelection can walk pages from start to end.
        adjustSelection();
        updateSelection();

        return true;
    }

    /**
     * Looks up page and character through the PDF view when built, so that view must be set; a
     * negative charIndex means no character at that point, which callers check.
     */
    public class Anchor {
        public int pageIndex;
        public int charIndex;
        public Anchor(float x, float y) {
            // 通过(x, y)算出pageIndex，charIndex
            pageIndex = mPDFView.getPageIndexAtPosition(x, y);
            charIndex = mPDFView.getCharIndexAtPosition(x, y);
        }
    }

    /**
     * One page's share of the selection: the highlight rectangles and text for its character
     * range.
     */
    public class PageSelection {
        public int pageIndex;
        public String text;
        public RectF[] rects;
        public PageSelection(int pageIndex) {
            this.pageIndex = pageIndex;
        }
    }
}
