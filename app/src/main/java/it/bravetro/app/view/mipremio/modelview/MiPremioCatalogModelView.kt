/*
 * Parcelable catalog entry that pairs a cooperative with its catalog UrlInfo and a description
 * text.
 */
package it.bravetro.app.view.mipremio.modelview

import android.os.Parcelable
import it.bravetro.app.model.remote.data.config.UrlInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiPremioCatalogModelView(val cooperative: String, val urlCatalog: UrlInfo, val description: String) :
    Parcelable
