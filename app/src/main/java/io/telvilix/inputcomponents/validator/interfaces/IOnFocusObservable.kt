/*
 * Exposes a focused state as an RxJava stream of booleans.
 */
package io.telvilix.inputcomponents.validator.interfaces

import io.reactivex.Observable

interface IOnFocusObservable {
    val isFocusedObservable: Observable<Boolean>
}
