/*
 * Drives a once-per-second countdown that writes days, hours, minutes and seconds into a countdown
 * section holder's views, each followed on a new line by its label from the holder's language
 * words. The shown time is the remaining millis minus a fixed end offset, and leading zero units
 * are hidden.
 */
package app.home.sections

import android.os.CountDownTimer
import android.view.View
import ui.setAutoSizedText
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A subclass of CountDownTimer that updates the holder's views with the remaining time.
 */
class BannerCountdownTimer(
    millisInFuture: Long,
    private val endMillis: Long,
    private val holder: CountdownSectionHolder
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Nothing happens on finish, so the last tick's values stay on screen.
     */
    override fun onFinish() {}

    override fun onTick(untilFinishedMillis: Long) {
        // Each unit is the total in that unit minus what the larger units already cover. For
        // example, 90,061,000 ms gives 1 day, 25 − 24 = 1 hour, 1,501 − 1,500 = 1 minute and
        // 90,061 − 90,060 = 1 second.
        val timerMillis = untilFinishedMillis - endMillis
        Calendar.getInstance().timeInMillis = timerMillis

        val days = TimeUnit.MILLISECONDS.toDays(timerMillis)
        val hours =
            TimeUnit.MILLISECONDS.toHours(timerMillis) - TimeUnit.DAYS.toHours(days)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timerMillis) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timerMillis))
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(timerMillis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timerMillis))

        holder.binding.apply {
            val locale = Locale.ENGLISH
            val labels = holder.languageWords
            tvSecond.text =
                String.format(locale, "$seconds\n${labels["second"]}")
            tvSecond.setAutoSizedText(labels["second"] as String, 0.8f)
            tvMinutes.text = String.format(locale, "$minutes\n${labels["minute"]}")
            tvMinutes.setAutoSizedText(labels["minute"] as String, 0.8f)
            tvHours.text = String.format(locale, "$hours\n${labels["hour"]}")
            tvHours.setAutoSizedText(labels["hour"] as String, 0.8f)
            tvDays.text = String.format(locale, "$days\n${labels["day"]}")
            tvDays.setAutoSizedText(labels["day"] as String, 0.8f)

            // Hiding cascades: hours are hidden only when days are also zero, and minutes only
            // when both are zero. Seconds always stay.
            if (days == 0L) {
                tvDays.visibility = View.GONE
                tvDotesDays.visibility = View.GONE
                if (hours == 0L) {
                    tvHours.visibility = View.GONE
                    tvDotesHours.visibility = View.GONE
                    if (minutes == 0L) {
                        tvMinutes.visibility = View.GONE
                        tvDotesMinutes.visibility = View.GONE
                    }
                }
            }
        }
    }
}
