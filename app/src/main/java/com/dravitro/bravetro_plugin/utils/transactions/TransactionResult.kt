package com.dravitro.bravetro_plugin.utils.transactions

enum class TransactionResult {
    /* operazione andata a buon fine */
    COMPLETED,

    /* operazione fallita */
    FAILED,

    /* operazione rifiutata */
    REFUSED,

    /* operazione fallita per timeout */
    TIMEOUT
}
