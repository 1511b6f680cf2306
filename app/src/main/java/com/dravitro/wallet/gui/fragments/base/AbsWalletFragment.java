/*
 * Shows the user's credit cards and acts on them, with the fragment serving as its own logic
 * interface so view calls land directly on these methods. On each resume it reloads the list from
 * the instrument core, filters it and hands it to the refreshCompleted hook. Delete, set-default
 * and refresh run asynchronously and report through protected hooks (Started, Completed, Failure,
 * Cancelled) that subclasses override to update their views. By default, the completed hooks for
 * delete and set-default trigger another refresh. Navigation messages 1006 and 1007 switch the
 * update flag that gates every refresh.
 */
package com.dravitro.wallet.gui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseCancelCreditCard;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.fragments.EditCreditCardFragment;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.fragments.impl.wallet.VerifyCardFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.gui.logic.AbsWalletLogicInterface;
import com.dravitro.wallet.interfaces.Callback;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsWalletFragment<IView extends ViewInterface> extends FrameworkFragment<AbsWalletLogicInterface, IView> implements AbsWalletLogicInterface
{
  /**
   * Keys read from the fragment's argument bundle in onCreateView.
   */
  public static final String HIDE_ITEM_ACTIONS_KEY = "hideItemActions";
  public static final String HIDE_UNVERIFIED_KEY   = "hideUnverified";

  protected boolean hideItemActions;
  /**
   * Defaults to true, so unverified cards are hidden unless the arguments set the key to false.
   */
  protected boolean hideUnverified = true;

  /**
   * Holds the filtered list and is refilled in place on each successful refresh, so a reference
   * obtained from getCreditCards keeps seeing later refreshes.
   */
  protected List<CreditCard> creditCards = new ArrayList<>();
  /**
   * Gates refreshCreditCards: while false, the refreshes from onResume, deleteCompleted and
   * setDefaultCreditCardCompleted all return without calling the core.
   */
  protected boolean          update      = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // With no arguments the fields keep their defaults: hideItemActions false, hideUnverified
    // true.
    if (data != null)
    {
      hideItemActions = data.getBoolean(HIDE_ITEM_ACTIONS_KEY, false);
      hideUnverified = data.getBoolean(HIDE_UNVERIFIED_KEY, true);
    }

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Reloads each time the fragment returns to the foreground, including after a pushed screen is
    // popped, provided updates are enabled.
    refreshCreditCards(null);
  }

  /**
   * The optional listener is notified after both success and failure with no error detail, so it
   * only learns that the request ended.
   */
  @Override
  public void refreshCreditCards(final RefreshListener listener)
  {
    if (update)
    {
      refreshStarted();
      Sparkling18.coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>()
      {
        @Override
        public void success(ResponseCardList responseData)
        {
          // Clearing and refilling the same list keeps its identity, and refreshCompleted receives
          // that field list itself.
          creditCards.clear();
          creditCards.addAll(filterCreditCards(responseData.getCreditCards()));
          refreshCompleted(creditCards);

          if (listener != null)
          {
            listener.refreshCompleted();
          }
        }

        @Override
        public void failure(ErrorCode errorCode, String errorMessage)
        {
          // On failure the previously loaded cards stay in creditCards unchanged.
          refreshFailure(errorCode, errorMessage);

          if (listener != null)
          {
            listener.refreshCompleted();
          }
        }
      });
    }
  }

  @Override
  public void deleteCreditCard(final CreditCard creditCard)
  {
    // The authorization screen receives this listener under "listener", and the delete request is
    // sent only from onAuthorizationCode.
    DataBundle callBack = new DataBundle();
    callBack.put("listener", new AuthorizationFragment.Listener()
    {
      @Override
      public void onAuthorizationCode(final AuthorizationCode authCode)
      {
        long cardId = creditCard.getId();
        // The validation value is read from the core's card looked up by id; the card object
        // passed in is used only if the core no longer holds the card.
        CreditCard card = Sparkling18.coreManager.instrumentCore.getCreditCard(cardId);
        String validation = card != null ? card.getValidation() : creditCard.getValidation();
        // deleteStarted fires only once an authorization code has arrived, not when the
        // authorization screen opens.
        deleteStarted();
        Sparkling18.coreManager.instrumentCore.deleteCreditCard(cardId, authCode, validation, new Callback<ResponseCancelCreditCard>()
        {
          @Override
          public void success(ResponseCancelCreditCard responseData)
          {
            // The hook receives the card passed to deleteCreditCard, not the core's looked-up
            // copy.
            deleteCompleted(creditCard);
          }

          @Override
          public void failure(ErrorCode errorCode, String errorMessage)
          {
            deleteFailure(errorCode, errorMessage);
          }
        });
      }

      @Override
      public void onCancel()
      {
        deleteCancelled();
      }
    });

    openAuthorization(callBack);
  }

  @Override
  public void setDefaultCreditCard(final CreditCard creditCard)
  {
    // Unlike deletion, no authorization step precedes this request.
    setDefaultStarted();
    Sparkling18.coreManager.instrumentCore.setDefaultCreditCard(creditCard, new Callback<ApiResponse>()
    {
      @Override
      public void success(ApiResponse responseData)
      {
        setDefaultCreditCardCompleted(creditCard);
      }

      @Override
      public void failure(ErrorCode errorCode, String errorMessage)
      {
        setDefaultCreditCardFailure(errorCode, errorMessage);
      }
    });
  }

  @Override
  public void verifyCreditCard(CreditCard creditCard)
  {
    DataBundle data = new DataBundle();
    data.put("creditCard", creditCard);
    openVerifyCreditCard(data);
  }

  @Override
  public void selectCreditCard(final CreditCard creditCard)
  {
    DataBundle data = new DataBundle();
    data.put("creditCard", creditCard);
    openSelectCreditCard(data);
  }

  @Override
  public void editCreditCard(final CreditCard creditCard)
  {
    DataBundle data = new DataBundle();
    data.put("creditCard", creditCard);
    // Edit opens in DEFAULT mode and update in FULL mode, on the same screen; select and verify
    // pass only the card.
    data.put("creditCardEditMode", EditCreditCardFragment.EditMode.DEFAULT);
    openEditCreditCard(data);
  }

  @Override
  public void updateCreditCard(CreditCard creditCard)
  {
    DataBundle data = new DataBundle();
    data.put("creditCard", creditCard);
    data.put("creditCardEditMode", EditCreditCardFragment.EditMode.FULL);
    openUpdateCreditCard(data);
  }

  @Override
  public boolean hideItemActions()
  {
    return hideItemActions;
  }

  @Override
  public List<CreditCard> getCreditCards()
  {
    return creditCards;
  }

  @Override
  protected void messageReceived(int messageId, DataBundle messageData)
  {
    switch (messageId)
    {
      // Message 1007 re-enables updates and refreshes at once; after 1006, refreshes, including
      // the one on resume, are skipped until 1007 arrives.
      case 1007:
        update = true;
        refreshCreditCards(null);
        break;

      case 1006:
        update = false;
        break;
    }
  }

  /**
   * Each open method pushes a screen with the given bundle and can be overridden to navigate
   * elsewhere.
   */
  protected void openVerifyCreditCard(final DataBundle data)
  {
    navigationController.push(VerifyCardFragment.class, data);
  }

  protected void openEditCreditCard(final DataBundle data)
  {
    navigationController.push(EditCreditCardFragment.class, data);
  }

  protected void openUpdateCreditCard(final DataBundle data)
  {
    navigationController.push(EditCreditCardFragment.class, data);
  }

  protected void openSelectCreditCard(final DataBundle data)
  {
    navigationController.push(EditCreditCardFragment.class, data);
  }

  protected void openAuthorization(DataBundle data)
  {
    navigationController.push(AuthorizationFragment.class, data);
  }

  /**
   * The hooks below do nothing by default, except deleteCompleted and
   * setDefaultCreditCardCompleted, which reload the list.
   */
  protected void deleteStarted()
  {
  }

  protected void deleteCompleted(CreditCard oldCard)
  {
    refreshCreditCards(null);
  }

  protected void deleteFailure(ErrorCode errorCode, String errorMessage)
  {
  }

  protected void deleteCancelled()
  {
  }

  protected void setDefaultStarted()
  {
  }

  protected void setDefaultCreditCardCompleted(CreditCard card)
  {
    refreshCreditCards(null);
  }

  protected void setDefaultCreditCardFailure(ErrorCode errorCode, String errorMessage)
  {
  }

  protected void refreshStarted()
  {
  }

  protected void refreshCompleted(List<CreditCard> creditCards)
  {
  }

  protected void refreshFailure(ErrorCode errorCode, String errorMessage)
  {
  }

  /**
   * Callback for a single refresh, called once whether the request succeeded or failed.
   */
  public interface RefreshListener
  {
    void refreshCompleted();
  }

  /**
   * Returns a new list. Example: given three cards with one unverified, it keeps two when
   * hideUnverified is true and all three otherwise.
   */
  protected List<CreditCard> filterCreditCards(List<CreditCard> creditCards)
  {
    List<CreditCard> cards = new ArrayList<>();

    if (hideUnverified)
    {
      for (CreditCard card : creditCards)
      {
        if (card.getIsVerified())
        {
          cards.add(card);
        }
      }
    }
    else
    {
      cards.addAll(creditCards);
    }

    return cards;
  }

  /**
   * The fragment returns itself, so its overrides handle the view's logic calls.
   */
  @Override
  protected AbsWalletLogicInterface getLogicInterface()
  {
    return this;
  }
}
