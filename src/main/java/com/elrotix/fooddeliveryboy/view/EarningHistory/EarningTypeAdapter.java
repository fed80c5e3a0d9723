package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.EarningTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of earning types above a week's earning logs. Each entry shows its title and its amount
 * in its currency; the selected one is underlined. Tapping an entry selects it and reports its
 * position.
 */
public class EarningTypeAdapter extends RecyclerView.Adapter<EarningTypeAdapter.ViewHolder> {

    OnItemClick onItemClick;

    List<EarningTypeModel> arrayList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so the caller fills it and notifies this adapter.
     */
    public EarningTypeAdapter(List<EarningTypeModel> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public EarningTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_horizontal_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvKey.setText(arrayList.get(position).getTitle());
        holder.tvValue.setText(arrayList.get(position).getAmount() + " " + arrayList.get(position).getCurrency());

        // The divider under the row marks the selected type.
        if (arrayList.get(position).isSelected()) {
            holder.viewTransDevider.setVisibility(View.VISIBLE);
        } else {
            holder.viewTransDevider.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvKey;
        TextView tvValue;
        View viewTransDevider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tvKey);
            tvValue = itemView.findViewById(R.id.tvValue);
            viewTransDevider = itemView.findViewById(R.id.viewTransDevider);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Only the tapped type stays selected.
                    for (int i = 0; i < arrayList.size(); i++) {
                        arrayList.get(i).setSelected(i == position);
                    }
                    notifyDataSetChanged();
                    // setListener must be called before any type is tapped.
                    onItemClick.onPosition(position);
                }
            });
        }
    }

    public void setListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onPosition(int position);
    }

}
