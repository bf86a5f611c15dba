package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The seamless checkout's list of payment options: collapsed it shows the first
 * COLLAPSED_COUNT options, expanded (d_2) all of them. a() brings the shown list in line with d_2.
 */
public final class g extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int COLLAPSED_COUNT = 3;
    public final List<String> b;
    public final ArrayList<String> c = new ArrayList<>();
    public boolean d_2;

    public g(List<String> options) {
        this.b = options;
        a();
    }

    public void a() {
        c.clear();
        c.addAll(d_2 ? b : b.subList(0, Math.min(COLLAPSED_COUNT, b.size())));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(c.get(position));
    }
}
