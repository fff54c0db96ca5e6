package calendar.cache.dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters of `event_table`: the event button list is kept as JSON text.
 */
class EventConverters {
    val gson = Gson()

    companion object {
        @JvmField
        val holder = EventConverters()

        @JvmStatic
        fun toIntList(json: String?): List<Int>? {
            if (json == null) return null
            return holder.gson.fromJson(json, object : TypeToken<List<Int>>() {}.type)
        }
    }
}
