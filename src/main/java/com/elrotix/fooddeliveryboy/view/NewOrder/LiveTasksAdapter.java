package com.elrotix.fooddeliveryboy.view.NewOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.orderlistingapiresponse.Payload_OrderListApiReponse;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the live orders of LiveTasksFragment: order id, amount, restaurant, restaurant and
 * customer addresses and the time the order was placed. Taps are reported as adapter positions
 * through onItemClick, which setListener supplies.
 */
public class LiveTasksAdapter extends RecyclerView.Adapter<LiveTasksAdapter.ViewHolder> {

    List<Payload_OrderListApiReponse> mOrderList = new ArrayList<>();
    Context mContext;
    onItemClick onItemClick;
    AppPrefrence appPrefrence;

    public LiveTasksAdapter(List<Payload_OrderListApiReponse> mOrderList, Context mContext) {
        // The caller's list is kept by reference, so positions reported by taps index that list.
        this.mOrderList = mOrderList;
        this.mContext = mContext;
        appPrefrence = AppPrefrence.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_live_task, viewGroup, false);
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderId;
        private TextView tvOrderAmount;
        private TextView tvRestaurantName;
        private TextView tvRestaurantAddress;
        private TextView tvCustomerAddress;
        private TextView tvOrderDateTime;

        public ViewHolder(View view) {
            super(view);
            tvOrderId = view.findViewById(R.id.tvOrderId);
            tvOrderAmount = view.findViewById(R.id.tvOrderAmount);
            tvRestaurantName = view.findViewById(R.id.tvRestaurantName);
            tvRestaurantAddress = view.findViewById(R.id.tvRestaurantAddress);
            tvCustomerAddress = view.findViewById(R.id.tvCustomerAddress);
            tvOrderDateTime = view.findViewById(R.id.tvOrderDateTime);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setListener must have been called before any row is tapped. The position is
                    // read at tap time.
                    onItemClick.select(getAdapterPosition());
                }
            });
        }

        public void bindView(int pos) {
            tvOrderId.setText("" + appPrefrence.getLanguageString("LBL_ORDER_ID") + " " + mOrderList.get(pos).getOrderId());
            // Locale.US keeps a dot as the decimal separator, followed by the cached currency.
            tvOrderAmount.setText(String.format(Locale.US, "%.2f", mOrderList.get(pos).getOrderAmount()) + " " + appPrefrence.getString("USER_CURRENCYID"));
            tvRestaurantName.setText("" + mOrderList.get(pos).getRestaurantName());
            tvRestaurantAddress.setText("" + mOrderList.get(pos).getRestaurantAddress());
            tvCustomerAddress.setText("" + mOrderList.get(pos).getCustomerAddress());
            // Moves the date to day/month/year order; the server's 24-hour time shows on the
            // 12-hour clock with AM/PM.
            tvOrderDateTime.setText(GlobalMethods.changeDateFormat(mOrderList.get(pos).getCreatedAt(), "yyyy-MM-dd HH:mm a", "dd/MM/yyyy hh:mm a"));
        }
    }

    public interface onItemClick {
        void select(int pos);
    }

    public void setListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
