/*
 * Shows a class management list: a Mavericks view model holds the state, and an Epoxy controller
 * builds the rows inside a pull-to-refresh layout. Reloads come from several triggers: view
 * creation, pull-to-refresh, a new intent, websocket messages, member switches, activity results
 * and state changes. Each of them ends in refresh(), which asks the view model to fetch the class
 * data. onViewCreated registers the listeners and state subscriptions, and onDestroyView releases
 * them. Nearly every method first asks PatchProxy and returns early, or returns its result, when
 * the proxy reports isSupported.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.MavericksEpoxyController
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.list.ClassManagementEpoxyController
import com.zalvolia.android.ecp.classmanagement.impl.service.ClassManagementImpl
import com.zalvolia.android.ecp.classmanagement.impl.utils.ClassManagementTechTracker
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.jeremyliao.liveeventbus.LiveEventBus
import app.animation.ElasticOutInterpolator
import app.animation.findActivity
import app.animation.runSafely
import app.classmanagement.ClassListEpoxyCallback
import app.classmanagement.ClassListRefreshListener
import app.classmanagement.WithdrawTaskObserver
import app.classmanagement.state.ClassManagementState
import app.contact.selection.ContactSelection
import app.wschannel.listener.WsMessageHandler
import home.tabs.LayoutFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference

class ClassManagementFragment : LayoutFragment(R.layout.ecp_class_management_impl_class_management_fragment) {
    /**
     * Scoped to this fragment, so the state outlives a destroyed and recreated view.
     */
    internal val classManagementViewModel: ClassManagementViewModel by fragmentViewModel()

    /**
     * Acts as a one-shot flag: onResume clears it before fetching, so each time it is set the next
     * resume makes exactly one fetch of the unconfirmed count.
     */
    var needsReload = false
    /**
     * Kept in a field so onDestroyView can unregister the same instance. It listens only to the
     * service id from IClassManagementApi.getAppId() with message type 1. Any message that arrives
     * reloads the list without the loading indicator, and runSafely prints the stack trace of any
     * failure.
     */
    private val wsChannelMessageReceiver = object : WsMessageHandler {
        private val service = IClassManagementApi.getAppId()
        private val messageType = 1

        override fun getService() = service

        override fun getMessageType() = messageType
        override fun onMessage(message: WsChannelMsg) {
            if (PatchProxy.proxy(arrayOf(message),this,null,false,3986).isSupported){
                return
            }
            LogDelegator.i("ClassManagementFragment", "onReceiveMessage: $message")
            runSafely({ it.printStackTrace() }) { refresh() }
        }
    }

    /**
     * Kept in a field so it can be unregistered in onDestroyView. launchWhenResumed holds the
     * reload until the lifecycle owner is resumed, so a switch that happens in the background
     * reloads with loading on return.
     */
    private val memberSwitchListener = object : Function2<MemberInfo?, Boolean, Unit> {
        override fun invoke(memberInfo: MemberInfo?, isOn: Boolean) {
            if (PatchProxy.proxy(arrayOf(memberInfo,isOn==true),this,null,false,3962).isSupported){
                return
            }
            LogDelegator.i("ClassManagementFragment", "iMemberSwitchListener: $memberInfo $isOn")
            subscriptionLifecycleOwner.lifecycleScope.launchWhenResumed { refresh(true) }
        }
    }

    /**
     * Left empty because rendering is driven by the onEach subscription in initSubscribe, which
     * requests a model build on each state change.
     */
    override fun invalidate() {}

    override fun createEpoxyController(): MavericksEpoxyController {
        val result = PatchProxy.proxy(arrayOf<Any?>(),this,null,false,4020)
        return if (result.isSupported){
            result.result as MavericksEpoxyController
        }else{
            val model = classManagementViewModel
            // The controller gets only weak references to the fragment and the view model, so it
            // does not keep them alive after the fragment is gone.
            ClassManagementEpoxyController(
                ClassManagementController(WeakReference(this), WeakReference(model))
            ).apply {
                addModelBuildListener(ClassListEpoxyCallback(this@ClassManagementFragment))
            }
        }
    }

    override fun onIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf(intent),this,null,false,4004).isSupported){
            return
        }
        refresh(true)
    }

    override fun onRefresh() {
        if (PatchProxy.proxy(arrayOf<Any?>(),this,null,false,3989).isSupported){
            return
        }
        // withState reads a single snapshot of the state. The status decides between an animated
        // reload and a direct silent one.
        withState(classManagementViewModel) {
            val status = it.listStatus
            // statuses 5, 4 and 7 reload through the pull-to-refresh animation
            if (5 == status || 4 == status || 7 == status) {
                view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
                // When animationOnly is false, SmartRefreshLayout also fires the refresh listener
                // set in initViewHolder after the 100 ms delay and 300 ms animation. Any other
                // status, for example 1, skips the animation and calls refresh() without the
                // loading indicator.
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh(100, 300, 1f, false)
            } else {
                refresh()
            }
        }
    }

    fun fetchUnconfirmedTaskRecordCount() {
        if (PatchProxy.proxy(arrayOf<Any?>(),this,null,false,3998).isSupported){
            return
        }
        classManagementViewModel.getUnconfirmedTaskRecordCount()
    }

    fun refresh(showLoading: Boolean = false) {
        if (PatchProxy.proxy(arrayOf(showLoading==true),this,null,false,4006).isSupported){
            return
        }
        val handler: (Throwable) -> Unit = { throwable ->
            LogDelegator.i("ClassManagementFragment", "${this@ClassManagementFragment}.refresh 289:")
            throwable.printStackTrace()
        }
        runSafely(handler) { }
        // The view model receives the inverse of showLoading, so refresh(true) passes false. The
        // role falls back to true when isTeacherRole() returns null.
        classManagementViewModel.fetchClassManagement(!showLoading, IClassManagementApi.isTeacherRole() ?: true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode,resultCode,data),this,null,false,4003).isSupported){
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            refresh(true)
        } else if (4097 == requestCode && Activity.RESULT_OK == resultCode) {
            // 添加成员
            val pickedContacts: ArrayList<ContactsOutputItem>? =
                data?.extras?.getParcelableArrayList("contacts_picker_data_key")

            // When the picker returns no contacts, the list is simply reloaded with loading.
            // Otherwise the view model adds the members, and its addMemberReq change is handled
            // through the subscription in initSubscribe.
            if (pickedContacts == null || pickedContacts.isEmpty()) {
                refresh(true)
            } else {
                classManagementViewModel.addMember(pickedContacts)
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(),this,null,false,4021).isSupported){
            return
        }
        super.onDestroyView()
        WsChannelDelegator.unregisterMessageReceiver(wsChannelMessageReceiver)
        UserinfoManagerDelegate.unRegisterMemberSwitchListener(memberSwitchListener)
        // Undoes the registrations made in onViewCreated and initViewHolder, so a destroyed view
        // gets no more callbacks.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(null)
        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let {
            epoxyVisibilityTracker.detach(it)
            // initViewHolder keeps the adapter when the view detaches from the window, so it is
            // cleared here explicitly.
            view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.adapter = null
        }
        if (IClassManagementApi.getInstance()?.getIHomeTitleInfo() is ClassManagementImpl.ClassManagementTitleInfo) {
            // The title view is cleared only when the current title info is this module's type, so
            // that static field does not keep the destroyed view.
            ClassManagementImpl.ClassManagementTitleInfo.rightTitleView = null
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(),this,null,false,4018).isSupported){
            return
        }
        super.onResume()
        if (PatchProxy.proxy(arrayOf<Any?>(),this,null,false,3996).isSupported){
            return
        }
        if (needsReload){
            needsReload = false
            fetchUnconfirmedTaskRecordCount()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view,savedInstanceState),this,null,false,4012).isSupported){
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // start the technical tracking of the class list scene
        val model = classManagementViewModel
        // The tracker is created only when the view model has none yet, so recreating the view
        // does not start the list scene again.
        if (!PatchProxy.proxy(arrayOf<Any?>(),model,null,false,4691).isSupported && model.techTracker == null) {
            model.techTracker =
                ClassManagementTechTracker.sceneStart(ClassManagementTechTracker.ClassManagementScene.LIST)
        }
        // Subscriptions and view setup come before the first refresh, so the first status change
        // can already finish the refresh header.
        initSubscribe()
        initViewHolder()
        if (!PatchProxy.proxy(arrayOf<Any?>(),this,null,false,4010).isSupported) {
            refresh()
            UserinfoManagerDelegate.registerMemberSwitchListener(memberSwitchListener)
            WsChannelDelegator.registerMessageReceiver(wsChannelMessageReceiver)
        }
    }

    private fun initSubscribe() {
        if (PatchProxy.proxy(arrayOf<Any?>(),this,null,false,4005).isSupported){
            return
        }
        // Each distinct listStatus value ends the pull-to-refresh animation. uniqueOnly keeps an
        // already handled value from being delivered again when the subscription restarts.
        classManagementViewModel.onEach(ClassManagementState::listStatus, uniqueOnly()) {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        }

        // A new lastMemberId triggers a reload without the loading indicator.
        classManagementViewModel.onEach(ClassManagementState::lastMemberId, uniqueOnly()) {
            refresh()
        }

        classManagementViewModel.onEach(ClassManagementState::addMemberReq, uniqueOnly()) {
            handleAddMemberReq(it)
        }
        // This subscription is on the whole state, so any change rebuilds the Epoxy models.
        classManagementViewModel.onEach(uniqueOnly()) {
            view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.requestModelBuild()
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        LiveEventBus.get<Any>("withdraw_task_record_success")
            .observe(viewLifecycleOwner, WithdrawTaskObserver(this))
    }

    private fun initViewHolder() {
        if (PatchProxy.proxy(arrayOf<Any?>(),this,null,false,3987).isSupported){
            return
        }
        view?.findViewById<View>(R.id.refreshHeader)?.setPadding(0, 0, 0, 0)
        // The 4f elastic interpolator and the 407 ms duration together shape the bounce after a
        // pull.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setReboundInterpolator(ElasticOutInterpolator(4f))
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setReboundDuration(407)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener(ClassListRefreshListener(this))

        view?.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.run {
            // Keeping the adapter on detach is why onDestroyView must set it to null itself.
            setRemoveAdapterWhenDetachedFromWindow(false)
            activity?.let {
                // The layout manager is set only while the fragment is attached to an activity.
                layoutManager = LinearLayoutManager(it)
            }
            epoxyVisibilityTracker.attach(this)
        }
    }

    fun pickMembers(view: View?, clazz: ManagementClass) {
        if (PatchProxy.proxy(arrayOf(view,clazz),this,null,false,3999).isSupported){
            return
        }
        view?.context?.findActivity()?.let {
            val selection = ContactSelection(3, 3)
            // The view model records the clicked class before the picker opens. The picked
            // contacts arrive later through onActivityResult and are passed to addMember.
            classManagementViewModel.setClickClass(clazz)
            // the picked contacts come back in onActivityResult with request code 4097
            ContactsDelegate.launchContactsPicker(it, 4097, selection)
        }
    }
}

