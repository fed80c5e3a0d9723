/*
 * Lists incentive earning log entries as key/value rows, one row per entry. Each row shows the
 * entry's history id and its amount with two decimals and the currency. The divider under each row
 * is hidden on the last row only. The constructor keeps a reference to the list it is given rather
 * than a copy. updateData empties and refills that same list before redrawing, so the caller's
 * list changes with it.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.DatumIncentiveEarningLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveDailyAdapter extends RecyclerView.Adapter<IncentiveDailyAdapter.IncentiveDailyViewHolder> {

    Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    List<DatumIncentiveEarningLog> arrayList = new ArrayList<>();
    String currency;

    /**
     * arrayList must not be null, because its size is read for the log line right away.
     */
    public IncentiveDailyAdapter(List<DatumIncentiveEarningLog> arrayList, Context mContext,String currency) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.currency=currency;
        Log.e("EarningsData", "EarningDailyAdapter , alDate.size()==> " + arrayList.size());
    }

    @NonNull
    @Override
    public IncentiveDailyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_horizontal_list, parent, false);
        IncentiveDailyViewHolder holder = new IncentiveDailyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final IncentiveDailyViewHolder holder, final int position) {
        holder.tvKey.setText(arrayList.get(position).getIncentiveHistoryId());
        // Locale.US keeps a dot as the decimal separator on any device; for example, an amount of
        // 12.5 with currency "INR" shows as "12.50 INR".
        holder.tvValue.setText(String.format(Locale.US, "%.2f", arrayList.get(position).getAmount()) + " " + currency);
        // The last row has no divider below it
        if (position==(arrayList.size() - 1)){
            holder.viewTransDevider.setVisibility(View.GONE);
        } else {
            // The else branch is needed because holders are recycled: a holder last used for the
            // final row would otherwise keep its divider hidden.
            holder.viewTransDevider.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * notifyDataSetChanged redraws every row, so the divider of a row that was last before the
     * update is recalculated.
     */
    public void updateData(List<DatumIncentiveEarningLog> data) {
        arrayList.clear();
        arrayList.addAll(data);
        notifyDataSetChanged();
    }

    public class IncentiveDailyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvKey)
        TextView tvKey;
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.viewTransDevider)
        View viewTransDevider;

        public IncentiveDailyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvKey, tvValue and viewTransDevider through the generated
            // binding class; the fields are null until this call.
            ButterKnife.bind(this, itemView);

        }

    }
}
