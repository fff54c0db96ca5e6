/*
 * Resolves a content or file Uri to a filesystem path string, or null when none is found. getPath
 * branches on the Uri authority: external-storage documents map onto candidate storage roots,
 * downloads documents become download content Uris, media documents are looked up in MediaStore,
 * other content Uris are queried directly, and file Uris return their path. Every content lookup
 * goes through queryDataColumn, and candidate paths are checked with isNonEmpty.
 */
package app.im.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import app.support.utils.AppUtils;

public class FilePathResolver {

    /**
     * Written only by the pre-API-23 downloads branch of getPath.
     */
    public static Uri downloadsUri = null;

    /**
     * Returns what AppUtils.fileExists reports; getPath uses it to test a candidate path before
     * returning it.
     */
    public static boolean isNonEmpty(String file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, null, true, 11253);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return AppUtils.fileExists(file);
    }

    /**
     * Reads only the _data column of the first row. A null cursor, an empty result or any
     * exception, including a missing _data column from getColumnIndexOrThrow, yields null.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Object[] objArr = new Object[]{context, uri, selection, selectionArgs};
        PatchProxyResult result = PatchProxy.proxy(objArr, null, null, true, 11255);
        if (result.isSupported) {
            return (String) result.result;
        }
        String columnData = null;
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                columnData = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                return columnData;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @SuppressLint({"NewApi"})
    public static String getPath(Context context, Uri uri) {
        String internalPath = "";
        String separator = "/";
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uri}, null, null, true, 11257);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean equals;
        int currentVersion = Build.VERSION.SDK_INT;
        PatchProxyResult externalResult = PatchProxy.proxy(new Object[]{uri}, null, null, true, 11254);
        if (externalResult.isSupported) {
            equals = ((Boolean) externalResult.result).booleanValue();
        } else {
            equals = "com.android.externalstorage.documents".equals(uri.getAuthority());
        }
        if (equals) {
            // An id such as primary:DCIM/a.jpg splits into type "primary" and relative part
            // "DCIM/a.jpg"; an id with no colon has no parts[1] and throws there.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            String type = parts[0];
            PatchProxyResult pathResult = PatchProxy.proxy(new Object[]{parts}, null, null, true, 11258);
            if (pathResult.isSupported) {
                internalPath = (String) pathResult.result;
            } else {
                // Candidates are tried in order: the external storage directory (only for type
                // primary), then the SECONDARY_STORAGE and EXTERNAL_STORAGE roots, each joined
                // with "/DCIM/a.jpg" in the example.
                internalPath = AppUtils.newBuilderWithString(separator).append(parts[1]).toString();
                if ("primary".equalsIgnoreCase(parts[0])) {
                    String secondaryPath = Environment.getExternalStorageDirectory() + internalPath;
                    if (isNonEmpty(secondaryPath)) {
                        return secondaryPath;
                    }
                }
                // An unset environment variable concatenates as "null", so that candidate fails
                // the existence check.
                String forFile = System.getenv("SECONDARY_STORAGE") + internalPath;
                if (isNonEmpty(forFile)) {
                    return forFile;
                }
                forFile = System.getenv("EXTERNAL_STORAGE") + internalPath;
                if (isNonEmpty(forFile)) {
                    return forFile;
                }
                // If no candidate exists, the EXTERNAL_STORAGE-based path is returned unchecked.
                internalPath = forFile;
            }
            return "" == internalPath ? null : internalPath;
        } else {
            boolean isDownloadsDocument;
            PatchProxyResult downloadsResult = PatchProxy.proxy(new Object[]{uri}, null, null, true, 11256);
            if (downloadsResult.isSupported) {
                isDownloadsDocument = ((Boolean) downloadsResult.result).booleanValue();
            } else {
                isDownloadsDocument = "com.android.providers.downloads.documents".equals(uri.getAuthority());
            }
            if (isDownloadsDocument) {
                // From API 23 the id is tried against two download roots; older versions try only
                // public_downloads.
                if (currentVersion >= 23) {
                    String id = DocumentsContract.getDocumentId(uri);
                    if (!TextUtils.isEmpty(id)) {
                        // An id like raw:/sdcard/Download/a.pdf carries the path itself, so
                        // stripping the prefix gives /sdcard/Download/a.pdf with no query.
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:", "");
                        }
                        String[] contentUriPrefixesToTry = new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads"};
                        // Each prefix is tried in turn.
                        for (String contentUriPrefix : contentUriPrefixesToTry) {
                            try {
                                // Long.valueOf throws on a non-numeric id; the catch then strips
                                // raw prefixes from the URI path and uses it only if that file exists.
                                Uri downloadUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                                String path = queryDataColumn(context, downloadUri, null, null);
                                if (path != null) {
                                    return path;
                                }
                            } catch (Exception e) {
                                String rawPath = uri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                                if (isNonEmpty(rawPath)) {
                                    return rawPath;
                                }
                                // Long.valueOf gets the same id for every prefix, so once it
                                // fails, the next prefix would fail too. The loop ends and control
                                // falls through to the checks below.
                                break;
                            }
                        }
                    }
                } else {
                    String id = DocumentsContract.getDocumentId(uri);
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:", "");
                    }
                    // Reset so that a value left by an earlier call is not reused when parsing
                    // this id fails.
                    FilePathResolver.downloadsUri = null;
                    try {
                        FilePathResolver.downloadsUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (FilePathResolver.downloadsUri != null) {
                        return queryDataColumn(context, FilePathResolver.downloadsUri, null, null);
                    }
                }
            }
            // Downloads Uris left unresolved above also reach this point; they fail the media test
            // and end in the plain content query.
            PatchProxyResult mediaResult = PatchProxy.proxy(new Object[]{uri}, null, null, true, 11259);
            if (mediaResult.isSupported) {
                equals = ((Boolean) mediaResult.result).booleanValue();
            } else {
                equals = "com.android.providers.media.documents".equals(uri.getAuthority());
            }
            if (equals) {
                String id = DocumentsContract.getDocumentId(uri);
                // An id like image:1234 gives the MediaStore row id 1234, matched through _id=?.
                String[] idArr = id.split(":");
                String type = idArr[0];
                Uri contentUri = null;
                // Only image, video and audio select a MediaStore table; any other type leaves
                // contentUri null.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{idArr[1]});
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Other content Uris are queried for _data directly; file Uris return their path,
                // and any other scheme gives null.
                return queryDataColumn(context, uri, null, null);
            } else {
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                }
                return null;
            }
        }
    }
}
