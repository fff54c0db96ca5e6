/*
 * Init task whose run method is empty, so running it changes nothing.
 */
package com.zalvolia.android.ecp.task

import app.init.tasks.model.InitTaskRunnable

internal class VEInitTask: InitTaskRunnable() {
    override fun run() {

    }
}
