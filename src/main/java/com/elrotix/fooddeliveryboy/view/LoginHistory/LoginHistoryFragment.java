/*
 * Shows a driver's login history for one month and year chosen with two spinners, and opens a
 * detail screen for a tapped entry. onViewCreated binds the views and sets the host activity's
 * toolbar. It then runs initiliase, which fills the localized month list and a five-year list and
 * sets mMonth and mYear to today before setSpinnerAdapter and setRecyclerView read them. Each
 * spinner selection updates one of those two fields and requests the history again through
 * callLoginHistoryApi. A successful result goes to setLoginHistoryResponse, which switches between
 * the list and the empty-month message. Tapping a row marks only that row as clicked and passes
 * its start and end dates to LoginHistoryDetailFragment.
 */
package com.elrotix.fooddeliveryboy.view.LoginHistory;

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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.MonthModel;
import com.elrotix.fooddeliveryboy.model.loginhistoryapiresponse.Log_LoginHistoryApiResponse;
import com.elrotix.fooddeliveryboy.model.loginhistoryapiresponse.LoginHistoryApiResponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.widgets.NDSpinner;
import com.special.ResideMenu.ResideMenu;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class LoginHistoryFragment extends BaseFragment {
    /**
     * currentmonth holds today's month as a two-digit string such as "03", so it compares equal to
     * the month numbers in monthModelList and to the month sent with a request; currentdate is
     * only logged.
     */
    private String currentdate, currentmonth, currentyear;
    LoginHistoryAdapter adapter;
    /**
     * The period sent with every request; both are set in initiliase before any spinner listener
     * or setRecyclerView reads them, and afterwards each is changed by its own spinner listener.
     */
    String mYear, mMonth;
    @BindView(R.id.recyclerLoginHostory)
    ShimmerRecyclerView recyclerLoginHostory;
    @BindView(R.id.tvNoLoginHistory)
    TextView tvNoLoginHistory;
    /**
     * Handed to LoginHistoryAdapter when the adapter is created, and read by the row click handler
     * to flip the clicked flags and fetch a row's dates.
     */
    List<Log_LoginHistoryApiResponse> loginHistoryList = new ArrayList<>();

    @BindView(R.id.rlSpMonth)
    RelativeLayout rlSpMonth;
    @BindView(R.id.rlSpYear)
    RelativeLayout rlSpYear;

    @BindView(R.id.spMonth)
    NDSpinner spMonth;
    @BindView(R.id.spYear)
    NDSpinner spYear;


    @BindView(R.id.tvSpMonth)
    TextView tvSpMonth;
    @BindView(R.id.tvSpYear)
    TextView tvSpYear;


    @BindView(R.id.imgSpMonth)
    ImageView imgSpMonth;
    @BindView(R.id.imgSpYear)
    ImageView imgSpYear;


    /**
     * monthModelList and monthNameList keep the same order, so a month spinner position indexes
     * both; yearList holds the year strings shown by the year spinner, with the current year at
     * position 0.
     */
    List<MonthModel> monthModelList = new ArrayList<>();
    List<String> monthNameList = new ArrayList<>();
    List<String> yearList = new ArrayList<>();
    private ArrayAdapter<String> adapterMonth;
    private ArrayAdapter<String> adapterYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_history, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because setHeader and initiliase write to the bound text
        // views, spinners and recycler.
        ButterKnife.bind(this, view);

        setHeader();
        initiliase();

    }

    /**
     * Sets the title and menu icon in the host activity's toolbar; tapping the icon opens the side
     * menu from the left.
     */
    public void setHeader() {
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_LOGIN_HISTORY"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_menu);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });
    }

    private void initiliase() {
        // The lists are recreated rather than appended to, so running initiliase again for a new
        // view does not duplicate the months or years.
        yearList = new ArrayList<>();
        monthModelList = new ArrayList<>();
        monthNameList = new ArrayList<>();

        // Month numbers are two-digit strings in calendar order, the form the request and the
        // comparison in setLoginHistoryResponse expect; the names come from the stored language
        // strings.
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_JANUARY"), "01"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_FEBRUARY"), "02"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_MARCH"), "03"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_APRIL"), "04"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_MAY"), "05"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_JUNE"), "06"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_JULY"), "07"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_AUGUST"), "08"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_SEPTEMBER"), "09"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_OCTOBER"), "10"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_NOVEMBER"), "11"));
        monthModelList.add(new MonthModel("" + appPrefrence.getLanguageString("LBL_DECEMBER"), "12"));

        for (int i = 0; i < monthModelList.size(); i++) {
            monthNameList.add(monthModelList.get(i).getmMonthName());
        }


        Calendar calendar = Calendar.getInstance();
        currentyear = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12; the padding below turns a
        // single digit such as March's 3 into "03".
        currentmonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        currentdate = String.valueOf(calendar.get(Calendar.DATE));

        if (currentmonth.length() == 1) {
            currentmonth = "0" + currentmonth;
        }

        // current year and the four years before it
        for (int i = 0; i < 5; i++) {
            yearList.add(String.valueOf(calendar.get(Calendar.YEAR) - i));
        }

        Log.e("current", "Date " + currentdate);
        Log.e("current", "Month" + currentmonth);
        Log.e("current", "Year " + currentyear);

        mMonth = currentmonth;
        mYear = currentyear;

        // The empty-state text is set once here; setLoginHistoryResponse only toggles its
        // visibility.
        tvNoLoginHistory.setText("" + appPrefrence.getLanguageString("LBL_LOGIN_HISTORY_NOT_AVAILABLE_FOR_MONTH"));
        // setSpinnerAdapter has to run after the lists, mMonth and mYear are filled above, since
        // its initial selection and its listeners read them.
        setSpinnerAdapter();
        setRecyclerView();

    }

    private void setSpinnerAdapter() {
        // The month spinner shows names from monthNameList, but the listener reads the MonthModel
        // at the same position to get the two-digit number sent to the server.
        adapterMonth = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_view, monthNameList);
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                mMonth = monthModelList.get(position).getmMonthNumber();
                tvSpMonth.setText("" + monthModelList.get(position).getmMonthName());
                // The request reuses the year already held in mYear, so changing the month keeps
                // the chosen year.
                callLoginHistoryApi(appPrefrence.getUserId(), mMonth, mYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapterMonth.setDropDownViewResource(R.layout.spinner_dropdown_view);
        spMonth.setAdapter(adapterMonth);
        // Moves the month spinner to today's month: "03" parses to 3, and 3 minus 1 is index 2,
        // March in monthModelList.
        spMonth.setSelection(Integer.parseInt(currentmonth) - 1);


        // No selection call follows for years, because index 0, the spinner's first item, is
        // already the current year.
        adapterYear = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_view, yearList);
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                mYear = yearList.get(position);
                tvSpYear.setText(yearList.get(position));
                // Changing the year keeps the month already held in mMonth.
                callLoginHistoryApi(appPrefrence.getUserId(), mMonth, mYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapterYear.setDropDownViewResource(R.layout.spinner_dropdown_view);
        spYear.setAdapter(adapterYear);
    }



    public void setRecyclerView() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerLoginHostory.setLayoutManager(layoutManager);
        adapter = new LoginHistoryAdapter(loginHistoryList, mActivity);
        recyclerLoginHostory.setAdapter(adapter);

        // Handles a row tap; when the list is null or empty the tap is ignored.
        adapter.setListener(new LoginHistoryAdapter.onItemClick() {
            @Override
            public void select(int pos) {
                if (loginHistoryList != null && loginHistoryList.size() > 0)
                {
                    // After the loop only the tapped row is clicked, whatever the flags were
                    // before: with three rows and pos 1 they end as false, true, false.
                    for (int i = 0; i < loginHistoryList.size(); i++)
                    {
                        if (pos == i)
                        {
                            if (loginHistoryList.get(pos).isClicked() == false)
                            {
                                loginHistoryList.get(pos).setClicked(true);
                            }
                        }
                        else {
                            loginHistoryList.get(i).setClicked(false);
                        }
                    }
                    // Redraws every row so the previous highlight disappears, then opens the
                    // detail screen with the tapped row's start and end dates.
                    adapter.notifyDataSetChanged();
                    String startDate = loginHistoryList.get(pos).getStartDate();
                    String endDate = loginHistoryList.get(pos).getEndDate();

                    mActivity.setFragment(new LoginHistoryDetailFragment(startDate, endDate), true);

                }
            }
        });
        // Requests the period in mMonth and mYear now that the adapter exists to receive the
        // result.
        callLoginHistoryApi(appPrefrence.getUserId(), mMonth, mYear);
    }

    @OnClick({R.id.rlSpMonth, R.id.rlSpYear})
    public void onClick(View view) {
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
     * Without a connection this only shows a dialog and leaves the list as it is. Otherwise the
     * request runs on the io scheduler and results are delivered on the main thread. A request
     * still on its way for an earlier choice is dropped, so its answer cannot replace this one's.
     */
    public void callLoginHistoryApi(String driverId, String month, String year) {

        disposables.clear();
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));

        } else {

            // A fresh service is built for each request; the server gets month, year, driver id
            // and the stored language code, in that order.
            Observable<Response<LoginHistoryApiResponse>> call = NetworkManager.createRetrofit().create(ApiService.class)
                    .callLoginHistoryListApi(month, year, driverId, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));

            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LoginHistoryApiResponse>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // Keeping the disposable lets a later clear cancel this request; meanwhile the
                    // empty message is hidden and placeholder shimmer rows fill the list.
                    disposables.add(d);

                    tvNoLoginHistory.setVisibility(View.GONE);
                    recyclerLoginHostory.setVisibility(View.VISIBLE);
                    recyclerLoginHostory.showShimmerAdapter();

                }

                @Override
                public void onNext(Response<LoginHistoryApiResponse> response) {
                    recyclerLoginHostory.hideShimmerAdapter();
                    // Data is shown only when both the HTTP code and the body's own status string
                    // are 200 and a payload is present; any other 200 response leaves the list as
                    // it was, with the shimmer removed.
                    if (response.code() == 200) {

                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && response.body().getPayload() != null) {
                            setLoginHistoryResponse(response.body().getPayload().getLogs(), month, year);
                        }
                    } else {
                        // Reading the error body can throw, and in that case the generic
                        // connection dialog is shown instead of the server's message.
                        try {
                            if (response.errorBody() != null) {
                                Log.e("ExceptionHERE", "Exce");
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {

                            Log.e("ExceptionHERE", "ExceptionHERE==>" + e.getLocalizedMessage());
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                    // Transport failures are logged and the user is told; the list of the period
                    // picked before does not stay under the new choice.
                    Log.e("ExceptionHERE", "ExceptionHERE==>" + e.getLocalizedMessage());
                    recyclerLoginHostory.hideShimmerAdapter();
                    recyclerLoginHostory.setVisibility(View.GONE);
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                }

                @Override
                public void onComplete() {

                    // onNext has already hidden the shimmer on a normal response; hiding it again
                    // here leaves the same end state.
                    recyclerLoginHostory.hideShimmerAdapter();
                }
            });
        }
    }


    /**
     * month and year are those of the request that produced logs, not the current spinner fields,
     * so the check below tests the period the data belongs to; null or empty logs show the
     * empty-month message instead of the list.
     */
    private void setLoginHistoryResponse(List<Log_LoginHistoryApiResponse> logs, String month, String year) {
        if (logs != null && logs.size() > 0) {
            recyclerLoginHostory.setVisibility(View.VISIBLE);
            tvNoLoginHistory.setVisibility(View.GONE);

            // preselect the first entry when showing the current month of the current year
            if (currentmonth.equals(month) && currentyear.equals(year)) {
                // The flag is set on the received list itself, before the list reaches the
                // adapter.
                logs.get(0).setClicked(true);
            }

            adapter.updateList(logs);
        } else {

            recyclerLoginHostory.setVisibility(View.GONE);
            tvNoLoginHistory.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's call only; other screens keep theirs.
        disposables.clear();
    }

}
