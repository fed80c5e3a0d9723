/*
 * Shows login history as a list of week cards, one per Log_LoginHistoryApiResponse. Each bound row
 * shows the item's type as its title, its weeks text as its range and its hour value split into
 * hours and minutes. A row is styled as highlighted when isClicked is true. A tap reports the
 * row's adapter position through the onItemClick listener given to setListener, and updateList
 * replaces the contents and redraws every row.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.loginhistoryapiresponse.Log_LoginHistoryApiResponse;
import com.elrotix.fooddeliveryboy.utilis.SetFontTypeFace;

import java.util.ArrayList;
import java.util.List;

public class LoginHistoryAdapter extends RecyclerView.Adapter<LoginHistoryAdapter.ViewHolder> {

    /**
     * Receives taps; it must be set through setListener before a row is tapped, because the click
     * handler calls it directly.
     */
    onItemClick onItemClick;
    /**
     * The constructor assigns the caller's list directly, so this is the caller's list, not a
     * copy, and updateList changes the caller's list too.
     */
    List<Log_LoginHistoryApiResponse> arrayList = new ArrayList<>();
    Context mContext;

    public LoginHistoryAdapter(List<Log_LoginHistoryApiResponse> arrayList, Context context) {
        this.arrayList = arrayList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrow_week_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // In every row the in-progress button stays hidden and the earnings text is shown.
        holder.btnWeekInProgress.setVisibility(View.GONE);
        holder.tvWeekEarnings.setVisibility(View.VISIBLE);
        // the value is in minutes; show it as hours and minutes
        int hour = arrayList.get(position).getHour() / 60;
        int min = arrayList.get(position).getHour() % 60;

        // Example: a value of 135 gives 135 / 60 = 2 and 135 % 60 = 15, so the text reads 2h 15m.
        holder.tvWeekEarnings.setText(hour + "h " + min + "m");
        // Both branches set the same card colour, fonts and text colours, so a recycled holder
        // never keeps the other style. A clicked item gets an orange card, white text, a regular
        // title and a bold range; any other item gets a white card, dark text, a bold title and a
        // regular range.
        if (arrayList.get(position).isClicked()) {
            holder.cardWeekView.setCardBackgroundColor(mContext.getResources().getColor(R.color.orange));
            holder.tvWeekTitle.setTypeface(SetFontTypeFace.setSFProTextRegular(mContext));
            holder.tvWeekTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvWeekEarnings.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvWeekRange.setTypeface(SetFontTypeFace.setSFProTextBold(mContext));
            holder.tvWeekRange.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.cardWeekView.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvWeekTitle.setTypeface(SetFontTypeFace.setSFProTextBold(mContext));
            holder.tvWeekTitle.setTextColor(mContext.getResources().getColor(R.color.black404852));
            holder.tvWeekEarnings.setTextColor(mContext.getResources().getColor(R.color.black404852));
            holder.tvWeekRange.setTypeface(SetFontTypeFace.setSFProTextRegular(mContext));
            holder.tvWeekRange.setTextColor(mContext.getResources().getColor(R.color.black404852));
        }
        holder.tvWeekTitle.setText(arrayList.get(position).getType());
        holder.tvWeekRange.setText(arrayList.get(position).getWeeks());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvWeekTitle)
        TextView tvWeekTitle;
        @BindView(R.id.tvWeekEarnings)
        TextView tvWeekEarnings;
        @BindView(R.id.tvWeekRange)
        TextView tvWeekRange;
        @BindView(R.id.btnWeekInProgress)
        Button btnWeekInProgress;
        @BindView(R.id.llWeekView)
        LinearLayout llWeekView;
        @BindView(R.id.cardWeekView)
        CardView cardWeekView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, not on each bind, and reads the position
            // at tap time, so it stays correct after the holder is reused for another item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.select(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Empties the held list, copies the new items into it and then redraws all rows.
     */
    public void updateList(List<Log_LoginHistoryApiResponse>loginHistoryList) {

        arrayList.clear();
        arrayList.addAll(loginHistoryList);
        notifyDataSetChanged();
    }

    public void setListener(LoginHistoryAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        public void select(int pos);
    }
}
