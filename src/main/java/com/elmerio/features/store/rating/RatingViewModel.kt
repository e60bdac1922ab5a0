package com.elmerio.features.store.rating

import com.elmerio.bases.BaseViewModel

/** The view model of the rating screen. */
class RatingViewModel : BaseViewModel()
