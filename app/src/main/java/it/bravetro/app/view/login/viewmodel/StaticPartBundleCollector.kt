/*
 * Maps each dictionary emitted upstream to the static labels of the manual login screen: the
 * recovery label, the "or" label, and a footer with a contacts button and a sign-in button. It is
 * the per-value collector behind the bundle flow and emits one bundle per dictionary.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.login.state.LoginFooter
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

/**
 * The generic T lets it collect an untyped upstream; the actual type is enforced only by the cast
 * in emit.
 */
class StaticPartBundleCollector<T>(
    val collector: FlowCollector<LoginManualViewModel.StaticPartBundle>
) : FlowCollector<T> {
    /**
     * Only the contacts button label is upper-cased. Locale.ROOT keeps that result the same
     * whatever the device language is.
     */
    override suspend fun emit(value: T) {
        // Upstream must emit DictionaryWrapper. Any other value fails the cast and ends
        // collection.
        val dictionary = value as DictionaryWrapper
        // Each dictionary emission rebuilds the whole bundle, so updated texts replace all labels
        // together.
        collector.emit(
            LoginManualViewModel.StaticPartBundle(
                credentialRecoveryLabel = dictionary["mobileapp_label_access_bridge_bottom"],
                orLabel = dictionary["mobileapp_label_access_bridge_or"],
                footer = LoginFooter(
                    firstButton = ButtonState(
                        label = dictionary["mobileapp_label_contacts"].uppercase(
                            Locale.ROOT
                        )
                    ),
                    firstLabel = dictionary["mobileapp_label_do_not_have_account_yet"],
                    secondButton = ButtonState(
                        label = dictionary["mobileapp_button_sing_in"]
                    )
                )
            )
        )
    }
}
