package com.dravitro.wallet.api.messages.models;

import java.util.HashMap;

/**
 * Extra parameters a test setup attaches to a request, sent as they are.
 */
public class ApiParams extends HashMap<String, String> {
}
