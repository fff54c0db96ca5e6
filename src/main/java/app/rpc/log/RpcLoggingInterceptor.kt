package app.rpc.log

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import app.rpc.invoke.CommonParams
import app.rpc.invoke.callback.Listener
import java.lang.reflect.Method

class RpcLoggingInterceptor : Listener {
    /**
     * Logs the outgoing call with its arguments.
     *
     * @return always true
     */
    override fun onRequest(
        interfaceClass: Class<*>,
        method: Method,
        args: Array<out Any>,
        params: CommonParams,
        operation: String,
    ): Boolean {
        // Each argument is wrapped on its own, so arguments a and 1 give [(a)(1)] and no arguments
        // give [].
        var parameters = "["
        val length: Int = args.size
        for (i in 0 until length) {
            parameters += "(" + args[i] + ")"
        }
        parameters += "]"

        // CommonParams and the response are appended through their string form. The operation
        // fills the OperationType slot.
        LogDelegator.d(
            "RpcLoggingInterceptor",
            "-->"
                .plus(" Method: ").plus(method.name).plus(
                    " Parameters: "
                ).plus(parameters).plus(" Modifier: ").plus(params)
                .plus(" OperationType: ").plus(operation)
        )

        return true
    }

    /**
     * Logs the headers and the result of a finished call.
     *
     * @return always true
     */
    override fun onResponse(
        interfaceClass: Class<*>, method: Method,
        response: Any, responseHolder: ThreadLocal<*>,
        headers: Map<String, String>, operation: String
    ): Boolean {
        // Each entry becomes a pair, so one header gives [(Accept, json)] and an empty map gives
        // []; values are written verbatim.
        var header = "["
        for ((key, value) in headers) {
            header += "(" + key + ", " + value + ")"
        }
        header += "]"

        // The operation fills the OperationType slot here, matching the label used in
        // onRequest.
        LogDelegator.d(
            "RpcLoggingInterceptor",
            "<--"
                .plus(" END HTTP Method: ").plus(method.name).plus(
                    " Header: "
                ).plus(header).plus(" Result: ").plus(response)
                .plus(" OperationType: ").plus(operation)
        )

        return true
    }

    /**
     * Logs a failed call with its error.
     */
    override fun onError(
        interfaceClass: Class<*>,
        method: Method,
        throwable: RpcException,
        operation: String
    ) {
        // The error is appended through its string form, so no stack trace is logged.
        LogDelegator.d(
            "RpcLoggingInterceptor",
            "<--"
                .plus(" FAILED HTTP Method: ").plus(method.name).plus(
                    " Error: "
                ).plus(throwable).plus(" OperationType: ").plus(operation)
        )
    }
}
