/*
 * Lists the orders of one day, one row per order, showing the order id and the delivery earning in
 * the given currency. Rows are inflated from listrow_horizontal_list. updateData swaps in new
 * contents and redraws every row, and each tap passes its row position to the listener set with
 * setListener.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.DatumOrderEarningLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EarningDailyAdapter extends RecyclerView.Adapter<EarningDailyAdapter.ViewHolder> {

    onItemClick onItemClick;


    /**
     * Holds the very list given to the constructor, so updateData also changes that caller's list.
     */
    List<DatumOrderEarningLog> arrayList = new ArrayList<>();
    Context mContext;
    String currency;

    public EarningDailyAdapter(List<DatumOrderEarningLog> arrayList, Context mContext,String currency) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.currency = currency;
    }

    public EarningDailyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_horizontal_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tvKey.setText(arrayList.get(position).getOrderId());
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so an earning
        // of 12.5 with currency "USD" shows "12.50 USD".
        holder.tvValue.setText(String.format(Locale.US, "%.2f", arrayList.get(position).getDeliveryBoyEarning()) + " " + currency);

        // Only the last row drops its divider. The else branch is needed because a recycled holder
        // may still have its divider hidden.
        if(position == arrayList.size()-1){
            holder.viewTransDevider.setVisibility(View.GONE);
        }else{
            holder.viewTransDevider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvValue)
        TextView tvValue;

        @BindView(R.id.tvKey)
        TextView tvKey;

        @BindView(R.id.viewTransDevider)
        View viewTransDevider;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read from the adapter at tap time, so it can be set after
                    // holders exist, but it must already be set when a row is tapped.
                    onItemClick.select(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Clears and refills the current list in place, then tells RecyclerView that every row may
     * have changed.
     */
    public void updateData(List<DatumOrderEarningLog> dataList) {
        arrayList.clear();
        arrayList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void select(int position);
    }

}
