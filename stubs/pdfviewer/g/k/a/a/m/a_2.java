// Stand-in for the PDF view library's search handle: keeps the reader's search client.
package g.k.a.a.m;

import android.content.Context;

import com.zenlafen.ixnevex.reader.IReaderSearchClient;

public class a_2 {
    public final IReaderSearchClient client;

    public a_2(Context context, IReaderSearchClient client) {
        this.client = client;
    }
}
