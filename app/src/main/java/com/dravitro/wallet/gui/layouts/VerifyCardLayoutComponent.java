/*
 * Runs card verification in a WebView whose URL the logic chooses, and asks for the CVV in a
 * dialog when the logic requests it. The logic drives it: loadUrl or verifyEnrollmentSuccess shows
 * a page, verifyEnrollmentFailure shows a toast, and insertCvv opens the prompt. Each page start
 * is offered to logic.checkUrl, and the typed CVV goes back through logic.checkCvv.
 */
package com.dravitro.wallet.gui.layouts;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.dialogs.InsertCvvDialog;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.VerifyCardViewInterface;
import com.dravitro.wallet.gui.logic.VerifyCardLogicInterface;

public class VerifyCardLayoutComponent extends LayoutComponent implements VerifyCardViewInterface {

    private InsertCvvDialog cvvDialog;
    private WebView webView;
    private VerifyCardLogicInterface logic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_card;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        logic = (VerifyCardLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        webView = bind(R.id.wv_verify_card);
    }

    @Override
    public void setupViews(DataBundle savedInstanceState) {
        // The client is set here, but nothing loads until the logic calls loadUrl or
        // verifyEnrollmentSuccess.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When checkUrl returns true the base onPageStarted is skipped; that base method
                // is only a notification, so the page itself is not blocked either way.
                if(!logic.checkUrl(url)) {
                    super.onPageStarted(view, url, favicon);
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void verifyEnrollmentSuccess(String url) {
        loadUrl(url);
    }

    @Override
    public void verifyEnrollmentFailure(ErrorCode error, String description) {
        // The error code and description are not shown; the toast always uses the same string
        // resource.
        Toast.makeText(context, R.string.act_verify_enrollment_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void insertCvv(CreditCard creditCard) {
        // Kept in a field so the close listener can reach the dialog and read the CVV from it.
        cvvDialog = new InsertCvvDialog(context, creditCard.getAlias());
        InsertCvvDialog.OnCvvDialogClosedListener listener = new InsertCvvDialog.OnCvvDialogClosedListener() {
            @Override
            public void dispatchCvvDialogClosed() {
                // The CVV is read before dismiss, then handed to logic.checkCvv.
                String cvv = cvvDialog.getCvv();
                cvvDialog.dismiss();
                logic.checkCvv(cvv);
            }
        };
        cvvDialog.setListener(listener);
        cvvDialog.show();
    }
}
