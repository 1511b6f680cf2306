package com.dravitro.wallet.utils.commands;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.debug.Log;
import com.dravitro.utils.tasks.Command;

/**
 * Retry of adding a card to the device's contactless (HCE) payments. This wallet does not enable HCE on its cards, so a due retry has nothing to do.
 */
public class HceAddCardCommand extends Command {

    public HceAddCardCommand() {
    }

    @Override
    public void execute(DataBundle data) {
        Log.d("HceAddCardCommand", "HCE not enabled, nothing to retry");
    }
}
