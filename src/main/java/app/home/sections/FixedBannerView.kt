package app.home.sections

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.d_2
import com.bumptech.glide.setCornerRadii
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel
import ui.DimenUtils
import ui.DeviceUtils
import ui.DimensionUnit
import ui.LayoutParams.FILL
import ui.LayoutParams.WRAP

class FixedBannerView(
    context: Context
) : FrameLayout(context) {
    val imageView = ShapeableImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * A null settings or image hides the whole banner, though height and padding are still set;
     * an image shows it again.
     */
    internal fun setData(settings: HomePageModel.Settings?) {
        settings?.image?.let { image ->
            visibility = View.VISIBLE
            d_2.v(imageView, image, null, null, 14)
        } ?: run {
            visibility = View.GONE
        }

        // Height is screen size divided by a per-design ratio; e.g. 1080 / 2.66 gives 406px by
        // default, 1080 / 1.49 gives 724px for WIDE.
        val imageHeight = when (settings?.design?.imageDimension) {
            HomePageModel.ImageDimensionDesign.WIDE -> DeviceUtils.screenSize().second / 1.49
            HomePageModel.ImageDimensionDesign.NARROW -> DeviceUtils.screenSize().second / 2.1
            else -> DeviceUtils.screenSize().second / 2.66
        }.toInt()

        imageView.setLayoutParams(
            DimenUtils.layoutParams(
                FILL,
                imageHeight = imageHeight
            )
        )

        val sidePadding = DimenUtils.dimen(12f, DimensionUnit.DP)

        // Full width drops padding, corners and stroke; every other design gets 12dp side padding,
        // 8dp rounded corners and a 1dp stroke.
        when (settings?.design?.bannerDesign) {
            HomePageModel.FixedBannerDesign.FULL_WIDTH -> {
                setPadding(0, 0, 0, 0)
                // Reset to zero because a recycled view may keep the corners and stroke from an
                // earlier design.
                imageView.setCornerRadii(0f, 0f, 0f, 0f)
                imageView.strokeWidth = DimenUtils.dimen(0f, DimensionUnit.DP)
            }

            else -> {
                setPadding(sidePadding.toInt(), 0, sidePadding.toInt(), 0)
                val cornerRadius = DimenUtils.dimen(8f, DimensionUnit.DP)
                imageView.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                imageView.setStrokeColorResource(2131099821)
                imageView.strokeWidth = DimenUtils.dimen(1f, DimensionUnit.DP)
            }
        }
    }

    init {
        addView(imageView)
        layoutParams =
            DimenUtils.layoutParams(FILL, WRAP)
    }
}
