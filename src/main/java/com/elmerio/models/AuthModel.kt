package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** Who signs in or registers, and by which contact. */
class AuthModel(
    @SerializedName("auth_type") var authType: TabType? = null,
    var email: String? = null,
    var mobile: String? = null,
    @SerializedName("country_code") var countryCode: String? = null,
    @SerializedName("country_key") var countryKey: String? = null
) {
    /** Signing in by mobile number or by e-mail. */
    enum class TabType { Mobile, Email }
}
