/*
 * Lists the app's environments; currentEnv is always PROD, picked by matching its value string.
 */
package it.bravetro.app.constants

enum class Environment(private val value: String) {
    DEV("envIntegration"),
    TEST("envTest"),
    PROD("envProd");

    fun isNotProd(): Boolean = this != PROD

    companion object {
        val currentEnv = entries.first { it.value == "envProd" }
    }
}
