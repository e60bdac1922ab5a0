package storeabout

import adapter.MultiItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreAboutBinding
import app.databinding.StoreContactBinding

/** A store-about row; clicks go to the adapter's listener. */
class AboutItemHolder(adapter: MultiItemAdapter, val binding: StoreAboutBinding) : RecyclerView.ViewHolder(binding.root) {
    val clickListener = adapter.clickListener
}

/** A contact icon; clicks go to the adapter's listener. */
class StoreContactHolder(adapter: MultiItemAdapter, val binding: StoreContactBinding) : RecyclerView.ViewHolder(binding.root) {
    val clickListener = adapter.clickListener
}
