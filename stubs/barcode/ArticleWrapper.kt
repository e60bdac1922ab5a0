// Stands in for ML Kit's Barcode (renamed): a detected barcode over its source.
package barcode

class ArticleWrapper(val data: ArticleData)
