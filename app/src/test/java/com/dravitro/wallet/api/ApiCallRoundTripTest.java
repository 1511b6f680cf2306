/*
 * Checks one wallet API call from request to callback without a network. The test builds the
 * GetAllQuestions request and decrypts it with the same key and IV the server would use. It then
 * feeds hand-made raw answers to the executor's post-execute step and records what reaches the
 * callback. openSession must run first: it sets the session id and type on SessionCore, the key on
 * EncryptionCore, and a static core manager holding that EncryptionCore, which closeSession
 * clears. Only the callback in receive writes the answer, errorCode and errorMessage fields.
 */
package com.dravitro.wallet.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.GetAllQuestions;
import com.dravitro.wallet.api.messages.responses.ResponseGetAllQuestions;
import com.dravitro.wallet.api.v01.GetAllQuestionsApiCall;
import com.dravitro.wallet.core.SessionCore;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.managers.TestsManager;
import com.dravitro.wallet.managers.core.CoreManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCallRoundTripTest {

    /** The session key the start-session answer hands over (made up). */
    private static final byte[] WEB_KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    /**
     * SessionCore wraps this same EncryptionCore, so the key set in openSession is the one
     * createRequest ciphers with.
     */
    private final EncryptionCore encryptionCore = new EncryptionCore(RuntimeEnvironment.getApplication(), null);
    private final SessionCore sessionCore = new SessionCore(null, encryptionCore);
    private ResponseGetAllQuestions answer;
    private ErrorCode errorCode;
    private String errorMessage;

    @Before
    public void openSession() throws Exception {
        sessionCore.setPcpSessionId("S0001");
        sessionCore.setPcpSessionType(SessionCore.SessionType.SESSION_AUTH);
        // The core takes the key as Base64 text while server() uses the raw 16 bytes, so both ends
        // cipher with the same AES-128 key.
        encryptionCore.setWebKey(Base64.encodeToString(WEB_KEY, Base64.NO_WRAP));
        // Only the parts of the wallet's core manager a call reads: no test parameters, the session key.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        // allocateInstance creates the CoreManager without running any constructor, so only the
        // two fields set next hold values and every other field stays null.
        CoreManager coreManager = (CoreManager) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, CoreManager.class);
        coreManager.testsManager = new TestsManager();
        coreManager.encryptionCore = encryptionCore;
        Sparkling18Core.coreManager = coreManager;
    }

    @After
    public void closeSession() {
        // The core manager is static, so clearing it keeps this session's key from reaching other
        // tests.
        Sparkling18Core.coreManager = null;
    }

    @Test
    public void requestBuiltByACallIsAnsweredIntoItsResponseClass() throws Exception {
        GetAllQuestionsApiCall call = new GetAllQuestionsApiCall(new GetAllQuestions());
        FormBody form = (FormBody) call.createRequest(sessionCore, encryptionCore);

        // version 01, session type 2, session id, operation 138, ciphered (2), payload
        String q = valueOf(form, "q");
        // The header is 2 + 1 + 5 + 3 + 1 = 12 characters, so substring(12) is exactly the Base64
        // payload.
        assertEquals("012S00011382", q.substring(0, 12));
        byte[] iv = Base64.decode(valueOf(form, "ivArray"), Base64.NO_WRAP);
        assertArrayEquals(call.getIvBytes(), iv);
        // Decrypting with the test's key and the form's IV gives this JSON only if the call
        // ciphered under the same key and IV.
        assertEquals("{\"getAllQuestions\":{}}", server(Cipher.DECRYPT_MODE, q.substring(12), iv));

        // the server answers with the request's IV: version, result OK (0), ciphered (2), payload
        String json = "{\"questions\":{\"count\":1,\"item\":[{\"id\":7,\"text\":\"Nome del primo animale?\"}]}}";
        // The reply is encrypted with the request's IV, which is what lets the call decrypt it.
        receive(call, new ApiAsyncResponse(true, 200, "0102" + server(Cipher.ENCRYPT_MODE, json, iv), null));
        assertNull(errorCode);
        assertEquals(1, answer.getQuestions().getCount());
        assertEquals(Long.valueOf(7), answer.getQuestions().getItem().get(0).getId());
        assertEquals("Nome del primo animale?", answer.getQuestions().getItem().get(0).getText());
    }

    @Test
    public void failedAnswersReachTheCallbackAsErrors() {
        GetAllQuestionsApiCall call = new GetAllQuestionsApiCall(new GetAllQuestions());
        // result FAILED (1), plain (0): five-digit error code, message type 2, Base64 message
        String message = Base64.encodeToString("Password errata".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Code 11011 is expected to map to USER_PASSWORD_INVALID, and the Base64 message to come
        // back as UTF-8 text.
        receive(call, new ApiAsyncResponse(true, 200, "0110" + "11011" + "2" + message, null));
        assertEquals(ErrorCode.USER_PASSWORD_INVALID, errorCode);
        assertEquals("Password errata", errorMessage);

        // An error code the enum does not know falls back to GENERIC_ERROR; message type 0 carries
        // no message, so errorMessage is not checked.
        receive(call, new ApiAsyncResponse(true, 200, "0110" + "77777" + "0", null));
        assertEquals(ErrorCode.GENERIC_ERROR, errorCode);

        // A failed transport response ends the same way. answer stays null because JUnit builds a
        // fresh instance for each test and success is never called here.
        receive(call, new ApiAsyncResponse(false, 503, "", null));
        assertEquals(ErrorCode.GENERIC_ERROR, errorCode);
        assertNull(answer);
    }

    private void receive(GetAllQuestionsApiCall call, ApiAsyncResponse raw) {
        // Only the error fields are reset, so each receive checks its own failure while answer
        // keeps its value.
        errorCode = null;
        errorMessage = null;
        // onPostExecute is called directly, so the prepared response goes straight to parsing and
        // the callback without executing the task.
        new ApiExecutorTask<>(new WeakReference<>(RuntimeEnvironment.getApplication()), call, null,
                new Callback<ResponseGetAllQuestions>() {
                    @Override
                    public void success(ResponseGetAllQuestions result) {
                        answer = result;
                    }

                    @Override
                    public void failure(ErrorCode code, String message) {
                        errorCode = code;
                        errorMessage = message;
                    }
                }).onPostExecute(raw);
    }

    private static String valueOf(FormBody form, String name) {
        // Returns the first field with that name, or null when the form has none.
        for (int i = 0; i < form.size(); i++) {
            if (form.name(i).equals(name)) {
                return form.value(i);
            }
        }
        return null;
    }

    /** The server's side of the ciphered payload: AES/CTR under the session key, in Base64. */
    private static String server(int mode, String text, byte[] iv) throws Exception {
        // CTR is a stream mode, so no padding is needed and the ciphertext is as long as the
        // plaintext.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(WEB_KEY, "AES"), new IvParameterSpec(iv));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
