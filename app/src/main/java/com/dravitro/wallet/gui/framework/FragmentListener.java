package com.dravitro.wallet.gui.framework;

import com.dravitro.utils.data.DataBundle;

/**
 * Receives what a top level framework fragment reports to its host.
 */
public interface FragmentListener {

    /**
     * The fragment asked to be closed.
     * @param data Result data.
     */
    void onClose(DataBundle data);

    /**
     * The fragment sent a message.
     * @param messageType Message identifier.
     * @param data Message data.
     */
    void onMessage(int messageType, DataBundle data);
}
