/*
 * Builds extra environment headers from EnvManagerDelegator's admin switches. The first switch
 * that is on decides the headers; when neither is on, the result is null.
 */
package com.bytedance.edu.network.impl.param.helper

import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.network.api.INetworkParam

object NetWorkParamImpl :INetworkParam{

    override fun addCommonEnvHeader(isWebUrl: Boolean): MutableMap<String, String>? {
        return with(EnvManagerDelegator){
            if(getAdminUseBoe()){
                val tempMap = mutableMapOf<String, String>()
                // Web URLs get only X-Tt-Env in this branch.
                if(!isWebUrl){
                    tempMap.put("x-use-boe","1")
                }
                tempMap.put("X-Tt-Env",getAdminBoeHeader())
                tempMap
            }else if(getAdminUsePPE()){
                val tempMap = mutableMapOf<String, String>()
                tempMap.put("X-Use-Ppe","1");
                tempMap.put("X-Tt-Env",getAdminPPEHeader())
                tempMap
            }else{
                null
            }
        }
    }

    @JvmStatic
    fun getInst(): NetWorkParamImpl = this
}
