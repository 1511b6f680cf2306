/*
 * Wraps FiscalCodeUtils so that callers pass the town code map once, at construction, rather than
 * on every check or calculation.
 */
package com.jalvirix.fiscalcode

class FiscalCodeHelper(private val townsCodeMap: Map<String, List<String>>) {
    fun checkFiscalCodeValidity(fiscalCode: String, bundle: FiscalCodeBundle? = null): Boolean = FiscalCodeUtils.checkFiscalCodeValidity(fiscalCode, bundle, townsCodeMap)
    fun calculateFiscalCode(bundle: FiscalCodeBundle): List<String> = FiscalCodeUtils.calculateFiscalCode(bundle, townsCodeMap)
}
