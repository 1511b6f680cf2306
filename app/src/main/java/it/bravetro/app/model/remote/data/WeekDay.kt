/*
 * Lists the seven week days by their Italian names, starting from Sunday.
 */
package it.bravetro.app.model.remote.data

enum class WeekDay {
    domenica,
    lunedi,
    martedi,
    mercoledi,
    giovedi,
    venerdi,
    sabato
}
