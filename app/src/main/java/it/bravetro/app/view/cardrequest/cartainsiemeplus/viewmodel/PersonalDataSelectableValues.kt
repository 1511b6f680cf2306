/*
 * Holds the fixed choices for the personal-data form. Each prefix matches the list of the same
 * topic, and since every prefix ends in an underscore, a list entry can be appended to it directly
 * to build a label key.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

object PersonalDataSelectableValues {
    const val DOCUMENT_PREFIX = "mobileapp_label_form_gcc_document_type_"
    const val DEGREE_PREFIX = "mobileapp_label_form_gcc_degree_"
    const val PROFESSION_PREFIX = "mobileapp_label_form_gcc_profession_"
    const val MARITAL_STATUS_PREFIX = "mobileapp_label_form_gcc_marital_status_"

    /**
     * This is uppercase, while the "missing" entries in the lists below are lowercase.
     */
    const val MISSING_DEFAULT = "MISSING"

    /**
     * This is the only list here with no "missing" entry.
     */
    val documentTypeList = listOf(
        "identity_card",
        "driving_license",
        "passport"
    )

    val degreeList = listOf(
        "middle_school_diploma",
        "graduate",
        "graduate_university",
        "primary_school_diploma",
        "none",
        "missing"
    )

    /**
     * Entries keep the order written here, since listOf preserves insertion order.
     */
    val professionList = listOf(
        "crfo_cards",
        "household",
        "employee",
        "workman",
        "executive",
        "trader",
        "retired",
        "hauler",
        "teacher",
        "artisan",
        "health_worker",
        "direct_grower",
        "unemployed",
        "shop_assistant",
        "state_municipal_department",
        "freelance",
        "attendant_cook",
        "entertainment_employee",
        "entrepreneur",
        "student",
        "tourism_employee",
        "mason",
        "chemist",
        "seasonal",
        "stylist_modeller",
        "engineer",
        "athlete",
        "artist",
        "ecclesiastical",
        "missing",
        "other"
    )

    val maritalStatusList = listOf(
        "others",
        "married",
        "daughter_card",
        "missing",
        "maiden_celibate",
        "widow"
    )
}
