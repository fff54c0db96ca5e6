/*
 * Creates the contacts home and search ViewModels, both built around one InstitutionRepository
 * obtained for orgId when the factory is constructed. Requests for any other class throw
 * IllegalArgumentException. A result the proxy handles is returned as is.
 */
package contact.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.friends.data.remote.InstitutionRemoteDataSource
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import com.zalvolia.android.ecp.contact.impl.ui.home.ContactsHomeViewModel
import com.zalvolia.android.ecp.contact.impl.ui.search.SearchViewModel

class ContactsHomeViewModelFactory(orgId: Long?) : ViewModelProvider.NewInstanceFactory() {

    /**
     * orgId may be null and is passed through unchanged to getOrCreate.
     */
    private val repository =
        InstitutionRepository.getOrCreate(orgId, InstitutionRemoteDataSource)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val result = PatchProxy.proxy(arrayOf<Any?>(modelClass), this, null, false, 6530)
        if (result.isSupported) {
            return result.result as T
        }
        return when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns
            // ContactsHomeViewModel.
            modelClass.isAssignableFrom(ContactsHomeViewModel::class.java) ->
                ContactsHomeViewModel(repository)
            modelClass.isAssignableFrom(SearchViewModel::class.java) ->
                SearchViewModel(repository)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }

}
