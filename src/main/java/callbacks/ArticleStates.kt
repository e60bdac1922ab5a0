package callbacks

import com.elmerio.models.ArticleModel

/** The article screen's state: the article arrived. */
data class ArticleLoaded(val article: ArticleModel)

/** The article screen's state: the article could not be loaded. */
object ArticleLoadFailed
