/*
 * Shows each PaymentOption in b as a plain TextView holding its display name, and the size of b
 * gives the item count.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;

/**
 * The option list of the option dialog: b holds the options shown, d the option chosen.
 */
public final class h extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * b is untyped, so every item must be a PaymentOption or binding throws ClassCastException;
     * after b changes, the adapter must be notified before the list redraws.
     */
    public final ArrayList b = new ArrayList();
    public PaymentOption d;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView with no layout params or styling; the empty anonymous
        // subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((PaymentOption) b.get(position)).getDisplay());
    }

    @Override
    public int getItemCount() {
        return b.size();
    }
}
