/*
 * Dispatches on caseIndex to one of many unrelated zero-argument actions, casting target to the
 * type each case expects, so pairing an index with the wrong target throws ClassCastException.
 * Each case returns its own value: a lookup result, Unit for branches run only for their effects,
 * or null when the lookup finds nothing. Several branches read the bytes of parsed structures and
 * rethrow ArrayIndexOutOfBoundsException as IllegalStateException, meaning the input ended too
 * early. Any index not listed falls to the last branch, which returns the first element of target
 * marked context-specific, constructed and numbered 3, or null.
 */
package app.lambdas2

import android.os.Build
import android.os.Parcelable
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import common.Destination
import common.MainViewModelAction
import common.MainViewModelSuspendAction
import flows.FlowRequestHolder
import addresses.AddressFetchRequest
import repository.MainRepositoryCall
import state.LoadingState
import java.math.BigInteger
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class SwitchLambda(
    private val target: Any,
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Null when the fragment has no arguments; otherwise the from_settings flag, false if it
        // is absent.
        23 -> ((target as SelectLanguageSheetFragment).arguments)?.getBoolean("from_settings", false)
        27 -> ((target as m5.b_2).e.h.value as BigInteger)
        24 -> E.j_2.e0((target as k0.j_2).a())
        26 -> l0.z1_2.a((target as l0.z1_2)).Z(l0.y1_2.b)
        20 -> j1.g_2((target as j1.s_2).d)
        25 -> l0.z0_2.a((target as l0.z0_2)).Z(l0.y0_2.c)
        // Null without arguments; on API 33 and above the list comes from k_2.z, and below that
        // from the untyped getParcelableArrayList under currency_list.
        17 -> (target as SelectCurrencySheetFragment).arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) com.appsflyer.internal.k_2.z(bundle)
            else bundle.getParcelableArrayList<Parcelable>("currency_list")
        }
        // Ends a search load by setting both the isLoading flag and the posted LoadingState to
        // false, so the two agree.
        0 -> (target as SearchViewModel).run {
            isLoading = false
            postState(LoadingState(false))
            Unit
        }
        22 -> (target as BranchesFragment).run {
            // Guests are sent to the login destination instead of the branch form.
            if (userShared.isLoggedIn()) branchFormLauncher.launch(branchFormInput)
            else navigate(Destination.LOGIN)
            Unit
        }
        1 -> (target as MainActivity).viewModel.run {
            BaseViewModel.launchRequest(
                this@run,
                FlowRequestHolder(AddressFetchRequest(null, null, null, 0L, MainRepositoryCall(repository, null), null), 2),
                MainViewModelAction(this@run, 0),
                MainViewModelSuspendAction(this@run, null),
                null,
                9,
            )
            Unit
        }
        16 -> (target as HowToEarnPointsSheetFragment).userCurrency.getCurrency()
        21 -> ((target as j5.d_2).d as List<j5.c_2>).sumBy { chunk -> chunk.size }
        28 -> ((i5.e_2.b((target as m5.f_2).f, (target as m5.f_2).g) as i5.k_2).c() as Iterable<i5.h_2>).map { m5.d_2(it as i5.k_2) }
        // Packs three values into one number, shifting 32 bits at each step: with d=1, e=2 and f=3
        // the result is 2^64 + 2·2^32 + 3.
        3 -> ((target as h4.g_2).d.toBigInteger() shl 32 or (target as h4.g_2).e.toBigInteger()).shl(32).or((target as h4.g_2).f.toBigInteger())
        12 -> String(((target as i5.f_2).g as j5.c_2).G0(0, ((target as i5.f_2).g as j5.c_2).size), Charsets.US_ASCII)
        10 -> try {
            ((target as i5.f_2).g as j5.c_2).forEach { it.toByte() }
        } catch (e: ArrayIndexOutOfBoundsException) {
            throw IllegalStateException("End of input reached before message was fully decoded", e)
        }
        9 -> (target as i5.d_2).run {
            try {
                // A leading 0x00 or 0xFF byte is reported to g.a as a needlessly long format, but
                // parsing continues, and the BigInteger is read as two's complement from every
                // byte.
                if (f[0].toInt() == 0 || f[0].toInt() == -1) {
                    g.a("ASN1Integer", "Needlessly long format")
                }
                BigInteger(f.toList().toByteArray())
            } catch (e: ArrayIndexOutOfBoundsException) {
                throw IllegalStateException("End of input reached before message was fully decoded", e)
            }
        }
        4 -> (target as t0.a0_2).value as List<*>
        2 -> {
            ((target as Pf.p_2).g as (() -> Any?)?)?.let { function -> function() }
            Unit
        }
        18 -> (target as j0.h_2).run {
            // Clears E, makes the three a1.g_2 calls and returns true; case 19 does the same with
            // B on j0.k_2.
            E.value = null
            a1.g_2.j(this)
            a1.g_2.i(this)
            a1.g_2.h(this)
            true
        }
        19 -> (target as j0.k_2).run {
            B.value = null
            a1.g_2.j(this)
            a1.g_2.i(this)
            a1.g_2.h(this)
            true
        }
        7 -> k1.a_2(((target as M2.T_2).c as q1.d_2).j.textLocale, ((target as M2.T_2).d as j1.s_2).d.text)
        14 -> ArrayList<Any?>().apply {
            // offset is the read offset; each pass takes one element of length header.b + header.c
            // from the remaining bytes and advances past it.
            var offset = 0
            while (true) {
                if (offset >= (target as i5.k_2).f.size) {
                    break
                }
                val remaining = (target as i5.k_2).f.o(offset, (target as i5.k_2).f.size)
                // Each element spans header.b + header.c bytes: with 10 bytes in f and headers of
                // b=2, c=3, the slices 0 to 5 and 5 to 10 are decoded, and the loop stops at
                // offset 10.
                val header = i5.e_2.a(remaining, (target as i5.k_2).g)
                add(i5.e_2.b(remaining.o(0, header.b + header.c), (target as i5.k_2).g))
                offset = (offset + header.b + header.c)
            }
        }
        // True when at least one byte of f is non-zero, and false for an all-zero or empty array.
        8 -> try {
            ((target as i5.b_2).f.any { element ->
                element != 0.toByte()
            })
        } catch (e: ArrayIndexOutOfBoundsException) {
            throw IllegalStateException("End of input reached before message was fully decoded", e)
        }
        6 -> i0.B0_2((target as Y.f0_2), 0.0f)
        // Decodes the same byte range as case 12, but as UTF-8 rather than US-ASCII.
        13 -> String(((target as i5.f_2).g as j5.c_2).G0(0, ((target as i5.f_2).g as j5.c_2).size), Charsets.UTF_8)
        11 -> try {
            val element = target as i5.i
            i5.i.c(element, element.f)
        } catch (e: ArrayIndexOutOfBoundsException) {
            throw IllegalStateException("End of input reached before message was fully decoded", e)
        }
        5 -> (target as i0.D0_2).d()
        15 -> ((target as i5.l_2).run {
            // A 13-byte value is read with a two-digit year (12 digits plus Z), and any other
            // length with a four-digit year; the parsed time is then taken as UTC.
            DateTimeFormatter.ofPattern(if (f.size == 13) "yyMMddHHmmss'Z'" else "yyyyMMddHHmmss'Z'")
        }).run {
            LocalDateTime.parse(((target as i5.l_2).f.toList().toByteArray()).decodeToString(), this).toInstant(ZoneOffset.UTC)
        }
        else -> ((target as m5.g_2).e.c() as Iterable<i5.h_2>).firstOrNull { (it.b().a == k5.b_2.ContextSpecific && it.b().b == k5.c_2.Constructed) && (it.b().c == 3.toBigInteger()) } as? m5.f_2
    }
}
