/*
 * Audio playback states, each carrying a fixed integer value.
 */
package com.zalvolia.android.ecp.im.impl.chat.audio

enum class IMAudioPlayState(val value:Int) {
	IDLE(0),
	START(1),
	PAUSE(2),
	RESUME(3),
	COMPLETE(4),
	STOP(5)
}
