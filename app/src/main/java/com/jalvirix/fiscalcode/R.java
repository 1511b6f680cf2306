package com.jalvirix.fiscalcode;

public final class R {
   private R() {}
}
