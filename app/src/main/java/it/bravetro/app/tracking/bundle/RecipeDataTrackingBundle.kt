/*
 * Groups mutable string fields preset to label text: six plain keys and eight evar-numbered
 * Italian recipe descriptors, which callers may overwrite. The class defines no methods.
 */
package it.bravetro.app.tracking.bundle

class RecipeDataTrackingBundle {
    var category = "Category"
    var product = "Product"
    var quantity = "Quantity"
    var scAdd = "scAdd"
    var scRemove = "scRemove"
    var prodView = "prodView"
    var evar9 = "nome ricetta"
    var evar10 = "categoria ricetta"
    var evar11 = "sottocategoria ricetta"
    var evar12 = "regione ricetta"
    var evar13 = "tag ricetta"
    var evar14 = "marchio ricetta"
    var evar15 = "sottomarchio ricetta"
    var evar16 = "gruppo ricetta"
}
