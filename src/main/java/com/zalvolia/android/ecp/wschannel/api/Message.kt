/*
 * Mutable data holders for a channel message: a service and method pair, raw payload bytes, an
 * optional trace id and headers, and payload and response format tags that default to "pb".
 * Request2 fixes service, method and payload when it is built and leaves the rest mutable.
 */
package com.zalvolia.android.ecp.wschannel.api

class Message {
    var requestId: Long = 0
    var service:Int = 0
    var method:Int = 0
    var payload:ByteArray? = null
    var traceId = null as Long?
    var headers = null as Map<String, String>?
    var payloadType:String = Type.PROTOBUF.value
    var responseType:String = Type.PROTOBUF.value
    class Request2(
        val service: Int,
        val method: Int,
        val payload: ByteArray
    ) {
        var traceId = null as Long?
        var headers = null as Map<String, String>?
        var payloadType: String = Message.Type.PROTOBUF.value
        var responseType: String = Message.Type.PROTOBUF.value
    }
    enum class Type(val value: String) {
        PROTOBUF("pb"),
        JSON("json"),
        XML("xml");
    }

}
