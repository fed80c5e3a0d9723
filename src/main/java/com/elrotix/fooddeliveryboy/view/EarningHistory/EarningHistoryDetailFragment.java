/*
 * Shows one date range of the delivery user's earnings. onViewCreated binds the views, sets the
 * toolbar, takes the dates from the constructor fields or from the arguments, sets up the two
 * lists and requests the earning log. The request runs off the main thread and its callbacks run
 * on the main thread. A successful response fills the total, a single order earning tab and the
 * order log list, and tapping an order opens its detail screen. The subscription is kept in
 * disposables so that onDestroy can cancel it.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.EarningTypeModel;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.EarningLogHistoryResponse;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.IncentiveEarningLog;
import com.elrotix.fooddeliveryboy.model.earningloghistoryresponse.OrderEarningLog;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.view.OrderHistory.OrderHistoryDetailFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class EarningHistoryDetailFragment extends BaseFragment
{
    /**
     * Holds the layout inflated in onCreateView, which is also returned to the framework.
     */
    private View view;

    /**
     * Shows shimmer placeholders while the request runs, then shows whichever log adapter the
     * selected earning tab attaches.
     */
    @BindView(R.id.recyclerEarningDetailList)
    ShimmerRecyclerView recyclerEarningDetailList;

    @BindView(R.id.rvEarningType)
    RecyclerView rvEarningType;

    /**
     * A new adapter is built for each successful response, together with its tab click listener.
     */
    EarningTypeAdapter earningTypeAdapter;
    IncentiveHistoryDetailAdapter incentiveHistoryAdapter;

    @BindView(R.id.tvWeekRange)
    TextView tvWeekRange;

    @BindView(R.id.tvNoEarningLogHistory)
    TextView tvNoEarningLogHistory;

    @BindView(R.id.tvTotalEarning)
    TextView tvTotalEarning;

    @BindView(R.id.tvWeekEarnings)
    TextView tvWeekEarnings;

    String userid;
    /**
     * Sent unchanged as the user type of every earning log request from this screen.
     */
    String userType = "delivery_boy";

    /**
     * The order log rows are cleared and refilled in place in onNext rather than replaced by a new
     * list.
     */
    private List<OrderEarningLog> earningLogList = new ArrayList<>();
    private List<IncentiveEarningLog> incentiveLogList = new ArrayList<>();
    private List<EarningTypeModel> earningTypeList = new ArrayList<>();

    /**
     * Built in onNext over earningLogList, and also used again by the tab listener when tab 0 is
     * tapped.
     */
    private EarningHistoryDetailAdapter orderEarningAdapter;

    /**
     * startDate and endDate go to the API as they are; displayDate is only shown in tvWeekRange.
     */
    String startDate;
    String endDate , displayDate;


    /**
     * The system uses this constructor when it recreates the fragment, so the date fields start as
     * null and initiliase reads them back from the arguments.
     */
    public EarningHistoryDetailFragment()
    {
        // Required empty public constructor
    }

    /**
     * These dates go unchanged to the earning log API and into the header. They are kept in the
     * arguments as well, since a fragment the system recreates comes back through the empty
     * constructor with its arguments only.
     */
    public EarningHistoryDetailFragment(String startDate , String endDate ,String displayDate)
    {
        this.startDate = startDate;
        this.endDate = endDate;
        this.displayDate = displayDate;
        // These keys must match the ones initiliase reads, or a recreated fragment requests with
        // null dates.
        Bundle bundle = new Bundle();
        bundle.putString("STARTDATE", startDate);
        bundle.putString("ENDDATE", endDate);
        bundle.putString("DISPLAYDATE", displayDate);
        setArguments(bundle);
    }

    /**
     * Only inflates the layout; views are bound later in onViewCreated, once the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_earning_history_detail, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initiliase, which writes to tvWeekRange and the other bound views
        // straight away.
        ButterKnife.bind(this, view);
        setHeader();
        initiliase();
    }


    /**
     * Takes over the activity's shared toolbar: it sets the title and a back arrow whose listener
     * is replaced each time this view is created.
     */
    public void setHeader()
    {
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_EARNING_HISTORY"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);

        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mActivity.onBackPressed();
            }
        });
    }

    private void initiliase()
    {
        // Read again each time the view is created, so the request uses the user stored at that
        // moment.
        userid = appPrefrence.getUserId();
        // Recreated by the system: the dates come back from the arguments.
        Bundle bundle = getArguments();
        // If the constructor was given a null startDate, this branch reads the same null back from
        // the bundle, so nothing changes.
        if (startDate == null && bundle != null) {
            startDate = bundle.getString("STARTDATE");
            endDate = bundle.getString("ENDDATE");
            displayDate = bundle.getString("DISPLAYDATE");
        }
        tvWeekRange.setText(displayDate);

        // Fresh lists for each new view, so tabs from an earlier view of this fragment are not
        // shown again.
        earningTypeList = new ArrayList<>();
        incentiveLogList = new ArrayList<>();

        tvNoEarningLogHistory.setText("" + appPrefrence.getLanguageString("LBL_EARNING_LOG_HISTORY_NOT_AVAILABLE"));
        tvWeekEarnings.setText(""+appPrefrence.getLanguageString("LBL_THIS_WEEK_EARNINGS"));

        // In onNext this list is cleared before the adapter is built, so this row is replaced by
        // one with the response's currency and amount.
        earningTypeList.add(new EarningTypeModel("OrderEarning", "" + appPrefrence.getLanguageString("LBL_ORDER_EARNING"), "" + appPrefrence.getString("USER_CURRENCYID"),
                "0.00",true));

        setRecyclerView();
    }

    /**
     * The layout managers are set here, before onNext attaches any adapter: vertical for the log
     * rows and horizontal for the earning type tabs.
     */
    private void setRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerEarningDetailList.setLayoutManager(layoutManager);

        LinearLayoutManager earningTypeLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rvEarningType.setLayoutManager(earningTypeLayoutManager);

        recyclerEarningDetailList.setItemAnimator(new DefaultItemAnimator());
        callEarningLogDetailApiList(userid, userType, startDate, endDate);
    }

    /**
     * When offline it shows a dialog and sends no request; otherwise it requests once and updates
     * the screen from the callbacks.
     */
    private void callEarningLogDetailApiList(String userId, String userType, String startDate, String endDate)
    {
        if (GlobalMethods.isInternetAvailable(mActivity) == false)
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                    "" + appPrefrence.getLanguageString("LBL_OK"));

        else
        {
            Observable<Response<EarningLogHistoryResponse>> observable = NetworkManager.createRetrofit().create(ApiService.class)
                    .callEarningLogHistoryApi(userId, userType, startDate, endDate, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));
            // The network call runs on the io scheduler and its callbacks run on the main thread,
            // so they can touch the views.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<EarningLogHistoryResponse>>()
                    {

                        @Override
                        public void onSubscribe(Disposable d)
                        {
                            // Registered so that onDestroy can cancel the call if it is still
                            // running.
                            disposables.add(d);
                            tvNoEarningLogHistory.setVisibility(View.GONE);
                            recyclerEarningDetailList.setVisibility(View.VISIBLE);
                            // The placeholder stays until onNext or onError hides it.
                            recyclerEarningDetailList.showShimmerAdapter();
                        }

                        @Override
                        public void onNext(Response<EarningLogHistoryResponse> response)
                        {
                            // Hidden first, on every response path, including error responses.
                            recyclerEarningDetailList.hideShimmerAdapter();
                            // There are two checks: the HTTP code must be 200 and the body's
                            // status string must equal "200" ignoring case. Any other body status
                            // changes nothing further here.
                            if (response.code() == 200)
                            {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200"))
                                {
                                    earningLogList.clear();
                                    earningTypeList.clear();
                                    incentiveLogList.clear();
                                    // Locale.US keeps a dot as the decimal separator on any
                                    // device; for example a total of 1234.5 with currency "USD"
                                    // shows "1234.50 USD".
                                    tvTotalEarning.setText(String.format(Locale.US, "%.2f", response.body().getPayload().getTotalEarning()) + " " + response.body().getPayload().getCurrency());

                                    // The adapter is built while earningLogList is still empty;
                                    // the rows are added below and notifyDataSetChanged is called
                                    // after that.
                                    orderEarningAdapter = new EarningHistoryDetailAdapter(earningLogList, mActivity, "" + response.body().getPayload().getCurrency());
                                    earningTypeAdapter = new EarningTypeAdapter(earningTypeList);
                                    // Tab 0 shows the order logs and tab 1 the incentive logs; an
                                    // empty list shows the no-history message instead, and any
                                    // other position does nothing.
                                    earningTypeAdapter.setListener(new EarningTypeAdapter.OnItemClick()
                                    {
                                        @Override
                                        public void onPosition(int position)
                                        {
                                            if (position == 0)
                                            {
                                                if (earningLogList.size() > 0 && earningLogList != null)
                                                {
                                                    recyclerEarningDetailList.setVisibility(View.VISIBLE);
                                                    tvNoEarningLogHistory.setVisibility(View.GONE);

                                                    recyclerEarningDetailList.setAdapter(orderEarningAdapter);
                                                }
                                                else
                                                {
                                                    recyclerEarningDetailList.setVisibility(View.GONE);
                                                    tvNoEarningLogHistory.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            else if (position == 1)
                                            {
                                                if (incentiveLogList.size() > 0 && incentiveLogList != null)
                                                {
                                                    Log.e("ince", "ince");

                                                    recyclerEarningDetailList.setVisibility(View.VISIBLE);
                                                    tvNoEarningLogHistory.setVisibility(View.GONE);

                                                    recyclerEarningDetailList.setAdapter(incentiveHistoryAdapter);
                                                }
                                                else
                                                {
                                                    recyclerEarningDetailList.setVisibility(View.GONE);
                                                    tvNoEarningLogHistory.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });

                                    // The order earnings adapter is attached by default, matching
                                    // tab 0.
                                    rvEarningType.setAdapter(earningTypeAdapter);
                                    recyclerEarningDetailList.setAdapter(orderEarningAdapter);

                                    earningLogList.addAll(response.body().getPayload().getOrderEarningLog());

                                    // After the clear, this is the single tab added, carrying the
                                    // response's currency and the order earning formatted to two
                                    // decimals, such as "45.00".
                                    earningTypeList.add(new EarningTypeModel("OrderEarning",""+appPrefrence.getLanguageString("LBL_ORDER_EARNING"), "" + response.body().getPayload().getCurrency(),
                                            String.format(Locale.US, "%.2f", response.body().getPayload().getOrderEarning()),true));

                                    earningTypeAdapter.notifyDataSetChanged();

                                    if (incentiveLogList.size() > 0 && incentiveLogList != null)
                                    {
                                        Log.e("incentive", "onNext: incentive");

                                        incentiveHistoryAdapter.notifyDataSetChanged();
                                    }

                                    if (earningLogList.size() > 0 && earningLogList != null)
                                    {
                                        tvNoEarningLogHistory.setVisibility(View.GONE);
                                        recyclerEarningDetailList.setVisibility(View.VISIBLE);
                                        // The first log entry is flagged before the refresh, so
                                        // the adapter sees the flag when it binds.
                                        earningLogList.get(0).setClicked(true);

                                        orderEarningAdapter.notifyDataSetChanged();

                                        // The group position picks the log entry and the child
                                        // position picks the order within that entry's data.
                                        orderEarningAdapter.setListener(new EarningHistoryDetailAdapter.onItemClick() {
                                            @Override
                                            public void select(int groupPosition, int childPosition)
                                            {
                                                String orderId = earningLogList.get(groupPosition).getData().get(childPosition).getOrderId();
                                                Log.e("OrderID===>","orderId==>"+orderId);
                                                // The order's detail is the order history's
                                                // detail screen, which reads the id from "ORDERID".
                                                OrderHistoryDetailFragment orderDetailFragment = new OrderHistoryDetailFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("ORDERID", orderId);
                                                orderDetailFragment.setArguments(bundle);
                                                mActivity.setFragment(orderDetailFragment, true);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        // A successful response with no order logs shows the
                                        // no-history text in place of the list.
                                        tvNoEarningLogHistory.setVisibility(View.VISIBLE);
                                        recyclerEarningDetailList.setVisibility(View.GONE);
                                    }
                                }
                            }
                            else
                            {
                                // An HTTP code other than 200: the error body's text is passed to
                                // errorResponseMsg. If there is no error body, nothing is shown.
                                try
                                {
                                    if (response.errorBody() != null)
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    // Reached if reading the error body or showing its message
                                    // throws; a general server message is shown instead.
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            // Logged, the shimmer is hidden and the user is told.
                            Log.e("e--", "e--" + e.getLocalizedMessage());

                            recyclerEarningDetailList.hideShimmerAdapter();
                            // For any error that reaches here, the same text as the offline branch
                            // is shown.
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        // The request emits one response, so onNext has already done all the work
                        // when this runs.
                        @Override
                        public void onComplete()
                        {
                        }
                    });
        }
    }

    @OnClick({})
    public void OnClick(View view)
    {
        int id = view.getId();
        switch (id)
        {
            default:
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels this fragment's call only; other screens keep theirs.
        disposables.clear();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

}
