/*
 * The three kinds of specialized department that a store service can belong to.
 */
package it.bravetro.app.view.yourstores.viewmodel

enum class DepartmentType {
    PARAPHARMACY, OPTICIAN, OTHERS
}
