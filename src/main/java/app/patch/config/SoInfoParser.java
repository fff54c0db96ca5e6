/*
 * Parses a so-info.txt description into one SoInfo per line and caches the result in a
 * process-wide map keyed by the file's absolute path. A cached list is returned without rereading
 * the file, and a missing or empty file yields null and is not cached.
 */
package app.patch.config;

import com.bytedance.hotfix.runtime.exception.SoInfoParseException;

import app.base.utils.FileUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * so-info.txt 描述文件解析
 */

public class SoInfoParser {

    public static final Map<String, List<SoInfo>> soInfoCache = new HashMap<>();

    public static List<SoInfo> parse(File file) {
        if (!FileUtils2.exists(file)) {
            return null;
        }

        // A hit returns the same list instance to every caller, so changes made to it show up in
        // later parses.
        List<SoInfo> infos = soInfoCache.get(file.getAbsolutePath());
        if (infos != null) {
            return infos;
        }

        BufferedReader reader = null;
        FileInputStream inputStream = null;
        infos = new ArrayList<>();
        try {
            inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
            String line;
            // 每行格式: 库名 是否有效 key1=value1 key2=value2 ...
            while ((line = reader.readLine()) != null) {
                // Tokens are split on single spaces and each line needs at least a name and a
                // flag; for example libfoo.so true k=v gives libName libfoo.so, valid true and
                // keys {k: v}.
                String[] strs = line.split(" ");
                SoInfo info = new SoInfo();
                info.libName = strs[0];
                // parseBoolean gives true only for true in any letter case; any other text yields
                // false.
                info.valid = Boolean.parseBoolean(strs[1]);
                for (int i = 2; i < strs.length; i++) {
                    String[] keys = strs[i].split("=");
                    // Only the first two parts of a pair are used, so k=a=b stores a; a repeated
                    // key keeps its last value.
                    info.keys.put(keys[0], keys[1]);
                }
                infos.add(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still closes both streams before this unchecked exception
            // propagates.
            throw new SoInfoParseException(String.format("read %s failed. ", file.getAbsolutePath()), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // An empty file gives null instead of an empty list, and nothing is cached, so the next
        // call reads it again.
        if (infos.size() == 0) {
            return null;
        }

        soInfoCache.put(file.getAbsolutePath(), infos);

        return infos;
    }

    public static class SoInfo {
        public String libName;
        public boolean valid;
        public Map<String, String> keys = new HashMap<>();
    }
}
