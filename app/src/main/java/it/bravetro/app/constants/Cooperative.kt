/*
 * Models cooperatives as a sealed set of singletons whose code is their own class name, with
 * UnknownCooperative carrying any other code. A renamed one points to its successor through
 * renamedTo, and updatedValue follows that link one step. PAC2000A and CNO map back through
 * getUsingOldName. The companion get resolves a code string and falls back to UnknownCooperative,
 * and the String extensions wrap it.
 */
package it.bravetro.app.constants

sealed class Cooperative(private val renamedTo: Cooperative? = null, val selfShoppingEnabled: Boolean = false) {
    open val code: String by lazy { this::class.simpleName ?: "" }
    val updatedValue get() = renamedTo ?: this

    data object DAO : Cooperative(null, false)

    data object CND : Cooperative(null, false)
    data object CIA : Cooperative(null, false)
    data object CAD : Cooperative(null, false)

    data object PAC2000A : Cooperative(null, false) {
        override fun getUsingOldName(): Cooperative = PAC
    }

    data object SIC : Cooperative(PAC2000A, false)

    data object PAC : Cooperative(PAC2000A, false)

    data object CNO : Cooperative(null, true) {
        override fun getUsingOldName(): Cooperative = NOR
    }

    data object CDT : Cooperative(CNO, true)
    data object NOR : Cooperative(CNO, true)

    data class  UnknownCooperative(override val code: String) : Cooperative()

    override fun toString(): String = code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the same runtime class and the same code: UnknownCooperative("X") equals
        // another UnknownCooperative("X"), but UnknownCooperative("PAC") is not equal to PAC.
        if (javaClass != other?.javaClass) return false

        other as Cooperative

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    open fun getUsingOldName(): Cooperative = this

    companion object {
        private val knownCooperatives: Map<String, Cooperative> by lazy {
            listOf(DAO,
                   CND,
                   CIA,
                   CAD,
                   PAC2000A,
                   SIC,
                   PAC,
                   CNO,
                   CDT,
                   NOR).associateBy { it.code }
        }

        operator fun get(code: String): Cooperative = knownCooperatives[code] ?: UnknownCooperative(code)
    }
}

val String.asCooperative: Cooperative get() = Cooperative[this]

/**
 * Null, empty or blank input such as "  " yields CND; any other text goes through
 * Cooperative[...].
 */
val String?.asCooperativeOrCND: Cooperative get() = this?.takeIf { it.isNotBlank() }?.asCooperative ?: Cooperative.CND
