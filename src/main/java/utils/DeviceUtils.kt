package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

object DeviceUtils {
    /** The file picker for a question's answer. */
    fun createIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)

    /** Copies the picked content into the cache folder under its display name; null when the Uri gives nothing. */
    suspend fun copyUriToFile(context: Context?, uri: Uri, scope: CoroutineScope): File? = withContext(scope.coroutineContext + Dispatchers.IO) {
        val resolver = (context ?: return@withContext null).contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        } ?: uri.lastPathSegment ?: "upload"
        val input = runCatching { resolver.openInputStream(uri) }.getOrNull() ?: return@withContext null
        File(context.cacheDir, File(name).name).also { file -> input.use { i -> file.outputStream().use { i.copyTo(it) } } }
    }

    /** The file as a multipart part named "file"; [progress] gets the percent sent as it is written. */
    fun createMultipartBody(file: File, name: String, progress: (Any?) -> Unit): MultipartBody.Part {
        val body = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaTypeOrNull()
            override fun contentLength() = file.length()
            override fun writeTo(sink: BufferedSink) {
                var sent = 0L
                file.source().use { source ->
                    val buffer = okio.Buffer()
                    while (true) {
                        val read = source.read(buffer, 8192)
                        if (read == -1L) break
                        sink.write(buffer, read)
                        sent += read
                        progress((sent * 100 / contentLength().coerceAtLeast(1)).toInt())
                    }
                }
            }
        }
        return MultipartBody.Part.createFormData("file", name, body)
    }
}
