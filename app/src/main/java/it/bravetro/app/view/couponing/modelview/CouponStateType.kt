package it.bravetro.app.view.couponing.modelview

/**
 * Declaration order fixes each ordinal; reordering entries changes ordinal values and comparisons.
 */
enum class CouponStateType{
    ARRIVING,
    EXPIRING, //in scadenza
    EXPIRED, //scaduto
    VALID //valido
}
