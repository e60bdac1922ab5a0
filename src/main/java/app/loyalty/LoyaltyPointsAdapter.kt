/*
 * Single-row adapter that shows one points block for loyaltyProgram, binding it with a prize count
 * of 1 and then forwarding the two click callbacks to the holder.
 */
package app.loyalty

import Aa.LoyaltyPointsItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LoyaltyProgram
import h2.e_2
import hc.LoyaltyPointsViewHolder

class LoyaltyPointsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onPointsClick: ((point: Any?) -> Unit)? = null
    var onPrizeClick: ((prize: Any?) -> Unit)? = null
    /**
     * Must be assigned before the first bind; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loyaltyProgram: LoyaltyProgram
    override fun getItemCount() = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoyaltyPointsViewHolder(
            e_2.W(
                LayoutInflater.from(parent.context)
                , 2131558783
                , parent
                , false
                , null
            ) as LoyaltyPointsItemBinding
        )
    }

    /**
     * The hard cast holds because onCreateViewHolder only ever builds LoyaltyPointsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyPointsViewHolder).bind(loyaltyProgram,1)
        holder.onPointsClick = onPointsClick
        holder.onLinkClick = onPrizeClick
    }

}
