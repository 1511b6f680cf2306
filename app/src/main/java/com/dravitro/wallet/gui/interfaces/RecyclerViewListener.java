package com.dravitro.wallet.gui.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @description This interface provide methods to implements in an Adapter for RecyclerView
 */
public interface RecyclerViewListener {
    /**
     * Define how to load more element on next scroll trigger.
     */
    public void onLoadMore();

    /**
     * Define how to create the view holder.
     *
     * @param viewGroup The view group.
     * @param i         The view type.
     * @return The view holder.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i);

    /**
     * Define how to bind the fields of the view holder.
     *
     * @param viewHolder The view holder.
     * @param i          The position.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i);
}
