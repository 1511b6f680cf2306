package com.dravitro.wallet.utils.commands;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.debug.Log;
import com.dravitro.utils.tasks.Command;

/**
 * Retry after a payment token could not be obtained for contactless (HCE) payments. This wallet does not enable HCE on its cards, so a due retry has nothing to do.
 */
public class PaymentTokenFailureCommand extends Command {

    public PaymentTokenFailureCommand() {
    }

    @Override
    public void execute(DataBundle data) {
        Log.d("PaymentTokenFailureCommand", "HCE not enabled, nothing to retry");
    }
}
