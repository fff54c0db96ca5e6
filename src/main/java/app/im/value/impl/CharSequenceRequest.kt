/*
 * Fixes LoadRequest's result type to CharSequence, so its into accepts only targets that bind
 * text, such as TextViewTarget.
 */
package app.im.value.impl

import androidx.lifecycle.LifecycleCoroutineScope

class CharSequenceRequest(userIds: List<Long>,
                          extractor: ValueExtractor<CharSequence>,
                          scope: LifecycleCoroutineScope,
                          cache: RequestCache,
                          holder: LifecycleHolder) : LoadRequest<CharSequence>(userIds, extractor, scope, cache, holder)
