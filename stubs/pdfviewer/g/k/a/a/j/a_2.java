// Stand-in for the PDF view library's mark handle: keeps the reader's mark client.
package g.k.a.a.j;

import android.content.Context;

import com.zenlafen.ixnevex.reader.IReaderMarkClient;

public class a_2 {
    public final IReaderMarkClient client;

    public a_2(Context context, IReaderMarkClient client) {
        this.client = client;
    }
}
