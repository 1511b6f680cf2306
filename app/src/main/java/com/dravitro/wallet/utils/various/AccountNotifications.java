/*
 * Tracks whether the user's email, phone, profile, security questions and credit cards are
 * verified or present, keeping each as a three-valued FieldState, and reports changes over the
 * event bus. The constructor subscribes to USER_UPDATED, and each such event reads the current
 * user from the UserCore and recomputes the user-derived states. When the email or phone state
 * changes, it dispatches ACCOUNT_CHANGED. Instrument-model callbacks recompute only the
 * credit-card state. Every state is NOT_INITIALIZED until its first recomputation, so the getters
 * return that value before any update arrives.
 */
package com.dravitro.wallet.utils.various;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.managers.events.Event;
import com.dravitro.utils.managers.events.EventListener;
import com.dravitro.utils.managers.events.EventManager;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.interfaces.InstrumentCoreInterface;
import com.dravitro.wallet.managers.events.Events;

import java.util.List;

/**
 * Se encarga de determinar el estado de la cuenta del usuario consultando el UserCore y el
 * InstrumentCore. Unicamente garantiza datos cuando el UserCore esta inicializado. La principal
 * utilidad de esta clase es que verifica que datos faltan de la cuenta del usuario y lanza el evento
 * Events.ACCOUNT_CHANGED cuando el estado de la cuenta cambia. Cualquier vista de la app puede
 * observar dicho evento para forzar algún cambio en la UI cuando haya algún cambio de estado
 * relevante a la integridad de la cuenta del usuario
 */
public class AccountNotifications implements EventListener, InstrumentCoreInterface.InstrumentModelListener {
    /**
     * Keys of the ACCOUNT_CHANGED bundle. Each is present only when that state changed, and its
     * value is the user's current email or cellphone.
     */
    public static final String DATA_KEY_EMAIL = "email";
    public static final String DATA_KEY_PHONE = "phone";

    /**
     * Mantiene el estado de los datos de la cuenta del usuario
     */
    public enum FieldState {
        NOT_INITIALIZED,
        TRUE,
        FALSE;

        /**
         * A null Boolean maps to NOT_INITIALIZED, so a field the user data leaves out stays
         * distinct from an explicit false: fromBoolean(null) gives NOT_INITIALIZED, and
         * fromBoolean(false) gives FALSE.
         */
        public static FieldState fromBoolean(final Boolean aField) {
            return aField != null ? (aField ? TRUE : FALSE) : NOT_INITIALIZED;
        }
    }

    private UserCore userCore;
    private InstrumentCoreInterface instrumentCore;

    private EventManager eventManager;

    /**
     * Each state holds the last computed value, and comparing a fresh value against it decides
     * whether a change is reported.
     */
    private FieldState emailVerified;
    private FieldState phoneVerified;
    private FieldState securityQuestion;
    private FieldState profileCompleted;
    private FieldState creditCardPresent;

    public AccountNotifications(UserCore aUserCore, InstrumentCoreInterface aInstrumentCore, EventManager aEventManager) {
        // Any null argument throws before the fields are set or the listener is registered.
        if (aUserCore == null) {
            throw new RuntimeException("UserCore passed as parameter to AccountNotifications should not be null.");
        }
        if (aInstrumentCore == null) {
            throw new RuntimeException("BaseInstrumentCore passed as parameter to AccountNotifications should not be null.");
        }
        if (aEventManager == null) {
            throw new RuntimeException("EventManager passed as parameter to AccountNotifications should not be null.");
        }
        userCore = aUserCore;
        instrumentCore = aInstrumentCore;
        eventManager = aEventManager;

        emailVerified = FieldState.NOT_INITIALIZED;
        phoneVerified = FieldState.NOT_INITIALIZED;
        securityQuestion = FieldState.NOT_INITIALIZED;
        profileCompleted = FieldState.NOT_INITIALIZED;
        creditCardPresent = FieldState.NOT_INITIALIZED;

        // Only USER_UPDATED is registered here, so onEvent sees just that event from this manager.
        eventManager.addListener(this, Events.USER_UPDATED.event);
    }

    @Override
    public void onEvent(Event aEvent) {
        if (aEvent.is(Events.USER_UPDATED.event)) {
            checkUpdatedUser();
        }
    }

    @Override
    public void onInstrumentModelChanged(InstrumentCoreInterface.InstrumentChangeReason aChangeReason) {
        checkCreditCards();
    }

    public FieldState isEmailVerified() {
        return emailVerified;
    }

    public FieldState isPhoneVerified() {
        return phoneVerified;
    }

    public FieldState isSecurityQuestionPresent() {
        return securityQuestion;
    }

    public FieldState isProfileCompleted() {
        return profileCompleted;
    }

    public FieldState isCreditCardPresent() {
        return creditCardPresent;
    }

    private void checkUpdatedUser() {
        final UserJson user = userCore.getUser();
        // A null user leaves every state unchanged and dispatches nothing.
        if (user != null) {
            FieldState _emailVerified = FieldState.fromBoolean(user.isEmailIsValidated());
            FieldState _cellVerified = FieldState.fromBoolean(user.isCellIsValidated());
            FieldState _profileCompleted = FieldState.fromBoolean(user.isProfileComplete());
            List<Question> securityQuestions = (user.getQuestions() != null) ? user.getQuestions().getItem() : null;
            // A missing or empty question list both yield FALSE, never NOT_INITIALIZED, unlike the
            // Boolean-backed fields.
            FieldState _securityQuestion = FieldState.fromBoolean(securityQuestions != null && !securityQuestions.isEmpty());

            DataBundle data = new DataBundle();
            // For example, the first update with a validated email moves NOT_INITIALIZED to TRUE
            // and adds the email to the bundle. A later update with the same value adds nothing.
            if (emailVerified != _emailVerified) {
                emailVerified = _emailVerified;
                data.put(DATA_KEY_EMAIL, user.getEmail());
            }
            if (phoneVerified != _cellVerified) {
                phoneVerified = _cellVerified;
                data.put(DATA_KEY_PHONE, user.getCellphone());
            }
            // Profile and security-question changes update state but put nothing in the bundle, so
            // on their own they never lead to a dispatch.
            if (profileCompleted != _profileCompleted) {
                profileCompleted = _profileCompleted;
            }
            if (securityQuestion != _securityQuestion) {
                securityQuestion = _securityQuestion;
            }

            // At most one event is sent per update, carrying both keys when email and phone
            // changed together.
            if (!data.isEmpty()) {
                Event event = new Event(Events.ACCOUNT_CHANGED.event.name, data);
                eventManager.dispatchEvent(event);
            }
        }
    }

    private void checkCreditCards() {
        List cards = instrumentCore.getCreditCards();
        // A null or empty card list yields FALSE.
        FieldState _creditCard = FieldState.fromBoolean(cards != null && !cards.isEmpty());

        DataBundle data = new DataBundle();
        if (creditCardPresent != _creditCard) {
            creditCardPresent = _creditCard;
        }

        if (!data.isEmpty()) {
            Event event = new Event(Events.ACCOUNT_CHANGED.event.name, data);
            // Dispatches through the global core manager's event manager rather than the one
            // passed to the constructor.
            Sparkling18Core.coreManager.eventManager.dispatchEvent(event);
        }
    }
}
