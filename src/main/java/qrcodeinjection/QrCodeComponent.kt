package qrcodeinjection

/** The injector type of QrCodeFragment. */
interface QrCodeComponent
