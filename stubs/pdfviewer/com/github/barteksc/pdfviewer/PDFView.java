// Stand-in for the PDF view library's PDFView, which renders pages through a native pdfium: this
// one reads the document (from its uri, or through the block loader) and counts its pages from
// the page objects in the file; it draws no page and has no text layer, so text, search and
// marks find nothing. Paging and zoom keep their state within the document's bounds.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.selection.SelectionHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.IBlockLoader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loading runs on the calling thread, and a failed read just leaves zero pages with nothing
 * reported, unlike the library, which loads in the background and reports errors to its error
 * listener.
 */
public class PDFView extends RelativeLayout {
    /**
     * The lookahead skips "/Pages" tree nodes, but page objects packed in compressed object
     * streams are never seen, so such files count fewer pages than pdfium finds.
     */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private IBlockLoader blockLoader;
    private int pageCount;
    private int currentPage;
    private float zoom = 1f;
    private float minZoom = 1f;
    private float maxZoom = 3f;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Settings of one document's load, applied by a(). */
    public class b {
        public final Uri uri;
        public boolean b = true;
        public g.k.a.a.i.b c;
        public g.k.a.a.i.d_2 d;
        public g.k.a.a.i.e_2 e;
        public g.k.a.a.i.g_2 f;
        public g.k.a.a.i.h_2 g;
        public g.k.a.a.i.i_2 h;
        public g.k.a.a.i.k_2 i;
        public g.k.a.a.h.b j;
        public int k;
        public boolean l;
        public String m;
        public g.k.a.a.l.a_2 n;
        public int p;
        public FitPolicy q = FitPolicy.WIDTH;
        public SelectionHandle r;
        public g.k.a.a.m.a_2 s;
        public g.k.a.a.j.a_2 t;

        b(Uri uri) {
            this.uri = uri;
        }

        /** Loads the document and shows its default page. */
        public void a() {
            load(uri);
            jumpTo(k);
            if (r != null) {
                r.setupLayout(PDFView.this);
            }
        }
    }

    public b fromUri(Uri uri) {
        return new b(uri);
    }

    public void setBlockLoader(IBlockLoader loader) {
        this.blockLoader = loader;
    }

    private void load(Uri uri) {
        pageCount = 0;
        currentPage = 0;
        byte[] data;
        try {
            data = blockLoader != null ? readBlocks() : readUri(uri);
        } catch (IOException | RuntimeException e) {
            return;
        }
        Matcher matcher = PAGE_OBJECT.matcher(new String(data, StandardCharsets.ISO_8859_1));
        while (matcher.find()) {
            pageCount++;
        }
    }

    private byte[] readBlocks() {
        byte[] data = new byte[(int) blockLoader.getTotalSize()];
        byte[] block = new byte[8192];
        int offset = 0;
        while (offset < data.length) {
            int read = blockLoader.load(offset, block, Math.min(block.length, data.length - offset));
            if (read <= 0) {
                break;
            }
            System.arraycopy(block, 0, data, offset, read);
            offset += read;
        }
        return data;
    }

    private byte[] readUri(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public void recycle() {
        pageCount = 0;
        currentPage = 0;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
    }

    public boolean isPageLoaded(int page) {
        return page >= 0 && page < pageCount;
    }

    public float getZoom() {
        return zoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    /**
     * The pivot is ignored and nothing scrolls, whereas the library moves the view to keep the
     * pivot point in place; here the zoom is only clamped between the min and max.
     */
    public void zoomCenteredTo(float zoom, PointF pivot) {
        this.zoom = Math.max(minZoom, Math.min(zoom, maxZoom));
    }

    public void scrollXY(int x, int y) {
        scrollTo(x, y);
    }

    /** Page coordinates to the view's: the pages are drawn at the view's origin, scaled by the zoom. */
    public RectF getDeviceRect(int page, RectF rect) {
        return new RectF(rect.left * zoom, rect.top * zoom, rect.right * zoom, rect.bottom * zoom);
    }

    public int getPageIndexAtPosition(float x, float y) {
        return currentPage;
    }

    public int getCharIndexAtPosition(float x, float y) {
        return -1;
    }

    public int getCharIndexAtPosition(float x, float y, float tolerance) {
        return -1;
    }

    public int countChars(int page) {
        return 0;
    }

    public RectF[] getTextRects(int page, int charIndex, int count) {
        return new RectF[0];
    }

    public String getTextString(int page, int charIndex, int count) {
        return "";
    }

    public void startSearch(String text, boolean matchCase) {
    }

    public void stopSearch() {
    }

    public void selectSearchResult(int index) {
    }

    public void markText(int blockIdx, int start, int blockIdxSecond, int end, int markIdx) {
    }

    public void clearMarks() {
    }
}
