/*
 * Parcelable shop categories; getShopTypeSync returns only Pharmacy, Optician, GasStation,
 * PetStore or Default, never Empty.
 */
package it.bravetro.app.view.stores.extensions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ShopType: Parcelable{
    @Parcelize
    data object Pharmacy: ShopType()
    @Parcelize
    data object Optician: ShopType()
    @Parcelize
    data object GasStation: ShopType()
    @Parcelize
    data object PetStore: ShopType()
    @Parcelize
    data object Default: ShopType()
    @Parcelize
    data object Empty: ShopType()

}
