/*
 * Immutable value: a column index with offset percentage and progress.
 */
package app.rolling.text

data class NextProgress(
        val currentIndex: Int,
        val offsetPercentage: Double,
        val progress: Double)
