/*
 * Copies a font from the app's assets into its private files directory under the same relative
 * path, so native code can open it by file path, and returns that path.
 */
package com.zenlafen.painter;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FontLoader {
  private Context mContext;
  public FontLoader(Context context) { mContext = context; }

  @CalledByNative
  public String load(String fontPath) {
    return loadFontFromAssets(fontPath);
  }

  private String loadFontFromAssets(String fontPath) {
    String dstFontPath = mContext.getFilesDir().getAbsolutePath() + "/" + fontPath;
    // Creates parent folders for nested asset paths such as fonts/a.ttf.
    new File(dstFontPath).getParentFile().mkdirs();
    try (InputStream ins = mContext.getAssets().open(fontPath);
         FileOutputStream fos = new FileOutputStream(dstFontPath)) {
      // 读取资源文件
      byte[] buffer = new byte[1024];
      int byteCount;
      while ((byteCount = ins.read(buffer)) > 0) {
        fos.write(buffer, 0, byteCount);
      }
    } catch (Exception e) {
      // On a failed copy the error is only printed and the destination path is still returned.
      e.printStackTrace();
    }
    return dstFontPath;
  }
}
