/*
 * Builds BridgeResult values for JS bridge handlers. The public factories either wrap data from
 * the caller or pass a status code to createEmptyDataResult, which maps that code to one factory
 * on BridgeResult.d with a new empty JSONObject payload. The status constants only select that
 * branch and are never put into a result themselves. Fixed-message helpers such as
 * createNoPrivilegeResult chain through the status-specific helpers.
 */
package com.bytedance.edu.webview.impl.jsbridge

import com.bytedance.edu.webview.api.jsbridge.IBridgeUtil
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

object BridgeUtil : IBridgeUtil {

    /**
     * Private selectors used only by createEmptyDataResult; each maps to a different
     * BridgeResult.d call.
     */
    private const val STATUSE_SUCCESS = 1;
    private const val STATUSE_ERROR = 0;
    private const val STATUSE_NO_PRIVILEGE = -1;
    private const val STATUSE_METHOD_NOT_FOUNT = -2;
    private const val STATUSE_PARAMS_ERROR = -3;

    /**
     * Returns the object itself, so Java callers get the same singleton through a static method.
     */
    @JvmStatic
    fun getInst() = BridgeUtil

    /**
     * Unlike the empty-data helpers, data is passed through as given, possibly null, with the
     * message "success".
     */
    override fun createSuccessDataResult(data: JSONObject?) :BridgeResult {
        return BridgeResult.d.g(data, "success")
    }


    override fun createSuccessEmptyDataResult(message : String) :BridgeResult{
        return createEmptyDataResult(message, STATUSE_SUCCESS);
    }

    override fun createErrorDataResult(message : String?, data : JSONObject?) :BridgeResult{
        // A null message falls back to "error" and null data to a new empty JSONObject, so neither
        // argument reaches the factory as null.
        return BridgeResult.d.a(message ?: "error", data ?: JSONObject());
    }

    override fun createErrorEmptyDataResult(message : String) :BridgeResult{
        return createEmptyDataResult(message, STATUSE_ERROR);
    }

    override fun createParamsErrorEmptyDataResult(message : String) :BridgeResult{
        return createEmptyDataResult(message, STATUSE_PARAMS_ERROR);
    }

    override fun createMethodNotFountEmptyDataResult(message : String) :BridgeResult{
        return createEmptyDataResult(message, STATUSE_METHOD_NOT_FOUNT);
    }

    override fun createNoPrivilegeEmptyDataResult(message : String) :BridgeResult{
        return createEmptyDataResult(message, STATUSE_NO_PRIVILEGE);
    }

    /**
     * Fixed message "noPrivilege", routed through status -1.
     */
    override fun createNoPrivilegeResult() :BridgeResult{
        return createNoPrivilegeEmptyDataResult("noPrivilege");
    }

    override fun createContextNullErrorResult() :BridgeResult {
        return createErrorEmptyDataResult("Context is null");
    }

    /**
     * An unknown status takes the else branch and builds the same result as STATUSE_ERROR; for
     * example, status 5 gives d.a(msg, {}).
     */
    private fun createEmptyDataResult(msg : String, statuse : Int ) :BridgeResult{
        return when(statuse){
            STATUSE_SUCCESS                 -> BridgeResult.d.g(JSONObject(), msg)
            STATUSE_ERROR                   -> BridgeResult.d.a(msg,JSONObject())
            STATUSE_NO_PRIVILEGE            -> BridgeResult.d.e(msg,JSONObject())
            STATUSE_METHOD_NOT_FOUNT        -> BridgeResult.d.c(msg,JSONObject())
            STATUSE_PARAMS_ERROR            -> BridgeResult.d.f(msg,JSONObject())
            else                              -> BridgeResult.d.a(msg,JSONObject())
        }
    }

}
