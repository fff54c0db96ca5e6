/*
 * A single process-wide blocking double-ended queue of HandlerRegistry instances.
 */
package bridge.message

import java.util.concurrent.LinkedBlockingDeque

object MessageQueueHolder {
    val messageQueue: LinkedBlockingDeque<HandlerRegistry> =
        LinkedBlockingDeque()

}
