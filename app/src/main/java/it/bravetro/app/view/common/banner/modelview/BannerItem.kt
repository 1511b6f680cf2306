package it.bravetro.app.view.common.banner.modelview

import it.bravetro.app.model.remote.data.config.UrlInfo

/**
 * Data class che rappresenta un elemento del banner
 * 
 * @param imageUrl URL dell'immagine
 * @param title Titolo del banner
 * @param description Descrizione del banner
 * @param category Categoria associata
 * @param urlInfo Informazioni URL per la navigazione (può essere null)
 * @param fallbackImageResId Resource ID per l'immagine fallback (default: 0)
 */
data class BannerItem(
    val imageUrl: String,
    val title: String,
    val description: String,
    val category: String,
    val urlInfo: UrlInfo?,
    val fallbackImageResId: Int = 0
)
