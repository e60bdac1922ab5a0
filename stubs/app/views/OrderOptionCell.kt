// Stands in for media3 PlayerControlView's track selection adapters (renamed): the row that resets
// the audio ("Auto", click kind 1) or text ("Off", click kind 3) track choice.
package app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R

class OrderOptionCell(val host: OptionsSheetFragment, private val label: String, private val clickKind: Int) :
    RecyclerView.Adapter<WishlistStateEvent>() {
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WishlistStateEvent(host, LayoutInflater.from(parent.context).inflate(R.layout.exo_settings_row, parent, false))

    override fun onBindViewHolder(holder: WishlistStateEvent, position: Int) {
        holder.title.text = label
        holder.itemView.setOnClickListener(ClickListener(this, clickKind))
    }
}
