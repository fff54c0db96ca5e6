package mutex.manager

import dialog.api.ShowStrategy

class ActivityMatcher {

    /**
     * 判断activity是否在列表中
     *
     * @param targetList 目标列表
     * @param activity   要判断的页面
     * @return true：在列表中 false：不在列表中
     */
    fun matchesAny(targetList: List<Class<*>>?, activity: Class<*>): Boolean {
        // A null or empty list matches nothing.
        if (targetList.isNullOrEmpty()) {
            return false
        }
        for (clazz in targetList) {
            // isAssignableFrom, so subclasses of a listed class match too.
            if (clazz.isAssignableFrom(activity)) {
                return true
            }
        }
        return false
    }

    /**
     * 判断弹窗可不可以展示
     *
     * @param targetMap 页面与展示策略的映射
     * @param activity  要判断的页面
     * @return true：可以展示 false：不可以展示
     */
    fun matchesPolicy(targetMap: Map<Class<*>, ShowStrategy>?, activity: Class<*>): Boolean {
        // A null or empty map allows showing.
        if (targetMap.isNullOrEmpty()) {
            return true
        }
        // The first assignable key in map iteration order decides, which matters when a class and
        // its superclass are both keys.
        for (key in targetMap.keys) {
            if (key.isAssignableFrom(activity) && targetMap[key] != null) {
                return targetMap[key]!!.shouldShow()
            }
        }
        return true
    }
}
