/*
 * Lists earnings day by day. Each row shows the date and the day's total, and holds a nested
 * EarningDailyAdapter with that day's orders inside a card that can expand. One card stays open at
 * a time through the shared oldCardView and oldView fields, which both onBindViewHolder and the
 * row tap handler update. A tap on an order inside a day reaches the listener as the day position
 * plus the order position.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.annotation.SuppressLint;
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
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.OrderEarningLog;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EarningHistoryDetailAdapter extends RecyclerView.Adapter<EarningHistoryDetailAdapter.ViewHolder> {

    onItemClick onItemClick;

    List<OrderEarningLog> arrayList = new ArrayList<>();
    Context mContext;
    String currency;
    int dailyPos = 0;
    /**
     * Card of the day that is currently expanded, with oldView as its divider. Both stay null
     * until the first day is bound or tapped.
     */
    CardView oldCardView;
    View oldView;

    public EarningHistoryDetailAdapter(List<OrderEarningLog> arrayList, Context mContext,String currency) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.currency = currency;
        Log.e("EarningsData", "Adapter His Detail , dateModelAL.size()==> " + arrayList.size());
    }

    public EarningHistoryDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_date_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A new layout manager and animator are installed on every bind, while the nested adapter
        // itself is created only once per holder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        holder.recyclerDailyEarning.setLayoutManager(linearLayoutManager);
        holder.recyclerDailyEarning.setItemAnimator(new DefaultItemAnimator());

        // The first day starts expanded and becomes the currently open item; a day opened before
        // is closed, and a recycled holder may come with its card hidden.
        if (position == 0) {
            // Collapses a different day that was left open, for example when day 0 is rebound
            // after another day was tapped. oldView is set whenever oldCardView is, because the
            // two are always assigned together.
            if (oldCardView != null && oldCardView != holder.cardDailyEarning) {
                oldCardView.setVisibility(View.GONE);
                oldView.setVisibility(View.VISIBLE);
            }
            holder.cardDailyEarning.setVisibility(View.VISIBLE);
            holder.viewDateDevider.setVisibility(View.GONE);

            oldCardView = holder.cardDailyEarning;
            oldView = holder.viewDateDevider;
        }else{
            holder.cardDailyEarning.setVisibility(View.GONE);
            holder.viewDateDevider.setVisibility(View.VISIBLE);
        }

        // The stored yyyy-MM-dd date is shown as dd/MM/yyyy.
        holder.tvWeekDaty.setText("" + GlobalMethods.changeDateFormat(arrayList.get(position).getDate(),"yyyy-MM-dd","dd/MM/yyyy"));
        // The day total uses the adapter's currency, not one from the item, with two decimals in
        // Locale.US.
        holder.tvOrderAmount.setText(String.format(Locale.US, "%.2f", arrayList.get(position).getEarning()) + " " + currency);

        ((EarningDailyAdapter)holder.recyclerDailyEarning.getAdapter()).updateData(arrayList.get(position).getData());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.recyclerDailyEarning)
        RecyclerView recyclerDailyEarning;

        @BindView(R.id.tvWeekDaty)
        TextView tvWeekDaty;

        @BindView(R.id.tvOrderAmount)
        TextView tvOrderAmount;

        @BindView(R.id.cardDailyEarning)
        CardView cardDailyEarning;

        @BindView(R.id.viewDateDevider)
        View viewDateDevider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            tvOrderAmount.setTextColor(mContext.getResources().getColor(R.color.orange));

            // The nested adapter starts empty and receives each day's orders in onBindViewHolder.
            // It is given the currency this adapter holds when the holder is created.
            EarningDailyAdapter earningDailyAdapter = new EarningDailyAdapter(new ArrayList<>(),mContext,currency);
            recyclerDailyEarning.setAdapter(earningDailyAdapter);
            earningDailyAdapter.setListener(new EarningDailyAdapter.onItemClick() {
                @Override
                public void select(int position) {
                    // Pairs this holder's day position with the order position from the nested
                    // list.
                    onItemClick.select(getAdapterPosition(),position);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a day header opens its card. Tapping a day that is already open
                    // leaves it open.
                    setRecyclerVisible(cardDailyEarning, viewDateDevider);
                }
            });

        }


        // Expands the given item and collapses the previously expanded one
        public void setRecyclerVisible(CardView newCardView, View newView) {

            // If nothing is open yet, only the new card is shown. Otherwise the old card is closed
            // unless it is the same one. Trace: with day 0 open, tapping day 2 makes day 2's card
            // visible and hides its divider, hides day 0's card and shows its divider, and day 2
            // becomes the tracked day.
            if (oldCardView != null) {

                newCardView.setVisibility(View.VISIBLE);
                newView.setVisibility(View.GONE);

                if(newCardView != oldCardView){
                    oldCardView.setVisibility(View.GONE);
                    oldView.setVisibility(View.VISIBLE);
                }
                oldCardView = newCardView;
                oldView = newView;

            } else {
                newCardView.setVisibility(View.VISIBLE);
                newView.setVisibility(View.GONE);
                oldCardView = newCardView;
                oldView = newView;

            }

        }
    }

    /**
     * Must be called before any order inside a day is tapped, since the forwarding callback reads
     * this field at that moment.
     */
    public void setListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void select(int parentPos, int dailyPosition);
    }

}
