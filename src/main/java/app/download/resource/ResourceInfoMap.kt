package app.download.resource

/**
 * @className: ResourceInfoMap
 * @description: 资源下载数据
 */
class ResourceInfoMap {
    /**
     * LinkedHashMap iterates entries in insertion order.
     */
    val resourceInfos: MutableMap<String, BaseResourceInfo> = LinkedHashMap()
}
