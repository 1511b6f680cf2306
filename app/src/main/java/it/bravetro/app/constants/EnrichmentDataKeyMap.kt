/*
 * Translates enrichment-survey answers between dictionary label keys and short codes for four
 * categories: pets, eating habits, interests and hobbies, and online shopping. Each category has a
 * forward map from label key to code and a reverse map from code to label key. The two maps must
 * be edited together, so that a code's label looks up to the same code again. Labels become
 * display text through getLabelDescription, which hands the key to a DictionaryWrapper.
 */
package it.bravetro.app.constants

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * The label key mobileapp_label_enrichment_data_other appears in three categories with different
 * codes (D07, A07, I08), so a label alone cannot be resolved without knowing its category; online
 * shopping has no such option.
 */
object EnrichmentDataKeyMap {
    
    /**
     * mapOf keeps insertion order, so iterating this map yields the options as written, from dog
     * first to the other option last, with codes D01 to D07.
     */
    val enrichmentPetDataMap = mapOf(
        "mobileapp_label_enrichment_data_pets_dog" to "D01",
        "mobileapp_label_enrichment_data_pets_cat" to "D02",
        "mobileapp_label_enrichment_data_pets_birds" to "D03",
        "mobileapp_label_enrichment_data_pets_fish" to "D04",
        "mobileapp_label_enrichment_data_pets_rodents" to "D05",
        "mobileapp_label_enrichment_data_pets_no_one" to "D06",
        "mobileapp_label_enrichment_data_other" to "D07"
    )
    
    /**
     * Reverse of enrichmentPetDataMap: for example D02 gives the cat label key, while a code from
     * another category, such as A01, has no entry and get returns null.
     */
    val enrichmentPetDataKeyToDescriptionMap = mapOf(
        "D01" to "mobileapp_label_enrichment_data_pets_dog",
        "D02" to "mobileapp_label_enrichment_data_pets_cat",
        "D03" to "mobileapp_label_enrichment_data_pets_birds",
        "D04" to "mobileapp_label_enrichment_data_pets_fish",
        "D05" to "mobileapp_label_enrichment_data_pets_rodents",
        "D06" to "mobileapp_label_enrichment_data_pets_no_one",
        "D07" to "mobileapp_label_enrichment_data_other"
    )
    
    val enrichmentEatingHabitsDataMap = mapOf(
        "mobileapp_label_enrichment_data_eating_habits_vegetarian_vegan" to "A01",
        "mobileapp_label_enrichment_data_eating_habits_mediterranean_diet" to "A02",
        "mobileapp_label_enrichment_data_eating_habits_ready_meals" to "A03",
        "mobileapp_label_enrichment_data_eating_habits_biological" to "A04",
        "mobileapp_label_enrichment_data_eating_habits_fair_and_solidarity" to "A05",
        "mobileapp_label_enrichment_data_eating_habits_gourmet" to "A06",
        "mobileapp_label_enrichment_data_other" to "A07"
    )
    
    val enrichmentEatingHabitsDataKeyToDescriptionMap = mapOf(
        "A01" to "mobileapp_label_enrichment_data_eating_habits_vegetarian_vegan",
        "A02" to "mobileapp_label_enrichment_data_eating_habits_mediterranean_diet",
        "A03" to "mobileapp_label_enrichment_data_eating_habits_ready_meals",
        "A04" to "mobileapp_label_enrichment_data_eating_habits_biological",
        "A05" to "mobileapp_label_enrichment_data_eating_habits_fair_and_solidarity",
        "A06" to "mobileapp_label_enrichment_data_eating_habits_gourmet",
        "A07" to "mobileapp_label_enrichment_data_other"
    )
    
    /**
     * This category has eight options, so its other code is I08 rather than ending in 07 as in the
     * pet and eating-habit maps.
     */
    val enrichmentInterestHobbiesDataMap = mapOf(
        "mobileapp_label_enrichment_data_interest_and_hobbies_sport" to "I01",
        "mobileapp_label_enrichment_data_interest_and_hobbies_travel" to "I02",
        "mobileapp_label_enrichment_data_interest_and_hobbies_reading" to "I03",
        "mobileapp_label_enrichment_data_interest_and_hobbies_music" to "I04",
        "mobileapp_label_enrichment_data_interest_and_hobbies_cinema_and_theater" to "I05",
        "mobileapp_label_enrichment_data_interest_and_hobbies_cooking" to "I06",
        "mobileapp_label_enrichment_data_interest_and_hobbies_diy" to "I07",
        "mobileapp_label_enrichment_data_other" to "I08"
    )
    
    val enrichmentInterestHobbiesDataKeyToDescriptionMap = mapOf(
        "I01" to "mobileapp_label_enrichment_data_interest_and_hobbies_sport",
        "I02" to "mobileapp_label_enrichment_data_interest_and_hobbies_travel",
        "I03" to "mobileapp_label_enrichment_data_interest_and_hobbies_reading",
        "I04" to "mobileapp_label_enrichment_data_interest_and_hobbies_music",
        "I05" to "mobileapp_label_enrichment_data_interest_and_hobbies_cinema_and_theater",
        "I06" to "mobileapp_label_enrichment_data_interest_and_hobbies_cooking",
        "I07" to "mobileapp_label_enrichment_data_interest_and_hobbies_diy",
        "I08" to "mobileapp_label_enrichment_data_other"
    )
    
    /**
     * Four options, O01 to O04, written from never to regularly, an order that iteration
     * preserves.
     */
    val enrichmentOnlineShoppingDataMap = mapOf(
        "mobileapp_label_enrichment_data_online_shopping_never" to "O01",
        "mobileapp_label_enrichment_data_online_shopping_rarely" to "O02",
        "mobileapp_label_enrichment_data_online_shopping_often" to "O03",
        "mobileapp_label_enrichment_data_online_shopping_regularly" to "O04"
    )
    
    val enrichmentOnlineShoppingDataKeyToDescriptionMap = mapOf(
        "O01" to "mobileapp_label_enrichment_data_online_shopping_never",
        "O02" to "mobileapp_label_enrichment_data_online_shopping_rarely",
        "O03" to "mobileapp_label_enrichment_data_online_shopping_often",
        "O04" to "mobileapp_label_enrichment_data_online_shopping_regularly"
    )
    
    /**
     * Pairs a label key with its enrichment code, the same two values that each forward map holds
     * per entry.
     */
    data class Entry(val label: String, val enrichmentKey: String)
    
    /**
     * Returns whatever the wrapper's get yields for the key; no category map is consulted, so any
     * dictionary key can be passed.
     */
    fun getLabelDescription(dictionaryWrapper: DictionaryWrapper, label: String): String {
        return dictionaryWrapper.get(label)
    }
}
