package moreviews

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.lambda2.DispatchLambda

/** The loyalty page's "get more points" link: a tap runs onGetMoreClick. */
class GetMoreView(context: Context) : AppCompatTextView(context) {
    var onGetMoreClick: (() -> Unit)? = null

    init {
        // Set once at construction, so callers assign onGetMoreClick rather than a click listener.
        setOnClickListener(DispatchLambda(this, 15)::invoke)
    }
}
