/*
 * Holds the editable state for a navigation bar editor: a list of nav items seeded from the main
 * view model's sidebar lists, a loading state and a one-shot UI event stream. The init block
 * builds navData once as a section title, the main items, a second title, then either the
 * additional items or a single EmptyNavItem. Later edits replace the whole list through
 * emitNavEditData, which also marks editing. Several methods first call PatchProxy and return
 * early when it reports isSupported.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.ui.extension.getString

import app.navigation.model.EmptyNavItem
import app.navigation.model.NavItem
import app.navigation.model.TitledNavItem
import app.frame.viewmodel.creategroup.Loading as LoadingState
import app.frame.viewmodel.creategroup.UiEvent

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import java.util.ArrayList

class NavigationBarEditViewModel(val mainViewModel: MainViewModel) : ViewModel() {

    /**
     * Created with no capacity, so send suspends until a collector takes the event; that is why
     * sends run inside viewModelScope coroutines.
     */
    private val eventFlow = Channel<UiEvent>()
    val events: Flow<UiEvent> = eventFlow.receiveAsFlow()

    val navData: MutableStateFlow<List<NavItem>>

    /**
     * true表示发生过修改功能栏的操作
     */
    var editing = false

    /**
     * Loading starts hidden with empty text.
     */
    private val loadingState = MutableStateFlow(LoadingState("", false))
    val loadingStateFlow: StateFlow<LoadingState> = loadingState

    companion object {
        @JvmStatic
        fun hideLoading(viewModel: NavigationBarEditViewModel) {
            if(PatchProxy.proxy(arrayOf(viewModel), null, null, true, 12749).isSupported) return
            if(PatchProxy.proxy(arrayOf(), viewModel, null, false, 12739).isSupported) return
            viewModel.viewModelScope.launch {
                viewModel.loadingState.emit(LoadingState("", false))
            }
        }
    }

    init {
        // When PatchProxy reports isSupported, its result becomes the initial list and the built
        // list is skipped.
        val proxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 12743)
        if(proxyResult.isSupported) {
            navData = MutableStateFlow(proxyResult.result as List<NavItem>)
        } else {
            navData = MutableStateFlow(ArrayList<NavItem>().apply {
                add(TitledNavItem(getString(R.string.permanent_position), "main_title"))
                // A null sideBarList falls back to an empty list rather than failing.
                val mainItem = IMApi.IMApiHelper.buildSearchItems(mainViewModel.sideBarList.value ?: emptyList(), "main_type")
                addAll(mainItem)
                add(TitledNavItem(getString(R.string.more), "more_title"))
                // With a null or empty additional list the result is main_title, the main items,
                // more_title, then one EmptyNavItem.
                if (mainViewModel.additionalSideBarList.value.isNullOrEmpty()) {
                    add(EmptyNavItem())
                } else {
                    val additionItem = IMApi.IMApiHelper.buildSearchItems(mainViewModel.additionalSideBarList.value ?: emptyList(), "more_type")
                    addAll(additionItem)
                }
            })
        }
    }

    /**
     * Declared after init, and initializers run in order, so navData is already assigned here.
     */
    val navDataFlow: StateFlow<List<NavItem>> = navData

    fun postEvent(newEvent: () -> UiEvent) {
        if(PatchProxy.proxy(arrayOf(newEvent), this, null, false, 12744).isSupported) return
        // The event is built before the coroutine is launched
        val event = newEvent()
        viewModelScope.launch {
            eventFlow.send(event)
        }
    }

    fun postToastEvent(text: String) {
        if(PatchProxy.proxy(arrayOf(text), this, null, false, 12748).isSupported) return
        postEvent { UiEvent.ShowToastEvent(text) }
    }

    fun postNavigationEditRequestSuccessEvent() {
        // Unlike the other posting methods this skips the PatchProxy check, and it reports success
        // as an EmptyEvent.
        postEvent { UiEvent.EmptyEvent }
    }

    /**
     * 本地发射导航修改数据
     */
    fun emitNavEditData(data: List<NavItem>) {
        if(PatchProxy.proxy(arrayOf(data), this, null, false, 12750).isSupported) return
        viewModelScope.launch {
            // Set before the new list is emitted, so collectors reacting to it already see editing
            // as true.
            editing = true
            navData.emit(data)
        }
    }

    /**
     * Has no PatchProxy check; hideLoading resets the state to empty text.
     */
    fun showLoading(text: String) {
        viewModelScope.launch {
            loadingState.emit(LoadingState(text, true))
        }
    }

}
