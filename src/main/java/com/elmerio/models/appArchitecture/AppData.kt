package com.elmerio.models.appArchitecture

import com.google.gson.annotations.SerializedName

/** The store's app settings from the schema; the splash screen's look among them. */
data class AppData(
    @SerializedName("splash_screen")
    var splashScreen: SplashScreen? = null,
    @SerializedName("assistant_bar")
    var assistantBar: AssistantBar? = null,
    /** Whether the store runs a loyalty program. */
    @SerializedName("loyalty_program")
    var loyaltyProgram: Boolean? = null,
    var settings: Settings? = null,
    @SerializedName("notifications_sound")
    var notificationsSound: ArrayList<String>? = null
) {
    /** Registration and feedback switches; null counts as allowed where the screens say so. */
    data class Settings(
        var auth: Auth? = null,
        @SerializedName("is_feedback_enabled") var isFeedbackEnabled: Boolean? = null,
        @SerializedName("is_feedback_reporting_enabled") var isFeedbackReportingEnabled: Boolean? = null,
        var guest: Guest? = null
    )

    /** Whether registering needs an e-mail. */
    data class Auth(@SerializedName("email_required") var emailRequired: Boolean? = null)

    /**
     * Whether a guest may leave feedback. It is null when the schema leaves it out.
     */
    data class Guest(@SerializedName("can_add_feedback") var canAddFeedback: Boolean? = null)

    /**
     * The assistant bar's settings, here only its category bar.
     */
    data class AssistantBar(@SerializedName("category_bar") var categoryBar: CategoryBar? = null)

    /** The home category tabs' colours, as colour ints. */
    data class CategoryBar(var selectedItemColor: Int? = null, var unselectedItemColor: Int? = null)

    /**
     * type tells whether image is a still picture or a Lottie animation.
     */
    data class SplashScreen(
        var type: SplashType? = null,
        /** The background colour as a colour int. */
        var bg: Int? = null,
        /** The image URL, or the Lottie animation's URL. */
        var image: String? = null
    )

    /**
     * The JSON uses the lower-case names. SerializedName maps them to these constants, and any
     * other value gives null.
     */
    enum class SplashType {
        @SerializedName("image") Image,
        @SerializedName("lottie") Lottie
    }
}
