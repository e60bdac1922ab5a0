package ratingdetailsinjection

/** The injector type of RatingDetailsFragment. */
interface RatingDetailsComponent
