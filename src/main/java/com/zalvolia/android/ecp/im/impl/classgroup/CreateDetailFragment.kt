/*
 * Runs the detail step of creating a class group. It copies the launch arguments into its own
 * fields and into a CreateGroupViewModel shared with the host activity. It sets up the group-name
 * field, the member picker and the create button, then follows view-model state through three
 * observers. onCreateView must inflate the binding, read the arguments, build the view and attach
 * the observers, in that order, because initView reads groupType and the binding. For
 * ClassAndGradeGroup, contacts come back from the picker in onActivityResult under request code 1,
 * which replaces the view model's selection and updates the confirm button.
 */
package com.zalvolia.android.ecp.im.impl.classgroup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.common.livedata.emit as setValueSafely
import app.contact.selection.ContactSelection
import app.classgroup.create.ClassNameObserver
import app.classgroup.create.ConfirmButtonObserver
import app.classgroup.create.CreateStatusObserver
import app.classgroup.create.GroupNameWatcher
import app.classgroup.create.NewlineStripFilter
import im.classgroup.create.CreateGroupViewModel
import app.im.ui.binding.CreateClassGroupDetailBinding
import app.ui.base.BaseContentFragment
import app.animation.setDebouncedClick
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.contact.api.ContactsSelectedInputItem
import com.zalvolia.android.ecp.im.api.CreateGroupType
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.ConfirmButtonStatusEnum
import com.zalvolia.android.ecp.ui.extension.getString as getRString

/**
 * Each method first calls PatchProxy.proxy; when the returned result has isSupported set, the
 * method returns early, or returns that result, and skips its own body.
 */
class CreateDetailFragment : BaseContentFragment() {

    /**
     * Assigned in onCreateView before initView or initObserver run; reading it earlier throws,
     * since it is lateinit.
     */
    lateinit var viewBinding: CreateClassGroupDetailBinding

    /**
     * Copied from the arguments in initRouteParams; it is also used as the picker's groupId and as
     * the view model's classGroupId.
     */
    var classId = 0L
    var orgId = 0L
    /**
     * Set only in initRouteParams; initView branches on it, so it must be read from the arguments
     * first.
     */
    lateinit var groupType: CreateGroupType
    lateinit var className: String
    /**
     * Shown as the member count for every group type except ClassAndGradeGroup; it stays 0 when
     * the argument is absent.
     */
    var memberCount: Int = 0

    /** The kind of group this page creates, posted once it is created. */
    val createdGroup: CreateGroupType
        get() = groupType

    companion object {
        const val CREATE_MODE_UNUSED = 0
    }

    /**
     * Handles the contacts picker result. The request code 1 matches the one passed to
     * launchContactsPicker in initView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    requestCode,
                    resultCode,
                    data
                ),
                this,
                null,
                false,
                9324
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a non-OK result changes nothing, so the previous selection and
        // button state stay as they were.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedList = data?.extras?.getParcelableArrayList<ContactsOutputItem>(
                    "contacts_picker_data_key"
                ) as Collection<ContactsOutputItem>
                val groupViewModel = viewModel
                if (!PatchProxy.proxy(
                        arrayOf<Any?>(selectedList),
                        groupViewModel,
                        null,
                        false,
                        9339
                    ).isSupported
                ) {
                    // The selection is replaced rather than merged; the picker was given the old
                    // selection as preselected items, so its result is the full new list.
                    groupViewModel.selectedContacts.clear()
                    groupViewModel.selectedContacts.addAll(selectedList)
                    // Builds the summary text of the selected users and departments
                    if (!PatchProxy.proxy(
                            arrayOfNulls<Any>(0),
                            groupViewModel,
                            null,
                            false,
                            9341
                        ).isSupported
                    ) {
                        // Each non-empty kind adds one part. For example, 3 users and 1 department
                        // give two parts, formatted with im_group_member_count(3) and
                        // im_group_department_count(1).
                        val summaryParts = ArrayList<String>()
                        val users = groupViewModel.selectedContacts.filter { it.type == "user" }
                        if (users.isNotEmpty()) {
                            summaryParts.add(getRString(R.string.im_group_member_count, users.size))
                        }
                        val departments =
                            groupViewModel.selectedContacts.filter { it.type == "department" }
                        if (departments.isNotEmpty()) {
                            summaryParts.add(
                                getRString(R.string.im_group_department_count, departments.size)
                            )
                        }
                        when {
                            // With no users or departments there are no parts, and an empty
                            // message is posted.
                            summaryParts.isEmpty() ->
                                groupViewModel.toastMessage.setValueSafely("")
                            summaryParts.size == 1 ->
                                groupViewModel.toastMessage.setValueSafely(summaryParts[0])
                            else -> {
                                val builder = StringBuilder()
                                // Appends every part but the last, each followed by the separator,
                                // and then the last part alone. With two parts this gives part0,
                                // separator, part1, with no trailing separator.
                                for (index in 0 until summaryParts.size - 1) {
                                    builder.append(summaryParts[index])
                                    builder.append("\uff0c")
                                }
                                builder.append(summaryParts[summaryParts.size - 1])
                                groupViewModel.toastMessage.setValueSafely(builder.toString())
                            }
                        }
                    }
                    // An empty selection disables the confirm button and a non-empty one enables
                    // it, so a ClassAndGradeGroup can only be confirmed once contacts are picked.
                    if (CollectionUtils.isEmpty(groupViewModel.selectedContacts)) {
                        groupViewModel.confirmButtonStatus.setValueSafely(ConfirmButtonStatusEnum.Disable)
                    } else {
                        groupViewModel.confirmButtonStatus.setValueSafely(ConfirmButtonStatusEnum.Enable)
                    }
                }
            }
        }
    }

    @JvmName("findBaseActivity")
    fun getBaseActivity(): BaseActivity? {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            null,
            false,
            9325
        )
        if (result.isSupported) return result.result as BaseActivity?

        val activity = activity
        // Returns null when there is no host activity, when it is destroyed or finishing, or when
        // it is not a BaseActivity.
        return if (activity == null || activity.isDestroyed || activity.isFinishing || activity !is BaseActivity) null else activity
    }

    /**
     * Scoped to the activity, so this view model instance is shared with the activity and with
     * other fragments in it.
     */
    private val viewModel: CreateGroupViewModel by activityViewModels()

    /** The shared view model, for the name watcher. */
    val requireViewModel: CreateGroupViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            null,
            false,
            9327
        )
        if (result.isSupported) return result.result as View?
        viewBinding = CreateClassGroupDetailBinding.inflate(inflater,container, false)
        initRouteParams()
        initView()
        initObserver()
        return viewBinding.root
    }

    private fun initRouteParams() =
        run {
            if (PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    null,
                    false,
                    9323
                ).isSupported
            ) return@run
            // Missing arguments fall back to 0 or an empty name.
            classId = arguments?.getLong("activity_params_class_id") ?: 0L
            orgId = arguments?.getLong("activity_params_org_id") ?: 0L
            className =
                arguments?.getString("activity_params_class_name") ?: ""
            groupType =
                arguments?.getSerializable(
                    "argument_params_group_type"
                ) as CreateGroupType
            memberCount = arguments?.getInt(
                "activity_params_member_count"
            ) ?: 0
            // Copies the route values into the shared view model so that later code using it sees
            // the type, the class id and the org id (as gradeId).
            viewModel.createGroupType = groupType
            viewModel.classGroupId = classId
            viewModel.gradeId = orgId
        }

    private fun initView() =
        run {
            if (PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    null,
                    false,
                    9319
                ).isSupported
            ) return@run
            // For every type except ClassAndGradeGroup, the class and its member count are fixed.
            // The member picker row is disabled, its arrow is hidden and the confirm button starts
            // enabled. For ClassAndGradeGroup, the button starts disabled until onActivityResult
            // enables it.
            if (groupType != CreateGroupType.ClassAndGradeGroup) {
                viewBinding.classNameText.visibility = View.VISIBLE
                viewBinding.memberSelectHint.visibility = View.GONE
                viewBinding.memberCountText.visibility = View.VISIBLE
                viewBinding.classNameText.text = className
                viewBinding.memberCountText.text =
                    getRString(R.string.im_group_member_count, memberCount)
                viewBinding.memberSelectLayout.isEnabled = false
                viewBinding.memberSelectArrow.visibility = View.GONE
                viewModel.postConfirmButtonStatus(ConfirmButtonStatusEnum.Enable)
            } else {
                viewModel.postConfirmButtonStatus(ConfirmButtonStatusEnum.Disable)
            }

            viewBinding.memberSelectLayout.setDebouncedClick {
                val groupId: Long = classId
                // Contacts already chosen are handed to the picker as preselected
                val preSelectedResult = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    viewModel,
                    null,
                    false,
                    9342
                )
                // Every contact already in the view model is passed with its selected flag set to
                // true, so reopening the picker shows the current choice.
                val selectedItems: Collection<ContactsSelectedInputItem> =
                    if (preSelectedResult.isSupported) {
                        preSelectedResult.result as Collection<ContactsSelectedInputItem>
                    } else {
                        viewModel.selectedContacts
                            .map {
                                ContactsSelectedInputItem(
                                    it.id,
                                    it.type,
                                    true,
                                    it.iconUrl,
                                    it.name,
                                    it.orgId
                                )
                            }
                    }
                // The request code 1 here is what onActivityResult checks for.
                ContactsDelegate.launchContactsPicker(
                    requireContext(), 1, ContactSelection(
                        groupId = groupId,
                        multiSelect = true,
                        selectedItems = selectedItems,
                        limit = 2,
                    )
                )
            }

            viewBinding.createButton.setDebouncedClick {
                // If no group name was entered, the class name is used before createGroup runs.
                if (TextUtils.isEmpty(viewModel.groupName)) {
                    viewModel.groupName = className
                }

                viewModel.createGroup()
            }


            // Starts the counter at 0 of 50, the same maximum that the LengthFilter below
            // enforces.
            viewBinding.nameCountText.text = getRString(
                R.string.im_class_group_name_count,
                0,
                50
            )

            viewBinding.groupNameEdit.addTextChangedListener(GroupNameWatcher(this))
            // The LengthFilter caps the name at 50 characters, and NewlineStripFilter is also
            // applied to each edit.
            viewBinding.groupNameEdit.filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(50),
                    NewlineStripFilter()
                )

            viewBinding.clearNameButton.setDebouncedClick {
                viewBinding.groupNameEdit.setText("")
            }
        }

    private fun initObserver() =
        run {
            if (PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    null,
                    false,
                    9321
                ).isSupported
            ) return@run
            // All three observers are bound to viewLifecycleOwner, so they stop receiving updates
            // when the fragment's view is destroyed. Each one receives this fragment.
            viewModel.createGroupStatus.observe(viewLifecycleOwner, CreateStatusObserver(this))
            viewModel.confirmButtonStatus.observe(
                viewLifecycleOwner,
                ConfirmButtonObserver(this)
            )
            viewModel.toastMessage.observe(viewLifecycleOwner, ClassNameObserver(this))
        }
}
