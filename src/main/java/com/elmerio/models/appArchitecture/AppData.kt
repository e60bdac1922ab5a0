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
    var settings: Settings? = null
) {
    data class Settings(var auth: Auth? = null)

    /** Whether registering needs an e-mail. */
    data class Auth(@SerializedName("email_required") var emailRequired: Boolean? = null)

    data class AssistantBar(@SerializedName("category_bar") var categoryBar: CategoryBar? = null)

    /** The home category tabs' colours, as colour ints. */
    data class CategoryBar(var selectedItemColor: Int? = null, var unselectedItemColor: Int? = null)

    data class SplashScreen(
        var type: SplashType? = null,
        /** The background colour as a colour int. */
        var bg: Int? = null,
        /** The image URL, or the Lottie animation's URL. */
        var image: String? = null
    )

    enum class SplashType {
        @SerializedName("image") Image,
        @SerializedName("lottie") Lottie
    }
}
