/*
 * Wraps a Wallet as a parcelable AppEvent whose equality, hash and string form all come from that
 * wallet.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Wallet
import event.AppEvent
import org.jetbrains.annotations.NotNull

class WalletDataSuccess(
    val wallet: Wallet,
) : AppEvent() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletDataSuccess) return false

        if (this.wallet != other.wallet) return false

        return true
    }

    override fun hashCode(): Int {
        return this.wallet.hashCode()
    }

    override fun toString(): String {
        return "OnWalletDataSuccess(wallet=" + this.wallet + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes just the wallet's fields, which ModelCreator kind 1 reads back through
        // Wallet.CREATOR into a new WalletDataSuccess.
        this.wallet.writeToParcel(out, flags)
    }

    companion object {
        /**
         * ModelCreator(1) serves as the creator here; its result is cast because ModelCreator is
         * declared over Any.
         */
        @JvmField
        @NotNull
        val CREATOR: Parcelable.Creator<WalletDataSuccess> =
            ModelCreator(1) as Parcelable.Creator<WalletDataSuccess>
    }
}
