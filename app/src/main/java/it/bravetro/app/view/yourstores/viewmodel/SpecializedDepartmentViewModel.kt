package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.util.Locale

fun getDepartmentType(
    dictionary: DictionaryWrapper,
    config: RemoteConfigModel,
    label: String
): DepartmentType {
    val keyTitle = label + "title"
    // A value equal to its own key counts as a missing title
    val title: String =
        dictionary.get(keyTitle)?.takeIf { keyTitle != it } ?: ""
    // Title and keys are lowercased alike, making the match case-insensitive.
    val lowerTitle = title.lowercase(Locale.getDefault())
    return when {
        // Optician is checked first, so a title listed under both signboards resolves to OPTICIAN;
        // a missing map matches nothing.
        config.storeSpecialSignboards?.optician?.keys.orEmpty()
            .map { it.lowercase(Locale.getDefault()) }.contains(lowerTitle) -> {
            DepartmentType.OPTICIAN
        }
        config.storeSpecialSignboards?.pharmacy?.keys.orEmpty()
            .map { it.lowercase(Locale.getDefault()) }.contains(lowerTitle) -> {
            DepartmentType.PARAPHARMACY
        }
        else -> {
            DepartmentType.OTHERS
        }
    }
}
