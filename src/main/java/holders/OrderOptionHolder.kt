package holders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.orderDetails.cells.OrderOptionCell

/**
 * The cell is itself the row's view, so the holder keeps no separate binding.
 */
class OrderOptionHolder(val cell: OrderOptionCell) : RecyclerView.ViewHolder(cell)
