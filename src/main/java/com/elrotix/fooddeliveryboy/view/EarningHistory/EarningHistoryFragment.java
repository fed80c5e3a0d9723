/*
 * Shows the signed-in driver's earning weeks for the current month. onViewCreated finds the two
 * views and sets up the shared toolbar, then initiliase binds earningList to the adapter and
 * requests the month's logs for the stored user id. The request runs on an IO thread and its
 * result arrives on the main thread, where it either refills earningList in place or reveals the
 * empty-state text. A tap on a week opens its detail. Every subscription goes into the base
 * fragment's disposables, which onDestroy clears.
 */
package com.elrotix.fooddeliveryboy.view.EarningHistory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.earningapiresponse.EarningApiReponse;
import com.elrotix.fooddeliveryboy.model.earningapiresponse.Log_EarningApiReponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.special.ResideMenu.ResideMenu;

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
 * The side menu's earning history: the signed-in driver's earning weeks of the current month,
 * newest first. A week opens its days and orders in EarningHistoryDetailFragment.
 */
public class EarningHistoryFragment extends BaseFragment {

    /**
     * Both views are looked up in onViewCreated and stay null before it.
     */
    ShimmerRecyclerView recyclerEarningHistory;
    TextView tvNoEarningHistory;

    EarningHistoryAdapter adapter;
    /**
     * Starts empty and is the same list the adapter is built with, so rows come only from
     * refilling it.
     */
    List<Log_EarningApiReponse> earningList = new ArrayList<>();

    public EarningHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earning_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerEarningHistory = view.findViewById(R.id.recyclerEarningHistory);
        tvNoEarningHistory = view.findViewById(R.id.tvNoEarningHistory);

        // initiliase must run after the lookups above, since it sets text on tvNoEarningHistory
        // and the recycler's adapter.
        setHeader();
        initiliase();
    }

    public void setHeader() {
        // A missing label makes getLanguageString return null, and the "" + concatenation turns it
        // into the text "null" instead of throwing.
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_EARNING_HISTORY"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_menu);
        // The toolbar is shared by all screens, so this replaces whatever left-icon listener the
        // previous screen set.
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });
    }

    private void initiliase() {
        tvNoEarningHistory.setText("" + appPrefrence.getLanguageString("LBL_EARNING_LOG_HISTORY_NOT_AVAILABLE"));

        recyclerEarningHistory.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new EarningHistoryAdapter(earningList, mActivity);
        recyclerEarningHistory.setAdapter(adapter);
        adapter.setListener(new EarningHistoryAdapter.onItemClick() {
            @Override
            public void select(int position) {
                // The week's first and last day go to the earning log request, its range text to
                // the detail's header.
                Log_EarningApiReponse week = earningList.get(position);
                // true adds the detail to the back stack, so Back returns to this list.
                mActivity.setFragment(new EarningHistoryDetailFragment(week.getStartDate(), week.getEndDate(), week.getWeeks()), true);
            }
        });

        // Uses the device's current date; in March 2024 the request gets month "03" and year
        // "2024".
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1; padded to two digits ("03").
        String month = String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1);
        // The driver id comes from the user store and is "" when no user id was saved.
        callEarningHistoryDateApi(month, String.valueOf(calendar.get(Calendar.YEAR)), appPrefrence.getUserId());
    }

    private void callEarningHistoryDateApi(String month, String year, String driverId) {
        // Without a connection only a dialog is shown and no request is made.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));

        } else {

            // The label store's LANGUAGE_CODE is passed as the last argument, as the text "null"
            // when it is unset.
            Observable<Response<EarningApiReponse>> call = NetworkManager.createRetrofit().create(ApiService.class)
                    .callEarningHistoryDateApi(month, year, driverId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));

            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<EarningApiReponse>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // Registered before the response arrives, so onDestroy can cancel a request
                    // still in flight.
                    disposables.add(d);
                    tvNoEarningHistory.setVisibility(View.GONE);
                    recyclerEarningHistory.setVisibility(View.VISIBLE);
                    // Placeholder rows show while waiting; onNext, onError and onComplete each
                    // hide them.
                    recyclerEarningHistory.showShimmerAdapter();
                }

                @Override
                public void onNext(Response<EarningApiReponse> response) {
                    recyclerEarningHistory.hideShimmerAdapter();
                    // Any other HTTP code, e.g. 404 with {"message":"No data"}, goes to the error
                    // branch, which shows that message in a dialog.
                    if (response.code() == 200) {

                        // Both the HTTP code and the body's status must be "200", with a payload.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && response.body().getPayload() != null) {
                            List<Log_EarningApiReponse> logs = response.body().getPayload().getLogs();
                            // A null or empty logs list, as for a month without earnings, hides
                            // the list and shows the not-available text.
                            if (logs != null && logs.size() > 0) {
                                recyclerEarningHistory.setVisibility(View.VISIBLE);
                                tvNoEarningHistory.setVisibility(View.GONE);
                                // The adapter keeps this list, so it is refilled in place.
                                earningList.clear();
                                earningList.addAll(logs);
                                adapter.notifyDataSetChanged();
                            } else {
                                recyclerEarningHistory.setVisibility(View.GONE);
                                tvNoEarningHistory.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // string() consumes the error body; if reading it throws, the catch shows
                        // the generic server-problem dialog instead.
                        try {
                            if (response.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Transport failures are logged and the user is told.
                    Log.e("ExceptionHERE", "ExceptionHERE==>" + e.getLocalizedMessage());
                    // The shimmer is hidden here too, since onComplete does not follow an error.
                    recyclerEarningHistory.hideShimmerAdapter();
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                }

                @Override
                public void onComplete() {
                    // Runs after onNext for a delivered response; the shimmer was already hidden
                    // there.
                    recyclerEarningHistory.hideShimmerAdapter();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's call only; other screens keep theirs.
        disposables.clear();
    }

}
