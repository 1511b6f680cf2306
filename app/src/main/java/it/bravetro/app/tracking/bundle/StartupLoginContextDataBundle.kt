/*
 * Collects a user's profile, card, consent, points and shopping-list values as mutable strings,
 * and createContextData copies them into a map keyed by Italian labels. Callers set the fields
 * first and call createContextData afterwards. Any field left untouched maps to an empty string.
 */
package it.bravetro.app.tracking.bundle

class StartupLoginContextDataBundle {
    var userId: String = ""
    var customerType: String = ""
    /**
     * createContextData reads this list by position and needs at least three entries; a fourth is
     * optional. If the list is null, each of the first three consent values becomes the text
     * "null", because toString on a null gives that string.
     */
    var consents: ArrayList<String>? = ArrayList<String>()
    var idFavPdv: String = ""
    var codeCooperativeUser: String = ""
    var codeCardInsieme: String = ""
    var codeCardInsiemePlus: String = ""
    var balancePoint: String = ""
    var province: String = ""
    var typeCard: String = ""
    var emissonCard: String = ""
    var notification: String = ""
    var maximalCardInsiemePlus: String = ""
    var residualMaxCardInsiemePlus: String = ""
    var gender: String = ""
    var cap: String = ""
    var dateOfBirth: String = ""
    var dateOfBirthSpoone: String = ""
    var numberComponentsfamily: String = ""
    var dateOfBirthFirstSon: String = ""
    var dateOfBirthSecondSon: String = ""
    var dateOfBirthThirdSon: String = ""
    var pets: String = ""
    var eatingHabitsFamily: String = ""
    var familyInterests: String = ""
    var shoppingOnline: String = ""
    var prefComNewsletter: String = ""
    var prefComOnlyForYou: String = ""
    var spentPoint: String = ""
    var accumulatedPoint: String = ""
    var provenance: String = ""
    var products: String = ""
    var geolocalizzation: String = ""
    var storeIdCloser: String = ""
    var numberTotalList: String = ""
    var numberProdcutsInList: String = ""
    var numberSharedList: String = ""
    var numberShares: String = ""
    var daisiesAccumulated: String = ""
    var voucherDonated: String = ""
    var voucherAccumulated: String = ""
    var hasStoreMP: String = ""

    /**
     * Builds a new HashMap on each call from the current field values, so iteration order in the
     * result does not follow the order of the assignments below.
     */
    fun createContextData(): Map<String, String> {
        // Turns consents into strings by index: for example, consents of Y, N, Y give a list Y, N,
        // Y with no fourth item.
        val list = ArrayList<String>()
        list.add(consents?.get(0).toString())
        list.add(consents?.get(1).toString())
        list.add(consents?.get(2).toString())
        // The fourth consent is added only when index 3 exists and holds a non-null value, because
        // getOrNull yields null in both other cases and skips the let block.
        consents?.getOrNull(3)?.let {
            list.add(consents?.get(3).toString())
        }

        val map = HashMap<String, String>()

        map["Userid"] = userId
        map["Tipologia utente"] = customerType
        // Consents A to C read positions 0 to 2, which the three unconditional adds above always
        // fill.
        map["Consenso A"] = list[0]
        map["Consenso B"] = list[1]
        map["Consenso C"] = list[2]
        // Uses the same guard as the fourth add, so Consenso D appears only when list really has a
        // fourth item and list[3] stays in range.
        consents?.getOrNull(3)?.let {
            map["Consenso D"] = list[3]
        }
        map["ID Pdv preferito"] = idFavPdv
        map["Codice Cooperativa titolare utente"] = codeCooperativeUser
        map["Codice carta insieme plus"] = codeCardInsiemePlus
        map["Codice carta insieme"] = codeCardInsieme
        map["Saldo punti"] = balancePoint
        map["Provincia"] = province
        map["Tipologia Carta"] = typeCard
        map["Modalità di emissione carta"] = emissonCard
        map["Notifiche"] = notification
        map["Massimale cartainsieme+"] = maximalCardInsiemePlus
        map["Residuo massimale cartainsieme+"] = residualMaxCardInsiemePlus
        map["Sesso"] = gender
        map["Cap"] = cap
        map["Data nascita"] = dateOfBirth
        map["Data nascita coniuge"] = dateOfBirthSpoone
        map["Num_comp_famiglia"] = numberComponentsfamily
        map["Data nascita figlio1"] = dateOfBirthFirstSon
        map["Data nascita figlio2"] = dateOfBirthSecondSon
        map["Data nascita figlio3"] = dateOfBirthThirdSon
        map["Animali domestici"] = pets
        map["abitudini alimentari famiglia"] = eatingHabitsFamily
        map["interessi famiglia"] = familyInterests
        map["acquisti online"] = shoppingOnline
        map["pref_com_newsletter"] = prefComNewsletter
        map["pref_com_solo_per_te"] = prefComOnlyForYou
        map["punti spesi"] = spentPoint
        map["punti accumulati"] = accumulatedPoint
        map["provenienza"] =provenance
        map["Geolocalizzazione"] = geolocalizzation
        map["IDNegozioVicino"] = storeIdCloser
        map["Numero liste totali"] = numberTotalList
        map["Numero prodotti in lista"] = numberProdcutsInList
        map["Numero liste condivise"] = numberSharedList
        map["Numero condivisioni"] = numberShares
        map["PdvPreferitoPresenzaMP"] = hasStoreMP

        // The declared type is the read-only Map interface, but the object itself is the HashMap
        // filled above.
        return map
    }
}
