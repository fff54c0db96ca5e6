/*
 * Holds a named list of patch entries and finds the first one a caller-supplied filter accepts.
 */
package app.patch.config;

import app.patch.predicate.EntryFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 补丁分组
 */
public class PatchGroup {
    // 分组名
    public String groupName;
    // patch列表
    public List<PatchEntry> entries = new ArrayList<>();

    public PatchGroup(String key) {
        this.groupName = key;
    }

    // 返回第一个满足条件的补丁, 没有则返回 null
    public PatchEntry findEntry(EntryFilter<PatchEntry> filter) {
        // Scans in list order and stops at the first match; an empty list or no match gives null.
        Iterator<PatchEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            PatchEntry entry = iterator.next();
            if (filter.apply(entry)) {
                return entry;
            }
        }
        return null;
    }
}
