/*
 * Stand-in for the app's native library "keys" (libkeys.so), which the first commit does not
 * carry. It returns stand-in values of its own, not the originals:
 *  - getNativeKey2: the stand-in AES key, as hex (32 bytes 0x20..0x3f), which the app injects
 *    as @AESHex and hands to AESUtils;
 *  - getNativeKey1: the stand-in certificate pin "sha256/" + base64 of the 32 bytes 0x00..0x1f,
 *    encrypted with the app's own AESUtils under that key, so that
 *    InternalEncryptedKeyModule's aesUtils.decryptUnsafe(getNativeKey1()) gives back the pin
 *    and the CertificatePinner gets a well-formed pin for the base URL's host. A server that
 *    a run talks to over TLS would not match this pin; over plain http no pin is checked.
 * Built for the build machine by the stubs module (target/native/libkeys.so).
 */
#include <jni.h>

#define STAND_IN_AES_KEY_HEX "202122232425262728292a2b2c2d2e2f303132333435363738393a3b3c3d3e3f"
#define STAND_IN_PIN "sha256/AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8="

JNIEXPORT jstring JNICALL
Java_it_bravetro_app_model_di_InternalEncryptedKeyModule_getNativeKey2(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, STAND_IN_AES_KEY_HEX);
}

JNIEXPORT jstring JNICALL
Java_it_bravetro_app_model_di_InternalEncryptedKeyModule_getNativeKey1(JNIEnv *env, jobject thiz) {
    /* Found through the class loader of InternalEncryptedKeyModule, the caller. */
    jclass aesUtilsClass = (*env)->FindClass(env, "it/bravetro/app/utils/AESUtils");
    if (aesUtilsClass == NULL) {
        return NULL; /* NoClassDefFoundError is pending */
    }
    jmethodID constructor = (*env)->GetMethodID(env, aesUtilsClass, "<init>", "(Ljava/lang/String;)V");
    jmethodID encrypt = constructor == NULL ? NULL
            : (*env)->GetMethodID(env, aesUtilsClass, "encryptUnsafe", "(Ljava/lang/String;)Ljava/lang/String;");
    if (encrypt == NULL) {
        return NULL; /* NoSuchMethodError is pending */
    }
    jobject aesUtils = (*env)->NewObject(env, aesUtilsClass, constructor,
                                         (*env)->NewStringUTF(env, STAND_IN_AES_KEY_HEX));
    if (aesUtils == NULL) {
        return NULL; /* the constructor's exception is pending */
    }
    /* An exception thrown by encryptUnsafe stays pending and reaches the caller. */
    return (jstring) (*env)->CallObjectMethod(env, aesUtils, encrypt, (*env)->NewStringUTF(env, STAND_IN_PIN));
}
