/*
 * Member source for one class. Its name is the stored class name, and each createLoader call
 * builds a new ClassMembersLoader for the class id.
 */
package contact.ui.state.source

import com.zalvolia.android.ecp.contact.impl.ui.member.data.ClassMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class ClassMembersSource(
    val classId: Long,
    val className: String,
) : MembersSource {
    override fun createLoader(): MembersLoader = ClassMembersLoader(classId)

    override val name: String
        get() = className
}
