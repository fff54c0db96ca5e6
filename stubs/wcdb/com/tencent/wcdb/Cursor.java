// Stand-in for WCDB's Cursor (the served WCDB 1.0.8's native library does not load under
// Robolectric): a query result of the IM database, an Android cursor of Robolectric's SQLite.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
