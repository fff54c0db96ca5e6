package com.zalvolia.android.ecp.monitor.api

import org.json.JSONObject

/**
 * Reports the event with its parameters, monitored, through the registered tracker.
 */
fun EcpTrackDelegate.reportEventOrDefault(eventName: String, params: JSONObject) =
    onEventV3(eventName, params, true)
