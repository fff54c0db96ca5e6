/*
 * Immutable snapshot of everything the contacts home screen lists: the institution, the department
 * and class sections with their shrink and expand controls, and three optional single entries. It
 * is a data class but overrides equals, hashCode and toString by hand, each comparing, hashing or
 * printing all thirteen properties in declaration order after a PatchProxy.proxy check.
 */
package app.contacts.home

import app.contact.list.item.ExpandClassState
import app.contact.list.item.ExpandDepartmentState
import app.contact.list.item.ShrinkFooter
import app.contact.list.item.ShrinkHeader
import app.contact.model.item.CatalogHolder
import app.contact.model.item.ClassEntry
import app.contact.model.item.DepartmentItem
import app.contact.model.item.InterestClassEntry
import app.contact.model.item.SingleNode
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.model.SchoolOrganization

/**
 * Only institution, departments and classes are non-null; every other property may be null.
 */
data class ContactsHomeState(
    val institution: Org,
    val rootDepartment: CatalogHolder?,
    val departments: List<DepartmentItem>,
    val shrinkDepartment: ShrinkFooter?,
    val expandDepartment: ExpandDepartmentState?,
    val school: SchoolOrganization?,
    val interestClassEntry: InterestClassEntry?,
    val classes: List<ClassEntry>,
    val shrinkClass: ShrinkHeader?,
    val expandClass: ExpandClassState?,
    val friendsEntry: SingleNode?,
    val groupsEntry: SingleNode?,
    val othersEntry: SingleNode?,
) {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other),this, null, false, 6774)
        // A proxied answer is cast to Boolean and replaces the comparison.
        if(result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        // Any other type, including null, is never equal.
        if (other !is ContactsHomeState) {
            return false
        }
        // Lists are compared element by element through List equality; expandDepartment and
        // expandClass are plain classes without equals, so they match only when both refer to the
        // same instance or both are null.
        return institution == other.institution &&
                rootDepartment == other.rootDepartment &&
                departments == other.departments &&
                shrinkDepartment == other.shrinkDepartment &&
                expandDepartment == other.expandDepartment &&
                school == other.school &&
                interestClassEntry == other.interestClassEntry &&
                classes == other.classes &&
                shrinkClass == other.shrinkClass &&
                expandClass == other.expandClass &&
                friendsEntry == other.friendsEntry &&
                groupsEntry == other.groupsEntry &&
                othersEntry == other.othersEntry
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(),this, null, false, 6772)
        if(result.isSupported) {
            return result.result as Int
        }
        // Each step multiplies the running hash by 31 and adds the next property's hash, with null
        // counted as 0. For example, an institution hash of 2 followed by a null rootDepartment
        // gives 62, and Int overflow wraps without error.
        var hash = institution.hashCode()
        hash = hash * 31 + (rootDepartment?.hashCode() ?: 0)
        hash = hash * 31 + departments.hashCode()
        hash = hash * 31 + (shrinkDepartment?.hashCode() ?: 0)
        hash = hash * 31 + (expandDepartment?.hashCode() ?: 0)
        hash = hash * 31 + (school?.hashCode() ?: 0)
        hash = hash * 31 + (interestClassEntry?.hashCode() ?: 0)
        hash = hash * 31 + classes.hashCode()
        hash = hash * 31 + (shrinkClass?.hashCode() ?: 0)
        hash = hash * 31 + (expandClass?.hashCode() ?: 0)
        hash = hash * 31 + (friendsEntry?.hashCode() ?: 0)
        hash = hash * 31 + (groupsEntry?.hashCode() ?: 0)
        hash = hash * 31 + (othersEntry?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(),this, null, false, 6776)
        if(result.isSupported) {
            return result.result as String
        }
        // Prints every property as name=value in declaration order inside ContactsHomeState(...),
        // the usual data class format.
        return "ContactsHomeState(" +
                "institution=$institution, " +
                "rootDepartment=$rootDepartment, " +
                "departments=$departments, " +
                "shrinkDepartment=$shrinkDepartment, " +
                "expandDepartment=$expandDepartment, " +
                "school=$school, " +
                "interestClassEntry=$interestClassEntry, " +
                "classes=$classes, " +
                "shrinkClass=$shrinkClass, " +
                "expandClass=$expandClass, " +
                "friendsEntry=$friendsEntry, " +
                "groupsEntry=$groupsEntry, " +
                "othersEntry=$othersEntry)"
    }

}
