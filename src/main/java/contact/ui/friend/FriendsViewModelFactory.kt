/*
 * Builds the contact ViewModels that take a FriendsRepository, and every one of them shares the
 * single repository this factory holds. create picks the first branch whose class check passes,
 * constructs that class with the repository, and casts it to the requested type. An unmatched
 * class throws IllegalArgumentException.
 */
package contact.ui.friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.friends.data.remote.FriendsRemoteDataSourceImpl
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository
import com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend.NewFriendsViewModel
import contact.apply.ApplyViewModel
import contact.search.SearchByPhoneViewModel

class FriendsViewModelFactory() : ViewModelProvider.NewInstanceFactory() {

    /**
     * Fetched once when the factory is built, so every ViewModel created by this factory gets this
     * same reference.
     */
    private val repository = FriendsRepository.getInstance(FriendsRemoteDataSourceImpl.instance)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val result = PatchProxy.proxy(arrayOf<Any?>(modelClass), this, null, false, 6573)
        if (result.isSupported) return result.result as T

        return when {
            // isAssignableFrom also passes when modelClass is a supertype, so asking for plain
            // ViewModel returns a FriendsViewModel. Branch order decides which class wins such
            // ties.
            modelClass.isAssignableFrom(FriendsViewModel::class.java) ->
                FriendsViewModel(repository)
            modelClass.isAssignableFrom(NewFriendsViewModel::class.java) ->
                NewFriendsViewModel(repository)
            modelClass.isAssignableFrom(SearchByPhoneViewModel::class.java) ->
                SearchByPhoneViewModel(repository)
            modelClass.isAssignableFrom(ApplyViewModel::class.java) ->
                ApplyViewModel(repository)
            // This is a different FriendsViewModel in another package, named in full to tell it
            // apart from this package's one.
            modelClass.isAssignableFrom(contact.ui.infocard.setting.listeners.FriendsViewModel::class.java) ->
                contact.ui.infocard.setting.listeners.FriendsViewModel(repository)
            modelClass.isAssignableFrom(app.contact.picker.friend.PickerFriendsViewModel::class.java) ->
                app.contact.picker.friend.PickerFriendsViewModel(repository)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
