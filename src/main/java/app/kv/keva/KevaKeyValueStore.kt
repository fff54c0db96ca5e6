/*
 * Implements the key-value contract on a Keva repository opened synchronously by name and mode,
 * and passes each primitive and string-set call straight to it. Parcelables are stored as
 * marshalled Parcel bytes. On read they are rebuilt through the target class's static CREATOR,
 * which is cached per class. Missing entries and read failures return the caller's default.
 */
package app.kv.keva

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.kv.KeyValueStore
import com.bytedance.keva.Keva

class KevaKeyValueStore (name: String, storeMode: Int, context: Context?, needFromSp: Boolean) : KeyValueStore {

    /**
     * Opened once during construction; every method below reads and writes only this repository.
     */
    val keva:Keva = Keva.getRepoSync(name, storeMode)

    override fun putString(key: String, value: String?) {
        keva.storeString(key, value)
    }

    /**
     * A null from the repository, including a null default passed through, becomes an empty
     * string.
     */
    override fun getString(key: String, defValue: String?): String = keva.getString(key, defValue) ?: ""

    override fun putBoolean(key: String, value: Boolean) {
        keva.storeBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultVal: Boolean): Boolean =  keva.getBoolean(key, defaultVal)

    override fun putInt(key: String, value: Int) {
       keva.storeInt(key, value)
    }

    override fun getInt(key: String, defValue: Int): Int = keva.getInt(key, defValue)

    override fun putLong(key: String, value: Long) {
        keva.storeLong(key, value)
    }

    override fun getLong(key: String, defValue: Long) : Long = keva.getLong(key, defValue)

    override fun putFloat(key: String, value: Float) {
        keva.storeFloat(key, value)
    }

    override fun getFloat(key: String, defValue: Float): Float = keva.getFloat(key, defValue)

    override fun putStringSet(key: String, value: Set<String>) {
        keva.storeStringSet(key, value)
    }

    override fun getStringSet(key: String, defValue: Set<String>): Set<String> = keva.getStringSet(key, defValue)




    /**
     * Keyed by the class's toString form and shared across threads by locking on the map itself.
     */
    val creatorCache = HashMap<String, Parcelable.Creator<*>>()
    override fun putParcelable(key: String, value: Parcelable) {
        val parcel = Parcel.obtain()
        // Only the raw marshalled bytes are stored, with no type tag, so reading them back depends
        // on the caller passing the same class.
        value.writeToParcel(parcel, value.describeContents())
        val byteArray = parcel.marshall()
        parcel.recycle()
        keva.storeBytes(key, byteArray)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>, defValue: T?): T? {
        // A missing key and a stored empty array both give the default.
        val bytes = keva.getBytes(key, ByteArray(0)) ?: ByteArray(0)
        if (bytes.isEmpty()) {
            return defValue
        }
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // After unmarshall the position sits at the end of the data, so it is rewound before the
        // creator reads.
        parcel.setDataPosition(0)
        try {
            val creator: Parcelable.Creator<*>
            val clazzStr = clazz.toString()
            synchronized(creatorCache) {
                // Reflection runs only on the first read for a given class. A class without a
                // public static CREATOR field throws here and the error is caught below.
                creator = creatorCache.getOrPut(clazzStr) {
                    (clazz.getField("CREATOR").get(null)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.os.Parcelable.Creator<*>"))
                            as Parcelable.Creator<*>
                }
            }
            // If the creator returns null, the default is returned instead.
            val parcelable = creator.createFromParcel(parcel) as Parcelable?
            return (parcelable as T?) ?: defValue
        } catch (t: Throwable) {
            // Any failure, whether from reflection or from unparcelling, is printed and swallowed.
            // The finally block recycles the parcel before the default is returned.
            t.printStackTrace()
        } finally {
            parcel.recycle()
        }
        return defValue
    }

    override fun clear() {
        keva.clear()
    }

    /**
     * Releases nothing; the Keva repository is left as it is.
     */
    override fun close() {
        //do nothing
    }
}
