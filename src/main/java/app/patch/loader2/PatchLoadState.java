package app.patch.loader2;

/**
 * 用于描述 补丁具体加载的状态
 */
public class PatchLoadState {
    public boolean loaded;

    // -1 not giving, 0 success, 1 failed
    public int status = -1;
}
