/*
 * Mavericks view model over UpRefreshState, adding nothing to its base class.
 */
package app.visit.viewmodel

import app.visit.state.UpRefreshState
import com.airbnb.mvrx.MavericksViewModel

class VisitFileViewModel(initialState: UpRefreshState) : MavericksViewModel<UpRefreshState>(initialState) {
}
