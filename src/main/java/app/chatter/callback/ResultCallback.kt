package app.chatter.callback

/**
 * 带结果的统一回调
 *
 * @param <T> 数据
</T> */
interface ResultCallback<T> {
    /**
     * 成功时调用
     *
     * @param data returnData
     */
    fun onSuccess(data: T)

    /**
     * 失败时调用
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    fun onFail(errorCode: Int, errorMsg: String)
}
