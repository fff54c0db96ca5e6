/*
 * Holds the drill-down state of a members list and survives process recreation through
 * SavedStateHandle. applyMembersLoader stores the current loader, cancels any earlier load, then
 * fills users with the loader's filters and members with its members. The members state moves
 * Loading, then Success or Error. nameFlow builds the title path from users, and init replays a
 * saved loader so a restored screen reloads itself.
 */
package com.zalvolia.android.ecp.contact.impl.ui.member

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader
import com.zalvolia.android.ecp.ui.extension.getString
import app.contact.model.result.DataState
import contact.ui.state.source.MembersSource
import contact.ui.state.source.MembersSourceItem
import contact.ui.state.MemberListState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class InstitutionMembersViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: InstitutionRepository
) : ViewModel(), MemberListState<MembersSourceItem> {
    // Titles: the address book root followed by the names of the opened levels
    override val nameFlow = object : Flow<List<String>> {
        // users is a StateFlow, which never completes, so this collect keeps running until the
        // collector's coroutine is cancelled.
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            if (PatchProxy.proxy(
                    arrayOf(collector),
                    this,
                    null,
                    false,
                    6982
                ).isSupported
            ) {
                return
            }
            users.collect(object : FlowCollector<List<MembersSource>> {
                override suspend fun emit(value: List<MembersSource>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(value),
                            this,
                            null,
                            false,
                            6981
                        ).isSupported
                    ) {
                        return
                    }
                    // The localized address-book title always comes first, so sources named "A"
                    // and "B" give [address book, "A", "B"].
                    val list = listOf(getString(R.string.address_book)) + value.map { it.name }

                    collector.emit(list)
                }
            })
        }
    }

    /**
     * Null on a fresh start, so init loads nothing until a loader is applied.
     */
    private var membersLoader: MembersLoader? = savedStateHandle["key_members_loader"]
    private val mutableMembersState = MutableStateFlow<DataState<List<MembersSourceItem>>>(
        DataState.Loading
    )
    override val members: StateFlow<DataState<List<MembersSourceItem>>> = mutableMembersState
    private val mutableUsers = MutableStateFlow<List<MembersSource>>(emptyList())
    val users: StateFlow<List<MembersSource>> = mutableUsers
    private var loadJob: Job? = null

    init {
        membersLoader?.also { applyMembersLoader(it) }
    }

    fun applyMembersLoader(membersLoader: MembersLoader) {
        if (PatchProxy.proxy(
                arrayOf(membersLoader),
                this,
                null,
                false,
                6984
            ).isSupported
        ) {
            return
        }
        this.membersLoader = membersLoader
        savedStateHandle["key_members_loader"] = membersLoader
        // Cancelling first keeps a slower, older load from overwriting the result of the newer
        // loader.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // If loadFilters throws, users keeps its previous value while members moves to
                // Error.
                mutableUsers.emit(membersLoader.loadFilters(repository))
                // Reset to Loading here, so a Success from the previous loader isn't shown while
                // the new members load.
                mutableMembersState.emit(DataState.Loading)
                mutableMembersState.emit(DataState.Success(membersLoader.loadMembers(repository)))
            } catch (e: CancellationException) {
                // Rethrown so a cancelled load isn't reported as an Error state.
                throw e
            } catch (e: Exception) {
                mutableMembersState.emit(DataState.Error(e))
            }
        }
    }
}
