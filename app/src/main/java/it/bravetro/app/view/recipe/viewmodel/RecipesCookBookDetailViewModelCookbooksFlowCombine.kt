/*
 * Merges the paper and digital cookbook bundles into one map keyed by cookbook id, with a null id
 * used as an empty key.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.repository.CookBookWithDetailBundle

private fun cookbooksFlowCombine(paper: List<CookBookWithDetailBundle>, digital: List<CookBookWithDetailBundle>): Map<String, CookBookWithDetailBundle> {

    val paperGrouped = LinkedHashMap<String, CookBookWithDetailBundle>()
    paper.forEach {
        paperGrouped[it.cookBook.id.orEmpty()] = it
    }

    val digitalGrouped = LinkedHashMap<String, CookBookWithDetailBundle>()
    digital.forEach {
        digitalGrouped[it.cookBook.id.orEmpty()] = it
    }

    val cookbooks = LinkedHashMap<String, CookBookWithDetailBundle>()
    cookbooks.putAll(paperGrouped)
    // When an id appears in both lists, the digital bundle wins but keeps the paper entry's
    // position, because LinkedHashMap keeps the first insertion order.
    cookbooks.putAll(digitalGrouped)
    return cookbooks
}
