/*
 * Declares one check that decides whether a given Throwable is handled.
 */
package it.bravetro.app.view.utils.error.interfaces

interface IErrorManagementCondition {
    fun isErrorManaged(error: Throwable): Boolean
}
