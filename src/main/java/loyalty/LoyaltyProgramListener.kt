/*
 * Reloads the loyalty program view model when a fragment result arrives or the user swipes to
 * refresh.
 */
package loyalty

import utils.checkRefresh
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment

class LoyaltyProgramListener(@JvmField val fragment: LoyaltyProgramFragment) : FragmentResultListener, OnRefreshListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewModel.reload()
    }
    override fun onRefresh() {
        with(fragment) {
            viewModel.reload()
            // Content is shown again only if checkRefresh approves; the setting counts only when
            // it is exactly true, so null acts as false.
            if (connectionState.checkRefresh(appSettings.loyaltyProgram == true, true))
                viewModel.showContent()
        }
    }
}
