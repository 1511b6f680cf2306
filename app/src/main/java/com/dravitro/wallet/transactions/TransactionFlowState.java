/*
 * Adapts each enum constant to the gdx-ai State interface by forwarding every call to its
 * StateHandler. A DefaultStateMachine owned by TransactionFlow holds one of these constants as its
 * current state; on changeState it calls exit on the old one and enter on the new one, and update
 * runs the current one. All data of a payment lives in the TransactionFlow passed as entity, so
 * one set of handlers serves every flow.
 */
package com.dravitro.wallet.transactions;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.states.TransactionStateAsk3ds;
import com.dravitro.wallet.transactions.states.TransactionStateAskCv2;
import com.dravitro.wallet.transactions.states.TransactionStateAskPin;
import com.dravitro.wallet.transactions.states.TransactionStateAuthorizeTransaction;
import com.dravitro.wallet.transactions.states.TransactionStateError;
import com.dravitro.wallet.transactions.states.TransactionStateGetTransactionDetail;
import com.dravitro.wallet.transactions.states.TransactionStateInit;
import com.dravitro.wallet.transactions.states.TransactionStatePreCheck;
import com.dravitro.wallet.transactions.states.TransactionStateReversed;
import com.dravitro.wallet.transactions.states.TransactionStateSuccess;
import com.dravitro.wallet.transactions.states.TransactionStateTimeoutError;
import com.dravitro.wallet.transactions.states.TransactionStateWaiting;

/**
 * States of the payment flow. Each state runs its own handler, one instance per state.
 */
public enum TransactionFlowState implements State<TransactionFlow> {

    /**
     * Handlers are created once, when the enum class loads, and shared by all TransactionFlow
     * instances; any field a handler kept would be shared across concurrent payments.
     */
    INIT(new TransactionStateInit()),
    PRE_CHECK_TRANSACTION(new TransactionStatePreCheck()),
    ASK_PIN(new TransactionStateAskPin()),
    ASK_CV2(new TransactionStateAskCv2()),
    ASK_3DS(new TransactionStateAsk3ds()),
    AUTHORIZE_TRANSACTION(new TransactionStateAuthorizeTransaction()),
    WAITING(new TransactionStateWaiting()),
    GET_TRANSACTION_DETAIL(new TransactionStateGetTransactionDetail()),
    SUCCESS(new TransactionStateSuccess()),
    REVERSED(new TransactionStateReversed()),
    ERROR(new TransactionStateError()),
    TIMEOUT_ERROR(new TransactionStateTimeoutError());

    /**
     * Never null: each constant passes a freshly built handler.
     */
    private final StateHandler handler;

    TransactionFlowState(StateHandler handler) {
        this.handler = handler;
    }

    /**
     * The state machine calls enter right after switching to this state, after exit on the
     * previous one.
     */
    @Override
    public void enter(TransactionFlow entity) {
        handler.enter(entity);
    }

    /**
     * Called on every stateMachine.update() while this is the current state.
     */
    @Override
    public void update(TransactionFlow entity) {
        handler.update(entity);
    }

    @Override
    public void exit(TransactionFlow entity) {
        handler.exit(entity);
    }

    /**
     * Returning false tells the state machine the telegram was not handled, so it may offer it to
     * a global state.
     */
    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        return handler.onMessage(entity, telegram);
    }
}
