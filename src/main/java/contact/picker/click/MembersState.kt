/*
 * The only PickerState variant shown that carries data: one MembersLoader per instance.
 */
package contact.picker.click

import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

class MembersState(val loader: MembersLoader) : PickerState()
