package com.zalvolia.android.ecp.task

import app.base.startup.core.model.StartupTask

internal class VEInitTask: StartupTask() {
    override fun run() {

    }
}
