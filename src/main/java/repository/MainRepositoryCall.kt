package repository

import com.google.gson.JsonObject
import repositories.MainRepository

/** The main screen's startup request as a suspend block; cont is the block's continuation slot and is not read. */
class MainRepositoryCall(private val repository: MainRepository, cont: Any?) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = repository.getStartupData()
}
