package com.zalvolia.android.ecp.classmanagement.impl

/**
 * The create screen's name filter is the one the edit screen uses.
 */
typealias CharacterFilter = app.classmanagement.ClassNameInputFilter
