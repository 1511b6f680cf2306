package com.dravitro.wallet.gui.fragments.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.domain.enums.HceCardStatus;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.EditInstrumentActivity;
import com.dravitro.wallet.gui.activities.VerifyCardActivity;
import com.dravitro.wallet.gui.enums.MasterpassBrandStyle;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.gui.interfaces.ContactlessPaymentWallet;
import com.dravitro.wallet.gui.logic.AbstractWalletLogicInterface;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.InstrumentCoreInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the base class of all the wallet screens.
 *
 * Invoking one of the two gotoInstrument methods, you can scroll the wallet to a specific instrument.
 * Inside the data bundle you can insert an OnInstrumentClickListener to listen
 * to the actions performed on the instruments of the wallet.
 * Each implementation could support some gesture and show some icon for a quick action on the instrument.
 * The communication to the wallet logic are handled by the AbstractWalletLogicInterface
 *
 * @deprecated
 */
@Deprecated
public abstract class AbstractWalletFragment<IView extends ViewInterface>
        extends FrameworkFragment<AbstractWalletLogicInterface, IView>
        implements AbstractWalletLogicInterface {

    public static final int INSTRUMENT_CREDIT_CARD = 1;
    /**
     * Only one group exists, so "all" has the same value as the credit card group.
     */
    public static final int INSTRUMENT_ALL = INSTRUMENT_CREDIT_CARD;
    public static final String MANAGED_INSTRUMENT_GROUP_KEY = "managedInstrumentGroup";
    public static final String INSTRUMENT_CLICK_LISTENER_KEY = "instrumentClickListener";
    public static final String HIDE_ACTIONS_KEY = "hideActions";
    public static final String COMPACT_MODE_KEY = "compactMode";
    /**
     * @hide
     */
    public static final int FLAG_ONLY_CONTACTLESS_CREDIT_CARDS = 0x1;
    protected final List<CreditCard> creditCards = new ArrayList<>();
    public static final String FLAGS_KEY = "flags";
    /**
     * A sentinel compared by reference in gotoInstrument; it stands for whichever card is default
     * once the list is READY.
     */
    private static final Instrument DEFAULT_INSTRUMENT_PLACEHOLDER = new InstrumentPlaceholder();
    protected boolean isMasterpass;
    protected MasterpassBrandStyle masterpassBrandStyle;
    private boolean compactMode;
    private boolean hideItemActions;
    private int managedInstrumentGroups;
    private int flags;
    private Instrument pendingPreselectedInstrument;
    private LoadingStatus loadingStatus;
    private OnInstrumentClickListener onInstrumentClickListener;
    private OnGotoInstrumentListener onGotoPendingPreselectedInstrumentListener;
    protected boolean updatingInstruments;
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String entity = intent.getStringExtra("com.dravitro.ppt.extra.entity");

            switch (entity) {
                case "com.dravitro.ppt.entity.card.hce":
                    long cardId = intent.getLongExtra("com.dravitro.ppt.extra.id", 0);

                    // A missing id defaults to 0, so only positive ids are acted on.
                    if (cardId > 0) {
                        // A change coming from the server reloads the whole list. A local change
                        // only copies the new MDES info into the cached cards with the same id,
                        // then notifies.
                        if (intent.getBooleanExtra("com.dravitro.ppt.extra.from_server", false)) {
                            reloadCardList();
                        } else {
                            CreditCard creditCard = Sparkling18.coreManager.instrumentCore.getCreditCard(cardId);
                            if (creditCard != null) {
                                //Aggiorno le mdesInfo se sono cambiate
                                for (CreditCard card : creditCards) {
                                    if (card.getId() == creditCard.getId()) {
                                        card.setMdesInfo(creditCard.getMdesInfo());
                                    }
                                }
                            }
                            onCardHceStatusChanged(cardId);
                        }
                    }
                    break;
            }
        }
    };
    private final InstrumentCoreInterface.InstrumentModelListener instrumentModelListener =
            new InstrumentCoreInterface.InstrumentModelListener() {

                @Override
                public void onInstrumentModelChanged(InstrumentCoreInterface.InstrumentChangeReason reason) {
                    // The cache is rebuilt from scratch on every model change. With the
                    // contactless flag only cards whose HCE status is READY are kept.
                    creditCards.clear();

                    if (hasFlag(FLAG_ONLY_CONTACTLESS_CREDIT_CARDS)) {
                        for (CreditCard creditCard : Sparkling18.coreManager.instrumentCore.getCreditCards()) {
                            if (creditCard.getHceStatus() == HceCardStatus.READY) {
                                creditCards.add(creditCard);
                            }
                        }
                    } else {
                        creditCards.addAll(Sparkling18.coreManager.instrumentCore.getCreditCards());
                    }

                    onInstrumentDataSetChanged(Sparkling18.coreManager.instrumentCore.isCardLoaded());
                    // Only the first model change moves the status out of IDLE; later changes
                    // leave LOADING, READY or ERROR as they are.
                    if (loadingStatus == LoadingStatus.IDLE) {
                        setLoadingStatus(LoadingStatus.INITIALIZED);
                    }
                }
            };

    /**
     * Instantiate the fragment with the given name.
     */
    public AbstractWalletFragment(String fragmentName) {
        setName(fragmentName);
        loadingStatus = LoadingStatus.IDLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These settings come from the data bundle once per creation; a missing click listener
        // leaves clicks on the default detail screen.
        onInstrumentClickListener = (OnInstrumentClickListener) data.get(INSTRUMENT_CLICK_LISTENER_KEY, null);
        hideItemActions = data.getBoolean(HIDE_ACTIONS_KEY, false);
        managedInstrumentGroups = data.getInteger(MANAGED_INSTRUMENT_GROUP_KEY, INSTRUMENT_ALL);
        flags = data.getInteger(FLAGS_KEY, 0);
        compactMode = data.getBoolean(COMPACT_MODE_KEY, false);

        DataBundle bundle = Sparkling18.get().getCustomizationBundle();
        // Branding defaults to on. The brand style is read only when branded, so
        // masterpassBrandStyle stays null otherwise.
        isMasterpass = DataBundle.get(bundle, "generic_masterpass_branded", true);
        if (isMasterpass) {
            masterpassBrandStyle = bundle.get("generic_masterpass_brand_style", MasterpassBrandStyle.LightContent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener must run before reloadCardList: it moves the status from IDLE to
        // INITIALIZED, and reloadCardList does nothing but report failure while the status is
        // still IDLE.
        Sparkling18.coreManager.instrumentCore.addListener(instrumentModelListener);
        // While a card deletion is in flight, resuming neither rebuilds the cached list nor starts
        // a reload; the flag is cleared on delete success, delete failure or a cancelled
        // authorization.
        if (!updatingInstruments) {
            instrumentModelListener.onInstrumentModelChanged(InstrumentCoreInterface.InstrumentChangeReason.INSTRUMENT_LIST_UPDATED);
            reloadCardList();
        }

        // The receiver is registered here and unregistered in onPause, so refresh broadcasts are
        // handled only while the fragment is resumed.
        ContextCompat.registerReceiver(requireContext(), messageReceiver, new IntentFilter("com.dravitro.ppt.intent.refresh"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        // Mirrors onResume; with the listener removed, model changes while paused do not touch the
        // cached list.
        Sparkling18.coreManager.instrumentCore.removeListener(instrumentModelListener);
        this.getContext().unregisterReceiver(messageReceiver);
        super.onPause();
    }

    @Override
    public boolean isHceActive() {
        return false;
    }

    @Override
    public boolean hideItemActions() {
        return hideItemActions;
    }

    /**
     * Return the instrument groups managed by the wallet.
     * To check the presence of an instrument group, use hasInstrumentGroups.
     *
     * @return one or more instrument groups OR'd togheter
     */
    public final int getManagedInstrumentGroups() {
        return managedInstrumentGroups;
    }

    /**
     * This method is used by subclass to handle different cases.
     * Set the managed instrument groups AFTER that the view is created.
     *
     * @param instrumentGroups one or more instrument groups OR'd togheter.
     */
    protected void setManagedInstrumentGroups(int instrumentGroups) {
        this.managedInstrumentGroups = instrumentGroups;
    }

    /**
     * Check if the wallet manage one, multiple or all of the instrument groups.
     *
     * @param instrumentGroups one or more instrument groups OR'd togheter
     * @return true if the wallet manage the passed instrument groups
     */
    public final boolean hasInstrumentGroups(int... instrumentGroups) {
        // Groups are OR'd and all must be present. With managed groups 1, passing 1 gives (1 & 1)
        // == 1, true. Passing no groups gives 0 and always returns true.
        int ig = 0;

        for (int group : instrumentGroups) {
            ig = ig | group;
        }

        return ((managedInstrumentGroups & ig) == ig);
    }

    /**
     * @return the selected instrument groups.
     * @hide
     */
    public int getSelectedInstrumentGroups() {
        return managedInstrumentGroups;
    }

    /**
     * @hide
     */
    public boolean hasFlag(int f) {
        // Every bit of f must be set; hasFlag(0) is always true.
        return (flags & f) == f;
    }

    @Override
    public List<CreditCard> getCreditCards() {
        List<CreditCard> cards = creditCards;
        // Unverified cards are hidden unless the customization bundle sets this key to false.
        // Without the filter the live cached list is returned, not a copy.
        if (Sparkling18.get().getCustomizationBundle().getBoolean("wallet_hide_non_verified_credit_cards", true)) {
            List<CreditCard> verified = new ArrayList<>();
            for (CreditCard card : cards) {
                if (card.getIsVerified()) {
                    verified.add(card);
                }
            }
            cards = verified;
        }

        // Returns null rather than an empty list until the status is READY and the credit card
        // group is managed, so callers can tell "not loaded" from "no cards".
        return (loadingStatus == LoadingStatus.READY && hasInstrumentGroups(INSTRUMENT_CREDIT_CARD)) ? cards : null;
    }

    @Override
    public boolean isCompactMode() {
        return compactMode;
    }

    public void setCompactMode(boolean compactMode) {
        if (this.compactMode != compactMode) {
            this.compactMode = compactMode;
            // The new value is also written into the fragment arguments, which Android keeps when
            // it recreates the fragment. Nothing happens when the value is unchanged.
            Bundle args = getArguments();
            if (args != null) {
                args.putBoolean(COMPACT_MODE_KEY, compactMode);
            }
            onCompactModeChanged();
        }
    }

    /**
     * @see #gotoInstrument(Instrument) for more information.
     */
    public final void gotoDefaultInstrument() {
        gotoInstrument(DEFAULT_INSTRUMENT_PLACEHOLDER);
    }

    /**
     * @see #gotoInstrument(Instrument, OnGotoInstrumentListener) for more information.
     */
    public final void gotoDefaultInstrument(OnGotoInstrumentListener listener) {
        gotoInstrument(DEFAULT_INSTRUMENT_PLACEHOLDER, listener);
    }

    /**
     * @see #gotoInstrument(Instrument, OnGotoInstrumentListener) for more information.
     */
    public final void gotoInstrument(Instrument instrument) {
        gotoInstrument(instrument, null);
    }

    /**
     * Scrolling to the wanted instruments.
     * If this wallet is not ready the wallet will go to the wanted instrument
     * when it will be ready.
     *
     * @param instrument wanted instrument
     * @param listener   the listener called when the instrument has been scrolled to.
     */
    public final void gotoInstrument(Instrument instrument, OnGotoInstrumentListener listener) {
        if (instrument == null) {
            return;
        }

        // A pending request that is being replaced by a different instrument or listener gets
        // onFailed, so each listener hears back once. A replay of the same pending pair from
        // setLoadingStatus does not fail itself.
        if (pendingPreselectedInstrument != null
                && (instrument != pendingPreselectedInstrument || listener != onGotoPendingPreselectedInstrumentListener)
                && onGotoPendingPreselectedInstrumentListener != null) {
            onGotoPendingPreselectedInstrumentListener.onFailed(pendingPreselectedInstrument);
        }

        // Cleared before the status check, so a request made while not READY is stored again below
        // and a READY request runs at once with nothing left pending.
        pendingPreselectedInstrument = null;
        onGotoPendingPreselectedInstrumentListener = null;

        // Covers IDLE, INITIALIZED, LOADING and ERROR alike; the request is replayed by
        // setLoadingStatus on the next status change.
        if (loadingStatus != LoadingStatus.READY) {
            //The list is not ready,  try again later.
            pendingPreselectedInstrument = instrument;
            onGotoPendingPreselectedInstrumentListener = listener;
            return;
        }

        //Resolve the default instrument placeholder to the current default card.
        if (instrument == DEFAULT_INSTRUMENT_PLACEHOLDER) {
            // No break, so if several cards report isDefault the last one in list order wins.
            for (CreditCard creditCard : creditCards) {
                if (creditCard.isDefault()) {
                    instrument = creditCard;
                }
            }
        }

        // Still the placeholder means no card is default; the listener gets neither onSuccess nor
        // onFailed in this case.
        if (instrument == DEFAULT_INSTRUMENT_PLACEHOLDER) {
            //Non ci sono carte di default, quindi non c'è nulla da scorrere.
            return;
        }

        //Ask to the implementation to scroll to the wanted instrument.
        //If the instrument is not found (because it's deleted while we wait to scroll to that or is not managed by this wallet).
        //the methods must return false and the developer recive an error else the developer must recive a successful answer.
        //There's no way to correctly know if the card has been scrolled to (even if we could precisely count the animation time)
        if (performGotoInstrument(instrument)) {
            if (listener != null) {
                listener.onSuccess(instrument);
            }
        } else {
            if (listener != null) {
                listener.onFailed(instrument);
            }
        }
    }

    //Not supposed to be overriden.
    @Override
    public void performInstrumentAction(Instrument instrument, int actionCode) {
        // Codes 0 and 1 are clicks, 2 delete, 3 verify, 4 set default, 5 contactless payment.
        // Codes 2 to 5 are ignored for instruments that are not credit cards, and unknown codes do
        // nothing.
        switch (actionCode) {
            case 0:
            case 1:
                performInstrumentClick(instrument, actionCode);
                break;
            case 2:
                if (instrument instanceof CreditCard) {
                    deleteCreditCard((CreditCard) instrument);
                }
                break;
            case 3:
                if (instrument instanceof CreditCard)
                    verifyCard((CreditCard) instrument);
                break;
            case 4:
                if (instrument instanceof CreditCard) {
                    selectDefaultCreditCard((CreditCard) instrument);
                }
                break;
            case 5:
                if (instrument instanceof CreditCard) {
                    payContactless((CreditCard) instrument);
                }
                break;
        }
    }

    //Not supposed to be overriden
    public final void performInstrumentClick(Instrument instrument, int action) {
        // The default detail screen opens unless a listener is set and returns true to consume the
        // click.
        boolean performDefaultAction = onInstrumentClickListener == null || !onInstrumentClickListener.onInstrumentClick(instrument, action);
        if (performDefaultAction) {
            showDetailInstrument(instrument);
        }
    }

    public OnInstrumentClickListener getOnInstrumentClickListener() {
        return onInstrumentClickListener;
    }

    public void setOnInstrumentClickListener(OnInstrumentClickListener onInstrumentClickListener) {
        this.onInstrumentClickListener = onInstrumentClickListener;
    }

    /**
     * Parte relativa alla gestione delle carte di credito
     **/

    /**
     * Show the detail screen for the selected instrument
     *
     * @param instrument instrument to show detail
     */

    protected void showDetailInstrument(Instrument instrument) {
        Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
                "ShowCreditCardDetail",
                "Wallet",
                "Clicked on a credit card inside the list"
        );

        Intent intent = new Intent(getActivity(), EditInstrumentActivity.class);
        intent.putExtra("com.dravitro.ppt.gui.activities.instrument", instrument);
        startActivity(intent);
    }

    /**
     * Asks for an authorization and then deletes the credit card.
     *
     * @param creditCard the credit card to delete
     */
    protected void deleteCreditCard(final CreditCard creditCard) {
        // Set before the authorization screen is pushed, so this fragment's onResume does not
        // reload while the deletion is pending.
        updatingInstruments = true;
        //Step 1 : Autenticazione
        DataBundle data = new DataBundle();
        //Step 2 : procedere con l'eleminazione.
        data.put("listener", new AuthorizationFragment.Listener() {
            @Override
            public void onAuthorizationCode(AuthorizationCode authorizationCode) {

                long cardId = creditCard.getId();
                // The card is looked up again by id so the validation sent with the delete is the
                // one currently held by the core; the one captured when the action started is used
                // only if the core no longer holds the card.
                CreditCard card = Sparkling18.coreManager.instrumentCore.getCreditCard(cardId);
                String validation = card != null ? card.getValidation() : creditCard.getValidation();

                Sparkling18.coreManager.instrumentCore.deleteCreditCard(cardId, authorizationCode, validation, new Callback<ResponseCancelCreditCard>() {
                    @Override
                    public void success(ResponseCancelCreditCard responseCancelCreditCard) {
                        updatingInstruments = false;
                        Toast.makeText(getContext(), "Carta rimossa con successo", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String errorMessage) {
                        updatingInstruments = false;
                        Toast.makeText(getContext(), "Errore nel rimuovere la carta", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {
                updatingInstruments = false;
            }
        });
        navigationController.push(AuthorizationFragment.class, data);
    }

    protected void verifyCard(final CreditCard creditCard) {

        Context dialog_context = getContext();
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(dialog_context);
        LayoutInflater inflater = (LayoutInflater) dialog_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.dialog_confirm, null);

        // The dialog is shown only when the confirm layout inflates.
        if (layout != null) {
            TextView view = (TextView) layout.findViewById(R.id.text_title);
            view.setText(getContext().getResources().getString(R.string.dlg_title_warning));
            view = (TextView) layout.findViewById(R.id.text_message);
            view.setText(getContext().getResources().getString(R.string.dlg_title_verify_card));

            dialogBuilder.setView(layout);
            final AlertDialog dialog = dialogBuilder.create();
            final Button ok_button = (Button) layout.findViewById(R.id.button_ok);
            ok_button.setText(R.string.btn_proceed);
            ok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the verification screen starts; cancel only
                    // dismisses it.
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(), VerifyCardActivity.class);
                    intent.putExtra("com.dravitro.ppt.gui.activities.instrument", creditCard);
                    getActivity().startActivity(intent);
                }
            });
            final Button dismiss_button = (Button) layout.findViewById(R.id.button_cancel);
            dismiss_button.setText(R.string.btn_cancel);
            dismiss_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    protected void selectDefaultCreditCard(CreditCard instrument) {

        Sparkling18.coreManager.instrumentCore.setDefaultCreditCard(instrument);
    }

    protected void payContactless(CreditCard instrument) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Ignored silently unless the host activity implements ContactlessPaymentWallet and is
        // currently in contactless payment mode.
        if ((!(activity instanceof ContactlessPaymentWallet))
                || !((ContactlessPaymentWallet) activity).isInContactlessPaymentMode()) {

            return;
        }

        ((ContactlessPaymentWallet) activity).payContactless(instrument);
    }

    @Override
    public void refresh(OnRefreshCompleteListener listener) {
        reloadCardList(listener);
    }

    protected void onCardHceStatusChanged(long cardId) {
        onInstrumentDataSetChanged(Sparkling18.coreManager.instrumentCore.isCardLoaded());
    }

    protected void onCompactModeChanged() {
        onInstrumentDataSetChanged(Sparkling18.coreManager.instrumentCore.isCardLoaded());
    }

    private void setLoadingStatus(LoadingStatus loadingStatus) {
        // Runs only on a real change, so repeated READY calls from reloadCardList do not notify
        // subclasses or replay the pending goto twice.
        if (this.loadingStatus != loadingStatus) {
            this.loadingStatus = loadingStatus;
            onLoadingStatusChanged(loadingStatus);

            //Bisogna attendere che arrivi la dataset changed e tornare sempre degli valori null altrimenti verrebbe lanciato
            //il listenere come failure, mentre posso essere in attesa del dataset changed.
            onInstrumentDataSetChanged(Sparkling18.coreManager.instrumentCore.isCardLoaded());

            // Replays a goto queued while the list was not READY; if the new status is still not
            // READY, gotoInstrument queues it again.
            if (pendingPreselectedInstrument != null) {
                gotoInstrument(pendingPreselectedInstrument, onGotoPendingPreselectedInstrumentListener);
            }
        }
    }

    private void reloadCardList() {
        reloadCardList(null);
    }

    private void reloadCardList(final OnRefreshCompleteListener listener) {
        // IDLE means the model listener has not run yet, so there is nothing to reload; the caller
        // is told the refresh failed.
        if (loadingStatus == LoadingStatus.IDLE) {
            if (listener != null) {
                listener.onRefreshCompleted(false);
            }
            return;
        }

        // With no cards loaded yet the screen shows LOADING. With a cached list it goes straight
        // to READY and the refresh runs in the background.
        boolean firstLoad = !Sparkling18.coreManager.instrumentCore.isCardLoaded();
        setLoadingStatus(firstLoad ? LoadingStatus.LOADING : LoadingStatus.READY);

        Sparkling18.coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {
            @Override
            public void success(ResponseCardList responseCardList) {
                setLoadingStatus(LoadingStatus.READY);
                if (listener != null) {
                    listener.onRefreshCompleted(true);
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                // A failed background refresh keeps READY so the cached list stays visible; only a
                // failed first load moves to ERROR.
                if (firstLoad) {
                    setLoadingStatus(LoadingStatus.ERROR);
                }
                if (listener != null) {
                    listener.onRefreshCompleted(false);
                }
            }
        });
    }

    @Override
    protected AbstractWalletLogicInterface getLogicInterface() {
        return this;
    }

    protected abstract void onLoadingStatusChanged(LoadingStatus loadingStatus);

    protected abstract void onInstrumentDataSetChanged(boolean isReady);

    /**
     * Must return false when the instrument is not in the list or not managed here, so the caller
     * gets onFailed instead of onSuccess.
     */
    protected abstract boolean performGotoInstrument(Instrument instrument);

    public interface OnInstrumentClickListener {
        /**
         * Invoked when an instrument action has been performed.
         *
         * @param instrument the instrument clicked
         * @param action     the action code
         * @return return true to consume the action, false to perform the default action of the implementation
         */
        boolean onInstrumentClick(Instrument instrument, int action);
    }

    public interface OnGotoInstrumentListener {
        /**
         * Called when the instrument has been scrolled correctly
         *
         * @param instrument the instrument passed to the gotoInstrument method which
         *                   was successfully scrolled to.
         */
        void onSuccess(Instrument instrument);

        /**
         * Called when the instrument has not been scrolled correctly
         *
         * @param instrument the instrument passed to the gotoInstrument method which
         *                   has failed to scroll to.
         */
        void onFailed(Instrument instrument);
    }

    public interface OnRefreshCompleteListener {
        void onRefreshCompleted(boolean success);
    }

    public enum LoadingStatus {

        IDLE,
        INITIALIZED,
        LOADING,
        READY,
        ERROR
    }

    private static class InstrumentPlaceholder extends Instrument {

        /**
         * Id 0 and null fields; it is never shown, only resolved or dropped in gotoInstrument.
         */
        public InstrumentPlaceholder() {
            super(0, null, null);
        }

        @Override
        public String getIssuerName() {
            return null;
        }

        @Override
        public String getTypeName() {
            return null;
        }
    }
}
