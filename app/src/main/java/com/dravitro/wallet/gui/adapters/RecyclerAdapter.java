/*
 * Drives an endlessly scrolling list: rows are created and bound by the supplied listener, and a
 * scroll listener asks it for more data when the end comes near. A null entry in the list marks a
 * progress row. Once onLoadMore fires, further requests stay blocked until the caller invokes
 * setLoaded.
 */
package com.dravitro.wallet.gui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.wallet.gui.interfaces.RecyclerViewListener;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter {
    public static final int VIEW_ITEM = 1;
    public static final int VIEW_PROG = 0;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Set when a load is requested and cleared only by setLoaded, so one approach to the end
     * triggers one request.
     */
    private boolean loading;
    private RecyclerViewListener recyclerViewListener;
    private List list;

    public RecyclerAdapter(List list, RecyclerView recyclerView, int visibleThreshold, RecyclerViewListener listener) {
        this.list = list;
        this.visibleThreshold = visibleThreshold;
        this.recyclerViewListener = listener;

        // With any other layout manager no scroll listener is added and onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: 20 items, last visible position 15 and threshold 5 give 20 <= 20,
                    // so a load starts; at last visible position 14 it would not.
                    if (!loading && totalItemCount <= (lastVisibleItem + RecyclerAdapter.this.visibleThreshold)) {
                        if (recyclerViewListener != null) {
                            recyclerViewListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get VIEW_PROG, so a null placeholder in the list renders as a progress row.
        return list.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener must be non-null here and in binding, unlike in the scroll callback, which
        // checks it.
        return recyclerViewListener.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        recyclerViewListener.onBindViewHolder(holder, position);
    }

    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
