package com.dravitro.wallet.managers;

import com.dravitro.wallet.api.messages.models.ApiParams;

/**
 * Test parameters sent with the requests. None are configured, so requests carry no parameters.
 */
public class TestsManager {

    public TestsManager() {
    }

    /**
     * @param requestClass Class of the request.
     * @return Parameters for requests of that class, null when there are none.
     */
    public ApiParams getApiParams(Class<?> requestClass) {
        return null;
    }
}
