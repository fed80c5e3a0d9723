/*
 * Shows one card per week of earnings, with the week title, its date range, and its total in that
 * week's own currency. Labels come from AppPrefrence language strings looked up at bind time. The
 * row whose type equals the translated this-week label also gets an in-progress badge. Taps report
 * the row position to the listener from setListener.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.annotation.SuppressLint;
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
import com.elrotix.fooddeliveryboy.model.earningapiresponse.Log_EarningApiReponse;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EarningHistoryAdapter extends RecyclerView.Adapter<EarningHistoryAdapter.ViewHolder> {

    onItemClick onItemClick;
    AppPrefrence appPrefrence;


    List<Log_EarningApiReponse> arrayList = new ArrayList<>();
    Context mContext;

    public EarningHistoryAdapter(List<Log_EarningApiReponse> arrayList, Context mContext) {
        // Fetched once here with the given context and reused for the label lookups of every bound
        // row.
        this.appPrefrence = AppPrefrence.getInstance(mContext);
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    public EarningHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_week_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The week type is compared with the translated label text, not with a key, so the badge
        // appears only when the data carries that same text. The "" + turns a null label into the
        // text "null" instead of failing.
        if (arrayList.get(position).getType().equals("" + appPrefrence.getLanguageString("LBL_THIS_WEEK"))) {
            holder.btnWeekInProgress.setVisibility(View.VISIBLE);
            holder.btnWeekInProgress.setText("" + appPrefrence.getLanguageString("LBL_WEEK_IN_PROGRESS"));
        } else {
            // Hidden explicitly because a recycled holder may still show the badge from a
            // current-week row.
            holder.btnWeekInProgress.setVisibility(View.GONE);
        }

        holder.tvWeekTitle.setText(arrayList.get(position).getType());
        holder.tvWeekRange.setText(arrayList.get(position).getWeeks());
        // Formatted to two decimals in Locale.US, so an earning of 250.0 with currency "EUR" reads
        // "250.00 EUR".
        holder.tvWeekEarnings.setText(String.format(Locale.US, "%.2f", arrayList.get(position).getEaning()) + " " + arrayList.get(position).getCurrency());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.btnWeekInProgress)
        Button btnWeekInProgress;

        @BindView(R.id.tvWeekTitle)
        TextView tvWeekTitle;

        @BindView(R.id.tvWeekEarnings)
        TextView tvWeekEarnings;

        @BindView(R.id.tvWeekRange)
        TextView tvWeekRange;

        @BindView(R.id.llWeekView)
        LinearLayout llWeekView;

        @BindView(R.id.cardWeekView)
        CardView cardWeekView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION while an update is
                    // pending. The listener is read at tap time and must already be set.
                    onItemClick.select(getAdapterPosition());
                }
            });
        }
    }

    public void setListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void select(int position);
    }

}
