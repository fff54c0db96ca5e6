/*
 * Process-wide holder for one nullable ALogModel, null until something assigns it.
 */
package app.log2

import com.bytedance.edu.log.api.ALogModel

internal object ALogHolder {
    var logModel: ALogModel? = null
}
