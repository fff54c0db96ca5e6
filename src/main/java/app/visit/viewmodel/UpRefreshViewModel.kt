/*
 * Mavericks view model over VisitFileState, adding nothing to its base class.
 */
package app.visit.viewmodel

import app.visit.state.VisitFileState
import com.airbnb.mvrx.MavericksViewModel

class UpRefreshViewModel(initialState: VisitFileState) : MavericksViewModel<VisitFileState>(initialState) {
}
