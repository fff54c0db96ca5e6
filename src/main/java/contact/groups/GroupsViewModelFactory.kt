/*
 * Builds groups view models through the saved-state factory, and every factory shares one
 * repository. The repository is created lazily under a class lock on first use and stored on the
 * repository class. create chooses a constructor by the requested class, and only the groups view
 * model also gets the SavedStateHandle.
 */
package contact.groups

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.contact.picker.group.PickerGroupsViewModel as GroupsPickerViewModel
import app.friends.data.remote.GroupsRemoteDataSource
import com.zalvolia.android.ecp.contact.impl.ui.group.GroupsViewModel
import contact.user.api.UserGroupRepository

class GroupsViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    // Shared repository, created once under the class lock
    private val repository: UserGroupRepository = UserGroupRepository.instance
        ?: synchronized(UserGroupRepository::class.java) {
            // Reading again inside the lock lets a thread that waited reuse the instance another
            // thread just stored instead of building a second one.
            UserGroupRepository.instance
                ?: UserGroupRepository(GroupsRemoteDataSource).also { UserGroupRepository.instance = it }
        }

    /**
     * The unchecked cast to T holds because each branch returns an instance assignable to
     * modelClass.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            // isAssignableFrom also accepts supertypes, so a request for ViewModel itself takes
            // this first branch.
            modelClass.isAssignableFrom(GroupsViewModel::class.java) -> GroupsViewModel(handle, repository)
            modelClass.isAssignableFrom(GroupsPickerViewModel::class.java) -> GroupsPickerViewModel(repository)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
