/*
 * A suspend flow body that, when collected, passes its collector, the stored class id and the
 * record id to the view model's fetchDetailItems.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import kotlinx.coroutines.flow.FlowCollector

/**
 * 在 flow 中执行取消置顶请求
 */
class UnTopTaskRecordRequest<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val model: ClassManagementDetailSubViewModel<A, B, C, D, T>,
    private val classId: Long,
    private val id: Long
) : suspend (FlowCollector<D>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<D>) {
        model.fetchDetailItems(collector, classId, id)
    }
}
