package repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import network.StoreApi

/** The main screen's data: the app's schema, fetched again when the app starts. */
class MainRepository(private val api: StoreApi) {
    suspend fun getStartupData(): JsonObject = Gson().toJsonTree(api.getSchema()).asJsonObject
}
