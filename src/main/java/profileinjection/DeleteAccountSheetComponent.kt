package profileinjection

/** The injector type of DeleteAccountSheetFragment. */
interface DeleteAccountSheetComponent
