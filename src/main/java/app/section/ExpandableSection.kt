package app.section

/** A section whose header button runs [onAction]. */
class ExpandableSection {
    var onAction: (() -> Unit)? = null
}
