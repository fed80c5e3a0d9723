/*
 * Top-level FAQ screen that lists the titles from FAQModel.getList() in a RecyclerView. A tap on a
 * row opens FAQDetailFragment with that row's title, and FAQDetailFragment in turn lists the same
 * FAQModel.getList() entries under that title. Each row of that second list opens
 * FAQWebViewFragment, giving three screens pushed through mActivity.setFragment. The lifecycle
 * order matches the detail screen: inflate, bind with ButterKnife, build the adapter, then reset
 * the toolbar on each resume.
 */
package com.elrotix.fooddeliveryboy.view.Help.FAQ;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.model.FAQModel;

import java.util.ArrayList;
import java.util.List;

public class FaqCategoryFragment extends BaseFragment {

    /**
     * Null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;

    @BindView(R.id.tv_lbl_no_data)
    TextView tvLblNoData;


    private FAQAdapter faqAdapter;

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faq_category, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initView, which calls methods on rvFaq.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        List<FAQModel> faqList = FAQModel.getList();

        // Logs the entry count at error level.
        Log.e("faqList", "faqList" + faqList.size());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvFaq.setLayoutManager(layoutManager);
        // The adapter keeps this list by reference.
        faqAdapter = new FAQAdapter(faqList);
        rvFaq.setAdapter(faqAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume, so returning from a detail screen replaces its category title
        // with "FAQ".
        setHeader();
    }

    private void setHeader() {
        mActivity.tv_toolbar_title.setText("FAQ");
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }


    /**
     * Inner, non-static class, which lets the row click handler call the fragment's mActivity.
     */
    public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder> {

        List<FAQModel> arrayList = new ArrayList<FAQModel>();

        public FAQAdapter(List<FAQModel> arrayList) {
            this.arrayList = arrayList;
        }


        public class FAQViewHolder extends RecyclerView.ViewHolder {

            TextView tv_privacy_policy_title;
            TextView tv_privacy_policy_discription;
            ImageView iv_next;

            public FAQViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_privacy_policy_title = itemView.findViewById(R.id.tv_privacy_policy_title);
                iv_next = itemView.findViewById(R.id.iv_next);

            }
        }

        @NonNull
        @Override
        public FAQViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Shares the listrow_help row layout with the detail screen's adapter.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_help, parent, false);
            return new FAQViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FAQViewHolder holder, final int position) {
            // With zero entries getItemCount returns 0, so this method is not reached.
            if (arrayList.size() > 0 && arrayList != null) {
                holder.tv_privacy_policy_title.setText(arrayList.get(position).getmTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is both the label of the next screen and its toolbar text;
                        // concatenating with "" turns null into "null".
                        mActivity.setFragment(new FAQDetailFragment("" + arrayList.get(position).getmTitle()), true);

                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // RecyclerView calls this often, so the log line repeats on each layout pass.
            Log.e("arrayList", "arrayList" + arrayList.size());
            return arrayList.size();
        }
    }
}
