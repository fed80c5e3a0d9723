/*
 * Shows one row per day of incentive earnings, with the date converted to dd/MM/yyyy and the day's
 * total. Each row has a nested IncentiveDailyAdapter list inside a card, and these cards act as an
 * accordion. All holders share oldCardView and oldView to track the single open card. Binding row
 * 0 or clicking a row moves that open state, hiding the previous card and showing its divider
 * again. Each holder creates its nested adapter once in its constructor, and every bind fetches it
 * back and refills it with that day's entries.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.IncentiveEarningLog;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveHistoryDetailAdapter extends RecyclerView.Adapter<IncentiveHistoryDetailAdapter.IncentiveHistoryViewHolder> {

    Context mContext;
    List<IncentiveEarningLog> arrayList = new ArrayList<>();
    String currency;
    /**
     * oldCardView and oldView are always assigned together, so oldView is set whenever oldCardView
     * is.
     */
    CardView oldCardView;
    View oldView;
    int dailyPos = 0;

    /**
     * The fields must be set here before any holder exists, because the holder constructor reads
     * mContext and currency.
     */
    public IncentiveHistoryDetailAdapter(List<IncentiveEarningLog> arrayList, Context mContext,String currency) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.currency=currency;
        // arrayList must not be null, because its size is logged immediately.
        Log.e("IncentiveEarningLog", "Adapter His Detail , dateModelAL.size()==> " + arrayList.size());
    }

    @NonNull
    @Override
    public IncentiveHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_date_view, parent, false);
        IncentiveHistoryViewHolder holder = new IncentiveHistoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull IncentiveHistoryViewHolder holder, int position) {
        // A new layout manager is created on every bind and replaces the one a recycled holder
        // already had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        holder.recyclerDailyEarning.setLayoutManager(linearLayoutManager);
        holder.recyclerDailyEarning.setItemAnimator(new DefaultItemAnimator());
        // Row 0 starts expanded (a recycled holder may come with its card hidden) and becomes the
        // tracked expanded row, closing the row expanded before. Other rows start with their card
        // hidden and their divider shown.
        if (position == 0) {
            // The identity check stops a holder rebound at position 0 from hiding the very card it
            // is about to show.
            if (oldCardView != null && oldCardView != holder.cardDailyEarning) {
                oldCardView.setVisibility(View.GONE);
                oldView.setVisibility(View.VISIBLE);
            }
            holder.cardDailyEarning.setVisibility(View.VISIBLE);
            holder.viewDateDevider.setVisibility(View.GONE);
            oldCardView = holder.cardDailyEarning;
            oldView = holder.viewDateDevider;
        } else {
            holder.cardDailyEarning.setVisibility(View.GONE);
            holder.viewDateDevider.setVisibility(View.VISIBLE);
        }
        holder.tvWeekDaty.setText("" + GlobalMethods.changeDateFormat(arrayList.get(position).getDate(), "yyyy-MM-dd", "dd/MM/yyyy"));
        holder.tvOrderAmount.setText(String.format(Locale.US, "%.2f", arrayList.get(position).getEarning()) + " " + currency);
        // The cast and the non-null result depend on the holder constructor, which installs an
        // IncentiveDailyAdapter on every nested list.
        IncentiveDailyAdapter dateEarningAdapter = (IncentiveDailyAdapter) holder.recyclerDailyEarning.getAdapter();
        // The nested adapter's list started as its own empty ArrayList, so updateData copies this
        // day's entries in without changing the day's list.
        dateEarningAdapter.updateData(arrayList.get(position).getData());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class IncentiveHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvWeekDaty)
        TextView tvWeekDaty;
        @BindView(R.id.tvOrderAmount)
        TextView tvOrderAmount;
        @BindView(R.id.recyclerDailyEarning)
        RecyclerView recyclerDailyEarning;
        @BindView(R.id.cardDailyEarning)
        CardView cardDailyEarning;
        @BindView(R.id.viewDateDevider)
        View viewDateDevider;

        public IncentiveHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The amount colour is set once per holder, because binding never changes it.
            tvOrderAmount.setTextColor(mContext.getResources().getColor(R.color.orange));
            // The nested adapter gets the outer currency value as it is when the holder is
            // created.
            IncentiveDailyAdapter dateEarningAdapter = new IncentiveDailyAdapter(new ArrayList<>(), mContext,currency);
            recyclerDailyEarning.setAdapter(dateEarningAdapter);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each holder passes its own card and divider, so a tap opens the row that was
                    // tapped.
                    setRecyclerVisible(cardDailyEarning, viewDateDevider);
                }
            });

        }

        // Expands the given card and collapses the previously expanded one
        public void setRecyclerVisible(CardView cardDailyEarning, View viewDateDevider) {
            // Both branches open the given card and hide its divider. Only the first branch can
            // close another card, and only if it is a different one, so tapping the open row
            // leaves it open. Example: with row 2 open, tapping row 5 hides row 2's card, shows
            // its divider, opens row 5, and moves tracking to row 5.
            if (oldCardView != null) {
                cardDailyEarning.setVisibility(View.VISIBLE);
                viewDateDevider.setVisibility(View.GONE);
                if (cardDailyEarning != oldCardView) {
                    oldCardView.setVisibility(View.GONE);
                    oldView.setVisibility(View.VISIBLE);
                }
                oldCardView = cardDailyEarning;
                oldView = viewDateDevider;
            } else {
                cardDailyEarning.setVisibility(View.VISIBLE);
                viewDateDevider.setVisibility(View.GONE);
                oldCardView = cardDailyEarning;
                oldView = viewDateDevider;
            }

        }
    }
}
