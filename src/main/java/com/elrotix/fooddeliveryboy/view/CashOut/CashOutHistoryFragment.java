/*
 * Builds the withdrawal history screen. onViewCreated fills the month names from language strings
 * and the last five years, points both spinners at the current month and year, and asks the server
 * for that month's withdrawals and cash-out balance. Each fetch shows a shimmer placeholder and a
 * zero balance. A good answer then fills in the balance and either a list of rows or an
 * empty-state message. mMonth and mYear hold the pair that the next fetch sends: each spinner
 * changes one of them and refetches with the other. The inner adapter turns each withdrawal into a
 * row with its id, a signed amount and a reformatted time.
 */
package com.elrotix.fooddeliveryboy.view.CashOut;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.MonthModel;
import com.elrotix.fooddeliveryboy.model.withdrahistoryapiresponse.WithDrawHistoryApiResponse;
import com.elrotix.fooddeliveryboy.model.withdrawrequestapiresponse.DataWithDrawHistoryApiResponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.widgets.NDSpinner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Shows the withdrawal history and credit balance for one month and year, which the user picks
 * from two spinners. Every change of either spinner fetches that month again from the server,
 * dropping a fetch still on its way.
 */
public class CashOutHistoryFragment extends BaseFragment {

    @BindView(R.id.tvCreditBalanceLBL)
    TextView tvCreditBalanceLBL;
    @BindView(R.id.tvCreditBalance)
    TextView tvCreditBalance;
    @BindView(R.id.spMonth)
    NDSpinner spMonth;
    @BindView(R.id.tvSpMonth)
    TextView tvSpMonth;
    @BindView(R.id.imgSpMonth)
    ImageView imgSpMonth;
    @BindView(R.id.rlSpMonth)
    RelativeLayout rlSpMonth;
    @BindView(R.id.spYear)
    NDSpinner spYear;
    @BindView(R.id.tvSpYear)
    TextView tvSpYear;
    @BindView(R.id.imgSpYear)
    ImageView imgSpYear;
    @BindView(R.id.rlSpYear)
    RelativeLayout rlSpYear;
    @BindView(R.id.rvCashout)
    ShimmerRecyclerView rvCashout;
    @BindView(R.id.tvNoCreditBalance)
    TextView tvNoCreditBalance;
    /**
     * Set in onCreateView and used once, in onDestroyView, to release the bound views.
     */
    Unbinder unbinder;
    private View view;

    private CashOutAdapter cashoutAdapter;
    /**
     * Index i holds month i+1, so a spinner position maps straight to a month number: position 0
     * is "01" and position 11 is "12".
     */
    private List<MonthModel> monthModelList = new ArrayList<MonthModel>();
    /**
     * Holds the current year and the four before it, newest first, so position 0 is the current
     * year.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthNameList = new ArrayList<>();
    /**
     * Holds only the rows of the last good answer.
     */
    private List<DataWithDrawHistoryApiResponse> withDrawHistoryList = new ArrayList<>();
    /**
     * mMonth ("01" to "12") and mYear are the strings that every fetch sends; both start at
     * today's month and year.
     */
    private String currentdate, currentmonth, currentyear, mMonth, mYear;
    private ArrayAdapter<String> adapterMonth, adapterYear;



    /**
     * Sent as the first argument of every history request.
     */
    String userType = "delivery_boy";
    private double totalAmount =0.0;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cash_out_history,container,false);

        // Binding here, before onViewCreated runs, lets initView and setLabel use the view fields.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView starts the first fetch, and setLabel only sets the two fixed labels.
        initView();
        setLabel();
    }

    /**
     * Sets the screen's two fixed labels from the language strings held in appPrefrence.
     */
    private void setLabel() {
        tvCreditBalanceLBL.setText(""+appPrefrence.getLanguageString("LBL_TOATAL_CREDIT_BALANCE"));
        tvNoCreditBalance.setText(""+appPrefrence.getLanguageString("LBL_NO_CREDIT_HISTORY_AVAILABLE_FOR_MONTH"));

    }

    /**
     * Every list is rebuilt here, so a recreated view does not append a second set of months or
     * years to lists that the fragment has kept.
     */
    private void initView() {

        yearList = new ArrayList<>();
        monthModelList = new ArrayList<>();
        monthNameList = new ArrayList<>();
        // Each entry pairs a translated name with the two-digit number sent to the server.
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_JANUARY"), "01"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_FEBRUARY"), "02"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_MARCH"), "03"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_APRIL"), "04"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_MAY"), "05"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_JUNE"), "06"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_JULY"), "07"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_AUGUST"), "08"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_SEPTEMBER"), "09"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_OCTOBER"), "10"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_NOVEMBER"), "11"));
        monthModelList.add(new MonthModel(""+appPrefrence.getLanguageString("LBL_DECEMBER"), "12"));


        // monthNameList is what the spinner displays. It must stay in the same order as
        // monthModelList, because the listener reads the month number at the same position.
        for (int i=0; i<monthModelList.size(); i++){
            monthNameList.add(monthModelList.get(i).getmMonthName());
        }

        Calendar cd = Calendar.getInstance();
        currentyear = String.valueOf(cd.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, hence the +1. March gives 2, which becomes "3" and is
        // padded below to "03".
        currentmonth = String.valueOf(cd.get(Calendar.MONTH) + 1);
        currentdate = String.valueOf(cd.get(Calendar.DATE));


        if (currentmonth.length() == 1) {
            currentmonth = "0" + currentmonth;
        }
        // If the calendar year is Y, this adds Y, Y-1, Y-2, Y-3 and Y-4.
        for (int i=0; i<5; i++){
            yearList.add(String.valueOf(cd.get(Calendar.YEAR)-i));
        }

        Log.e("current","Date "+ currentdate);
        Log.e("current","Month"+currentmonth);
        Log.e("current","Year "+currentyear);

        // Set before setSpinnerAdapter, because the spinner callbacks and setRecyclerView read
        // both values to build the request.
        mMonth = currentmonth;
        mYear = currentyear;


        setSpinnerAdapter();
        setRecyclerView();
    }

    /**
     * Builds both spinners from the lists filled in initView. Each selection change updates mMonth
     * or mYear and the matching label, then refetches.
     */
    private void setSpinnerAdapter() {


        adapterMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_view, monthNameList);

        // The listener is attached before the adapter and the initial selection, so the spinner's
        // report of that selection also sets the label and fetches.
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View view, int position, long id) {
                //Get the selected item here
                mMonth = monthModelList.get(position).getmMonthNumber();
                // The label over the spinner shows the chosen name; onViewClicked opens the
                // spinner when its surrounding row is tapped.
                tvSpMonth.setText(""+monthModelList.get(position).getmMonthName());
                // Refetches with the new month and the year already held in mYear.
                callWithDrawHistoryApiList(userType, appPrefrence.getUserId(),mMonth,mYear);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        adapterMonth.setDropDownViewResource(R.layout.spinner_dropdown_view);
        spMonth.setAdapter(adapterMonth);
        // The position is the month number minus one, so "03" selects index 2, which is March.
        spMonth.setSelection(Integer.parseInt(currentmonth)-1);



        adapterYear = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_view, yearList);

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View view, int position, long id) {
                //Get the selected item here
                mYear = yearList.get(position);
                tvSpYear.setText(yearList.get(position));
                // Refetches with the month already held in mMonth and the new year.
                callWithDrawHistoryApiList(userType, appPrefrence.getUserId(),mMonth,mYear);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapterYear.setDropDownViewResource(R.layout.spinner_dropdown_view);
        // There is no setSelection here because the spinner starts at position 0, which is the
        // current year.
        spYear.setAdapter(adapterYear);

    }


    /**
     * Sets up the vertical list and starts the first fetch for mMonth and mYear.
     */
    public void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvCashout.setLayoutManager(layoutManager);

        // Shows a zero balance in the stored currency until the first answer arrives.
        tvCreditBalance.setText("0.00"+" " +appPrefrence.getString("USER_CURRENCYID"));

         // This fetch and the spinners' first selection reports can each start a request for the
         // same month; each new request clears the one before it.
         callWithDrawHistoryApiList(userType,appPrefrence.getUserId(),mMonth,mYear);

    }


    /*-------------------------------Call WithDraw history List Api-----------------------------*/
    private void callWithDrawHistoryApiList(String userType, String userId, String month, String year) {
        // A fetch still on its way is for a month no longer picked: its answer must not come last.
        disposables.clear();
        // When offline, no request is sent, and the list and balance on screen stay as they were.
        boolean isInternet = GlobalMethods.isInternetAvailable(mActivity);
        if (!isInternet) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")
                    , "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<WithDrawHistoryApiResponse>> call = apiService.callWithDrawHistoryApi(userType,userId,month, year,""+appPrefrence.getLanguageString("LANGUAGE_CODE"));

            // Runs the request on the IO scheduler and delivers every callback on the main thread,
            // where the views are touched.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<WithDrawHistoryApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so that a later fetch, or the destruction of the view,
                            // can cancel this one.
                            disposables.add(d);

                            // Puts the screen into its loading state: a zero balance, the list
                            // visible with a placeholder, and the empty-state text hidden.
                            tvCreditBalance.setText("0.00"+" " +appPrefrence.getString("USER_CURRENCYID"));

                            tvNoCreditBalance.setVisibility(View.GONE);
                            rvCashout.setVisibility(View.VISIBLE);
                            // Without this, hiding the placeholder would bring back the previous
                            // month's rows when this month's answer fills no list.
                            rvCashout.setAdapter(null);
                            rvCashout.showShimmerAdapter();
                        }

                        @Override
                        public void onNext(Response<WithDrawHistoryApiResponse> response) {

                            // Hides the placeholder only when one is showing; onComplete makes the
                            // same check afterwards.
                            if (rvCashout.getShimmerAdapter() != null){
                                rvCashout.hideShimmerAdapter();
                            }
                            totalAmount=0.0;


                            if (response.code() == 200) {
                                // The list is filled only when the HTTP code is 200 and the body
                                // status is the string "200". Any other body status leaves the
                                // loading state set in onSubscribe, minus the shimmer: an empty
                                // list.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {


                                    // A fresh list is made instead of clearing the old one,
                                    // because the adapter from the previous answer still holds the
                                    // old list.
                                    withDrawHistoryList = new ArrayList<>();
                                    withDrawHistoryList.addAll(response.body().getPayload().getData());

                                    // The balance always has two decimals with a dot, so 1234.5
                                    // becomes "1234.50", followed by the currency from the answer.
                                    tvCreditBalance.setText(String.format(Locale.US, "%.2f", response.body().getPayload().getCashout_balance()) + " "+response.body().getPayload().getCurrency());



                                    // This choice decides whether the list or the no-history
                                    // message is visible; onSubscribe had set both to the
                                    // list-visible state.
                                    if (withDrawHistoryList.size() > 0 && withDrawHistoryList != null) {
                                        tvNoCreditBalance.setVisibility(View.GONE);
                                        rvCashout.setVisibility(View.VISIBLE);
                                        // A new adapter for each answer carries that answer's
                                        // currency into every row.
                                        cashoutAdapter = new CashOutAdapter(withDrawHistoryList,response.body().getPayload().getCurrency());
                                        rvCashout.setAdapter(cashoutAdapter);
                                    } else {
                                        // A month with no withdrawals swaps the list for the
                                        // no-history message.
                                        tvNoCreditBalance.setVisibility(View.VISIBLE);
                                        rvCashout.setVisibility(View.GONE);

                                    }

                                }

                            } else {
                                try {
                                    // A non-200 code shows the server's error body through
                                    // errorResponseMsg. With no body, nothing is shown, and the
                                    // screen keeps its loading state minus the placeholder.
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    // Reading the error body failed, so the generic internet
                                    // message is shown instead.
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")
                                            , "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed call removes the placeholder and says so.
                            if (rvCashout.getShimmerAdapter() != null) {
                                rvCashout.hideShimmerAdapter();
                            }
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));

                        }

                        @Override
                        public void onComplete() {
                            // Hides the placeholder if onNext did not.
                            if (rvCashout.getShimmerAdapter() != null) {
                                rvCashout.hideShimmerAdapter();
                            }


                        }
                    });

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume because the toolbar belongs to mActivity, so coming back to this
        // screen sets its title and back action again.
        setHeader();
    }

    private void setHeader() {

        mActivity.tv_toolbar_title.setText(""+appPrefrence.getLanguageString("LBL_WITHDRAWAL_HISTORY"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        // The back arrow acts like the system back press.
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This screen's calls still on their way were dropped by super.onDestroyView, before the
        // bound views are set to null by unbind; other screens keep theirs.
        unbinder.unbind();
    }



    /**
     * A tap on the row around a spinner opens that spinner's drop-down, as if the spinner itself
     * had been tapped.
     */
    @OnClick({R.id.rlSpMonth, R.id.rlSpYear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSpMonth:
                spMonth.performClick();
                break;

            case R.id.rlSpYear:
                spYear.performClick();
                break;
        }
    }


    /**
     * Shows one row per withdrawal. The list passed in is kept by reference, and the currency is
     * appended to every amount.
     */
    public class CashOutAdapter extends RecyclerView.Adapter<CashOutAdapter.CashOutViewHolder> {

        List<DataWithDrawHistoryApiResponse> arrayList = new ArrayList<>();
        String currency;

        public CashOutAdapter(List<DataWithDrawHistoryApiResponse> arrayLit, String currency) {
            arrayList = arrayLit;
            this.currency=currency;
        }

        @Override
        public CashOutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the earnings row layout, whose restaurant-name field onBindViewHolder hides.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_earning, parent, false);
            return new CashOutViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(CashOutViewHolder holder, int position) {
            // Hidden on every bind, so no row shows that field.
            holder.tvRestauarntName.setVisibility(View.GONE);

            holder.tvOrderId.setText(arrayList.get(position).getWithdrawId());

            // Only the exact lower-case status "paid" shows a plain amount. Any other status gets
            // a leading minus, so an amount of 25 shows as "-25.00" followed by the currency.
            if (arrayList.get(position).getStatus().equals("paid")) {
                holder.tvOrderPrice.setText(String.format(Locale.US, "%.2f", arrayList.get(position).getAmount())+" "+currency);
            } else {
                holder.tvOrderPrice.setText("-" + String.format(Locale.US, "%.2f", arrayList.get(position).getAmount())+" "+currency);
            }


            // Reformats the creation time from "yyyy-MM-dd HH:mm a" to "dd/MM/yyyy hh:mm a": the
            // server's 24-hour time shows on the 12-hour clock with AM/PM.
            holder.tvDateTime.setText(GlobalMethods.changeDateFormat(arrayList.get(position).getCreatedAt(),"yyyy-MM-dd HH:mm a","dd/MM/yyyy hh:mm a"));

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Holds a row's four text views, which ButterKnife fills from the row when the holder is
         * constructed.
         */
        public class CashOutViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOrderId)
            TextView tvOrderId;
            @BindView(R.id.tvRestauarntName)
            TextView tvRestauarntName;
            @BindView(R.id.tvDateTime)
            TextView tvDateTime;
            @BindView(R.id.tvOrderPrice)
            TextView tvOrderPrice;

            public CashOutViewHolder(View itemView) {
                super(itemView);
                // The returned Unbinder is not kept, so these fields stay bound for the whole life
                // of the holder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
