// Stands in for media3 PlayerControlView's SettingViewHolder (renamed): a settings row with title,
// subtitle and icon; a tap picks the row's list.
package app.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R

class WishlistStateEvent(val host: OptionsSheetFragment, view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.setting_title)
    val subtitle: TextView = view.findViewById(R.id.setting_subtitle)
    val icon: ImageView = view.findViewById(R.id.setting_icon)

    init {
        view.setOnClickListener(ClickListener(this, 2))
    }
}
