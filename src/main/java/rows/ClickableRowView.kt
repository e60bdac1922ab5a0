package rows

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.lambda2.DispatchLambda

/** A row of a list (a menu entry): a tap runs onClick. */
class ClickableRowView(context: Context) : AppCompatTextView(context) {
    var onClick: (() -> Unit)? = null

    init {
        setOnClickListener(DispatchLambda(this, 24)::invoke)
    }
}
