/*
 * Provides static helpers for symmetric encryption: AES-CBC with PKCS7 padding for local data,
 * AES-CTR without padding for web payloads, plus Base64 wrappers and key, salt and IV generation.
 * Keys come from generateKey (raw or hex bytes) or generatePbeKey (PBKDF2 over a password and salt
 * via the BC provider) and are passed, with an IV, to the encrypt and decrypt methods. Local
 * methods take the IV as a Base64 string, web methods as raw bytes. Null keys and caught crypto
 * exceptions yield an empty string. Only localDecrypt keeps state, a cached Cipher guarded by
 * synchronized.
 */
package com.dravitro.utils.compatibility;

import android.util.Base64;

import com.dravitro.utils.various.Utils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helper class to hold generic utils used to generate security parameters.
 */
public class SecurityUtils {

    private final static String KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA1";
    private final static String KEY_DERIVATION_ALGORITHM_BACKUP = "PBEWITHSHA256AND256BITAES-CBC-BC";
    private final static String LOCAL_ENCRYPTION_ALGORITHM = "AES/CBC/PKCS7Padding";
    private final static String WEB_ENCRYPTION_ALGORITHM = "AES/CTR/NoPadding";

    private final static String SECURITY_PROVIDER = "BC";

    /**
     * Key size in bytes for generateKey(String); 16 bytes gives an AES-128 key.
     */
    private final static int KEY_LENGTH = 16;
    /**
     * Derived key size in bits for PBEKeySpec, so generatePbeKey also yields 16 bytes.
     */
    private final static int BPE_KEY_LENGTH = 128;

    /**
     * generateSalt pads or truncates its source to this many bytes; generateRandomSalt fills this
     * many.
     */
    private final static int SALT_SIZE = 16;
    /**
     * Equals the 16-byte AES block size, the IV length both CBC and CTR require.
     */
    public final static int IV_SIZE = 16;

    public static final String NEXI_WEB_IV_KEY = "nexi_web_iv";
    public static final String NEXI_LOCAL_IV_KEY = "nexi_local_iv";

    //static cipher
    private static Cipher cipherLocalDecrypt;

    private final static String SECURE_RANDOM_INSTANCE = "SHA1PRNG";

    /**
     * Wraps content between two random ints, e.g. random1 = -42, content "abc", random2 = 7 gives
     * "-42abc7". If SHA1PRNG is unavailable the fallbacks 321 and 123 are used, so the output is
     * then fixed for a given content.
     */
    public static String addRandomContent(String content){

        int random1 = 321;
        int random2;
        try {
            random1 = SecureRandom.getInstance(SECURE_RANDOM_INSTANCE).nextInt();
            random2 = SecureRandom.getInstance(SECURE_RANDOM_INSTANCE).nextInt();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            random2 = 123;
        }

        return random1 + content + random2;
    }

    public static String localEncrypt(String content, Key key, String iv) {
        // A null string encrypts to "", the same value the byte overload returns on failure.
        if (content == null) {
            return "";
        }
        return localEncrypt(content.getBytes(StandardCharsets.UTF_8), key, iv);
    }

    /**
     * Returns Base64 in DEFAULT mode, which inserts line breaks; localDecrypt also decodes with
     * DEFAULT, so the two match. Even empty input yields one padded block, so "" means a null key
     * or a caught exception.
     */
    public static String localEncrypt(byte[] content, Key key, String iv) {
        if (key != null) {
            try {
                Cipher cipher = Cipher.getInstance(LOCAL_ENCRYPTION_ALGORITHM);
                // The IV string must be NO_WRAP Base64 decoding to 16 bytes, or init throws
                // InvalidAlgorithmParameterException and "" is returned; text that is not valid
                // Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
                // here.
                byte[] nexiIv = Base64.decode(iv, Base64.NO_WRAP);
                IvParameterSpec ivSpec = new IvParameterSpec(nexiIv);
                cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
                return Base64.encodeToString(cipher.doFinal(content), Base64.DEFAULT);
            } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchPaddingException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    // Synchronized: every caller shares cipherLocalDecrypt, and a Cipher serves one thread at a time.
    public static synchronized String localDecrypt(String content, Key key, String iv) {
        String result = "";
        if (key != null) {
            try {
                // The Cipher is created once and reused; each call re-inits it with the new key
                // and IV, which resets any earlier state.
                if (cipherLocalDecrypt == null) {
                    cipherLocalDecrypt = Cipher.getInstance("AES/CBC/PKCS7Padding");
                }

                byte[] nexiIv = Base64.decode(iv, Base64.NO_WRAP);
                IvParameterSpec ivSpec = new IvParameterSpec(nexiIv);

                cipherLocalDecrypt.init(Cipher.DECRYPT_MODE, key, ivSpec);
                byte[] encoded = Base64.decode(content, Base64.DEFAULT);
                byte[] decrypted = cipherLocalDecrypt.doFinal(encoded);

                try {
                    // Decodes with the platform default charset while localEncrypt encodes UTF-8;
                    // the two agree on Android, whose default is UTF-8.
                    result = new String(decrypted);
                } catch (Exception ex) {
                    com.dravitro.utils.debug.Log.e("SecurityUtils", ex.getMessage());
                }

                return result;
            } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchPaddingException e) {
            	com.dravitro.utils.debug.Log.e("SecurityUtils", e.getMessage());
            }
        }
        // A null key or a caught exception leaves result empty.
        return result;
    }

    public static String webEncrypt(String content, Key key, byte[] nexiIv) {
        if (key != null) {
            try {
                // CTR needs no padding, so the ciphertext is as long as the UTF-8 input: 5 bytes
                // encrypt to 5 bytes, then 8 Base64 characters. The IV must be 16 raw bytes, and
                // null content throws NullPointerException.
                Cipher cipher = Cipher.getInstance(WEB_ENCRYPTION_ALGORITHM);
                IvParameterSpec ivSpec = new IvParameterSpec(nexiIv);
                cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
                byte[] encoded = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(encoded, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchPaddingException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String webDecrypt(String encryptedContent, Key key, byte[] nexiIv) {
        if (key != null) {
            try {
                IvParameterSpec ivSpec = new IvParameterSpec(nexiIv);

                Cipher cipher = Cipher.getInstance(WEB_ENCRYPTION_ALGORITHM);
                cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
                byte[] encoded = Base64.decode(encryptedContent, Base64.NO_WRAP);
                byte[] decoded = cipher.doFinal(encoded);
                // In CTR mode a wrong key or IV does not raise an exception; it yields garbled
                // text instead.
                return new String(decoded);
            } catch (NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchPaddingException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Decodes NO_WRAP Base64 and builds text with the default charset, the reverse of
     * encodeBase64's UTF-8 on Android.
     */
    public static String decodeBase64(String content) {
        byte[] decode = Base64.decode(content, Base64.NO_WRAP);
        return new String(decode);
    }

    public static String encodeBase64(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Generate a crypto key using as source the support code only.
     */
    public static Key generateSupportEncryptionKey(String supportCode) {

        if (null == supportCode) {
            throw new IllegalArgumentException("NULL_KEY_BASE");
        }

        // The salt is derived from the code itself, so the same support code always produces the
        // same key.
        byte[] cryptoSalt = generateSalt(supportCode);

        return generatePbeKey(supportCode, cryptoSalt);
    }

    public static Key generateKey(String key) {
        // The hex string must decode to at least 16 bytes (32 hex digits); only the first 16 are
        // copied. A shorter array makes arraycopy throw ArrayIndexOutOfBoundsException and null is
        // returned.
        byte[] wbytes = Utils.hexStringToByteArray(key);

        byte[] bytes = new byte[KEY_LENGTH];
        try {
            System.arraycopy(wbytes, 0,
                    bytes, 0, KEY_LENGTH);
            return new SecretKeySpec(bytes, LOCAL_ENCRYPTION_ALGORITHM);
        } catch (ArrayIndexOutOfBoundsException ex) {
            return null;
        }
    }

    public static Key generateKey(byte[] key) {
        // Wraps the bytes as given with no length check; AES rejects them at init unless they are
        // 16, 24 or 32 bytes long, and the encrypt and decrypt methods catch that
        // InvalidKeyException.
        return new SecretKeySpec(key, LOCAL_ENCRYPTION_ALGORITHM);
    }

    public static Key generatePbeKey(String source, byte[] salt) {
        SecretKeyFactory factoryPbe = null;

        try {
            // PBKDF2WithHmacSHA1 on the BC provider is tried first; only NoSuchAlgorithmException
            // leads to the backup algorithm. If the provider is missing the factory stays null and
            // the method returns null.
            factoryPbe = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM, SECURITY_PROVIDER);
        } catch (NoSuchAlgorithmException e) {
            try {
                factoryPbe = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM_BACKUP, SECURITY_PROVIDER);
            } catch (NoSuchAlgorithmException | NoSuchProviderException e2) {
                e2.printStackTrace();
            }
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }

        Key ret = null;
        if (factoryPbe != null) {
            try {
                // Uses 1000 iterations and a 128-bit length; source must not be null.
                // clearPassword wipes the spec's copy of the password, and the derived bytes are
                // rewrapped so the key carries the same algorithm name as generateKey's keys.
                PBEKeySpec pbeSpec = new PBEKeySpec(source.toCharArray(), salt, 1000, BPE_KEY_LENGTH);
                ret = factoryPbe.generateSecret(pbeSpec);
                pbeSpec.clearPassword();

                ret = new SecretKeySpec(ret.getEncoded(), LOCAL_ENCRYPTION_ALGORITHM);
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    private static byte[] generateSalt(String source) throws IllegalArgumentException {

        if (null == source) {
            throw new IllegalArgumentException("NULL_SOURCE");
        }

        byte[] saltSource = source.getBytes(StandardCharsets.UTF_8);
        byte[] salt = new byte[SALT_SIZE];

        // Copies the UTF-8 bytes of source and pads with its first byte: "abc" gives a, b, c, then
        // 13 copies of a, and sources over 16 bytes are truncated. An empty source has no first
        // byte, so saltSource[0] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < SALT_SIZE; i++) {
            if (i < saltSource.length)
                salt[i] = saltSource[i];
            else
                salt[i] = saltSource[0];
        }

        return salt;
    }

    public static byte[] generateRandomSalt() {

        byte[] salt = new byte[SALT_SIZE];
        try {
            // On NoSuchAlgorithmException the trace is printed and the array is returned without
            // random bytes.
            SecureRandom.getInstance(SECURE_RANDOM_INSTANCE).nextBytes(salt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return salt;
    }

    public static byte[] generateSecureIv() {
        // Uses the default SecureRandom; 16 bytes matches IV_SIZE. The result fits webEncrypt
        // directly, while localEncrypt needs it Base64-encoded first.
        SecureRandom randomSecureRandom = new SecureRandom();
        final byte[] iv = new byte[16];
        randomSecureRandom.nextBytes(iv);
        return iv;
    }
}
