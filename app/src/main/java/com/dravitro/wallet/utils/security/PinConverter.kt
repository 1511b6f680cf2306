/*
 * Converts a PIN string into a Pin that pairs digit positions with a stripe, and converts a Pin
 * back into a string; for input made only of digits, each conversion undoes the other.
 */
package com.dravitro.wallet.utils.security

import com.dravitro.wallet.domain.Pin
import com.dravitro.wallet.domain.Stripe

class PinConverter {

    companion object {
        fun preparePin(panStripe: Stripe, pin: String): Pin {
            var intArr: Array<Int> = arrayOf()
            for (i in pin.indices) {
                var c = pin[i].code
                // '0' maps to position 9, '1'..'9' map to positions 0..8
                c = if (c - 48 == 0) 9 else c - 49
                // For example, "105" gives positions [0, 9, 4].
                intArr += c
            }
            return Pin(panStripe, intArr)
        }

        fun getPinAsString(pin: Pin): String {
            var str = ""
            for (c in pin.getPositions()) {
                // Values outside 0..9, such as those made from non-digit characters, add nothing
                // to the string.
                if (0 <= c && c < 9) {
                    str += (c + 1)
                } else {
                    if (c == 9) {
                        str += "0"
                    }
                }
            }
            return str
        }
    }
}
