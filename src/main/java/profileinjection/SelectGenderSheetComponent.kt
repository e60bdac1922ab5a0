package profileinjection

/** The injector type of SelectGenderSheetFragment. */
interface SelectGenderSheetComponent
