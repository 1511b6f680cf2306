/*
 * Looks up labels by key, falling back to the key text itself, which the cooperative lookup relies
 * on to spot a missing entry.
 */
package it.bravetro.app.view.widget.helper.model

data class DictionaryWrapper(private val dictionary: Map<String, String>) {

    fun getNullable(key: String?): String? {
        return key?.let { dictionary[it] }
    }

    operator fun get(key: String?): String {
        return getNullable(key) ?: key.orEmpty()
    }

    fun getCooperativeLabel(key: String, cooperativeCode: String?): String {
        return if (cooperativeCode == null) {
            get(key)
        } else {
            // Code "ABC" tries "key_abc"; getting that same string back means no entry, so the
            // plain key is used.
            val cooperativeKey = "${key}_${cooperativeCode.lowercase()}"
            get(cooperativeKey).takeIf { it != cooperativeKey } ?: get(key)
        }
    }

    fun getLabelWithVouchers(key: String, vouchers: Long): String {
        // The singular word is used only when the count is exactly 1; zero uses the plural.
        val cardBalanceCostLabel =
            if (vouchers == 1L) {
                get("mobileapp_label_school_voucher")
            } else {
                get("mobileapp_label_school_vouchers")
            }

        return get(key).replace("\$vouchers", cardBalanceCostLabel)
    }
}
