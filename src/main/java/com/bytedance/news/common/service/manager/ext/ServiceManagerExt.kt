/*
 * Kotlin helpers that each forward to ServiceManager.getService with a Java Class, taken directly,
 * from a KClass receiver or argument, or from a reified type parameter.
 */
package com.bytedance.news.common.service.manager.ext

import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ServiceManager
import kotlin.reflect.KClass

fun <T : IService> getService(clazz: Class<T>) : T {
    return ServiceManager.getService(clazz)
}

/**
 * 获取接口的实现类
 */

fun <T : IService> KClass<T>.impl(): T {
    return ServiceManager.getService(this.java)
}

/**
 * 获取接口的实现类，接口由类型参数给出
 */
inline fun <reified T : IService> impl(): T {
    return ServiceManager.getService(T::class.java)
}

/**
 * 获取接口的实现类，没有实现时为 null
 */
@JvmName("implOrNull")
fun <T : IService> impl(clazz: KClass<T>): T? {
    return ServiceManager.getService(clazz.java)
}
