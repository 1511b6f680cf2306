/*
 * Ties each hub card to its config string.
 */
package it.bravetro.app.model.remote.data.config

enum class HubCard(val configName: String) {
    Catalog("catalog"),
    YourStamps("yourStamps"),
    YourVouchers("yourVouchers");

    companion object {
        fun fromConfigName(configName: String): HubCard? {
            // Exact, case-sensitive match; unknown names give null.
            return entries.find { it.configName == configName }
        }
    }
}
