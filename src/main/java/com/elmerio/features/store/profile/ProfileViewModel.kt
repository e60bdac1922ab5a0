package com.elmerio.features.store.profile

import app.flow.CommentRepository
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel

/** The view model of the profile and its sheets: it loads the store's contacts as the contact sheet does. */
class ProfileViewModel(repository: CommentRepository) : ContactUsRestaurantViewModel(repository)
