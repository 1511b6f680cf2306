package com.dravitro.wallet.transactions.interfaces;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.wallet.transactions.TransactionFlow;

/**
 * Handler of one state of the payment flow, run by the flow's state machine.
 */
public interface StateHandler extends State<TransactionFlow> {

    @Override
    void enter(TransactionFlow entity);

    @Override
    void update(TransactionFlow entity);

    @Override
    void exit(TransactionFlow entity);

    @Override
    boolean onMessage(TransactionFlow entity, Telegram telegram);
}
