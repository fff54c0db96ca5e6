/*
 * Holds the geometry and display state of one time line: its bounding box, the line's y, the text
 * with its offsets, expand flags and two lists of related lines. The init block copies each
 * constructor parameter into the mutable property of the same name, so callers can change any of
 * them later. Only left, top, right and bottom are exposed to Java as plain fields.
 */
package app.calendar.timeline

import java.util.LinkedList

class TimeLineLayout(
    timeText: String?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    lineY: Int,
    textOffsetX: Int,
    textOffsetY: Int,
    canExpand: Boolean,
    isExpand: Boolean,
    beIncluded: Boolean,
    followTimeLine: LinkedList<WorkTimeLine?>?,
    sameTimeLine: LinkedList<WorkTimeLine?>?
) {
    var timeText: String? = null
    var lineY: Int = 0
    var beIncluded: Boolean = false
    /**
     * TimeLineManager.toggleExpand flips this only while canExpand is true.
     */
    var isExpand: Boolean = false
    var canExpand: Boolean = false
    @JvmField
    var left: Int = 0
    @JvmField
    var top: Int = 0
    @JvmField
    var right: Int = 0
    @JvmField
    var bottom: Int = 0
    var textOffsetX: Int = 0
    var textOffsetY: Int = 0
    var followTimeLine: LinkedList<WorkTimeLine?>? = null
    var sameTimeLine: LinkedList<WorkTimeLine?>? = null

    init {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        this.timeText = timeText
        this.lineY = lineY
        this.textOffsetX = textOffsetX
        this.textOffsetY = textOffsetY
        this.canExpand = canExpand
        this.isExpand = isExpand
        this.beIncluded = beIncluded
        this.followTimeLine = followTimeLine
        this.sameTimeLine = sameTimeLine
    }
}
