package di

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import commentsinjection.AllCommentsComponent
import commentsinjection.AllCommentsSheetComponent
import commentsinjection.MenuSearchComponent
import commentsinjection.ReportCommentSheetComponent
import profileinjection.DeleteAccountSheetComponent
import profileinjection.SelectGenderSheetComponent
import qrcodeinjection.QrCodeComponent
import ratingdetailsinjection.RatingDetailsComponent
import ratinginjection.RatingComponent
import splashinjection.SplashComponent

/** The fragments' component: each screen's injector type, over the singleton component. */
class StoreContactHolder(@JvmField val component: StoreContactComponent) : FragmentComponent, SplashComponent,
    RatingComponent, RatingDetailsComponent, QrCodeComponent, DeleteAccountSheetComponent, SelectGenderSheetComponent,
    MenuSearchComponent, AllCommentsComponent, AllCommentsSheetComponent, ReportCommentSheetComponent {
    /** The QR code screen's unscoped dependency: a new one on each call. */
    fun createFragmentDependency(): Any = Any()

    /**
     * Builds the holder over the singleton component alone. Every fragment gets an equal holder,
     * whichever fragment asked.
     */
    class Builder(private val component: StoreContactComponent) : FragmentComponentBuilder {
        // The fragment is ignored and the same builder returned, so nothing in the holder depends
        // on the fragment.
        override fun fragment(fragment: androidx.fragment.app.Fragment) = this
        // Each build gives a new holder, and holders share only the singleton component.
        override fun build() = StoreContactHolder(component)
    }
}
