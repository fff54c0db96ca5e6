/*
 * Hosts the contact picker screen. It reads picker parameters from the "params" intent extra,
 * hands them to the view model, shows ContactsPickerFragment in the container, and swaps in
 * SelectedFragment whenever the view model emits a RetryState event. Back presses go first to the
 * visible fragment's child back stack, and only then to the default activity behaviour.
 */
package com.zalvolia.android.ecp.contact.impl.ui.picker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.contact.binding.ContactsPickerBinding
import contact.picker.click.RetryState
import app.task.GsonUtils
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.contact.impl.ContactsPickerGeneralParams
import com.zalvolia.android.ecp.contact.impl.ui.picker.selected.SelectedFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContactsPickerActivity : BaseActivity() {

    private lateinit var binding: ContactsPickerBinding

    private val viewModel: ContactsPickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactsPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configIntent()
        // After recreation the fragment manager has already restored the container's fragment, so
        // a new one is only added on first creation.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            IClassManagementApi.replaceFragment(this, R.id.container, ContactsPickerFragment())
        }
        observeData()
    }

    private fun configIntent() {
        val content = intent.getStringExtra("params")
        val params = if (!content.isNullOrEmpty()) try {
            GsonUtils.GSON.fromJson(content, ContactsPickerGeneralParams::class.java)
        } catch (e: Exception) {
            null
        } else null
        val pickerParams = params ?: ContactsPickerGeneralParams()
        // This runs on every onCreate, recreation included, before the fragment is added.
        viewModel.configPickerParams(pickerParams)
    }

    private fun observeData() {
        // Collection is tied to lifecycleScope, so it lasts until the activity is destroyed rather
        // than stopping when the activity goes to the background.
        lifecycleScope.launch {
            viewModel.events.collect {
                when(it) {
                    is RetryState -> {
                        // Each RetryState event replaces the container's content with a fresh
                        // SelectedFragment. Every other event is ignored.
                        IClassManagementApi.replaceFragment(
                            this@ContactsPickerActivity,
                            R.id.container,
                            SelectedFragment(),
                            true
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    // A visible fragment with its own back stack handles the back press first
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // Only the first visible fragment that has child back stack entries gets popped, and that
        // consumes the press.
        for (fragment in fragments) {
            if (fragment.isVisible) {
                val childFragmentManager = fragment.childFragmentManager
                if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                    return
                }
            }
        }
        super.onBackPressed()
    }

    companion object

}
