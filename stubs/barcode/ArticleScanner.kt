// Stands in for ML Kit's BarcodeScanner (renamed). No model runs here: an image is given as the
// barcodes it shows, and process hands them back as the scanner's result.
package barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ArticleScanner {
    fun process(image: List<ArticleData>): Task<List<ArticleWrapper>> = Tasks.forResult(image.map(::ArticleWrapper))
}
