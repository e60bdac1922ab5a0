package com.elmerio.features.store.loyaltyProgram.subControllers

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import preferences.UserCurrency

/** [E]'s how-to-earn sheet; here only its steps, their adapter and the user's currency. */
class HowToEarnPointsSheetFragment : BottomSheetDialogFragment() {
    var steps: List<Any?> = emptyList()
    val stepsAdapter = StepsAdapter()
    val userCurrency by lazy { UserCurrency(requireContext()) }

    class StepsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any?> = emptyList()
            private set

        fun setItems(list: List<Any?>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(android.widget.TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as android.widget.TextView).text = items[position].toString()
        }
    }
}
