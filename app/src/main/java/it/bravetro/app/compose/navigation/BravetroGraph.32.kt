package it.bravetro.app.compose.navigation

import it.bravetro.app.view.yourstores.viewmodel.DepartmentType
import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object StoreDetailGraph: BravetroGraph {
        /**
         * Starts at a fresh Home with no store id and hideNearestStore false.
         */
        override val startDestination: BravetroDestination
            get() = Home()

        /**
         * Both anacanId and anacan_id default to null, so a route may carry the store id under
         * either spelling, or neither.
         */
        @DeepLink("internal://route/store_detail")
        @DeepLink("internal://schedaPdv")
        @Serializable
        data class Home(
            val anacanId: String? = null,
            val anacan_id: String? = null,
            val hideNearestStore: Boolean = false
        ) : BravetroDestination

        @Serializable
        data class SpecializedDepartment(
            val anacanId: String,
            val departmentType: DepartmentType = DepartmentType.OTHERS
        ) : BravetroDestination
    }

    @Serializable
    data object SustainabilityGraph: BravetroGraph {
        override val startDestination: BravetroDestination
            get() = Home()
    }

}
