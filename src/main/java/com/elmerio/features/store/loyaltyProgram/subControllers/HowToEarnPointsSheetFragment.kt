package com.elmerio.features.store.loyaltyProgram.subControllers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lambda2.DispatchLambda
import app.lambdas2.SwitchLambda
import com.elmerio.models.LoyaltyProgram
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.bases.SheetFragment
import preferences.UserCurrency

/** How to earn a point ("point_item"); [dismissListener] runs when the sheet is closed. */
class HowToEarnPointsSheetFragment : SheetFragment() {
    /**
     * Null means closing the sheet notifies no one.
     */
    var dismissListener: (() -> Unit)? = null
    var steps: List<Any?> = emptyList()
    val stepsAdapter = StepsAdapter()
    val userCurrency by lazy { UserCurrency(requireContext()) }
    /** The user's currency symbol: an order point is earned per unit of it. */
    val currency by lazy(SwitchLambda(this, 16))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val point = requireArguments().getParcelable<LoyaltyProgram.Point>("point_item")
        // Without "point_item", both rows read "null". An order point worth 5, with "€" as the
        // symbol, gives "+5 / 1 €".
        steps = listOf("${point?.type}", "+${point?.points}" + if (point?.type == LoyaltyProgram.PointTypeValue.Order) " / 1 $currency" else "")
        // steps is filled before the view is returned, so it is ready by onViewCreated.
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = stepsAdapter }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DispatchLambda(this, 20)(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog's own dismiss handling.
        dismissListener?.invoke()
    }

    /** The steps to earn the point, one text row each. */
    class StepsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Any?> = emptyList()
            private set

        fun setItems(list: List<Any?>) {
            items = list
            // Redraws the whole list on every set.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(android.widget.TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as android.widget.TextView).text = items[position].toString()
        }
    }
}
