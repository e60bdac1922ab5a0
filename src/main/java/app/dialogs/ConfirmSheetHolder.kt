package app.dialogs

/** A sheet that asks to confirm. */
class ConfirmSheetHolder {
    var onConfirm: (() -> Unit)? = null
}
