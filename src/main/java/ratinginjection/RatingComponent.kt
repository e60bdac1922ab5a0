package ratinginjection

/** The injector type of RatingFragment. */
interface RatingComponent
