/*
 * Identity mapping over ClassManagementDetailState that returns the given state itself, unchanged.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

object ClassManagementDetailStateIdentity : Function1<ClassManagementDetailState, ClassManagementDetailState> {
  override operator fun invoke(p1: ClassManagementDetailState): ClassManagementDetailState {
    return p1
  }
}
