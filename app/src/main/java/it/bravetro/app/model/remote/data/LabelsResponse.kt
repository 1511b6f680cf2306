/*
 * Holds a dictionary that maps label keys to texts. It falls back to built-in Italian
 * offline-dialog strings when the constructor gets no map. Android components pass it to each
 * other as a Parcelable: the map is written as a count followed by key and value pairs, and the
 * Creator reads that same layout back into a map that keeps insertion order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class LabelsResponse(
    @JsonProperty("dictionary")
    val dictionary: Map<String, String> = mapOf(
        "mobileapp_offline_forced_dialog_title" to "Qualcosa è andato storto!",
        "mobileapp_offline_forced_dialog_description" to "Questa pagina è al momento non disponibile. Riprova più tardi, stiamo risolvendo il problema, altrimenti continua a navigare in modalità offline.",
        "mobileapp_offline_forced_dialog_description_stop" to "Questa pagina è al momento non disponibile. Riprova più tardi, stiamo risolvendo il problema.",
        "mobileapp_offline_forced_dialog_btn_try_again" to "PROVA DI NUOVO",
        "mobileapp_offline_forced_dialog_btn_continue" to "PROSEGUI OFFLINE",
        "mobileapp_label_offline_forced_dialog_description_case_3" to "Stiamo risolendo il problema! Prova a riavviare l'app",
    ),
) : GenericResponse() {
    override fun toString(): String = "LabelsResponse(dictionary=$dictionary)"

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size prefix tells createFromParcel how many pairs to read, so two entries are
        // written as 2, key1, value1, key2, value2.
        writeInt(dictionary.size)
        dictionary.entries.forEach {
            writeString(it.key)
            writeString(it.value)
        }
    }

    class Creator : Parcelable.Creator<LabelsResponse> {
        override fun createFromParcel(source: Parcel): LabelsResponse {
            val size = source.readInt()
            // LinkedHashMap keeps the entries in the order they were parcelled, and a repeated key
            // keeps only its last value.
            val values = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                val key = source.readString()
                val value = source.readString()
                values[key] = value
            }
            @Suppress("UNCHECKED_CAST")
            return LabelsResponse(values as Map<String, String>)
        }

        override fun newArray(size: Int) = arrayOfNulls<LabelsResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelsResponse> = Creator()
    }
}
