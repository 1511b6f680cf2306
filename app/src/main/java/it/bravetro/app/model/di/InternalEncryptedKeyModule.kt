/*
 * Loads the native library "keys" once, when the object initializes. It exposes two native
 * strings: the @ServiceKey one passed through AESUtils.decryptUnsafe, and the @AESHex one returned
 * as read. A null from native code makes the `!!` throw.
 */
package it.bravetro.app.model.di

import dagger.Module
import dagger.Provides
import it.bravetro.app.utils.AESUtils
import javax.inject.Singleton

@Module
object InternalEncryptedKeyModule {

    init {
        System.loadLibrary("keys")
    }

    private external fun getNativeKey1(): String?
    private external fun getNativeKey2(): String?

    @Provides
    @Singleton
    @ServiceKey
    fun providesServiceKey(
        aesUtils: AESUtils,
    ): String {
        return aesUtils.decryptUnsafe(getNativeKey1()!!)
    }

    @Provides
    @Singleton
    @AESHex
    fun providesAESHex(): String {
        return getNativeKey2()!!
    }
}
