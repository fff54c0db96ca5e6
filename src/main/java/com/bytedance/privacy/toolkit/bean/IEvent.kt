package com.bytedance.privacy.toolkit.bean

/**
 * An event the privacy toolkit hands to its reporters.
 */
interface IEvent
