/*
 * Holds the store-locator filter options that Jackson maps from JSON by the @JsonProperty names,
 * and turns them into an Android Parcel and back. The outer response writes an image base path,
 * then five typed lists. Each list element writes its own id and, except for OpeningHours, a list
 * of key strings. The outer Creator reads the fields in exactly the order that writeToParcel
 * writes them and hands each element to that type's CREATOR, so the write and read methods must
 * always be changed together.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All five lists have non-null types with empty defaults, so writeToParcel can read each size
 * without a null check.
 */
data class StoreLocatorFilterResponse(
    @JsonProperty("imagesBasePath") val imagesBasePath: String? = null,
    @JsonProperty("openingHours") val openingHours: List<OpeningHours> = emptyList(),
    @JsonProperty("signboards") val signboards: List<Signboards> = emptyList(),
    @JsonProperty("servicesList") val servicesList: List<ServicesList> = emptyList(),
    @JsonProperty("departmentsList") val departmentsList: List<DepartmentsList> = emptyList(),
    @JsonProperty("specializedDepartments") val specializedDepartments: List<SpecializedDepartments> = emptyList()
) : GenericResponse() {

    // Each list is written as its size followed by the items, without per-item null markers
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString gives null back, so a missing imagesBasePath
        // survives the round trip.
        parcel.writeString(imagesBasePath)
        // The count comes first so the reader knows how many elements to read; for example, two
        // opening hours become the int 2 followed by two id strings.
        parcel.writeInt(openingHours.size)
        for (hours in openingHours) {
            hours.writeToParcel(parcel, flags)
        }
        parcel.writeInt(signboards.size)
        for (signboard in signboards) {
            signboard.writeToParcel(parcel, flags)
        }
        parcel.writeInt(servicesList.size)
        for (service in servicesList) {
            service.writeToParcel(parcel, flags)
        }
        parcel.writeInt(departmentsList.size)
        for (department in departmentsList) {
            department.writeToParcel(parcel, flags)
        }
        parcel.writeInt(specializedDepartments.size)
        for (departments in specializedDepartments) {
            departments.writeToParcel(parcel, flags)
        }
    }

    /**
     * The Parcel form is a single string, so the outer reader takes exactly one string per entry
     * in this list.
     */
    data class OpeningHours(
        @JsonProperty("id") val id: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<OpeningHours> {
            override fun createFromParcel(parcel: Parcel): OpeningHours {
                // Reads back the one string that writeToParcel wrote, keeping the one-field layout
                // in step.
                return OpeningHours(parcel.readString())
            }

            override fun newArray(size: Int): Array<OpeningHours?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpeningHours> = Creator()
        }
    }

    /**
     * The Parcel form is the id string followed by the keys list; ServicesList, DepartmentsList
     * and SpecializedDepartments use the same layout.
     */
    data class Signboards(
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("keys") val keys: List<String> = emptyList()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // writeStringList writes the list's length followed by each string, which
            // createStringArrayList reads back on the other side.
            parcel.writeStringList(keys)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Signboards> {
            override fun createFromParcel(parcel: Parcel): Signboards {
                // Reads the id and then the key list in the same order they were written,
                // restoring the keys as an ArrayList viewed as List<String>.
                return Signboards(
                    parcel.readString(),
                    parcel.createStringArrayList() as List<String>)
            }

            override fun newArray(size: Int): Array<Signboards?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Signboards> = Creator()
        }
    }

    /**
     * Has the same two-field layout as Signboards: the id, then the key strings.
     */
    data class ServicesList(
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("keys") val keys: List<String> = emptyList()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeStringList(keys)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ServicesList> {
            override fun createFromParcel(parcel: Parcel): ServicesList {
                return ServicesList(
                    parcel.readString(),
                    parcel.createStringArrayList() as List<String>)
            }

            override fun newArray(size: Int): Array<ServicesList?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServicesList> = Creator()
        }
    }

    /**
     * Has the same two-field layout as Signboards: the id, then the key strings.
     */
    data class DepartmentsList(
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("keys") val keys: List<String> = emptyList()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeStringList(keys)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DepartmentsList> {
            override fun createFromParcel(parcel: Parcel): DepartmentsList {
                return DepartmentsList(
                    parcel.readString(),
                    parcel.createStringArrayList() as List<String>)
            }

            override fun newArray(size: Int): Array<DepartmentsList?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DepartmentsList> = Creator()
        }
    }

    /**
     * Has the same two-field layout as Signboards: the id, then the key strings.
     */
    data class SpecializedDepartments(
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("keys") val keys: List<String> = emptyList()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeStringList(keys)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<SpecializedDepartments> {
            override fun createFromParcel(parcel: Parcel): SpecializedDepartments {
                return SpecializedDepartments(
                    parcel.readString(),
                    parcel.createStringArrayList() as List<String>)
            }

            override fun newArray(size: Int): Array<SpecializedDepartments?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpecializedDepartments> = Creator()
        }
    }

    /**
     * Rebuilds the response by reading the Parcel in the order writeToParcel produced it.
     */
    class Creator : Parcelable.Creator<StoreLocatorFilterResponse> {
        override fun createFromParcel(parcel: Parcel): StoreLocatorFilterResponse {
            val imagesBasePath = parcel.readString()
            // Suppose there is one opening hour and no signboards. This reads 1 and then one
            // string, and signboardsSize then reads 0, so that loop does not run and the next int
            // read is the services count.
            val openingHoursSize = parcel.readInt()
            // Uses the count read from the Parcel as the initial capacity, so adding the elements
            // needs no resizing.
            val openingHours = ArrayList<OpeningHours>(openingHoursSize)
            for (index in 0 until openingHoursSize) {
                openingHours.add(OpeningHours.CREATOR.createFromParcel(parcel))
            }
            val signboardsSize = parcel.readInt()
            val signboards = ArrayList<Signboards>(signboardsSize)
            for (index in 0 until signboardsSize) {
                signboards.add(Signboards.CREATOR.createFromParcel(parcel))
            }
            val servicesSize = parcel.readInt()
            val servicesList = ArrayList<ServicesList>(servicesSize)
            for (index in 0 until servicesSize) {
                servicesList.add(ServicesList.CREATOR.createFromParcel(parcel))
            }
            val departmentsSize = parcel.readInt()
            val departmentsList = ArrayList<DepartmentsList>(departmentsSize)
            for (index in 0 until departmentsSize) {
                departmentsList.add(DepartmentsList.CREATOR.createFromParcel(parcel))
            }
            val specializedSize = parcel.readInt()
            val specializedDepartments = ArrayList<SpecializedDepartments>(specializedSize)
            for (index in 0 until specializedSize) {
                specializedDepartments.add(SpecializedDepartments.CREATOR.createFromParcel(parcel))
            }
            // Arguments follow the constructor's order, which matches the order in which the
            // fields were read.
            return StoreLocatorFilterResponse(
                imagesBasePath,
                openingHours,
                signboards,
                servicesList,
                departmentsList,
                specializedDepartments
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<StoreLocatorFilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gives the outer class the static CREATOR field that Android needs to unparcel a
     * StoreLocatorFilterResponse.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocatorFilterResponse> = Creator()
    }
}
