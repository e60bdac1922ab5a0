package parcels

/** The shared creator under the name the order events use (index 14 = OnDownloadInvoice in both). */
typealias ParcelCreator = app.parcel.ModelCreator
