package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.EmailView
import com.elmerio.views.PhoneNumberView
import com.elmerio.views.widgets.ActionView
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioCounterEditText
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.google.android.material.imageview.ShapeableImageView
import databinding.ViewDataBinding

/**
 * Every view is handed in by the subclass; a count of 0 means the binding observes no fields.
 */
abstract class BaseNotifyBinding(
    component: Any?, root: View, @JvmField val notifyButton: ElmerioButtonView, @JvmField val emailView: EmailView,
    @JvmField val phoneView: PhoneNumberView, @JvmField val closeIcon: ElmerioIcons, @JvmField val contentLayout: ConstraintLayout,
    @JvmField val subtitleText: ElmerioTextView, @JvmField val emailLabel: ElmerioTextView, @JvmField val phoneLabel: ElmerioTextView,
    @JvmField val titleText: ElmerioTextView
) : ViewDataBinding(root, 0, component) {
    @JvmField var languageWords: LanguageWords? = null
}

abstract class BaseItemCounterBinding(component: Any?, root: View, @JvmField val counterText: ElmerioTextView) :
    ViewDataBinding(root, 0, component)

abstract class BaseCounterEditBinding(
    component: Any?, root: View, @JvmField val decrementButton: AppCompatImageView, @JvmField val incrementButton: AppCompatImageView,
    @JvmField val counterInput: ElmerioCounterEditText, @JvmField val rootLayout: ConstraintLayout
) : ViewDataBinding(root, 0, component)

/**
 * Unlike the other bases, the header passes its own count of observed fields.
 */
abstract class BaseHeaderBinding(root: View, localFieldCount: Int, component: Any?) : ViewDataBinding(root, localFieldCount, component)

abstract class BaseScannerBinding(
    component: Any?, root: View, @JvmField val closeIcon: ElmerioIcons, @JvmField val flashIcon: ElmerioIcons,
    @JvmField val previewView: PreviewView, @JvmField val swipeRefreshLayout: ElmerioSwipeToRefreshLayout,
    @JvmField val titleText: ElmerioTextView, @JvmField val hintText: ElmerioTextView
) : ViewDataBinding(root, 0, component)

abstract class BaseProductCardBinding(
    component: Any?, root: View, @JvmField val productImage: ShapeableImageView, @JvmField val cardLayout: ConstraintLayout,
    @JvmField val nameText: ElmerioTextView, @JvmField val priceText: ElmerioTextWithIconView,
    @JvmField val oldPriceText: ElmerioTextView, @JvmField val brandText: ElmerioTextView
) : ViewDataBinding(root, 0, component)

/** A binding of a layout without expressions: its views come from the layout's "binding_N" tags. */
abstract class TaggedBinding(root: View, count: Int) : ViewDataBinding(root, 0, null) {
    /**
     * mapBindings puts the root at slot 0 and the view tagged binding_N at slot N, so count must
     * be one more than the highest tag.
     */
    protected val views: Array<Any?> = mapBindings(root, count, null, null)

    /**
     * Tags the root with this binding, so DataBindingUtil.getBinding(root) finds it.
     */
    init { setRootTag(root) }

    /**
     * The layout has no expressions, so there is nothing to execute or invalidate, and nothing is
     * ever pending.
     */
    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}

    @Suppress("UNCHECKED_CAST")
    protected fun <T> view(slot: Int) = views[slot] as T
}

/**
 * A count of 4 covers the root plus three tagged views.
 */
class SectionHeaderBinding(root: View) : TaggedBinding(root, 4) {
    val tvSectionTitle: TextView = view(1)
    val tvDisplayAll: TextView = view(2)
    val recyclerView: RecyclerView = view(3)
}

class ProductGridBinding(root: View) : TaggedBinding(root, 2) {
    val recyclerView: RecyclerView = view(1)
}

class ProductRowBinding(root: View) : TaggedBinding(root, 2) {
    val recyclerView: RecyclerView = view(1)
}

/**
 * A count of 7 covers slots 0 to 6: the root and six tagged views.
 */
class BranchItemBinding(root: View) : TaggedBinding(root, 7) {
    val iconCheck: TextView = view(1)
    val tvName: TextView = view(2)
    val tvInfo: TextView = view(3)
    val tvIsOpen: TextView = view(4)
    val btnDetails: TextView = view(5)
    val btnOptions: View = view(6)
}

class PlaceholderBinding(root: View) : TaggedBinding(root, 2) {
    val tvTitle: TextView = view(1)
}

/** A tag chip (item_store_about). */
class ItemStoreAboutBinding(root: View) : TaggedBinding(root, 1) {
    /**
     * A count of 1 maps only the root; the chip has no tagged views.
     */
    companion object {
        /**
         * With attach true the view is added to parent. With a null parent the root's layout
         * attributes are ignored.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemStoreAboutBinding(inflater.inflate(R.layout.item_store_about, parent, attach))
    }
}

/** A store-about row: icon glyph and name. */
class StoreAboutBinding(root: View) : TaggedBinding(root, 3) {
    val aboutIcon: TextView = view(1)
    val aboutName: TextView = view(2)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            StoreAboutBinding(inflater.inflate(R.layout.store_about, parent, attach))
    }
}

/** A contact icon (item_store_contact). */
class StoreContactBinding(root: View) : TaggedBinding(root, 2) {
    val contactIcon: TextView = view(1)
}

/** A plain text row. */
class TextItemBinding(root: View) : TaggedBinding(root, 2) {
    val textValue: TextView = view(1)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            TextItemBinding(inflater.inflate(R.layout.text_item, parent, attach))
    }
}

/** An action row (actions_item). */
class ActionItemBinding(root: View) : TaggedBinding(root, 2) {
    val actionView: ActionView = view(1)
}
