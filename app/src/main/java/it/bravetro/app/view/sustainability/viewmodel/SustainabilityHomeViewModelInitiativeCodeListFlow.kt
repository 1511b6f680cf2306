package it.bravetro.app.view.sustainability.viewmodel

/**
 * Collects the two initiative codes, dropping the empty ones.
 */
private suspend fun Pair<String, String>.initiativeCodeList(): List<String> {
    val (inclThreshold1, inclThreshold2) = this@initiativeCodeList
    // Keeps the input order. Two empty codes give an empty list.
    return listOf(
        inclThreshold1,
        inclThreshold2
    ).filter { it.isNotEmpty() }
}
