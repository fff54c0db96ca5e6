/*
 * Describes one platform's patch description file; equality uses only md5, sha and fileName, so
 * entries that differ just in File or enabled still match, and TextUtils.equals counts two nulls
 * as equal.
 */
package app.patch.config;

import android.text.TextUtils;

import java.io.File;

/**
 * 单个平台的 Patch 信息
 */
public class PatchEntry {
    // 描述文件地址
    public File file;
    // 描述文件md5
    public String md5;
    // 描述文件 sha
    public String sha;
    // 补丁是否开启
    public boolean enabled = true;
    // 描述文件名
    public String fileName;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PatchEntry)) {
            return false;
        }
        PatchEntry target = (PatchEntry) obj;
        return TextUtils.equals(md5, target.md5)
            && TextUtils.equals(sha, target.sha)
            && TextUtils.equals(fileName, target.fileName)
            ;
    }
}
