/*
 * Consent screen view contract: the logic passes it the loaded user or an error text to display.
 */
package com.dravitro.wallet.optui.iviews;

import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the consent screen.
 */
public interface ConsentViewInterface extends ViewInterface {
    void bindUserAvailable(UserJson user);
    void setError(String error);
}
