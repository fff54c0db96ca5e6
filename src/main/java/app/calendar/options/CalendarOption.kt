/*
 * Models one choice for a calendar setting. It holds a config type, a stored value, a display name
 * and a mutable selected flag, and equality compares all four fields.
 */
package app.calendar.options

import com.zalvolia.android.ecp.app.settings.impl.data.CalendarConfigType

class CalendarOption(val type: CalendarConfigType, val value: String, var name: String,var selected:Boolean = false) {
	override fun toString():String {
		return "CalendarOption(type=$type, value=$value, name=$name, isSelect=${selected})"
	}

	override fun equals(other:Any?):Boolean {
		if (this === other) return true
		if (other !is CalendarOption) return false
		if (type != other.type) return false
		if (value != other.value) return false
		if (name != other.name) return false
		if (selected != other.selected) return false

		return true
	}

	override fun hashCode():Int {
		var result = type.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + name.hashCode()
		// Because name and selected are var and feed the hash, changing them alters the hash of an
		// instance already stored.
		result = 31 * result + (if (selected) 1 else 0)
		return result
	}
}
