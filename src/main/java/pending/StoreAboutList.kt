package about

import actions.Action
import com.elmerio.models.StoreAbout

/** The store's about rows. */
data class StoreAboutList(val items: ArrayList<StoreAbout>) : Action
