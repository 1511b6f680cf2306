/*
 * Shows the wallet's instruments as swipeable pages in a ViewPager, backed by an adapter that
 * receives this fragment and the authorization handler. The base wallet fragment drives it through
 * callbacks. Data-set changes re-notify the adapter, loading status switches progress and error
 * views on and off, and navigating to an instrument scrolls to its page.
 */
package com.dravitro.wallet.gui.fragments.impl.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Instrument;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.adapters.HorizontalInstrumentPagerAdapter;
import com.dravitro.wallet.gui.fragments.base.AbstractWalletFragment;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;

public class HorizontalWalletFragment extends AbstractWalletFragment {
    private static final String LOG_TAG = HorizontalWalletFragment.class.getSimpleName();

    private HorizontalInstrumentPagerAdapter pagerAdapter;

    private ViewPager viewPager;
    private View loadingInProgress;
    private View loadingError;

    private AuthorizationHandlerInterface handler;

    /**
     * Delegates to the three-argument form with sortBy 0.
     */
    public static HorizontalWalletFragment newInstance(int order, AuthorizationHandlerInterface authorizationHandlerInterface) {
        return newInstance(order, 0, authorizationHandlerInterface);
    }

    public static HorizontalWalletFragment newInstance(int order, int sortBy, AuthorizationHandlerInterface authorizationHandlerInterface) {
        HorizontalWalletFragment fragment = new HorizontalWalletFragment();
        // The handler must be set before onCreateView, which passes it to the adapter; a fragment
        // made with the bare constructor passes null.
        fragment.handler = authorizationHandlerInterface;
        return fragment;
    }

    public HorizontalWalletFragment() {
        super("WalletFragment");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horizontal_instrument_list, container, false);

        viewPager = view.findViewById(R.id.instrument_list);

        loadingInProgress = view.findViewById(R.id.loading_in_progress);
        loadingError = view.findViewById(R.id.loading_error);

        // Both status views are optional in the layout, hence the null checks here and in
        // onLoadingStatusChanged. They start hidden until a status arrives.
        if (loadingInProgress != null) {
            loadingInProgress.setVisibility(View.GONE);
        }

        if (loadingError != null) {
            loadingError.setVisibility(View.GONE);
        }

        pagerAdapter = new HorizontalInstrumentPagerAdapter(getContext(), this, handler);
        viewPager.setAdapter(pagerAdapter);
        return view;
    }

    @Override
    public void refresh(OnRefreshCompleteListener onRefreshCompleteListener) {

    }

    @Override
    protected boolean performGotoInstrument(Instrument instrument) {
        // Linear scan over the adapter's pages. The first page whose id equals the target's is
        // shown with a smooth scroll and true is returned; false is returned when no page matches
        // or the adapter is empty.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Instrument page = pagerAdapter.getItem(i);
            if (page != null && page.getId() == (instrument.getId())
                    ) {
                viewPager.setCurrentItem(i, true);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onLoadingStatusChanged(LoadingStatus status) {
        // Each view is visible for exactly one status: LOADING shows the progress view, ERROR
        // shows the error view, and any other status such as READY hides both.
        if (loadingInProgress != null) {
            loadingInProgress.setVisibility((status == LoadingStatus.LOADING)
                    ? View.VISIBLE
                    : View.GONE);
        }

        if (loadingError != null) {
            loadingError.setVisibility((status == LoadingStatus.ERROR)
                    ? View.VISIBLE
                    : View.GONE);
        }
    }

    @Override
    protected void onInstrumentDataSetChanged(boolean dataSetChanged) {
        // The flag is ignored; the adapter is re-notified on every call.
        pagerAdapter.notifyDataSetChanged();
    }

    public void refresh() {
        // Shows progress first, then marks READY from the completion listener whatever its success
        // flag, so this path never shows the error view.
        onLoadingStatusChanged(LoadingStatus.LOADING);

        refresh(new OnRefreshCompleteListener() {
            @Override
            public void onRefreshCompleted(boolean success) {
                onLoadingStatusChanged(LoadingStatus.READY);
            }
        });
    }

    @Override
    protected void createLayoutComponent() {
    }

    @Override
    protected void messageReceived(int message, DataBundle dataBundle) {

    }
}
