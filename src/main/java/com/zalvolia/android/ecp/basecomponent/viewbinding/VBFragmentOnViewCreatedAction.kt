package com.zalvolia.android.ecp.basecomponent.viewbinding

// No-op callback
val VBFragmentOnViewCreatedAction: () -> Unit = {}
