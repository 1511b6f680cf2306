/*
 * Models gamification partners as a closed hierarchy: a Gold partner, or a Silver one that is
 * either an Empty slot or a NotEmpty one. Every variant exposes six shared properties through the
 * base type, and each defaults to 0 or an empty string.
 */
package it.bravetro.app.view.svgamification.state

sealed class GamificationPartner {

    /**
     * The fields beyond the shared six can be read only after a type check on Gold.
     */
    data class Gold(
        override val idEdizione: Int = 0,
        override val logoSmallUrl: String = "",
        override val imageUrl: String = "",
        override val partnerName: String = "",
        override val description: String = "",
        override val webviewUrl: String = "",
        val idPartner: String = "",
        val tags: List<String> = listOf(),
        val subtitle: String = "",
        val firstText: String = "",
        val secondText: String = "",
        val inlineImageUrl: String = "",
        val ecommerceUrl: String = ""
    ) : GamificationPartner()

    /**
     * Redeclaring the defaults here lets Empty inherit idEdizione, imageUrl, partnerName and
     * webviewUrl as 0 or empty, so Empty(logoSmallUrl = x).partnerName is "".
     */
    sealed class Silver : GamificationPartner() {
        override val idEdizione: Int = 0
        override val logoSmallUrl: String = ""
        override val imageUrl: String = ""
        override val partnerName: String = ""
        override val description: String = ""
        override val webviewUrl: String = ""

        // Placeholder slot: only the logo and the description are carried
        data class Empty(
            override val logoSmallUrl: String = "",
            override val description: String = ""
        ) : Silver()

        data class NotEmpty(
            override val idEdizione: Int = 0,
            override val logoSmallUrl: String = "",
            override val imageUrl: String = "",
            override val partnerName: String = "",
            override val description: String = "",
            override val webviewUrl: String = ""
        ) : Silver()
    }

    /**
     * Every subclass overrides all six of these, either directly or through Silver.
     */
    open val idEdizione: Int = 0
    open val logoSmallUrl: String = ""
    open val imageUrl: String = ""
    open val partnerName: String = ""
    open val description: String = ""
    open val webviewUrl: String = ""
}
