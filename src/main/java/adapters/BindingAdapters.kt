package adapters

import android.view.View
import com.elmerio.views.widgets.ElmerioButtonView
import ui.DimensionUnit
import ui.dimen
import ui.shapeFactory

/** The app's binding adapters. */
object BindingAdapters {
    /** A rounded background: fill, stroke (dp) and radius (dp); non-zero corner radii (dp, clockwise from top-left) replace the radius. */
    @JvmStatic
    fun setStyle(v: View, bgColor: Int, borderWidth: Float, borderColor: Int, radius: Float, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // toInt truncates the stroke width to whole pixels, while the radius keeps its fraction.
        v.background = shapeFactory(dimen(borderWidth, DimensionUnit.DP).toInt(), borderColor, dimen(radius, DimensionUnit.DP), bgColor).apply {
            // When all four are zero, the single radius stays. cornerRadii takes an x,y pair per
            // corner, so each value appears twice.
            if (topLeft + topRight + bottomRight + bottomLeft != 0f) cornerRadii =
                floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft).map { dimen(it, DimensionUnit.DP) }.toFloatArray()
        }
    }

    @JvmStatic
    fun setButtonText(button: ElmerioButtonView, text: String?) {
        button.text = text
    }
}
