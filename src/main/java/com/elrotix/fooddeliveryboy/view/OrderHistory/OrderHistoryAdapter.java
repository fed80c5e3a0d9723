/*
 * Shows past orders in a RecyclerView, one row per entry in the list it holds. The list passed to
 * the constructor is the one displayed, and addOrderList replaces its contents in place and
 * redraws every row. Each ViewHolder fills its row from the entry at the bound position and
 * reports taps to the listener registered with setListener.
 */
package com.elrotix.fooddeliveryboy.view.OrderHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.pastorderhistoryapiresponse.Payload_PastOrderHistory;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.utilis.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {


    /**
     * The constructor replaces this with its argument, so this initial list is never the one
     * displayed.
     */
    List<Payload_PastOrderHistory> mOrderList = new ArrayList<>();
    Context mContext;
    onItemClick onItemClick;
    AppPrefrence appPrefrence;

    public OrderHistoryAdapter(Context mContext, List<Payload_PastOrderHistory> mOrderList) {
        this.mOrderList = mOrderList;
        this.mContext = mContext;
        appPrefrence = AppPrefrence.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_history, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * Clears and refills the list object the constructor received, so the caller's list changes as
     * well. notifyDataSetChanged then rebinds every row rather than animating single changes.
     */
    public void addOrderList(List<Payload_PastOrderHistory> mOrderList) {
        this.mOrderList.clear();
        this.mOrderList.addAll(mOrderList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtOrderName;
        private TextView mTxtDate_Time;
        private TextView mTxtPrice;
        private RoundImageView mImageView;
        private TextView mTxtOrderStatus;

        public ViewHolder(View view) {
            super(view);
            mTxtOrderName = view.findViewById(R.id.itemOrderHistory_txtName);
            mTxtDate_Time = view.findViewById(R.id.itemOrderHistory_txtDate_Time);
            mTxtPrice = view.findViewById(R.id.itemOrderHistory_txtPrice);
            mImageView = view.findViewById(R.id.itemOrderHistory_iv);
            mTxtOrderStatus = view.findViewById(R.id.itemOrderHistory_txtDeliveryStatus);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it matches the row's current place
                    // after any list update. setListener must have been called before the first
                    // tap.
                    onItemClick.select(getAdapterPosition());
                }
            });

        }

        public void bindView(int pos) {
            mTxtOrderName.setText("" + mOrderList.get(pos).getRestaurant_name());
            // Locale.US fixes a dot and two decimals whatever the device language, so an earning
            // of 12.5 in USD shows as 12.50 USD.
            mTxtPrice.setText(String.format(Locale.US, "%.2f", mOrderList.get(pos).getDelivery_boy_earning()) + " " + mOrderList.get(pos).getCurrency());
            // Moves the date to day/month/year order; the server's 24-hour time shows on the
            // 12-hour clock with AM/PM.
            mTxtDate_Time.setText(GlobalMethods.changeDateFormat(mOrderList.get(pos).getCreated_at(), "yyyy-MM-dd HH:mm a", "dd/MM/yyyy hh:mm a"));
            GlobalMethods.loadImage(mContext, mOrderList.get(pos).getRestarurant_photo(), mImageView, R.drawable.placeholder, R.drawable.placeholder);

            // Only the exact, case-sensitive status delivered gets the delivered label and dark
            // colour. Any other value, such as cancelled, shows as rejected in orange.
            if (mOrderList.get(pos).getStatus().equals("delivered")) {
                mTxtOrderStatus.setText("" + appPrefrence.getLanguageString("LBL_DELIVERED"));
                mTxtOrderStatus.setTextColor(mContext.getResources().getColor(R.color.black404852));
            } else {
                mTxtOrderStatus.setText("" + appPrefrence.getLanguageString("LBL_REJECTED"));
                mTxtOrderStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            }
        }
    }

    public interface onItemClick {
        void select(int pos);
    }

    public void setListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
