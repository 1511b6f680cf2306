/*
 * Finds the child views of one card row once, when RecyclerView creates the holder, so binding
 * code can set text, images and visibility without repeated lookups.
 */
package com.dravitro.wallet.gui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.wallet.gui.R;

public class CreditCardViewHolder extends RecyclerView.ViewHolder {
    public View favoriteCheck;
    public View editButton;
    public View deleteButton;
    public View unverifiedLayout;
    public View verifyButton;
    public TextView title;
    public TextView subtitle;
    public ImageView cardImage;

    /**
     * findViewById leaves a field null when the layout lacks that id, so rows without some buttons
     * need null checks when bound.
     */
    public CreditCardViewHolder(View itemView) {
        super(itemView);

        favoriteCheck = itemView.findViewById(R.id.favorite_check);
        editButton = itemView.findViewById(R.id.edit_button);
        deleteButton = itemView.findViewById(R.id.delete_button);
        unverifiedLayout = itemView.findViewById(R.id.unverified_layout);
        verifyButton = itemView.findViewById(R.id.verify_button);

        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        cardImage = (ImageView) itemView.findViewById(R.id.card_image);
    }
}
