/*
 * Merges every profile field flow of the view model's fields helper into one stream of pairs, each
 * pairing the given user's matching property (first) with the field's newly emitted value
 * (second). Date properties are first rendered as text with the default locale's date format. Each
 * call captures one user, so every pair it emits refers to that user even as the field values
 * change.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import java.text.DateFormat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/** Instances of this class emit into the collector the merged updates of all profile fields, each paired with the
 * corresponding value of the given user.
 */
internal class FieldValuePairsFlatMap(
    private val model: ProfileViewModel
) : suspend (FlowCollector<Pair<Any?, Any?>>, User?) -> Unit {
    /**
     * A null user still subscribes to all field flows, but the first element of every pair is then
     * null; emitAll suspends until the merged flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Pair<Any?, Any?>>, value: User?) {
        collector.emitAll(
            merge(
                model.fieldsHelper.nameFlow.map { value?.name to it },
                model.fieldsHelper.surnameFlow.map { value?.surname to it },
                model.fieldsHelper.birthdateFlow.map {
                    // Inside let, it is the user's date, while the it after to is the field value
                    // from the map lambda. A missing date gives null rather than text.
                    value?.birthDate?.let {
                        DateFormat.getDateInstance().format(it)
                    } to it
                },
                model.fieldsHelper.addressFlow.map { value?.address to it },
                model.fieldsHelper.civicNumberFlow.map { value?.civicNumber to it },
                model.fieldsHelper.capFlow.map { value?.postalCode to it },
                model.fieldsHelper.provinceFlow.map { value?.provinceCode to it },
                model.fieldsHelper.cityFlow.map { value?.cityCode to it },
                model.fieldsHelper.phoneFlow.map { value?.phone to it },
                model.fieldsHelper.mobilePhoneFlow.map { value?.mobilePhone to it },
                model.fieldsHelper.birthdateChild1Flow.map {
                    // Same formatting as the birth date: DateFormat.getDateInstance() uses the
                    // default locale's default date style, so the text changes with the device
                    // locale.
                    value?.birthDateChild1?.let {
                        DateFormat.getDateInstance().format(it)
                    } to it
                },
                model.fieldsHelper.birthdateChild2Flow.map {
                    value?.birthDateChild2?.let {
                        DateFormat.getDateInstance().format(it)
                    } to it
                },
                model.fieldsHelper.birthdateChild3Flow.map {
                    value?.birthDateChild3?.let {
                        DateFormat.getDateInstance().format(it)
                    } to it
                },
                model.fieldsHelper.ocdbEmailFlow.map {
                    // Not a date, so the raw property is paired unchanged.
                    value?.ocdbMail to it
                },
                model.fieldsHelper.spouseBirthDateFlow.map {
                    // Same formatting rule as the other dates.
                    value?.spouseBirthDate?.let {
                        DateFormat.getDateInstance().format(
                            it
                        )
                    } to it
                },
                model.fieldsHelper.petsFlow.map { value?.pets to it },
                model.fieldsHelper.familyEatingHabitsFlow.map { value?.familyEatingHabits to it },
                model.fieldsHelper.familyHobbiesFlow.map { value?.familyHobbies to it },
                model.fieldsHelper.onlineShoppingFlow.map { value?.onlineShopping to it },
            )
        )
    }
}
