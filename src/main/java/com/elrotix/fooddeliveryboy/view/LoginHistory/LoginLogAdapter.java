/*
 * Lists one session per DatumLoginLogDetail, showing its formatted online and offline times and
 * its length as hours and minutes. The adapter reads straight from the list reference given to its
 * constructor. Changes the caller makes to that list later therefore appear once a notify call
 * redraws the rows. Every row shows a divider except the last.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse.DatumLoginLogDetail;

import java.util.ArrayList;
import java.util.List;

public class LoginLogAdapter extends RecyclerView.Adapter<LoginLogAdapter.LoginLogViewHolder>
{

    /**
     * This empty list is replaced by the constructor's argument.
     */
    List<DatumLoginLogDetail> arrayList = new ArrayList<>();

    public LoginLogAdapter(List<DatumLoginLogDetail> arrayList)
    {
        this.arrayList = arrayList;
    }

    @Override
    public LoginLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_horizontal_list, parent, false);
        return new LoginLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoginLogViewHolder holder, int position)
    {
        holder.tvKey.setText(arrayList.get(position).getFormattedOnlineTime() + " - " + arrayList.get(position).getFormattedOfflineTime());
        // diff time is in minutes
        int hours = arrayList.get(position).getDiffTime().intValue() / 60;
        int minutes = arrayList.get(position).getDiffTime().intValue() % 60;
        holder.tvValue.setText(hours + "h " + minutes + "m");

        // Only the last row hides its divider, and with a single item position 0 is the last.
        // Because row views are recycled, the else branch restores the divider on a reused row.
        if (position == arrayList.size() - 1){
            holder.viewTransDevider.setVisibility(View.GONE);
        } else {
            holder.viewTransDevider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount()
    {
        return arrayList.size();
    }

    public class LoginLogViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tvKey)
        TextView tvKey;

        @BindView(R.id.tvValue)
        TextView tvValue;

        @BindView(R.id.viewTransDevider)
        View viewTransDevider;

        public LoginLogViewHolder(View itemView)
        {
            super(itemView);
            // Binding fills tvKey, tvValue and the divider before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
        }
    }
}
