// Stands in for media3's PlayerControlView (renamed): the player's controls with a settings popup
// listing playback speed and audio track, each opening its own list at the settings button.
package app.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.playerimpl.PlayerControls

class OptionsSheetFragment(context: Context) : FrameLayout(context) {
    var player: Any? = null
    /** The settings button: the popup opens at it. */
    val anchor: View? = ImageView(context).also { addView(it) }
    val adapter = OptionAdapter(this, arrayOf("Playback speed", "Audio track"), arrayOfNulls(2))
    val firstOption = ChoiceAdapter(this, floatArrayOf(0.5f, 1f, 1.5f, 2f))
    val secondOption = OrderOptionCell(this, "Auto", 1)
    val textOption = OrderOptionCell(this, "Off", 3)
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    val sheetDialog = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    /** Shows the list of [option] in the popup at [anchor]. */
    fun onOptionSelected(option: RecyclerView.Adapter<*>, anchor: View?) {
        list.adapter = option
        if (sheetDialog.isShowing) sheetDialog.dismiss()
        sheetDialog.showAsDropDown(anchor)
    }

    companion object {
        /** The settings button's click: the settings list opens. */
        @JvmStatic
        fun applySelection(sheet: OptionsSheetFragment) = sheet.onOptionSelected(sheet.adapter, sheet.anchor)

        /** Plays at [speed]; the speed row shows it. */
        @JvmStatic
        fun selectOption(sheet: OptionsSheetFragment, speed: Float) {
            (sheet.player as PlayerControls).speed = speed
            // An unlisted speed gives -1 and marks no row; media3 picks the closest speed.
            sheet.firstOption.selectedIndex = sheet.firstOption.choices.indexOfFirst { it == speed }
            (sheet.adapter.subtitles as Array<String?>)[0] = "${speed}x"
            sheet.adapter.notifyItemChanged(0)
        }
    }
}
