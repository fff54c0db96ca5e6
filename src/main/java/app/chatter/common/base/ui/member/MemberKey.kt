package app.chatter.common.base.ui.member

import com.zalvolia.android.ecp.model.MemberInfo

/**
 * The key of one member identity of the user: the org, the member type and, for a parent, the
 * child it acts for. Member-scoped values are stored and cached under it.
 */
fun MemberInfo.getMemberKey(): String = "${orgID}_${memberType}_$studentID"
