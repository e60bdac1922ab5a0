package app.views

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentViewHolder
import app.playerimpl.RecordingPlayer
import com.elmerio.models.ImageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(activity)

    /**
     * The player's command set decides which rows are shown and enabled.
     */
    private fun sheet(vararg commands: Int) = OptionsSheetFragment(activity).also {
        activity.setContentView(it)
        it.player = RecordingPlayer(commands.toSet())
    }

    /**
     * Creates and binds a holder outside any list, enough for checks that need no adapter
     * position.
     */
    private fun <VH : RecyclerView.ViewHolder> row(adapter: RecyclerView.Adapter<VH>, position: Int) =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    /** The row at [position] of a list showing [adapter], laid out as the settings popup lays it out. */
    private fun listed(adapter: RecyclerView.Adapter<*>, position: Int) = RecyclerView(activity).run {
        // findViewHolderForAdapterPosition only finds holders after measure and layout, hence the
        // fixed 800x800 pass.
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 800)
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test fun settingsRowsFollowThePlayersCommands() {
        val sheet = sheet(13)
        val speed = row(sheet.adapter, 0).itemView.layoutParams
        val audio = row(sheet.adapter, 1).itemView.layoutParams
        // With only command 13, the speed row is match_parent by wrap_content (-1, -2) and the
        // audio row collapses to 0 by 0.
        assertEquals(listOf(-1, -2, 0, 0), listOf(speed.width, speed.height, audio.width, audio.height))
        // Enabled state is read from the current player, so swapping players changes it without
        // rebuilding the adapter; with no player, row 2 is disabled.
        sheet.player = RecordingPlayer(setOf(29, 30))
        assertTrue(sheet.adapter.isItemEnabled(1))
        sheet.player = null
        assertFalse(sheet.adapter.isItemEnabled(2))
        val speedRow = row(sheet.adapter, 0) as WishlistStateEvent
        // The subtitle stays hidden while its slot is null; writing the slot and rebinding shows
        // it.
        assertEquals(View.GONE, speedRow.subtitle.visibility)
        (sheet.adapter.subtitles as Array<String?>)[0] = "2.0x"
        sheet.adapter.onBindViewHolder(speedRow, 0)
        assertEquals(View.VISIBLE, speedRow.subtitle.visibility)
    }

    @Test fun subListsOpenAtTheAnchorAndASpeedIsChosen() {
        val sheet = sheet(13, 29, 30)
        // Row 1 opens the second-option list and shows the dialog; row 0 then swaps in the
        // first-option list.
        listed(sheet.adapter, 1).performClick()
        assertSame(sheet.secondOption, sheet.list.adapter)
        assertTrue(sheet.sheetDialog.isShowing)
        listed(sheet.adapter, 0).performClick()
        assertSame(sheet.firstOption, sheet.list.adapter)
        // Row 3 of the speed list sets the speed to 2.0, writes "2.0x" into subtitle slot 0 and
        // dismisses the dialog.
        row(sheet.firstOption, 3).itemView.performClick()
        val player = sheet.player as RecordingPlayer
        assertEquals(2f, player.speed)
        assertEquals("2.0x", (sheet.adapter.subtitles as Array<*>)[0])
        assertFalse(sheet.sheetDialog.isShowing)
        // Clicking the row already recorded as chosen does not reapply it, so the player's own 1.5
        // stays.
        player.speed = 1.5f
        row(sheet.firstOption, 3).itemView.performClick()
        assertEquals(1.5f, player.speed)
    }

    @Test fun audioAutoAndSubtitleOffSetTrackParametersAndDismiss() {
        val sheet = sheet(29)
        // applySelection prepares the sub-lists for the current player before their rows are
        // clicked.
        OptionsSheetFragment.applySelection(sheet)
        row(sheet.secondOption, 0).itemView.performClick()
        val player = sheet.player as RecordingPlayer
        // Row 0 of the audio list sets track type 1 and role 1, and labels subtitle slot 1 "Auto".
        assertEquals(listOf(1, 1), listOf(player.trackParams.trackType, player.trackParams.role))
        assertEquals("Auto", (sheet.adapter.subtitles as Array<*>)[1])
        assertFalse(sheet.sheetDialog.isShowing)
        OptionsSheetFragment.applySelection(sheet)
        row(sheet.textOption, 0).itemView.performClick()
        // Row 0 of the text list sets track type 3, role 1 and selection flags -3.
        assertEquals(listOf(3, 1, -3), player.trackParams.run { listOf(trackType, role, selectionFlags) })
        assertFalse(sheet.sheetDialog.isShowing)
        // A player without command 29 leaves the track parameters unset (type 0) and keeps the
        // dialog open.
        sheet.player = RecordingPlayer(emptySet())
        OptionsSheetFragment.applySelection(sheet)
        row(sheet.secondOption, 0).itemView.performClick()
        assertTrue(sheet.sheetDialog.isShowing)
        assertEquals(0, (sheet.player as RecordingPlayer).trackParams.trackType)
    }

    @Test fun attachmentsShowRemoveOnlyForNewImagesAndRemoveTheRow() {
        val adapter = OptionAdapter()
        @Suppress("UNCHECKED_CAST") val images = adapter.items as ArrayList<ImageModel?>
        // The image with an id hides its remove button; the one without an id shows it.
        images.addAll(listOf(ImageModel(id = 7, url = "https://shop.example/a.png"), ImageModel()))
        var seen = -1
        // Records the list size when the callback runs; 2 shows it ran while both images were
        // still in the list.
        adapter.subtitles = { seen = images.size }
        assertEquals(View.GONE, (row(adapter, 0) as AttachmentViewHolder).binding.ivRemoveImage.visibility)
        val added = row(adapter, 1) as AttachmentViewHolder
        assertEquals(View.VISIBLE, added.binding.ivRemoveImage.visibility)
        added.binding.ivRemoveImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, seen)
        assertEquals(listOf(7L), images.map { it?.id })
    }
}
