/*
 * A named privilege rule whose level defaults to "public" and whose allow and block lists start
 * empty.
 */
package bridge.auth.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限规则类
 */
public class PrivilegeRule {
    public String name; // 权限名称
    public String privilege = "public"; // 权限等级，默认为公开
    public List<String> allowList = new ArrayList();
    public List<String> blockList = new ArrayList();

}
