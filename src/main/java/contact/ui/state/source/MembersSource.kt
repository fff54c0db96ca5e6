/*
 * Pairs a display name with a factory for the loader that fetches one scope's members.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

interface MembersSource {
    val name: String

    fun createLoader(): MembersLoader
}
