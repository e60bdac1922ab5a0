package com.elmerio.features.store.ratingDetails

import com.elmerio.bases.BaseViewModel

/** The view model of the rating details screen. */
class RatingDetailsViewModel : BaseViewModel()
