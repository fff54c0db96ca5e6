/*
 * Supplies the passport user id as a String by interpolating
 * IAccountInfoDelegator.getPassportUserId() on every invoke.
 */
package com.dallaren.android.eb.store

import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator

object PassportUserIdProvider : () -> String {


    override fun invoke(): String {
        return "${IAccountInfoDelegator.getPassportUserId()}"
    }


}
