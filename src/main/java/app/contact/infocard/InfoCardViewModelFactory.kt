/*
 * Builds InfoCardViewModel with a SavedStateHandle from the owner's saved state registry and a
 * FriendsRepository. The view model provider calls create with the requested class. create returns
 * the proxy result when it reports isSupported; otherwise it builds the view model or rejects the
 * class.
 */
package app.contact.infocard

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.friends.data.remote.FriendsRemoteDataSourceImpl
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.contact.impl.data.source.FriendsRepository

class InfoCardViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Fetched once when the factory is constructed and passed to every view model it creates.
     */
    val friendsRepository = FriendsRepository.getInstance(FriendsRemoteDataSourceImpl.instance)
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(key, modelClass, handle), this, null, false, 6906)
        if (result.isSupported) {
            return result.result as T
        }
        // isAssignableFrom also matches ViewModel or another supertype of InfoCardViewModel; an
        // unrelated class falls through to the IllegalArgumentException.
        if (modelClass.isAssignableFrom(InfoCardViewModel::class.java)) {
            return InfoCardViewModel(handle,friendsRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
