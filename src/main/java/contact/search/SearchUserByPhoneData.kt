/*
 * Phone search result: the matched user info plus an applied flag.
 */
package contact.search

import com.zalvolia.android.ecp.model.PhoneToUserInfo

data class SearchUserByPhoneData(val phoneToUserInfo: PhoneToUserInfo, val isApplied: Boolean)
