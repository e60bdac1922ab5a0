/*
 * Shows one intro picture from a list of image variants, taking the large variant on tablets and
 * the medium one otherwise.
 */
package intro

import ui.isTablet
import android.content.Context
import com.bumptech.glide.loadImage
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.appArchitecture.IntroModel

class IntroImageView(context: Context) : ShapeableImageView(context) {
    internal fun setData(item: ArrayList<IntroModel>) {
        val image= if (context.isTablet()){
            item.firstOrNull{
                it.type == IntroModel.ImageType.LargeImage
            }
        }else{
            item.firstOrNull{
                it.type == IntroModel.ImageType.MediumImage
            }
        }
        // When no entry of the wanted type exists, loadImage receives null.
        loadImage(image?.image)
    }
}
