package app.calendar.view.event.chip.layout.algorithm.model

/**
 * The place that the day view's chip layout gives one event chip; DayEventChipViewData holds it.
 */
class ChipAlgorithmLayout
