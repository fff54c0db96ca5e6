/*
 * Turns the view model's preset contact entries into picker items and selects them. For each of
 * four type strings it keeps only the entries of that type that are cancelable. It wraps each one
 * in that type's model object and hands the batch to setAllSelected with true. Entries of any
 * other type, and non-cancelable ones, are never selected here; findItem and findItemByKey search
 * only those non-cancelable entries.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import com.zalvolia.android.ecp.model.ClassOrganization
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.CustomGroup
import com.zalvolia.android.ecp.model.UserInfo
import app.contact.model.item.ClassEntry
import app.contact.model.item.DepartmentItem
import app.contact.model.item.GroupItem
import app.contact.model.item.UserPickerNode

// Marks the cancelable items of every type as selected.
fun ContactsPickerViewModel.configPickerParams(){
        // Each call launches its own coroutine, and setDataSelected skips any built item whose
        // isEnabled is false.
        setAllSelected(items.filter { it.type=="user"&&it.isCancelable }.map {
            UserPickerNode(
                UserInfo().apply {
                    userID = it.id
                    username = it.name
                    avatar = it.iconUrl
                },
                orgId = it.orgId,
                parentId = it.parentId,
                parentType = it.parentType
            )
        },true)
        setAllSelected(items.filter { it.type=="group"&&it.isCancelable }.map {
            GroupItem(
                ConversationCoreInfo().apply {
                    conShortId = it.id
                    name = it.name
                    avatarURL = it.iconUrl
                }
            )
        },true)
        setAllSelected(items.filter { it.type=="class"&&it.isCancelable }.map {
            // Class entries are built with an empty list as the second argument.
            ClassEntry(
                ClassOrganization().apply {
                    classID = it.id
                    name = it.name
                },
                emptyList(),
                organizationId = it.orgId
            )
        },true)
        setAllSelected(items.filter { it.type=="department"&&it.isCancelable }.map {
            DepartmentItem(
                customGroup = CustomGroup().apply {
                    iD = it.id
                    name = it.name
                    orgID = it.orgId
                }
            )

        },true)
}
