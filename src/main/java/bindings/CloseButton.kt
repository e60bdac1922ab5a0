package bindings

import android.content.Context
import android.view.View
import android.widget.Button
import com.elmerio.R

/** A sheet's close button. */
fun closeButton(context: Context, onClick: View.OnClickListener) = Button(context).apply {
    // The closeIcon id lets lookups by that id find this button.
    id = R.id.closeIcon
    setText(R.string.close)
    setOnClickListener(onClick)
}
