/*
 * Holds the picker's state: the caller's params, the preset entries, and the selection as a map
 * from item type to a map from item id to item. It exposes these as read-only flows next to
 * one-shot events and search text. configPickerParams must run first, because pickerParams is
 * lateinit and items is refilled there. Each selection change launches in viewModelScope and
 * replaces the whole map with a copy. getSelectedItems flattens the current snapshot into output
 * items.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvolia.android.ecp.contact.impl.ContactsPickerGeneralParams
import com.zalvolia.android.ecp.contact.impl.PickerGeneralOutputItem
import app.contact.model.ContactInfo
import contact.picker.click.PickerItem
import contact.picker.click.PickerState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContactsPickerViewModel: ViewModel() {
    /**
     * With no replay, events emitted while nothing collects are lost.
     */
    val mutableEvents = MutableSharedFlow<PickerState>()
    val events: SharedFlow<PickerState> = mutableEvents
    lateinit var pickerParams:ContactsPickerGeneralParams
    val selectedItemsState = MutableStateFlow<Map<String, Map<String, PickerItem>>>(emptyMap())
    val selectedItems = selectedItemsState.asStateFlow()
    val items = arrayListOf<ContactInfo>()
    val mutableSearchText = MutableSharedFlow<String>()
    val searchText = mutableSearchText.asSharedFlow()

    /**
     * Takes the caller's params; the preset items that may be cancelled start selected, the others
     * show as selected and fixed.
     */
    fun configPickerParams(params: ContactsPickerGeneralParams) {
        pickerParams = params
        items.clear()
        // A null selectedItems leaves items empty, so nothing gets preselected.
        params.selectedItems?.let { items.addAll(it) }
        configPickerParams()
    }

    /** The output items of every selected entry, each entry once. */
    fun getSelectedItems(): List<PickerGeneralOutputItem> {
        // Example: {"user": {"1": A}, "group": {"7": B}} gives [A, B]. Entries sharing type plus
        // id keep the first, and each survivor contributes its children.
        return selectedItemsState.value.values.flatMap(PickerDataValues).distinctBy(SelectedItemKey)
            .flatMap(SelectedItemOutput)
    }

    /**
     * Only non-cancelable entries are searched, and the first match wins.
     */
    fun findItem(id:Long,type:String):ContactInfo?{
        val listItems=items.filterNot { it.isCancelable }
        return listItems.find {
            it.id==id &&it.type==type
        }
    }

    /**
     * Matches the entry id's string form against the given key.
     */
    fun findItemByKey(id:String,type:String):ContactInfo?{
        val listItems=items.filterNot { it.isCancelable }
        return listItems.find {
            it.id.toString()==id &&it.type==type
        }
    }

    fun sendEvent(pickerEvent: PickerState){
        viewModelScope.launch{
            mutableEvents.emit(pickerEvent)
        }
    }

    /**
     * The loop runs in one coroutine, but each setDataSelected launches another, so updates apply
     * in launch order.
     */
    fun setAllSelected(items:Collection<PickerItem>,selected:Boolean){
        viewModelScope.launch {
            items.forEach {
                setDataSelected(it,selected)
            }
        }
    }

    fun setDataSelected(pickerData: PickerItem,selected:Boolean){
        // Disabled items are ignored for both selecting and deselecting.
        if(!pickerData.isEnabled)return
        viewModelScope.launch{
            // Copying the outer and inner maps leaves the published snapshot untouched.
            // Reselecting an already selected item yields an equal map, which StateFlow does not
            // re-emit.
            val newSelectedItems=selectedItemsState.value.toMutableMap()
            val currentTypeItems=newSelectedItems[pickerData.type]?.toMutableMap()?:mutableMapOf()
            if(selected){
                currentTypeItems[pickerData.id]=pickerData
            }else{
                currentTypeItems.remove(pickerData.id)
            }
            // Removing a type's last item still leaves an empty map under that type.
            newSelectedItems[pickerData.type]=currentTypeItems
            selectedItemsState.emit(newSelectedItems)
        }
    }
}
