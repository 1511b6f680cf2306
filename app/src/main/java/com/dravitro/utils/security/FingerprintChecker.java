/*
 * Fetches the keyguard and fingerprint system services once, at construction. It reports whether
 * fingerprint authentication can be used: the lock screen must be secure, fingerprint hardware
 * present and at least one fingerprint enrolled. Each query returns false when its service was not
 * obtained, instead of dereferencing null.
 */
package com.dravitro.utils.security;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class FingerprintChecker {

  protected KeyguardManager keyguardManager;
  protected FingerprintManager fingerprintManager;

  public FingerprintChecker(Context context) {
    init(context);
  }

  private void init(Context context) {
    // Either service may come back null; the fields are protected so the subclass uses the same
    // instances.
    keyguardManager = context.getSystemService(KeyguardManager.class);
    fingerprintManager = context.getSystemService(FingerprintManager.class);
  }

  public boolean isFingerprintAuthAvailable() {
    return isKeyguardSecure() && isHardwareDetected() && hasEnrolledFingerprints();
  }

  public boolean isHardwareDetected() {
    if (fingerprintManager != null) {
      return fingerprintManager.isHardwareDetected();
    }
    return false;
  }

  public boolean hasEnrolledFingerprints() {
    if (fingerprintManager != null) {
      return fingerprintManager.hasEnrolledFingerprints();
    }
    return false;
  }

  public boolean isKeyguardSecure() {
    if (keyguardManager != null) {
      return keyguardManager.isKeyguardSecure();
    }
    return false;
  }


}
