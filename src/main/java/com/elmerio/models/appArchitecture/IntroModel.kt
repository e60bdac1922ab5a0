package com.elmerio.models.appArchitecture

/** An intro (onboarding) image for one screen size. */
data class IntroModel(var type: ImageType? = null, var image: String? = null) {
    /**
     * One value per screen size an intro image can be meant for.
     */
    enum class ImageType { LargeImage, MediumImage, SmallImage }
}
