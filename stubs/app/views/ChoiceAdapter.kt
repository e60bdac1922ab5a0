// Stands in for media3 PlayerControlView's PlaybackSpeedAdapter (renamed): the speeds, the one
// playing marked selected.
package app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R

class ChoiceAdapter(val host: OptionsSheetFragment, val choices: FloatArray) : RecyclerView.Adapter<WishlistStateEvent>() {
    var selectedIndex = choices.indexOfFirst { it == 1f }

    override fun getItemCount() = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WishlistStateEvent(host, LayoutInflater.from(parent.context).inflate(R.layout.exo_settings_row, parent, false))

    override fun onBindViewHolder(holder: WishlistStateEvent, position: Int) {
        holder.title.text = "${choices[position]}x"
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 0))
    }
}
