package net.belviria

/**
 * @Description IM HTTP请求与响应处理的单例
 */
object ResponseHolder {
}
