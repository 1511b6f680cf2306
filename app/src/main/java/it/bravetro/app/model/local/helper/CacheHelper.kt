/*
 * Joins any number of strings into one cache key by putting an underscore before each part, so
 * createKey("a", "b") gives "_a_b".
 */
package it.bravetro.app.model.local.helper

class CacheHelper {
    companion object {
        fun createKey(vararg param: String): String {
            val builder = StringBuilder()
            param.forEach { builder.append("_").append(it) }
            return builder.toString()
        }
    }
}
