package it.bravetro.app.view.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Util class for manipulating distances
 */
object DistanceUtils {

    /**
     * "0.##" keeps up to two decimals, drops trailing zeros and uses a comma separator.
     */
    private var formatterKm = DecimalFormat("0.##")
        .apply { setDecimalFormatSymbols(DecimalFormatSymbols(Locale.ITALIAN).apply { decimalSeparator = ',' }) }

    /**
     * Formats [meters] as a distance label: values below 1 are multiplied by 1000 and shown in "m",
     * the others are shown in "km".
     */
    fun convertToDistanceLabel(meters: Float): String = if (meters < 1) {
        // 0.5 gives "500 m" and 1.25 gives "1,25 km".
        formatterKm.format(meters * 1000) + " m"
    } else formatterKm.format(meters) + " km"
}
