/*
 * Mavericks view model over MoreVisitFileState, with no actions beyond its base class.
 */
package app.visit.viewmodel

import app.visit.state.MoreVisitFileState
import com.airbnb.mvrx.MavericksViewModel

class MoreVisitViewModel(initialState: MoreVisitFileState) : MavericksViewModel<MoreVisitFileState>(initialState) {


}
