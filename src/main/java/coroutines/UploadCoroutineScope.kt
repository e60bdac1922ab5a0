package coroutines

typealias UploadCoroutineScope = kotlinx.coroutines.CoroutineScope
