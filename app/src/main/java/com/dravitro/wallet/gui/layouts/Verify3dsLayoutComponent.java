/*
 * Hosts the 3-D Secure check in a WebView that loads the logic's URL with JavaScript enabled. Each
 * page start is classified: a URL ending in /result, or starting with the logic's return URL when
 * one is set, reports success. Any other URL reports failure to logic.verificationCompleted and
 * continues through the base callback.
 */
package com.dravitro.wallet.gui.layouts;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.logic.Verify3dsLogicInterface;

public class Verify3dsLayoutComponent extends LayoutComponent {

    private static final String VERIFICATION_COMPLETE_PATTERN = "/result";

    private WebView webView;
    private Verify3dsLogicInterface logic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_3ds;
    }

    @Override
    public void setLogicInterface(LogicInterface logicInterface) {
        logic = (Verify3dsLogicInterface) logicInterface;
    }

    @Override
    public void bindViews() {
        webView = bind(R.id.wv_verify_3ds);
    }

    @Override
    public void setupViews(DataBundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(logic.getWebUrl());
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // verificationCompleted runs on every page start, so the logic can receive false
                // for intermediate pages before a true; matched URLs skip super.onPageStarted.
                if(url.endsWith(VERIFICATION_COMPLETE_PATTERN)) {
                    logic.verificationCompleted(true);
                } else {
                    if (logic.getReturnUrl() != null)
                        if (url.startsWith(logic.getReturnUrl()))
                            logic.verificationCompleted(true);
                        else {
                            logic.verificationCompleted(false);
                            super.onPageStarted(view, url, favicon);
                        }
                    else {
                        logic.verificationCompleted(false);
                        super.onPageStarted(view, url, favicon);
                    }
                }
            }
        });
    }
}
