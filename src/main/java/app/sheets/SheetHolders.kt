package app.sheets

/** A sheet that shows a result, closed by its done button. */
class ResultSheetHolder {
    var onDone: (() -> Unit)? = null
}

/** A sheet that shows a status, closed by its done button. */
class StatusSheetHolder {
    var onDone: (() -> Unit)? = null
}
