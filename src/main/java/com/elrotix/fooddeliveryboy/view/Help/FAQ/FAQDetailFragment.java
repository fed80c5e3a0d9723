/*
 * Shows FAQ entry titles in a vertical RecyclerView, and a tap on a row opens FAQWebViewFragment.
 * onCreateView inflates the layout, and onViewCreated binds the views with ButterKnife before
 * initView attaches the adapter. onResume calls setHeader, so the shared toolbar gets this
 * category title and a back arrow every time the fragment returns to the foreground. The inner
 * adapter holds the list from FAQModel.getList() and reads a row's title both to display it and,
 * on a click, to pass it as the web fragment's URL argument.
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

/**
 * Lists the FAQ entries under one category. The rows come from FAQModel.getList();
 * faqCategoryTitle is used only for the toolbar title.
 */
public class FAQDetailFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onViewCreated, so it is null until then.
     */
    @BindView(R.id.rv_faqdetail)
    RecyclerView rvFaqDetail;

    @BindView(R.id.tv_lbl_no_data)
    TextView tvLblNoData;

    /**
     * Replaced by the constructor argument, and read in setHeader on every resume.
     */
    String faqCategoryTitle = "";

    private FAQDetailAdapter faqDetailAdapter;

    View view;

    public FAQDetailFragment(String faqCategoryTitle) {
        this.faqCategoryTitle = faqCategoryTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_faqdetail, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initView, which uses rvFaqDetail; without the binding that call would
        // throw a NullPointerException.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, because FAQWebViewFragment sets the title to "FAQ";
        // coming back from it restores this category's title and click handler.
        setHeader();
    }

    private void initView() {
        List<FAQModel> faqList = FAQModel.getList();

        // Logs only the entry count, and does so at error level.
        Log.e("faqList", "faqList" + faqList.size());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvFaqDetail.setLayoutManager(layoutManager);
        // The adapter keeps a reference to this same list object and does not copy it.
        faqDetailAdapter = new FAQDetailAdapter(faqList);
        rvFaqDetail.setAdapter(faqDetailAdapter);

    }

    private void setHeader() {
        // String concatenation turns a null title into the text "null" instead of throwing.
        mActivity.tv_toolbar_title.setText("" + faqCategoryTitle);
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        // The toolbar's listener is replaced on each resume, so the back arrow acts for whichever
        // fragment resumed last.
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }

    /**
     * Not static, so its click handlers can reach the enclosing fragment's mActivity.
     */
    public class FAQDetailAdapter extends RecyclerView.Adapter<FAQDetailAdapter.FAQDetailViewHolder> {

        /**
         * This empty list is overwritten by the constructor argument.
         */
        List<FAQModel> arrayList = new ArrayList<FAQModel>();

        public FAQDetailAdapter(List<FAQModel> arrayList){
            this.arrayList = arrayList;
        }


        /**
         * Only the title and arrow views are looked up here; the description field is not assigned
         * by this class.
         */
        public class FAQDetailViewHolder extends RecyclerView.ViewHolder {

            TextView tv_privacy_policy_title;
            TextView tv_privacy_policy_discription;
            ImageView iv_next;

            public FAQDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_privacy_policy_title= itemView.findViewById(R.id.tv_privacy_policy_title);
                iv_next = itemView.findViewById(R.id.iv_next);

            }
        }

        @NonNull
        @Override
        public FAQDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Uses the listrow_help row layout, which FaqCategoryFragment's adapter also uses.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_help, parent, false);
            return new FAQDetailViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FAQDetailViewHolder holder, final int position) {
            // With an empty list, getItemCount returns 0, so RecyclerView never calls this method.
            if (arrayList.size() > 0 && arrayList != null) {
                holder.tv_privacy_policy_title.setText(arrayList.get(position).getmTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the title at click time, using the position captured when the row
                        // was bound.
                        String strTitle = arrayList.get(position).getmTitle();
                        // The title string is passed as FAQWebViewFragment's web_url, which that
                        // fragment hands to WebView.loadUrl.
                        mActivity.setFragment(new FAQWebViewFragment("" + strTitle), true);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }
}
