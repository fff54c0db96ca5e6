/*
 * Shows the contacts home list for the current institution. A view model created with
 * getCurrentOrgId emits DataState values. observeData switches the list, the loading view and the
 * empty view between loading, success and failure. submitItems flattens each successful
 * ContactsHomeState into an ordered item list for the DiffListAdapter. onViewCreated runs
 * setupAdapter before observeData, because submitItems writes into the lateinit adapter. Item
 * clicks open a member screen through MembersRouter with a loader built for the clicked entry, or
 * start an activity, while expand and shrink rows only ask the view model to toggle departments or
 * classes.
 */
package com.zalvolia.android.ecp.contact.impl.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.ui.friend.FriendsActivity
import com.zalvolia.android.ecp.contact.impl.ui.group.MyGroupsActivity
import com.zalvolia.android.ecp.contact.impl.ui.member.data.InterestClassEntryMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.member.data.SchoolMembersLoader
import com.zalvolia.android.ecp.contact.impl.ui.other.OtherInstitutionActivity
import com.zalvolia.android.ecp.model.ClassOrganization
import com.zalvolia.android.ecp.model.Org
import com.zalvolia.android.ecp.model.SchoolOrganization
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.launch
import app.contact.model.item.CatalogHolder
import app.contact.model.item.ClassEntry
import app.contact.model.item.DepartmentItem
import app.contact.model.item.InterestClassEntry
import app.contact.model.item.SingleNode
import app.contact.binding.FragmentContactsHomeBinding
import app.contact.model.result.DataState
import app.contact.router.MembersRouter
import contact.ui.viewmodel.ContactsHomeViewModelFactory
import app.contacts.home.ContactsHomeState
import app.contact.list.item.ClassItemAdapter
import app.contact.list.item.ContactActionItem
import app.contact.list.item.DepartmentAdapter
import app.contact.list.item.EmptyEntry
import app.contact.list.item.EmptyEntryAdapter
import app.contact.list.item.ExpandClassAdapter
import app.contact.list.item.ExpandClassState
import app.contact.list.item.ExpandDepartmentAdapter
import app.contact.list.item.ExpandDepartmentState
import app.contact.list.item.InterestClassAdapter
import app.contact.list.item.OrgAdapter
import app.contact.list.item.OrganizationEntryAdapter
import app.contact.list.item.SchoolOrganizationItem
import app.contact.list.item.ShrinkFooter
import app.contact.list.item.ShrinkFooterBinder
import app.contact.list.item.ShrinkHeader
import app.contact.list.item.ShrinkHeaderBinder
import app.list.diff.DiffListAdapter
import home.tabs.LayoutFragment
import app.animation.setGone
import app.animation.setInvisible
import app.animation.setVisible
import androidx.lifecycle.repeatOnLifecycle

open class ContactsHomeFragment : LayoutFragment() {
    /**
     * Created lazily on first access, so getCurrentOrgId is read at that moment and its value goes
     * to the factory unchanged, null included.
     */
    private val viewModel: ContactsHomeViewModel by viewModels {
        ContactsHomeViewModelFactory(
            getCurrentOrgId()
        )
    }
    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException, which is why observeData collects on viewLifecycleOwner.
     */
    private var _binding: FragmentContactsHomeBinding? = null
    private val binding: FragmentContactsHomeBinding
        get() = _binding!!
    /**
     * Assigned in setupAdapter; submitItems reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: DiffListAdapter

    /**
     * Retry handler for the failure state; it holds the fragment and asks its view model to load
     * the entry data again.
     */
    private class RetryClickListener(private val fragment: ContactsHomeFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // As in every method here, when the PatchProxy call reports isSupported the method
            // returns at once and skips its own body.
            if (PatchProxy.proxy(arrayOf(v), this, null, false, 6752).isSupported) {
                return
            }
            fragment.viewModel.loadContactsEntryData()
        }
    }

    /**
     * Builds the list in a fixed order: institution, root department, departments, the department
     * shrink and expand rows, school, interest class entry, classes, the class shrink and expand
     * rows, then the friends, groups and others entries. Nullable parts are skipped, so a state
     * with only an institution gives a one-item list. state.institution is added without a null
     * check.
     */
    protected open fun submitItems(state: ContactsHomeState) {
        if (PatchProxy.proxy(arrayOf(state), this, null, false, 6770).isSupported) {
            return
        }
        val adapterItems = mutableListOf<Any>()
        // 自己的组织
        adapterItems.add(state.institution)
        // 公司组织的
        state.rootDepartment?.let {
            adapterItems.add(it)
        }
        // 公司部门组织的
        adapterItems.addAll(state.departments)

        state.shrinkDepartment?.let {
            adapterItems.add(it)
        }

        state.expandDepartment?.let {
            adapterItems.add(it)
        }

        // 学校
        state.school?.let {
            adapterItems.add(it)
        }

        // 兴趣班
        state.interestClassEntry?.let {
            adapterItems.add(it)
        }

        // 班级
        adapterItems.addAll(state.classes)

        state.shrinkClass?.let {
            adapterItems.add(it)
        }

        state.expandClass?.let {
            adapterItems.add(it)
        }

        // 好友、群组、其他入口
        if (state.friendsEntry != null || state.groupsEntry != null || state.othersEntry != null) {
            adapterItems.add(EmptyEntry())
        }

        state.friendsEntry?.let {
            adapterItems.add(it)
        }

        state.groupsEntry?.let {
            adapterItems.add(it)
        }

        state.othersEntry?.let {
            adapterItems.add(it)
        }

        // A new list is built and handed over on every call; nothing is kept from earlier states.
        adapter.diff(adapterItems)
    }

    protected open fun getCurrentOrgId(): Long? {
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 6759)
        if (result.isSupported) {
            // Uses the PatchProxy result when supported; otherwise the current institution's org
            // id, or null when there is no current institution.
            return result.result as Long?
        }
        return UserInfoDelegate.currentInstitution()?.orgID
    }

    protected open fun setupAdapter() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 6755).isSupported) {
            return
        }
        // Each model class is registered with one item binder; the click lambdas capture this
        // fragment and route to the open methods below or to the view model's expand toggles.
        adapter = DiffListAdapter().apply {
            register(Org::class.java, OrgAdapter())
            register(CatalogHolder::class.java, OrganizationEntryAdapter().apply {
                clickListener = {
                    openOrgDetail(it)
                }
            })
            register(DepartmentItem::class.java, DepartmentAdapter().apply {
                clickListener = {
                    openClassEntry(it)
                }
            })
            register(SchoolOrganization::class.java, SchoolOrganizationItem().apply {
                clickListener = {
                    openSchoolMembers(it)
                }
            })
            register(InterestClassEntry::class.java, InterestClassAdapter().apply {
                clickListener = {
                    openInterestClassEntryMembers()
                }
            })

            register(ClassEntry::class.java, ClassItemAdapter().apply {
                clickListener = {
                    openClassOrganization(it.classOrganization)
                }
            })

            register(SingleNode::class.java, ContactActionItem().apply {
                clickListener = {
                    openEntryActivity(it)
                }
            })

            register(EmptyEntry::class.java, EmptyEntryAdapter())

            // Expand rows pass true and shrink rows pass false. Departments use
            // ExpandDepartmentState and ShrinkFooter; classes use ExpandClassState and
            // ShrinkHeader.
            register(ExpandDepartmentState::class.java, ExpandDepartmentAdapter().apply {
                clickListener = {
                    viewModel.onExpandDepartments(true)
                }
            })

            register(ShrinkFooter::class.java, ShrinkFooterBinder().apply {
                clickListener = {
                    viewModel.onExpandDepartments(false)
                }
            })

            register(ExpandClassState::class.java, ExpandClassAdapter().apply {
                clickListener = {
                    viewModel.onExpandClasses(true)
                }
            })

            register(ShrinkHeader::class.java, ShrinkHeaderBinder().apply {
                clickListener = {
                    viewModel.onExpandClasses(false)
                }
            })
        }
        binding.membersList.adapter = adapter
        binding.membersList.layoutManager = LinearLayoutManager(context)
        // With no item animator, a list submitted after an expand or shrink updates without
        // animation.
        binding.membersList.itemAnimator = null
    }

    protected open fun openClassOrganization(organization: ClassOrganization) {
        if (PatchProxy.proxy(arrayOf(organization), this, null, false, 6758)
                .isSupported
        ) {
            return
        }
        // Opens the members screen with a class members loader built from the clicked class's
        // organization.
        MembersRouter.openMembers(
            requireContext(),
            IClassManagementApi.createClassMembersLoader(
                organization
            )
        )
    }

    protected open fun observeData() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 6756).isSupported) {
            return
        }
        val dataFlow = viewModel.expandDataFlow
        val owner = viewLifecycleOwner
        val minActiveState = Lifecycle.State.STARTED
        // Collects the data only while the view lifecycle is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and a new collect begins
            // each time it comes back.
            owner.repeatOnLifecycle(minActiveState) {
                dataFlow.collect {
                    when (it) {
                        is DataState.Loading -> {
                            // The list is made invisible rather than gone, so it keeps its layout
                            // space while the loading view shows.
                            binding.membersList.setInvisible()
                            binding.loadingView.showLoading()
                            binding.emptyView.setGone()
                        }
                        is DataState.Success -> {
                            // The list is shown and the empty view hidden before submitItems
                            // replaces the items.
                            binding.membersList.setVisible()
                            binding.loadingView.hideLoading()
                            binding.emptyView.setGone()
                            submitItems(it.data)
                        }
                        is DataState.Error -> {
                            // On failure the empty view shows the fail status, and a new
                            // RetryClickListener is attached each time an error arrives.
                            binding.membersList.setInvisible()
                            binding.loadingView.hideLoading()
                            binding.emptyView.setVisible()
                            binding.emptyView.setStatus(EmptyStatus.Status.STATUS_FAIL)
                            binding.emptyView.setRetryListener(
                                RetryClickListener(
                                    this@ContactsHomeFragment
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            null,
            false,
            6765
        )
        if (result.isSupported) {
            return result.result as View
        }
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentContactsHomeBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 6771).isSupported) {
            return
        }
        super.onDestroyView()
        // Cleared after super.onDestroyView so the fragment holds no reference to the destroyed
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, null, false, 6762).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observeData can deliver a Success state to submitItems.
        setupAdapter()
        observeData()
    }

    protected open fun openClassEntry(entry: DepartmentItem) {
        if (PatchProxy.proxy(arrayOf(entry), this, null, false, 6766).isSupported) {
            return
        }
        // Opens the members screen for a department, with a loader built from the item's
        // customGroup.
        val membersLoader = IClassManagementApi.createDepartmentMembersLoader(
            entry.customGroup
        )
        MembersRouter.openMembers(requireContext(), membersLoader)
    }

    protected open fun openInterestClassEntryMembers() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 6763).isSupported) {
            return
        }
        // The loader takes no arguments, so every interest class entry click opens the same
        // members screen.
        MembersRouter.openMembers(requireContext(), InterestClassEntryMembersLoader())
    }

    protected open fun openOrgDetail(holder: CatalogHolder) {
        if (PatchProxy.proxy(arrayOf(holder), this, null, false, 6767).isSupported) {
            return
        }
        // Opens the members screen with a root department loader built from the clicked holder.
        MembersRouter.openMembers(
            requireContext(),
            IClassManagementApi.createRootDepartmentMembersLoader(
                holder
            )
        )
    }

    protected open fun openSchoolMembers(organization: SchoolOrganization) {
        if (PatchProxy.proxy(arrayOf(organization), this, null, false, 6760).isSupported) {
            return
        }
        // Only the school id from the organization is passed to the loader.
        MembersRouter.openMembers(requireContext(), SchoolMembersLoader(organization.schoolID))
    }

    protected open fun openEntryActivity(node: SingleNode) {
        if (PatchProxy.proxy(arrayOf(node), this, null, false, 6768).isSupported) {
            return
        }
        // Type 0 opens friends, 1 opens groups and 2 opens other institutions; any other value
        // does nothing.
        when (node.type) {
            0 -> startActivity(Intent(context, FriendsActivity::class.java))
            1 -> startActivity(Intent(context, MyGroupsActivity::class.java))
            2 -> startActivity(
                Intent(
                    context,
                    OtherInstitutionActivity::class.java
                )
            )
        }
    }

    companion object
}
