package com.elmerio.features.store.orderDetails

import com.elmerio.bases.BaseViewModel

/** The order-details screen's view model (the members app/orders/events uses). */
class OrderDetailsViewModel : BaseViewModel()
