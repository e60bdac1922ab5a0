/*
 * Matches photo items whose image is null or an empty string.
 */
package app.home.sections

import com.elmerio.models.HomePageModel

internal object IsEmptyImagePredicate : (HomePageModel.PhotoItem) -> Boolean {
    override fun invoke(item: HomePageModel.PhotoItem): Boolean {
        return item.image.isNullOrEmpty()
    }
}
