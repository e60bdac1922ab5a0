package data

import android.content.Context
import com.google.gson.JsonObject
import model.CacheType

/** Raw JSON answers of the API kept on the device, one entry a CacheType, each with its age. */
class ResponseCache(context: Context) {
    private val prefs = context.getSharedPreferences("response_cache", Context.MODE_PRIVATE)

    /**
     * Checks only that an entry exists, not its age, so get may still return null.
     */
    operator fun contains(type: CacheType): Boolean = prefs.contains(type.name)

    /** The stored JSON, or null when there is none or it is older than maxAgeMillis or its own duration. */
    fun get(type: CacheType, maxAgeMillis: Long): String? {
        // A type that was never saved has a saved-at of 0, so its age is the whole current epoch
        // time.
        val age = System.currentTimeMillis() - prefs.getLong(type.name + SAVED_AT, 0L)
        // Fresh only when the age is below both limits: saved 5 min ago with a 10 min max and a 3
        // min duration is stale; a missing duration counts as 0, so nothing is fresh.
        return if (age < minOf(maxAgeMillis, prefs.getLong(type.name + DURATION, 0L))) prefs.getString(type.name, null) else null
    }

    fun put(json: JsonObject, type: CacheType?, durationMillis: Long) {
        if (type == null) return
        // The JSON and both of its longs go in one edit, so all three change together.
        prefs.edit().putString(type.name, json.toString())
            .putLong(type.name + SAVED_AT, System.currentTimeMillis())
            .putLong(type.name + DURATION, durationMillis).apply()
    }

    fun clear() = prefs.edit().clear().apply()

    private companion object {
        const val SAVED_AT = "_saved_at"
        const val DURATION = "_duration"
    }
}
