/*
 * Presents a PDFView through the IxneVex reader API. setOptions and the mark, search and selection
 * client setters fill fields, and open() copies them with a password onto the view's configurator;
 * after that, paging, zoom, search, marking and selection calls go straight to the view. Results
 * return through the Listener as info codes: 1001 after turnTo moves the page, 1002 after
 * setScale, and 1004 for a link carrying a URI. close sends an elapsed-time report. A
 * caller-supplied IReaderContentLoader can feed the view's bytes through the inner
 * ContentBlockLoader.
 */
package ixnevex.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.selection.SelectionHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.zenlafen.ixnevex.helper.Utils;
import com.zenlafen.ixnevex.reader.IReaderContentLoader;
import com.zenlafen.ixnevex.reader.IReaderMarkClient;
import com.zenlafen.ixnevex.reader.IReaderSearchClient;
import com.zenlafen.ixnevex.reader.IReaderSelectionClient;
import com.zenlafen.ixnevex.reader.IxneVex;
import com.shockwave.pdfium.IBlockLoader;

import app.support.utils.AppUtils;

import g.k.a.a.h.b;
import g.k.a.a.i.d_2;
import g.k.a.a.i.e_2;
import g.k.a.a.i.g_2;
import g.k.a.a.i.h_2;
import g.k.a.a.i.i_2;
import g.k.a.a.i.k_2;

import java.io.File;

/**
 * Routes IxneVex calls to one PDFView; handles, spacing and annotation settings are only picked
 * up when open() runs.
 */
public class PdfReader extends IxneVex implements g_2, e_2, h_2, d_2, i_2, b, k_2, g.k.a.a.i.b {
    public Context context;
    public boolean enableAnnotations = true;
    public boolean enabled = true;
    /**
     * Byte size of the opened file, set only when open resolves the URI to an existing regular
     * file; otherwise it keeps its earlier value, 0 before any open.
     */
    public long fileLength;
    public boolean inBackground;
    public IxneVex.Listener listener;
    public g.k.a.a.l.a_2 scrollHandle;
    public g.k.a.a.m.a_2 searchHandle;
    public SelectionHandle selectionHandle;
    public long openTimeMillis;
    /**
     * Gap between pages handed to the configurator in open; 10 unless option 3001 overrides it.
     */
    public int pageSpacing = 10;
    public PDFView pdfView;
    /**
     * Last clamped value from setScale; getScale reads the view's zoom instead, so after the user
     * zooms the two can differ.
     */
    public float scale = 1.0f;
    public g.k.a.a.j.a_2 markHandle;
    public Uri uri;
    public boolean turningPage;

    public PdfReader(Context context) {
        this.context = context;
        this.pdfView = new PDFView(this.context, null);
        // Color int 0 is fully transparent, so whatever is behind the view shows through until
        // option 3002 sets a color.
        this.pdfView.setBackgroundColor(0);
    }

    /**
     * When the event's URI is null or empty, the view jumps to the destination page index if one
     * is given, and a link with neither does nothing; a URI instead goes to the listener as info
     * 1004 under key "link", and is dropped when no listener is set.
     */
    @Override
    public void a(g.k.a.a.k.a_2 linkEvent) {
        String linkUri = linkEvent.a.getUri();
        Integer destPageIdx = linkEvent.a.getDestPageIdx();
        if (linkUri == null || linkUri.isEmpty()) {
            if (destPageIdx != null) {
                this.pdfView.jumpTo(destPageIdx.intValue());
            }
        } else if (this.listener != null) {
            Bundle bundle = AppUtils.newBundleWithString("link", linkUri);
            this.listener.onInfo(1004, bundle);
        }
    }

    @Override
    public void clearMarks() {
        if (this.pdfView != null) {
            this.pdfView.clearMarks();
        }
    }

    @Override
    public void clearSelection() {
        if (this.selectionHandle != null) {
            this.selectionHandle.clearSelection();
        }
    }

    @Override
    public void close() {
        this.pdfView.recycle();
        // Elapsed time runs from the timestamp open took, after its file lookup, to just after
        // recycle, and is reported with type 8 only when a listener is set.
        long elapsedMillis = System.currentTimeMillis() - this.openTimeMillis;
        if (this.listener != null) {
            this.listener.onReport("ttoffice_elapsed_time", Utils.SetElapsedTimeParams(8, elapsedMillis));
        }
    }

    @Override
    public void drawSnapshot(Canvas canvas) {
        this.pdfView.draw(canvas);
    }

    @Override
    public int getCurrentPage() {
        return this.pdfView.getCurrentPage();
    }

    @Override
    public float getMaxScale() {
        return this.pdfView.getMaxZoom();
    }

    @Override
    public float getMinScale() {
        return this.pdfView.getMinZoom();
    }

    @Override
    public float getScale() {
        return this.pdfView.getZoom();
    }

    @Override
    public int getTotalPage() {
        return this.pdfView.getPageCount();
    }

    @Override
    public View getView() {
        return this.pdfView;
    }

    @Override
    public String getVersion() {
        return "release.2.0.14";
    }

    @Override
    public void markText(int blockIdx, int start, int blockIdxSecond, int end, int markIdx) {
        if (this.pdfView != null) {
            this.pdfView.markText(blockIdx, start, blockIdxSecond, end, markIdx);
        }
    }

    @Override
    public void open(Uri uri, String password, String extra) {
        this.uri = uri;
        // The path is used only to read the file length; the view itself loads from the URI.
        String pathFromUri = Utils.getPathFromUri(this.context, uri);
        if (!pathFromUri.isEmpty()) {
            File file = new File(pathFromUri);
            if (file.exists() && file.isFile()) {
                this.fileLength = file.length();
            }
        }
        this.openTimeMillis = System.currentTimeMillis();
        // n, r, s and t take the handle fields as they stand at this call, each null if its client
        // was never set or was cleared.
        PDFView.b configurator = this.pdfView.fromUri(this.uri);
        configurator.k = 0;
        configurator.e = this;
        configurator.l = true;
        configurator.c = this;
        configurator.n = this.scrollHandle;
        configurator.r = this.selectionHandle;
        configurator.s = this.searchHandle;
        configurator.t = this.markHandle;
        configurator.p = this.pageSpacing;
        configurator.j = this;
        configurator.h = this;
        configurator.d = this;
        configurator.f = this;
        configurator.g = this;
        configurator.i = this;
        configurator.q = FitPolicy.WIDTH;
        configurator.m = password;
        configurator.b = this.enableAnnotations;
        configurator.a();
    }

    @Override
    public void scrollXY(int x, int y) {
        this.pdfView.scrollXY(x, y);
    }

    @Override
    public void selectSearchResult(int index) {
        if (this.pdfView != null) {
            this.pdfView.selectSearchResult(index);
        }
    }

    @Override
    public void setContentLoader(IReaderContentLoader loader) {
        if (loader != null) {
            // A null loader is ignored, so any block loader set earlier stays on the view.
            this.pdfView.setBlockLoader(new ContentBlockLoader(loader));
        }
    }

    @Override
    public void setListener(IxneVex.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setMarkClient(IReaderMarkClient client) {
        // A null client sets the handle to null; the view sees either change only at the next
        // open. The search and selection setters below follow the same rule.
        if (client != null) {
            this.markHandle = new g.k.a.a.j.a_2(this.context, client);
        } else {
            this.markHandle = null;
        }
    }

    @Override
    public void setOptions(SparseArray<String> options) {
        // A null array changes nothing; each key from 3000 to 3004 is read on its own, and absent
        // keys leave their settings as they were.
        if (options != null) {
            String scrollOption = options.get(3000);
            // Only a case-insensitive "true" creates a DefaultScrollHandle; any other value keeps
            // the existing handle.
            if (!TextUtils.isEmpty(scrollOption) && "true".equalsIgnoreCase(scrollOption)) {
                this.scrollHandle = new DefaultScrollHandle(this.context);
            }
            String spacing = options.get(3001);
            if (!TextUtils.isEmpty(spacing)) {
                // A non-numeric value throws NumberFormatException out of setOptions and skips the
                // later keys, as only the color parse is inside try.
                this.pageSpacing = Integer.parseInt(spacing);
            }
            String color = options.get(3002);
            if (!TextUtils.isEmpty(color)) {
                try {
                    // Uppercasing lets a "0x" prefix switch to base 16, so "0xff336699" is read as
                    // hex "FF336699"; without the prefix the text is read as decimal.
                    color = color.toUpperCase();
                    int radix = 10;
                    if (color.startsWith("0X")) {
                        color = color.substring(2);
                        radix = 16;
                    }
                    // Parsing as long lets full ARGB values above Integer.MAX_VALUE through:
                    // 0xFF336699 is 4281558681 as a long and casts to the int -13408615. Any parse
                    // failure is swallowed and the background stays as it was.
                    this.pdfView.setBackgroundColor((int) Long.parseLong(color, radix));
                } catch (Exception ignored) {
                }
            }
            String annotations = options.get(3003);
            if (!TextUtils.isEmpty(annotations) && "false".equalsIgnoreCase(annotations)) {
                this.enableAnnotations = false;
            }
            String minZoomText = options.get(3004);
            if (!TextUtils.isEmpty(minZoomText)) {
                float minZoom = Float.parseFloat(minZoomText);
                // A minimum at or above the view's current max zoom is ignored; a non-numeric
                // value throws NumberFormatException.
                if (minZoom < this.pdfView.getMaxZoom()) {
                    this.pdfView.setMinZoom(minZoom);
                }
            }
        }
    }

    @Override
    public void setScale(float value) {
        // Clamps into the view's zoom range: with min 1.0 and max 3.0, a request of 5.0 becomes
        // 3.0, and the listener gets that clamped value.
        if (value < getMinScale()) {
            value = getMinScale();
        } else if (value > getMaxScale()) {
            value = getMaxScale();
        }
        this.scale = value;
        // The pivot is the view center from integer division, so a 1081-pixel width gives x 540.
        this.pdfView.zoomCenteredTo(this.scale, new PointF((float) (this.pdfView.getWidth() / 2), (float) (this.pdfView.getHeight() / 2)));
        if (this.listener != null) {
            Bundle bundle = new Bundle();
            bundle.putFloat("scale", this.scale);
            this.listener.onInfo(1002, bundle);
        }
    }

    @Override
    public void setSearchClient(IReaderSearchClient client) {
        if (client != null) {
            this.searchHandle = new g.k.a.a.m.a_2(this.context, client);
        } else {
            this.searchHandle = null;
        }
    }

    @Override
    public void setSelectionClient(IReaderSelectionClient client) {
        if (client != null) {
            this.selectionHandle = new SelectionHandle(this.context, client);
        } else {
            this.selectionHandle = null;
        }
    }

    @Override
    public void startSearch(String text, boolean flag) {
        if (this.pdfView != null) {
            this.pdfView.startSearch(text, flag);
        }
    }

    @Override
    public void stopSearch() {
        if (this.pdfView != null) {
            this.pdfView.stopSearch();
        }
    }

    @Override
    public void turnTo(int page) {
        // Clamps into [0, pageCount-1], so 12 on a 10-page document becomes 9; with no pages, the
        // second check leaves page at -1.
        if (page < 0) {
            page = 0;
        }
        if (page >= this.pdfView.getPageCount()) {
            page = this.pdfView.getPageCount() - 1;
        }
        // Asking for the current page does nothing and sends no 1001 event; turningPage is true
        // only while jumpTo runs inside this call.
        if (this.pdfView.getCurrentPage() != page) {
            this.turningPage = true;
            this.pdfView.jumpTo(page);
            this.turningPage = false;
            if (this.listener != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("page", page);
                bundle.putInt("page_count", this.pdfView.getPageCount());
                this.listener.onInfo(1001, bundle);
            }
        }
    }

    @Override
    public void updateBackgroundStatus(boolean inBackground) {
        this.inBackground = inBackground;
    }

    /**
     * Adapts an IReaderContentLoader to IBlockLoader, forwarding the size and offset-based reads;
     * with a null loader it reports size 0 and returns -1 from every load.
     */
    public class ContentBlockLoader implements IBlockLoader {
        public IReaderContentLoader loader;

        public ContentBlockLoader(IReaderContentLoader loader) {
            this.loader = loader;
        }

        @Override
        public long getTotalSize() {
            if (this.loader != null) {
                return this.loader.getTotalSize();
            }
            return 0;
        }

        @Override
        public int load(int offset, byte[] buffer, int length) {
            if (this.loader != null) {
                return this.loader.load(offset, buffer, length);
            }
            return -1;
        }
    }
}
