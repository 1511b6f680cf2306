/*
 * Builds and owns the wallet's service graph. The constructor creates each core in dependency
 * order, picks the instrument and transaction implementations from the payment flow, and exposes
 * everything as public fields. One EventManager, EncryptionCore, DbAdapter and PreferencesManager
 * are shared among the cores. postInit, run on the built object, performs a one-time IV migration,
 * starts authentication and registers a listener that disables keystore use. dispose closes the
 * database that the constructor opened.
 */
package com.dravitro.wallet.managers.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dravitro.utils.compatibility.SecurityUtils;
import com.dravitro.utils.core.Ambient;
import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.utils.data.DelaySequence;
import com.dravitro.utils.managers.events.Event;
import com.dravitro.utils.managers.events.EventListener;
import com.dravitro.utils.managers.events.EventManager;
import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.utils.managers.retry.RetryManager;
import com.dravitro.utils.tasks.PersistentTaskScheduler;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.core.AnalyticsCore;
import com.dravitro.wallet.core.AuthenticationCore;
import com.dravitro.wallet.core.BaseInstrumentCore;
import com.dravitro.wallet.core.BaseTransactionCore;
import com.dravitro.wallet.core.DeviceCore;
import com.dravitro.wallet.core.PushNotificationCore;
import com.dravitro.wallet.core.SessionCore;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.core.XPayInstrumentCore;
import com.dravitro.wallet.core.XPayTransactionCore;
import com.dravitro.wallet.core.compatibility.CompatibilityEncryptionCore;
import com.dravitro.wallet.db.DbAdapter;
import com.dravitro.wallet.enums.PaymentFlowEnum;
import com.dravitro.wallet.interfaces.InstrumentCoreInterface;
import com.dravitro.wallet.interfaces.TransactionCoreInterface;
import com.dravitro.wallet.managers.TestsManager;
import com.dravitro.wallet.managers.events.Events;
import com.dravitro.wallet.utils.commands.HceAddCardCommand;
import com.dravitro.wallet.utils.commands.PaymentTokenFailureCommand;
import com.dravitro.wallet.utils.various.AccountNotifications;

public class CoreManager {

    public Ambient ambient;
    public EventManager eventManager;
    public EncryptionCore encryptionCore;
    public SessionCore sessionCore;
    public AuthenticationCore authenticationCore;
    public DbAdapter dbAdapter;
    public PersistentTaskScheduler persistentTaskScheduler;
    public APIExecutor apiExecutor;
    public DeviceCore deviceCore;
    public InstrumentCoreInterface instrumentCore;
    public TransactionCoreInterface transactionCore;
    public PushNotificationCore pushNotificationCore;
    public UserCore userCore;
    public AccountNotifications accountNotifications;
    public TestsManager testsManager;
    public PreferencesManager preferencesManager;
    public AnalyticsCore analyticsCore;
    public RetryManager retryManager;

    public CoreManager(Context context, Ambient ambient, PaymentFlowEnum paymentFlow) {
        this.ambient = ambient;
        this.analyticsCore = new AnalyticsCore();
        this.eventManager = new EventManager(ambient);
        this.encryptionCore = new EncryptionCore(context, ambient);
        this.encryptionCore.setEventManager(eventManager);
        this.encryptionCore.setCompatibiltyEncryptionInterface(CompatibilityEncryptionCore.get());
        // EncryptionCore gets its event manager and compatibility interface before initLocalKey,
        // and the cores built after this line receive it only once that call has run.
        this.encryptionCore.initLocalKey();

        this.apiExecutor = new APIExecutor(context, ambient.getServerUrl());
        // SessionCore takes apiExecutor and apiExecutor needs sessionCore, so the executor is
        // built first and linked through init afterwards.
        this.sessionCore = new SessionCore(apiExecutor,encryptionCore);
        this.apiExecutor.init(this.sessionCore, encryptionCore);

        this.dbAdapter = new DbAdapter(context, encryptionCore);
        // The database opens here under the ambient's database name and stays open until dispose;
        // postInit's migration relies on it being open.
        this.dbAdapter.open(ambient.getDatabaseName());

        // Retry tasks are scheduled through the opened dbAdapter, so this must come after open.
        this.persistentTaskScheduler = new PersistentTaskScheduler(dbAdapter);
        this.retryManager = new RetryManager(persistentTaskScheduler);
        this.retryManager.init(context, ambient.getName());
        // Each command type gets its own delay sequence, passed as given:
        // PaymentTokenFailureCommand has three steps (5, 10, 15) and HceAddCardCommand four (5,
        // 15, 60, 300).
        this.retryManager.registerRetry(PaymentTokenFailureCommand.class, DelaySequence.createSequence(new int[]{5,10,15}));
        this.retryManager.registerRetry(HceAddCardCommand.class, DelaySequence.createSequence(new int[]{5,15,60,300}));
        this.preferencesManager = new PreferencesManager(context, ambient.getPreferencesName(), encryptionCore);

        // Only STANDARD and XPAY are handled. Any other value leaves instrumentCore null and
        // passes null to the later cores, and a null paymentFlow throws NullPointerException at
        // the switch.
        switch (paymentFlow) {
            case STANDARD:
                this.instrumentCore = new BaseInstrumentCore(context, dbAdapter, apiExecutor, preferencesManager, eventManager);
                break;
            case XPAY:
                this.instrumentCore = new XPayInstrumentCore(context, dbAdapter, apiExecutor, preferencesManager, eventManager);
                break;
        }
        this.deviceCore = new DeviceCore(context, ambient.getWalletName(), preferencesManager, eventManager);
        // AuthenticationCore takes deviceCore and instrumentCore, and transactionCore takes
        // authenticationCore, which is why the second flow switch comes after this line.
        this.authenticationCore = new AuthenticationCore(context, deviceCore, sessionCore, instrumentCore, encryptionCore, eventManager, preferencesManager, apiExecutor);

        switch (paymentFlow) {
            case STANDARD:
                this.transactionCore = new BaseTransactionCore(context, dbAdapter, apiExecutor, preferencesManager, authenticationCore);
                break;
            case XPAY:
                this.transactionCore = new XPayTransactionCore(context, dbAdapter, apiExecutor, preferencesManager, authenticationCore);
                break;
        }

        // The notification and user cores come last because they consume the transaction,
        // authentication, session and instrument cores built above.
        this.pushNotificationCore = new PushNotificationCore(transactionCore, authenticationCore);

        this.userCore = new UserCore(sessionCore,apiExecutor, eventManager);

        this.accountNotifications = new AccountNotifications(userCore, instrumentCore, eventManager);

        this.testsManager = new TestsManager();
    }

    public void postInit(Context context) {
        // The migration runs before authenticationCore.init, so authentication starts from the
        // already reset preferences and tables.
        checkMigrationToSecureIV(context, ambient);
        authenticationCore.init();

        eventManager.addListener(new EventListener() {
            @Override
            public void onEvent(Event event) {
                // Any KEYSTORE_NOT_INITIALIZED event turns keystore use off, and the shown code
                // never removes this listener or turns keystore use back on.
                encryptionCore.setUseKeystore(false);
            }
        }, Events.KEYSTORE_NOT_INITIALIZED.event);
    }

    public void dispose() {
        // Only the database is closed; the other cores are left as they are.
        dbAdapter.close();
    }

    /**
     * The nexi_local_iv key marks the migration as done. Without it, the card, task and
     * transaction tables are wiped, every shared preference in the file is cleared, and a newly
     * generated IV is stored Base64-encoded without line breaks.
     */
    private void checkMigrationToSecureIV(Context context, Ambient ambient) {
        LogInstrumentation.d("ACME-WALLET-SDK-SLIM", "> checkMigrationToSecureIV: started...");

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(ambient.getPreferencesName(), 0);

        if(sharedPreferences.contains("nexi_local_iv")) {
            LogInstrumentation.d("ACME-WALLET-SDK-SLIM", "< checkMigrationToSecureIV: ...finished: no migration needed. ");
            return;
        }

        // Failures while clearing tables are logged and swallowed, so the preferences are still
        // reset and the IV still written.
        try {
            dbAdapter.clearCreditCardTable();
            dbAdapter.clearTasksTable();
            dbAdapter.clearTransactionsTable();
        } catch (Exception e) {
            LogInstrumentation.e("ACME-WALLET-SDK-SLIM", "- checkMigrationToSecureIV: Clean DB during migration FAILED: (" + e.getMessage() + ")");
        }

        // The clear and the IV write are separate synchronous commits; if the process stops
        // between them, the next start finds no IV and repeats the whole wipe.
        sharedPreferences.edit().clear().commit();

        String staticIv = Base64.encodeToString(SecurityUtils.generateSecureIv(),Base64.NO_WRAP);
        sharedPreferences.edit().putString("nexi_local_iv", staticIv).commit();

        LogInstrumentation.d("ACME-WALLET-SDK-SLIM", "< checkMigrationToSecureIV: ...finished: completed! ");
    }
}
