/*
 * TimerTask whose every run forwards one countdown step to the given VerifyCodeViewModel.
 */
package app.login.viewmodel

import java.util.TimerTask

class CountdownTask(private val viewModel: VerifyCodeViewModel) : TimerTask() {
    override fun run() {
        viewModel.countdown()
    }
}
