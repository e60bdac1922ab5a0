package app.home.sections

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.elmerio.views.widgets.ElmerioTextView
import ui.DimenUtils
import ui.DeviceUtils
import ui.LayoutParams.FILL

/**
 * Builds a full-width card that stacks a stretched image under a centered, white, size-22 title
 * that fills the card.
 */
internal class CategoryCardView(
    context: Context
) : FrameLayout(context) {

    val imageView = AppCompatImageView(context, null).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        addView(this)
    }
    val titleView = ElmerioTextView(context, null).apply {
        textSize = 22f
        gravity = Gravity.CENTER
        setTextColor(-1)
        setLayoutParams(
            DimenUtils.layoutParams(
                FILL,
                FILL,
                gravity = Gravity.CENTER
            )
        )
        addView(this)
    }

    init {
        // The card height comes from the second value of screenSize(), divided by 1.5 on tablets
        // and by 2 otherwise, then truncated to an int. So 1080 gives 720 on a tablet and 540 on a
        // phone.
        val screenWidth = DeviceUtils.screenSize().second
        val cardHeight = (if (DeviceUtils.isTablet(context)) {
            screenWidth / 1.5
        } else {
            screenWidth / 2
        }).toInt()

        layoutParams = DimenUtils.layoutParams(
            FILL,
            imageHeight = cardHeight
        )
    }
}
