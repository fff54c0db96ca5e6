/*
 * Fixes LoadRequest's result type to UserMapConsumer, so the extracted value is a callback that
 * receives the whole user map.
 */
package app.im.value.impl

import androidx.lifecycle.LifecycleCoroutineScope

class ConsumerRequest(userIds: List<Long>,
                      extractor: ValueExtractor<UserMapConsumer>,
                      scope: LifecycleCoroutineScope,
                      cache: RequestCache,
                      holder: LifecycleHolder) : LoadRequest<UserMapConsumer>(userIds, extractor, scope, cache, holder)
