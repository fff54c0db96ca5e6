/*
 * Saves a bitmap as a full-quality JPEG into the shared DCIM/Camera folder through the MediaStore
 * content resolver, and returns whether it worked. saveImage builds the row's metadata first. It
 * then chooses either a relative path or an absolute file path, inserts the row to get a Uri, and
 * writes the compressed image through that Uri. A row whose write did not succeed is deleted
 * again, so failure returns false and leaves no row behind.
 */
package app.bridge.image;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.dallaren.android.eb.store.api.ExPathDelegator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * saveImage 将bitmap以JPEG格式保存到系统相册的DCIM/Camera目录：
 * 分区存储下使用相对路径 Environment.DIRECTORY_DCIM + File.separator + "Camera"，
 * 否则手动拼接外部存储下的DCIM/Camera绝对路径
 */
public class ImageSaver  {
  public final static String imageDirectory = ExPathDelegator.INSTANCE.getIMAGE();

  /**
   * 保存bitmap
   */
  public static Boolean saveImage(Context context, Bitmap bitmap) {
    // When PatchProxy reports the call as supported, its result is returned as is and nothing
    // below runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bitmap}, null, null, true, 11437);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // The name is the current time in milliseconds, so a time of 1234567 ms gives 1234567.jpg.
    String imageName = System.currentTimeMillis() + ".jpg";
    Uri uri = null;
    OutputStream outputStream = null;
    Boolean isOk = false;
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
    // 分区存储（sdk29及以上且非legacy模式）时使用相对路径
    boolean useRelativePath = false;
    // A supported PatchProxy result alone decides the path mode; the SDK-level and legacy-storage
    // check is used only when there is none.
    PatchProxyResult scopedResult = PatchProxy.proxy(new Object[0], null, null, true, 11441);
    if (scopedResult.isSupported) {
      useRelativePath = (Boolean) scopedResult.result;
    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
      useRelativePath = true;
    }

    if (useRelativePath) {
      values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Camera");
    } else {
      // Without a relative path the folder must exist on disk, and failing to create it returns
      // false before any MediaStore row is inserted.
      String cameraDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
              + Environment.DIRECTORY_DCIM + File.separator + "Camera";
      File appDir = new File(cameraDir);
      if (!appDir.exists()) {
        if (!appDir.mkdirs()) {
          return false;
        }
      }

      // The DATA column gets the full file path, for example the external root followed by
      // /DCIM/Camera/1234567.jpg.
      values.put(MediaStore.MediaColumns.DATA, appDir.getAbsolutePath() + File.separator + imageName);
    }
    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    // A null Uri means no row was created, so there is nothing to delete.
    if (uri == null) {
      return false;
    }

    try {
      outputStream = context.getContentResolver().openOutputStream(uri);
      // 通过输出流将bitmap压缩到指定的目录
      if (outputStream != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
        isOk = true;
      }
    } catch (FileNotFoundException e) {
      LogDelegator.INSTANCE.e("ImageUtil", "saveImage fail, exception = " + e.toString());
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      // Any outcome other than success removes the inserted row, after the stream has been closed.
      if (!isOk) {
        context.getContentResolver().delete(uri, null, null);
      }
    }

    return isOk;
  }
}
