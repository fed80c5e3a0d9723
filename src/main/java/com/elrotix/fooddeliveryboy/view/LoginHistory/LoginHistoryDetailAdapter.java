/*
 * Shows login details as a list of days, each with its date, the day's total time and a nested
 * list of that day's entries built with LoginLogAdapter. An expanded day has its card with the
 * nested list visible and its divider hidden. oldCardView and oldView are shared by all holders
 * and remember the pair expanded last. Both binding position 0 and tapping a row swap the expanded
 * pair through these fields. updateData replaces the days and rebinds every row.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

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
import com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse.PayloadLoginLogDetail;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class LoginHistoryDetailAdapter extends RecyclerView.Adapter<LoginHistoryDetailAdapter.ViewHolder> {

    /**
     * These hold the divider and card of the day expanded last; they are view references, so they
     * follow the holder rather than a position.
     */
    View oldView;
    CardView oldCardView;
    onItemClick onItemClick;
    /**
     * The constructor keeps the caller's list itself, so updateData also changes the caller's
     * list.
     */
    List<PayloadLoginLogDetail> arrayList = new ArrayList<>();
    Context mContext;

    AppPrefrence appPrefrence;

    public LoginHistoryDetailAdapter(List<PayloadLoginLogDetail> payloadLoginLogDetails, Context context) {
        appPrefrence = AppPrefrence.getInstance(context);
        this.arrayList = payloadLoginLogDetails;
        this.mContext = context;
        // The list must not be null, since its size is read here.
        Log.e("EarningsData", "Adapter His Detail , dateModelAL.size()==> " + payloadLoginLogDetails.size());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_date_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // Each bind gives the nested list a new vertical layout manager and animator, and at the
        // end a new LoginLogAdapter. Because of this, nothing from a day shown earlier in a
        // recycled holder remains.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerDailyEarning.setLayoutManager(linearLayoutManager);
        holder.recyclerDailyEarning.setItemAnimator(new DefaultItemAnimator());

        // the first day starts expanded
        if (position == 0) {
            // Binding position 0 shows its card (a recycled holder may come with it hidden),
            // collapses the day expanded before and records its card and divider as the expanded
            // pair, so the next tap on another day collapses it.
            if (oldCardView != null && oldCardView != holder.cardDailyEarning) {
                oldCardView.setVisibility(View.GONE);
                oldView.setVisibility(View.VISIBLE);
            }
            holder.cardDailyEarning.setVisibility(View.VISIBLE);
            holder.viewDateDevider.setVisibility(View.GONE);
            oldCardView = holder.cardDailyEarning;
            oldView = holder.viewDateDevider;
        } else {
            // Every other day is bound collapsed, with its card hidden and its divider shown.
            holder .cardDailyEarning.setVisibility(View.GONE);
            holder.viewDateDevider.setVisibility(View.VISIBLE);
        }
        // The date arrives as yyyy-MM-dd and is shown as dd/MM/yyyy.
        holder.tvWeekDaty.setText(GlobalMethods.changeDateFormat(arrayList.get(position).getDate(), "yyyy-MM-dd","dd/MM/yyyy")+"");

        // the sum is in minutes; show it as hours and minutes
        int hour = arrayList.get(position).getSum() / 60;
        int min = arrayList.get(position).getSum() % 60;

        // Example: a sum of 75 gives 75 / 60 = 1 and 75 % 60 = 15, shown as 1, the LBL_HRS text,
        // 15 and the LBL_MINS text, separated by spaces.
        holder.tvOrderAmount.setText(hour+" "+appPrefrence.getLanguageString("LBL_HRS")+" "+min+" "+appPrefrence.getLanguageString("LBL_MINS"));


        // This day's getData list feeds the nested list, and notifyDataSetChanged then redraws it.
        LoginLogAdapter loginLogAdapter = new LoginLogAdapter(arrayList.get(position).getData());
        holder.recyclerDailyEarning.setAdapter(loginLogAdapter);
        loginLogAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvWeekDaty)
        TextView tvWeekDaty;
        @BindView(R.id.recyclerDailyEarning)
        RecyclerView recyclerDailyEarning;
        @BindView(R.id.tvOrderAmount)
        TextView tvOrderAmount;
        @BindView(R.id.cardDailyEarning)
                CardView cardDailyEarning;
        @BindView(R.id.viewDateDevider)
                View viewDateDevider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap passes this holder's own card and divider, so the tapped row becomes
                    // the expanded one.
                    setRecyclerVisible(cardDailyEarning,viewDateDevider);
                }
            });
        }

        // expands the given day and collapses the one expanded before
        public void setRecyclerVisible(CardView cardDailyEarning, View viewDateDevider) {
            // With nothing expanded yet, the tapped day simply becomes the expanded pair.
            // Otherwise the old pair is collapsed first, unless it is the row tapped, in which
            // case that row stays open.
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

    public void updateData(List<PayloadLoginLogDetail> loginLogDetailList) {

        // Clears and refills the held list, then rebinds every row, which expands position 0
        // again.
        arrayList.clear();
        arrayList.addAll(loginLogDetailList);
        notifyDataSetChanged();
    }

    public void setListener(LoginHistoryDetailAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        public void select(int pos);
    }
}
