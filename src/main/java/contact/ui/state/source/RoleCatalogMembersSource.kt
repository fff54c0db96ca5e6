/*
 * Member source for one role catalog of a class. The name comes from
 * RoleCatalogEntry.getCatalogName on each read, and the loader receives both the class id and the
 * catalog type.
 */
package contact.ui.state.source

import app.contact.model.item.RoleCatalogEntry
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.RoleCatalogMembersLoader

class RoleCatalogMembersSource(
    val classId: Long,
    val catalogType: Int,
) : MembersSource {
    override val name: String
        get() = RoleCatalogEntry.getCatalogName(catalogType)

    override fun createLoader(): MembersLoader = RoleCatalogMembersLoader(classId, catalogType)
}
