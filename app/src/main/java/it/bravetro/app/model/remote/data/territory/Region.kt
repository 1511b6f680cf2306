/*
 * Lists the Italian regions plus an Estero entry, each with a display name and two-letter
 * abbreviation, and derives a numeric and zero-padded region code from each entry's position.
 */
package it.bravetro.app.model.remote.data.territory

enum class Region(val fullName: String, val abbreviated: String)
{
    Piemonte("Piemonte", "PI"),
    ValleDAosta("Valle d'Aosta", "VA"),
    Lombardia("Lombardia", "LO"),
    TrentinoAA("Trentino Alto Adige", "TR"),
    Veneto("Veneto", "VE"),
    FriuliVG("Friuli Venezia Giulia", "FR"),
    Liguria("Liguria", "LI"),
    EmiliaRomagna("Emilia Romagna", "EM"),
    Toscana("Toscana", "TO"),
    Umbria("Umbria", "UM"),
    Marche("Marche", "MA"),
    Lazio("Lazio", "LA"),
    Abruzzo("Abruzzo", "AB"),
    Molise("Molise", "MO"),
    Campania("Campania", "CA"),
    Puglia("Puglia", "PU"),
    Basilicata("Basilicata", "BA"),
    Calabria("Calabria", "CL"),
    Sicilia("Sicilia", "SI"),
    Sardegna("Sardegna", "SA"),
    /**
     * Estero is declared last, so it gets code 21.
     */
    Estero("Estero", "ES");

    /**
     * Taken from the declaration position, so entries must not be reordered: Piemonte is 1,
     * Sardegna 20, Estero 21.
     */
    val trueIstatRegionCodeInt: Int = ordinal + 1
    /**
     * "%02d" pads with a zero: 1 gives "01", 12 gives "12".
     */
    val trueIstatRegionCode: String = String.format("%02d", trueIstatRegionCodeInt)

    companion object {
        // Keeps declaration order and drops only Estero, giving the twenty entries from Piemonte
        // to Sardegna.
        val onlyItalianEntries: List<Region> = Region.entries.filter { it != Estero }
    }
}
