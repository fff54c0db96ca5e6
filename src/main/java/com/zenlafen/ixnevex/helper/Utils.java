/*
 * Turns a content, document or file URI into a file system path, trying the storage providers' own
 * id formats first, then the "_data" column, and finally the path behind an opened file
 * descriptor. Failures along the way are caught and give an empty result, so callers mostly get ""
 * instead of an exception. The remaining static methods build small JSON objects of report fields
 * from their arguments.
 */
package com.zenlafen.ixnevex.helper;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class Utils {
    /**
     * Returns "" when the context or uri is null or nothing resolves. A "_data" column that holds
     * null also counts as empty, so the descriptor fallback still runs.
     */
    public static String getPathFromUri(final Context context, final Uri uri) {
        String path = "";
        if (context == null || uri == null) {
            return path;
        }

        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // An id like "primary:Download/a.pdf" splits into "primary" and "Download/a.pdf"
                // and maps to the external storage directory plus "/Download/a.pdf"; other volumes
                // leave the path empty for the fallback.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type) && split.length >= 2) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                try {
                    // Downloads ids are parsed as numbers; a non-numeric id throws
                    // NumberFormatException, which is caught, and the path stays empty.
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getDataColumn(context, contentUri, null, null);
                } catch (Exception e) {
                }
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                final String[] split = docId.split(":");
                if (split.length >= 2) {
                    final String type = split[0];

                    // A type other than image, video or audio leaves contentUri null; the query
                    // then fails inside getDataColumn, which catches it and returns "".
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[] {
                            split[1]
                    };

                    path = getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = getDataColumn(context, uri, null, null);
            }
        }

        // Uri -> FD -> Path, 还是某些Uri无法找到path的fallback
        if (TextUtils.isEmpty(path)) {
            // The descriptor is opened read-only just to learn its path and is closed in the
            // finally block even when path lookup fails.
            ParcelFileDescriptor fd = null;
            try {
                fd = context.getContentResolver().openFileDescriptor(uri, "r");
                path = getPathFromFD(fd.getFileDescriptor());
            } catch (FileNotFoundException ignored) {
            } finally {
                try {
                    if (fd != null) {
                        fd.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return path;
    }

    private static String getDataColumn(final Context context, final Uri uri, final String selection,
                                        final String[] selectionArgs) {
        String path = "";
        final String column = "_data";
        final String[] projection = {
                column
        };
        Cursor cursor = null;
        try {
            // Only the "_data" column is requested, and only the first row is read; a null cursor
            // or an empty result leaves the path as "".
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                path = cursor.getString(columnIndex);
            }
        } catch (Throwable ignored) {
        } finally {
            // The cursor is closed whether the query succeeded or threw.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return path;
    }

    private static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static String getPathFromFD(FileDescriptor fd) {
        String path = "";
        if (fd == null) {
            return path;
        }

        try {
            // Reads the private integer field of FileDescriptor by reflection to get the process
            // descriptor number; any failure, such as the field being absent, is caught and gives
            // "".
            Field declaredField = FileDescriptor.class.getDeclaredField("descriptor");
            declaredField.setAccessible(true);
            // For pid 1234 and descriptor 57 this builds "/proc/1234/fd/57"; getCanonicalPath
            // follows that link to the file it points at.
            path = new File("/proc/" + android.os.Process.myPid() + "/fd/" + declaredField.getInt(fd)).getCanonicalPath();
        } catch (Throwable ignored) {
        }
        return path;
    }

    /**
     * The second argument is stored as the open result and the third as the version; putOpt leaves
     * out the version key when the string is null.
     */
    public static JSONObject SetOpenFileParams(int nFileType, int nOuterReq, String pReqVersion) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("ttoffice_file_type", nFileType);
            jsonObject.putOpt("ttoffice_open_result", nOuterReq);
            jsonObject.putOpt("ttoffice_version", pReqVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Despite the parameter names, the second argument is stored as the file length and the third
     * as the open time.
     */
    public static JSONObject SetOpenCosumingParams(int nFileType, long nOuterReq, long pReqVersion) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("ttoffice_file_type", nFileType);
            jsonObject.putOpt("ttoffice_file_length", nOuterReq);
            jsonObject.putOpt("ttoffice_open_consuming", pReqVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uses put rather than putOpt; with int values every key is always present.
     */
    public static JSONObject SetCryptParams(int ttoffice_encryption_type, int ttoffice_hash_algorithm, int ttoffice_cipher_algorithm, int ttoffice_cipher_chaining, int ttoffice_cipher_key_bits) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ttoffice_encryption_type", ttoffice_encryption_type);
            jsonObject.put("ttoffice_hash_algorithm", ttoffice_hash_algorithm);
            jsonObject.put("ttoffice_cipher_algorithm", ttoffice_cipher_algorithm);
            jsonObject.put("ttoffice_cipher_chaining", ttoffice_cipher_chaining);
            jsonObject.put("ttoffice_cipher_key_bits", ttoffice_cipher_key_bits);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The long argument is stored as the elapsed time next to the file type.
     */
    public static JSONObject SetElapsedTimeParams(int nFileType, long nOuterReq) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("ttoffice_file_type", nFileType);
            jsonObject.putOpt("ttoffice_elapsed_time", nOuterReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
