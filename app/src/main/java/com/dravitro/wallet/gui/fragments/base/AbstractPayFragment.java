/*
 * Drives payment of one transaction, with the fragment serving as its own payment logic interface.
 * The transaction comes from the argument bundle, the view picks a card through
 * setSelectedCreditCard, and pay starts a TransactionFlow given this fragment, the transaction and
 * that card. Outcomes leave through navigation messages: 1000 carries the completed transaction,
 * and 1001 carries a TransactionError with the transaction, plus the selected card's id when a
 * card is set. Refusing cancels the transaction through an API call, and reporting it first
 * requires an authorization code. Results go to callbacks such as refuseSuccess, reportError and
 * cardsListSuccess.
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
import com.dravitro.wallet.api.messages.enums.RefuseType;
import com.dravitro.wallet.api.messages.requests.CancelTransaction;
import com.dravitro.wallet.api.messages.requests.GetCardListForTransaction;
import com.dravitro.wallet.api.messages.requests.ReportAbuse;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.v02.GetCardListForTransactionApiCall;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.gui.logic.PayLogicInterface;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.interfaces.Cv2Listener;
import com.dravitro.wallet.transactions.interfaces.WebPageListener;
import com.dravitro.wallet.transactions.utils.TransactionError;

public abstract class AbstractPayFragment<IView extends ViewInterface> extends FrameworkFragment<PayLogicInterface, IView> implements PayLogicInterface
{
  /**
   * Keys shared by the argument bundle and the outcome bundles sent with messages 1000 and 1001.
   */
  public static final String TRANSACTION_KEY = "transaction";
  public static final String CARD_ID_KEY     = "cardId";

  public static final String TRANSACTION_ERROR_KEY = "transactionError";
  /**
   * Set to true only by askCv2 and never reset in this class.
   */
  public              boolean          askedCv2;

  public Transaction   transaction;
  /**
   * Null until setSelectedCreditCard is called; outcome bundles include CARD_ID_KEY only when it
   * is set.
   */
  protected CreditCard selectedCard;

  protected WebPageListener webPageListener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    if (data != null)
    {
      // Null if the key is absent; refuse, report, getCardsForTransaction and pay all read this
      // transaction.
      transaction = (Transaction) data.get(TRANSACTION_KEY, null);
    }

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void refreshCardList()
  {
    // With a null callback the result is not observed here, so this only asks the core to reload
    // its card list.
    Sparkling18.coreManager.instrumentCore.refreshCardList2(null);
  }

  @Override
  public void refuseTransaction()
  {
    // Cancels by transaction id alone; no authorization code is requested, unlike
    // reportTransaction.
    CancelTransaction apiCall = new CancelTransaction(transaction.getId());
    apiCall.execute(getContext(), new Callback<ApiResponse>()
    {
      @Override
      public void success(ApiResponse response)
      {
        refuseSuccess();
      }

      @Override
      public void failure(ErrorCode errorCode, String message)
      {
        refuseError(message, errorCode);
      }

    });
  }

  @Override
  public void reportTransaction(final RefuseType refuseType)
  {
    DataBundle data = new DataBundle();
    data.put("backOnFailure", true);
    data.put("listener", new AuthorizationFragment.Listener()
    {
      @Override
      public void onAuthorizationCode(AuthorizationCode authorizationCode)
      {
        // Sends the refuse type's code, the fixed "GENERIC" value and the authorization code
        // together with the transaction id.
        ReportAbuse apiCall = new ReportAbuse(transaction.getId(), refuseType.code, "GENERIC", authorizationCode);
        apiCall.execute(getContext(), new Callback<ApiResponse>()
        {
          @Override
          public void success(ApiResponse response)
          {
            reportSuccess();
          }

          @Override
          public void failure(ErrorCode errorCode, String message)
          {
            reportError(message, errorCode);
          }

        });
      }

      @Override
      public void onCancel()
      {
        reportCancel();
      }
    });
    navigationController.push(AuthorizationFragment.class, data);
  }

  @Override
  public void getCardsForTransaction()
  {
    GetCardListForTransaction apiCall = new GetCardListForTransaction(transaction.getId());
    // The request is wrapped in an API-call object so the core's apiExecutor can run it.
    GetCardListForTransactionApiCall newApiCall = new GetCardListForTransactionApiCall(apiCall);
    Sparkling18.coreManager.apiExecutor.execute(newApiCall, new Callback<ResponseCardList>()
    {
      @Override
      public void success(ResponseCardList response)
      {
        cardsListSuccess(response.getCreditCards());
      }

      @Override
      public void failure(ErrorCode errorCode, String message)
      {
        cardsListError(message, errorCode);
      }
    });
  }

  @Override
  public void pay()
  {
    // The analytics action is sent on every call, before the payment flow starts.
    Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("SwipeToPay", "SPKPay", "Swipe action to accept a transaction");
    new TransactionFlow(this).startPayment(transaction, selectedCard);
  }

  @Override
  public void askCv2(Transaction transaction, CreditCard card, Cv2Listener listener)
  {
    // Only records that a CV2 was requested
    this.askedCv2 = true;
  }

  @Override
  public void paymentCompleted(Transaction transaction)
  {
    // Success writes into the fragment's own argument bundle, so the message also carries that
    // bundle's existing entries, whereas the failure paths build fresh bundles.
    data.put(TRANSACTION_KEY, transaction);
    if (selectedCard != null)
    {
      data.put(CARD_ID_KEY, selectedCard.getId());
    }
    navigationController.sendMessage(1000, data);
  }

  @Override
  public void paymentTimeout(Transaction transaction)
  {
    DataBundle data = new DataBundle();
    // A timeout is reported as TRANSACTION_TIMEOUT with a fixed message, using the transaction
    // passed to this method.
    data.put(TRANSACTION_ERROR_KEY, new TransactionError(ErrorCode.TRANSACTION_TIMEOUT, "Verifica la transazione."));
    data.put(TRANSACTION_KEY, transaction);
    if (selectedCard != null)
    {
      data.put(CARD_ID_KEY, selectedCard.getId());
    }
    navigationController.sendMessage(1001, data);
  }

  @Override
  public void paymentRefused(TransactionError stageError)
  {
    DataBundle data = new DataBundle();
    // A TRANSACTION_UNKNOWN error with a fixed message is sent together with the fragment's
    // transaction field; stageError is not placed in the bundle.
    data.put(TRANSACTION_ERROR_KEY, new TransactionError(ErrorCode.TRANSACTION_UNKNOWN, "Transazione rifiutata."));
    data.put(TRANSACTION_KEY, transaction);
    if (selectedCard != null)
    {
      data.put(CARD_ID_KEY, selectedCard.getId());
    }
    navigationController.sendMessage(1001, data);
  }

  @Override
  public void paymentFailed(TransactionError error, Transaction transaction)
  {
    DataBundle data = new DataBundle();
    // The error and the transaction passed in are forwarded unchanged.
    data.put(TRANSACTION_ERROR_KEY, error);
    data.put(TRANSACTION_KEY, transaction);
    if (selectedCard != null)
    {
      data.put(CARD_ID_KEY, selectedCard.getId());
    }
    navigationController.sendMessage(1001, data);
  }

  @Override
  public void setSelectedCreditCard(CreditCard card)
  {
    this.selectedCard = card;
  }

  @Override
  public void askPin(Transaction transaction, final AuthorizationListener authorizationListener)
  {
    // The authorization screen returns its code through this listener, which forwards it to the
    // flow's authorizationListener.
    DataBundle data = new DataBundle();
    data.put("listener", new AuthorizationFragment.Listener()
    {
      @Override
      public void onAuthorizationCode(AuthorizationCode authorizationCode)
      {
        authorizationListener.onComplete(authorizationCode);
      }

      @Override
      public void onCancel()
      {

      }
    });
    navigationController.push(AuthorizationFragment.class, data);
  }

  @Override
  public void ask3ds(Transaction transaction, String acsUrl, String paReq, WebPageListener webPageListener)
  {
    // Keeps the listener in webPageListener for subclasses to use.
    this.webPageListener = webPageListener;
  }

  @Override
  public Transaction getTransaction()
  {
    return transaction;
  }

  @Override
  public CreditCard getSelectedCreditCard()
  {
    return selectedCard;
  }

  /**
   * The fragment returns itself, so its overrides handle the view's payment calls.
   */
  @Override
  protected PayLogicInterface getLogicInterface()
  {
    return this;
  }
}
