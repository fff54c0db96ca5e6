/*
 * File helpers that pull an extension from a path, measure the bytes held by a file or a whole
 * directory tree, and copy an input stream into a file. Path sizes go through getPathSize, which
 * hands directories to getDirSize and regular files to getFileSize. getDirSize recurses into
 * subdirectories and adds up getFileSize for each regular file it meets. saveStreamToFile creates
 * the target folder on demand and reports success as a boolean rather than throwing.
 */
package com.bytedance.android.standard.tools.file;

import android.text.TextUtils;

import shared.lib.standard.tools.log.core.Factory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    /**
     * get file extension
     * null and "" is also accepted.
     *
     * @param filePath file path
     * @return extension
     */
    public static String getFileExtension(String filePath) {
        if (filePath == null) {
            return null;
        }
        // The last dot anywhere in the path is used, so "a/b.tar.gz" gives "gz", "name." gives "",
        // and "dir.v2/file" gives "v2/file"; an empty path has no dot and gives "".
        int lastPointIndex = filePath.lastIndexOf(".");
        if (lastPointIndex == -1) {
            return "";
        }
        return filePath.substring(lastPointIndex + 1);
    }

    /**
     * Null, empty and nonexistent paths give 0, as does anything that is neither a directory nor a
     * regular file.
     */
    public static long getPathSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }

        long size = 0;
        if (file.isDirectory()) { // 如果是目录
            size = getDirSize(file);
        } else if (file.isFile()) { // 如果是文件
            size = getFileSize(file);
        }
        return size;
    }

    /**
     * The size is the channel size of a freshly opened stream; a failure to open or read is
     * printed and leaves 0, so 0 means either empty or unreadable. The file must not be null.
     */
    public static long getFileSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        FileInputStream fis = null;
        long size = 0;
        try {
            fis = new FileInputStream(file);
            size = fis.getChannel().size();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    public static long getDirSize(File dir) {
        // With && the early return fires only when the path neither exists nor is a directory; an
        // existing regular file falls through and listFiles returns null, which also gives 0.
        if (!dir.exists() && !dir.isDirectory()) {
            return 0;
        }

        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        // Subdirectories add their own recursive totals, so nesting depth sets recursion depth.
        for (File childFile : files) {
            if (childFile == null) {
                continue;
            }
            if (childFile.isDirectory()) { // 如果是目录
                size += getDirSize(childFile);
            } else if (childFile.isFile()) { // 如果是文件
                size += getFileSize(childFile);
            }
        }
        return size;
    }

    /**
     * save inputstream to a file.
     */
    public static boolean saveStreamToFile(InputStream inputStream, String folderPath, String fileName) {
        int byteread = 0;

        FileOutputStream fos = null;

        // The finally block closes inputStream on every path, including the early false return
        // when mkdirs fails, so callers cannot reuse the stream afterwards.
        try {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return false;
                }
            }

            // FileOutputStream truncates an existing file of the same name.
            File file = new File(folder, fileName);
            fos = new FileOutputStream(file);
            // Data is copied in 1024-byte chunks, and only the byteread bytes filled by each read
            // are written.
            byte[] buffer = new byte[1024];
            while ((byteread = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, byteread);
            }
            fos.flush();
            fos.close();
            inputStream.close();
        } catch (Exception e) {
            Factory.log("FileUtils", "save inputstream error: " + e);
            return false;
        } finally {
            // fos may already be closed by the try block; errors from this second close are
            // ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public enum ImageType {
        UNKNOWN,
        JPG,
        PNG,
        GIF
    }

}
