package it.bravetro.app.view.profile.helper

/**
 * Residence address checks, with the same rules and label keys as the card request address step.
 * Each returns an error label key, or null when the text is acceptable or validation is not
 * enabled yet.
 */
internal suspend fun capValidation(cap: String, validationEnabled: Boolean): String? = when {
    !validationEnabled -> null
    cap.isBlank() -> "mobileapp_label_required_field_error"
    !Regex("^[0-9]{5}$").matches(cap) -> "mobileapp_text_field_postal_code_error_invalid"
    else -> null
}

internal suspend fun addressValidation(address: String, validationEnabled: Boolean): String? = when {
    !validationEnabled -> null
    address.isBlank() -> "mobileapp_label_required_field_error"
    !sequenceOf(
        "^(?!.* {2}).+$",
        "^[a-zA-Z0-9-'`,.\\s\u00e0\u00e1\u00e2\u00e4\u00e3\u00e5\u0105\u010d\u0107\u0119\u00e8\u00e9\u00ea\u00eb\u0117\u012f\u00ec\u00ed\u00ee\u00ef\u0142\u0144\u00f2\u00f3\u00f4\u00f6\u00f5\u00f8\u00f9\u00fa\u00fb\u00fc\u0173\u016b\u00ff\u00fd\u017c\u017a\u00f1\u00e7\u010d\u0161\u017e\u00c0\u00c1\u00c2\u00c4\u00c3\u00c5\u0104\u0106\u010c\u0116\u0118\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u012e\u0141\u0143\u00d2\u00d3\u00d4\u00d6\u00d5\u00d8\u00d9\u00da\u00db\u00dc\u0172\u016a\u0178\u00dd\u017b\u0179\u00d1\u00df\u00c7\u0152\u00c6\u010c\u0160\u017d\u2202\u00f0]+$"
    ).all { Regex(it).matches(address) } -> "mobileapp_text_field_error_invalid_character"
    else -> null
}

internal suspend fun civicNumberValidation(civicNumber: String, validationEnabled: Boolean): String? = when {
    !validationEnabled -> null
    civicNumber.isBlank() -> "mobileapp_label_required_field_error"
    else -> null
}
