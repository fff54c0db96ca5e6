/*
 * Adapts a local media file to the uploader's reader interface, serving its length, a CRC32
 * checksum and byte ranges through a raw descriptor. open calls openDescriptor, which tries the
 * content Uri first and otherwise a path lookup chosen by scene, and records the size in
 * fileLength. getValue and read both depend on the fileDescriptor and fileLength that open sets.
 * getValue opens on demand, while read returns -1 until open has run. close hands the descriptor
 * to Os.close.
 */
package im.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import com.ss.bduploader.BDMediaDataReader;

import app.im.core.listener.IMClient;
import app.im.core.util.ImLogger;
import im.sdk.util.IMUtils;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.CRC32;

public class FileDescriptorReader implements BDMediaDataReader {

  /**
   * Only the exact value "UPLOAD_IMAGE" selects the image path lookup; any other value, null
   * included, uses the video lookup.
   */
  public String scene;

  /**
   * Set by open and replaced by read when it is no longer valid.
   */
  public FileDescriptor fileDescriptor;
  /**
   * Byte count from seeking to the end. Zero or less means no size is known yet, which is what
   * open and getValue test before opening.
   */
  public long fileLength;

  // Holds the owner of a Uri descriptor so it is not finalized while the descriptor is in use.
  private ParcelFileDescriptor parcelFileDescriptor;

  public String path;

  public Uri uri;

  public FileDescriptorReader(String scene, String path, Uri u) {
    this.scene = scene;
    this.path = path;
    this.uri = u;
  }

  /**
   * Falls back to path when the Uri is null, unreadable or yields no descriptor. Any throwable,
   * a failed size lookup included, returns null and leaves fileLength unchanged.
   */
  public final FileDescriptor openDescriptor() {
    // This local shadows the field; open and read store the returned value into the field
    // themselves.
    FileDescriptor fileDescriptor = null;
    try {
      if (this.uri != null) {
        try {
          // The Uri is probed first, so a Uri that cannot be opened goes straight to the path
          // lookup.
          boolean isUriExist = isUriExist(IMClient.getInstance().context, this.uri);
          if (isUriExist) {
            ParcelFileDescriptor pfd = IMClient.getInstance().context.getContentResolver()
                    .openFileDescriptor(this.uri, "r");
            if (pfd != null) {
              parcelFileDescriptor = pfd;
              fileDescriptor = pfd.getFileDescriptor();
            }
          }
        } catch (Exception e) {
          fileDescriptor = null;
        }
      }
      // Reached when there is no Uri, the probe failed, or the resolver returned no descriptor.
      if (fileDescriptor == null) {
        if ("UPLOAD_IMAGE".equals(scene)) {
          fileDescriptor = IMUtils.findImageFileDescriptor(this.path);
        } else {
          fileDescriptor = IMUtils.getVideoFileDescriptor(this.path);
        }
      }
      // Seeking to the end returns the size and leaves the offset there, which is why read and the
      // checksum seek before reading.
      fileLength = android.system.Os.lseek(fileDescriptor, 0, android.system.OsConstants.SEEK_END);
      ImLogger.d("ttmn", "file length" + fileLength, null);
    } catch (Throwable e) {
      // A descriptor whose size can't be found is closed, and null makes open fail.
      try {
        Os.close(fileDescriptor);
      } catch (Throwable ignored) {
      }
      return null;
    }
    return fileDescriptor;
  }

  /**
   * Returns whether the given content Uri can be opened for reading.
   */
  private boolean isUriExist(Context context, Uri uri) {
    boolean isUriExist = false;
    if (context != null) {
      ContentResolver contentResolver = context.getContentResolver();
      AssetFileDescriptor afd = null;
      try {
        // The asset descriptor serves only as a probe and is closed at once, so openDescriptor
        // opens the Uri a second time.
        afd = contentResolver.openAssetFileDescriptor(uri, "r");
        if (afd == null) {
          ImLogger.d("ttmn", ": is Uri Exists, afd == null", null);
          isUriExist = false;
        } else {
          try {
            afd.close();
          } catch (IOException e) {
          }
          isUriExist = true;
          ImLogger.d("ttmn", ": is Uri Exists == true", null);
        }
      } catch (FileNotFoundException e) {
        ImLogger.d("ttmn", ": is Uri Exists, file not found", null);
        isUriExist = false;
      }
      return isUriExist;
    } else {
      return isUriExist;
    }

  }

  /**
   * Always returns 0, and a failure inside Os.close is printed and swallowed. fileLength keeps its
   * value, so a later open returns 1 without opening again.
   */
  @Override
  public int close(int fileIndex) {
    ImLogger.d("ttmn", "fd close", null);
    if (fileDescriptor != null) {
      try {
        ImLogger.d("ttmn", "fd close", null);
        Os.close(fileDescriptor);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return 0;
  }

  /**
   * Key 0 gives the byte count, key 1 a CRC32 of the whole file or -1 if that throws, and any
   * other key 0. It opens first when fileLength is zero or less, so for an empty file each call
   * opens again.
   */
  @Override
  public long getValue(int fileIndex, int key) {
    if (fileLength <= 0) {
      open(fileIndex);
    }
    if (key == 0) {
      ImLogger.d("ttmn", String.format("getValue: %d", fileLength), null);
      return fileLength;
    } else {
      long result = 0;
      if (key == 1) {
        long length = fileLength;
        CRC32 crc32 = new CRC32();
        try {
          // Seek back to 0 because open leaves the offset at the end of the file.
          Os.lseek(fileDescriptor, 0, OsConstants.SEEK_SET);
          final int maxLen = 2048;
          long totalRead = 0;
          byte[] bytes = new byte[maxLen];
          while (totalRead < length) {
            Os.read(fileDescriptor, bytes, 0, maxLen);
            totalRead += maxLen;
            // The last chunk is cut to the bytes left. For a 5000-byte file, totalRead goes 2048,
            // 4096, 6144, and the third update covers 2048 - 1144 = 904 bytes, 5000 in all.
            crc32.update(bytes, 0, maxLen - (int) Math.max(0, totalRead - length));
          }
          ImLogger.d("ttmn", String.format("crc32====%s",crc32.toString()), null);
          result = crc32.getValue();
          ImLogger.d("ttmn", String.format("crc32:%d", result), null);
        } catch (Exception e) {
          e.printStackTrace();
          ImLogger.d("ttmn", String.format("e.getMessage()====%s",e.getMessage()), null);
          result = -1;
        }
      }
      return result;
    }
  }

  /**
   * Returns 1 at once when a size is already known, otherwise opens through openDescriptor. It
   * returns -1 when no descriptor comes back or anything throws.
   */
  @Override
  public int open(int fileIndex) {
    ImLogger.d("ttmn", String.format("open:%d", fileIndex), null);
    if (fileLength > 0) {
      return 1;
    }
    try {
      this.fileDescriptor = openDescriptor();
      if (fileDescriptor == null) {
        return -1;
      }
      ImLogger.d("ttmn", "file length" + fileLength, null);
    } catch (Throwable e) {
      return -1;
    }
    return 1;
  }

  /**
   * Returns the count from Os.read, 0 at or past the end, or -1 when there is no descriptor,
   * reopening fails or the read throws. A null descriptor is never reopened here, so open must run
   * first; an invalid one is reopened.
   */
  @Override
  public int read(int fileIndex, long offset, byte[] bytes, int maxSize) {
    int result = -1;
    if (this.fileDescriptor == null) {
      ImLogger.d("ttmn", String.format("offset:%d,maxSize:%d,result:%d", offset, maxSize, result)
              + " mFD == NULL", null);
      return -1;
    }
    if (!this.fileDescriptor.valid()) {
      this.fileDescriptor = openDescriptor();
      if (fileDescriptor == null) {
        return result;
      }
    }
    // With fileLength 5000, an offset of 5000 returns 0 without touching the descriptor.
    if (offset >= fileLength) {
      result = 0;
      ImLogger.d("ttmn", String.format("offset:%d,maxSize:%d,result:%d", offset, maxSize, result), null);
      return result;
    }
    try {
      // Seeking on every call keeps each read positional, whatever earlier reads or the checksum
      // left the offset at.
      android.system.Os.lseek(this.fileDescriptor, offset, android.system.OsConstants.SEEK_SET);
      result = android.system.Os.read(this.fileDescriptor, bytes, 0, maxSize);
      if (result == -1) {
        ImLogger.d("ttmn", String.format("offset:%d,maxSize:%d,result:%d", offset, maxSize, result)
                + " read result -1", null);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    ImLogger.d("ttmn", String.format("offset:%d,maxSize:%d,result:%d", offset, maxSize, result), null);
    return result;
  }
}
