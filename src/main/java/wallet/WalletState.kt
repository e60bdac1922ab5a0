package wallet

import android.os.Parcel
import com.elmerio.models.Wallet
import events.BaseEvent
import util.modelCreator

data class WalletState(val wallet: Wallet) : BaseEvent() {
    /**
     * Writes the wallet's own fields; kind 23 reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = wallet.writeToParcel(out, flags)
    companion object { @JvmField val CREATOR = modelCreator<WalletState>(23) }
}
