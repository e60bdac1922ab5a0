package callbacks

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.blogArticle.BlogArticleViewModel

// Reports a failed article request to the view model.
class BlogArticleErrorLambda(private val viewModel: BlogArticleViewModel) : suspend (ApplicationError) -> Unit {
    /**
     * Every error maps to the same failed state, and its details are not passed on.
     */
    override suspend fun invoke(p0: ApplicationError) {
        viewModel.setState(ArticleLoadFailed)
    }
}
