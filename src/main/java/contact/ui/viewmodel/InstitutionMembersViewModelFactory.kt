/*
 * Creates the institution members ViewModel with a SavedStateHandle and an InstitutionRepository
 * for orgId. The base factory builds the handle from the owner's saved state, using defaultArgs
 * when nothing was saved, and then calls create with it.
 */
package contact.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.friends.data.remote.InstitutionRemoteDataSource
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import com.zalvolia.android.ecp.contact.impl.ui.member.InstitutionMembersViewModel

class InstitutionMembersViewModelFactory(
    orgId: Long?,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
) {

    /**
     * Obtained once per factory, so every ViewModel created through one factory shares it.
     */
    private val repository: InstitutionRepository =
        InstitutionRepository.getOrCreate(orgId, InstitutionRemoteDataSource)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val result = PatchProxy.proxy(arrayOf<Any?>(key, modelClass, handle), this, null, false, 6529)
        if (result.isSupported) {
            return result.result as T
        }
        if (modelClass.isAssignableFrom(InstitutionMembersViewModel::class.java)) {
            return InstitutionMembersViewModel(handle, repository) as T
        }
        // Any class other than InstitutionMembersViewModel or one of its supertypes ends up here.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
