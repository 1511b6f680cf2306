/*
 * Defines a closed set of test-feature menu entries, one data class per entry, each overriding the
 * label and optional secondary label declared by CommonMenuItem. Because the hierarchy is sealed,
 * a when over it can be exhaustive, so a new subclass must be handled wherever such a when exists.
 */
package it.bravetro.app.view.menu.state

sealed class TestFeaturesMenuItem : CommonMenuItem() {
    /**
     * secondaryLabel defaults to null, so an entry can be built from its label alone; equality
     * also compares the concrete class, so two entries with equal labels but different types are
     * unequal.
     */
    data class ForcedLogout(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    data class UserId(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    data class DeviceId(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    data class AppVersion(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    data class InvalidateAppCache(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    data class InvalidateBFFCache(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    data class PushToken(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    data class MobilePaymentEnabled(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()

    /**
     * Like the other entries, this one holds no value of its own beyond the two label strings it
     * is given.
     */
    data class MobilePaymentVersion(
        override val label: String,
        override val secondaryLabel: String? = null,
    ) : TestFeaturesMenuItem()
}
