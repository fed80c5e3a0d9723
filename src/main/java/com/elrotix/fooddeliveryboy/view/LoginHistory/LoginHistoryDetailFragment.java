/*
 * Shows one week's login details: the date range in the header and, below it, one row per day
 * fetched from the server. onViewCreated binds the views and sets the toolbar, then initiliase
 * restores the dates if needed, writes the range and calls setRecyclerView. setRecyclerView
 * attaches an adapter over payload_loginLogDetailApiList and starts the request. The response
 * arrives on the main thread: a non-empty payload goes into the adapter, an empty one shows the
 * no-details text, and failures open a dialog. The request's subscription joins the disposables
 * that onDestroy clears.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse.LoginLogDetail;
import com.elrotix.fooddeliveryboy.model.loginlogdetailapiresponse.PayloadLoginLogDetail;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LoginHistoryDetailFragment extends BaseFragment {


    /**
     * Created in setRecyclerView and filled by setLoginLogResponse; it shares
     * payload_loginLogDetailApiList with this fragment, so its updates change that list.
     */
    LoginHistoryDetailAdapter adapter;
    @BindView(R.id.rvLoginDetail)
    ShimmerRecyclerView rvLoginDetail;
    @BindView(R.id.tvWeekRange)
    TextView tvWeekRange;
    @BindView(R.id.tvNoLogiDetails)
    TextView tvNoLogiDetails;
    List<PayloadLoginLogDetail> payload_loginLogDetailApiList = new ArrayList<>();
    /**
     * Sent to the server as the user type of every request made from this screen.
     */
    String user_type="delivery_boy";
    private String startDate;
    private String endDate;
    String weekRange;

    /**
     * Dates are expected as yyyy-MM-dd. They are shown reformatted and sent to the server
     * unchanged, and kept in the arguments as well.
     */
    public LoginHistoryDetailFragment(String startDate, String end_date) {

        this.startDate = startDate;
        this.endDate = end_date;
        Bundle bundle = new Bundle();
        // The keys STARTDATE and ENDDATE must match the ones read back in initiliase.
        bundle.putString("STARTDATE", startDate);
        bundle.putString("ENDDATE", end_date);
        setArguments(bundle);
    }

    /**
     * The framework recreates fragments through this constructor; startDate and endDate then come
     * back from the arguments.
     */
    public LoginHistoryDetailFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_login_history_detail, container, false);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before initiliase, which writes to the bound text views and list.
        ButterKnife.bind(this, view);

        setHeader();
        initiliase();

    }

    public void setHeader() {
        // The toolbar belongs to the host activity; the back arrow set here leaves this screen
        // through onBackPressed.
        mActivity.tv_toolbar_title.setText(appPrefrence.getLanguageString("LBL_LOGIN_DETAILS")+"");
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
    }

    private void initiliase() {
        // Recreated by the system: the dates come back from the arguments.
        Bundle bundle = getArguments();
        // startDate is null after the no-argument constructor, so the dates are read from the
        // arguments in that case.
        if (startDate == null && bundle != null) {
            startDate = bundle.getString("STARTDATE");
            endDate = bundle.getString("ENDDATE");
        }
        tvNoLogiDetails.setText(appPrefrence.getLanguageString("LBL_LOGIN_DETAILS_NOT_AVAILABLE")+"");

        // Both dates are converted from yyyy-MM-dd to dd/MM/yyyy and joined with a dash.
        tvWeekRange.setText(GlobalMethods.changeDateFormat(startDate, "yyyy-MM-dd","dd/MM/yyyy")+" - "+ GlobalMethods.changeDateFormat(endDate, "yyyy-MM-dd","dd/MM/yyyy"));
        setRecyclerView();
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvLoginDetail.setLayoutManager(linearLayoutManager);
        rvLoginDetail.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts over the still-empty list and is attached before the request, so
        // results only need updateData.
        adapter = new LoginHistoryDetailAdapter(payload_loginLogDetailApiList, mActivity);
        rvLoginDetail.setAdapter(adapter);

        // The user id comes from appPrefrence.
        callLoginLogApi(appPrefrence.getUserId(),user_type,startDate,endDate);
    }

    @OnClick({})
    public void OnClick(View v) {
        switch (v.getId()) {

        }
    }



    public void callLoginLogApi(String userId, String user_type,String startDate, String endDate) {

        // Without a connection no request is made: the user sees only the dialog, and the list
        // keeps its current state.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {

            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")+"", appPrefrence.getLanguageString("LBL_OK")+"");

        } else {
            ApiService service = NetworkManager.createRetrofit().create(ApiService.class);
            Observable<Response<LoginLogDetail>> responseObservable = service.callLoginHistoryDetailApi(userId, user_type,startDate,endDate,appPrefrence.getLanguageString("LANGUAGE_CODE")+"");
            // The request runs on an io thread and its results are delivered on the main thread,
            // where the views may be touched.
            responseObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LoginLogDetail>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping the disposable lets onDestroy cancel the request; the
                            // shimmer placeholder shows until a result or an error arrives.
                            disposables.add(d);
                            rvLoginDetail.showShimmerAdapter();


                        }

                        @Override
                        public void onNext(Response<LoginLogDetail> loginLogDetailApiResponse) {

                            rvLoginDetail.hideShimmerAdapter();
                            // Data is shown only when the HTTP code is 200, the body's status text
                            // equals 200 ignoring case, and the payload is not null. Any other
                            // response with HTTP code 200 leaves the screen as it is.
                            if (loginLogDetailApiResponse.code() == 200) {
                                if (loginLogDetailApiResponse.body() != null && loginLogDetailApiResponse.body().getStatus().equalsIgnoreCase("200")) {

                                    if (loginLogDetailApiResponse.body().getPayload() != null) {

                                        setLoginLogResponse(loginLogDetailApiResponse.body().getPayload());

                                    }
                                }
                            } else {
                                // For other HTTP codes the error body text goes to
                                // errorResponseMsg; if reading it throws, the connection dialog
                                // appears instead.
                                try {
                                    if (loginLogDetailApiResponse.errorBody() != null) {
                                        Log.e("ExceptionHERE","Exce");
                                        GlobalMethods.errorResponseMsg(mActivity, loginLogDetailApiResponse.errorBody().string(),appPrefrence.getLanguageString("LBL_OK")+"");
                                    }
                                } catch (Exception e) {
                                    Log.e("ExceptionHERE","ExceptionHERE==>"+e.getLocalizedMessage());
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity,appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")+"",appPrefrence.getLanguageString("LBL_OK")+"");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Errors are logged and the user is told.
                            Log.e("ExceptionHERE","ExceptionHERE==>"+e.getLocalizedMessage());
                            // The placeholder is removed after an error too.
                            rvLoginDetail.hideShimmerAdapter();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));

                        }

                        @Override
                        public void onComplete() {
                            // Hiding again after onNext does no harm, and it also covers a
                            // completion without any response.
                            rvLoginDetail.hideShimmerAdapter();
                        }
                    });
        }

    }


    private void setLoginLogResponse(List<PayloadLoginLogDetail> payload) {

        // Example: three days in the payload hide the message, show the list and give the adapter
        // three rows; a null or empty payload does the reverse.
        if (payload != null && payload.size() > 0) {
            tvNoLogiDetails.setVisibility(View.GONE);
            rvLoginDetail.setVisibility(View.VISIBLE);

            // updateData clears and refills payload_loginLogDetailApiList, which the adapter
            // holds, and then rebinds every row.
            adapter.updateData(payload);
        } else {
            rvLoginDetail.setVisibility(View.GONE);
            tvNoLogiDetails.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's call only; other screens keep theirs.
        disposables.clear();
    }
}
