/*
 * Fills, once at class load, a three-slot int table in which slot 1 holds 1 and slot 2 holds 2,
 * while slot 0 stays at the default 0.
 */
package app.init;

import com.bytedance.lego.init.config.ProcessMatchMode;

/**
 * 将 ProcessMatchMode 的序号映射到 switch 分支编号
 */
public final class ProcessMatchModeTable {
    public static final int[] $SwitchMap$com$bytedance$lego$init$config$ProcessMatchMode;

    static {
        // Calling values() and reading the two constants makes ProcessMatchMode initialize before
        // the table is written.
        ProcessMatchMode.values();
        $SwitchMap$com$bytedance$lego$init$config$ProcessMatchMode = new int[3];
        ProcessMatchMode endWith = ProcessMatchMode.ENDWITH;
        $SwitchMap$com$bytedance$lego$init$config$ProcessMatchMode[1] = 1;
        ProcessMatchMode contain = ProcessMatchMode.CONTAIN;
        $SwitchMap$com$bytedance$lego$init$config$ProcessMatchMode[2] = 2;
    }
}
