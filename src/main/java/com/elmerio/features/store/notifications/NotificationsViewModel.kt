package com.elmerio.features.store.notifications

import com.elmerio.bases.BaseViewModel

/** The notifications screen's view model (the members app/lambda uses). */
class NotificationsViewModel : BaseViewModel()
