/*
 * Shows the current user's past orders for one chosen day in a shimmer list, and opens a delivered
 * order in OrderHistoryDetailFragment when it is tapped. onCreateView inflates and binds the
 * views. onViewCreated then builds today's zero-padded year-month-day string, sets the texts,
 * creates the adapter and requests today's orders. Tapping the date text opens a picker, and
 * onDateSet builds the same format and requests again. callPastOrderListApi runs the request off
 * the main thread and updates the count text, the empty message and the adapter on the main
 * thread, while pastOrderList is shared with the click listener, which resolves the tapped index
 * against it.
 */
package com.elrotix.fooddeliveryboy.view.OrderHistory;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.pastorderhistoryapiresponse.PastOrderHistory;
import com.elrotix.fooddeliveryboy.model.pastorderhistoryapiresponse.Payload_PastOrderHistory;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;
import com.special.ResideMenu.ResideMenu;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class OrderHistoryFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.fOrderHistory_txtNoOfOrder)
    TextView mTxtNoOfOrder;
    @BindView(R.id.fMenuItem_rv)
    ShimmerRecyclerView mRecyclerView;

    Unbinder unbinder;
    private View mRootView;
    private String currentyear;
    private String currentmonth;
    private String currentdate;
    private String mYear;
    private String mMonth;
    private String mDate;
    /**
     * Replaced with a new list on each successful response; the item click listener reads this
     * field at tap time, so it indexes the same list last handed to the adapter.
     */
    List<Payload_PastOrderHistory> pastOrderList = new ArrayList<>();
    @BindView(R.id.fOrderHistory_txtChangeDate)
    TextView mTxtChangeDate;
    @BindView(R.id.fOrderHistory_txtNoOrder)
    TextView mTxtNoOrder;
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Today's date in padded year-month-day form, fixed in onViewCreated; each response's request
     * date is compared with it as a string to pick the "today" count label.
     */
    String currentApidate = "";
    private String languagecode = "";
    OrderHistoryAdapter adapter;
    /**
     * Last date picked in the dialog, in the same padded form as currentApidate.
     */
    String apidate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_order_history, container, false);
        // Binding happens here so the views exist before onViewCreated reads them; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE") + "";

        Calendar calendar = Calendar.getInstance();
        currentyear = String.valueOf(calendar.get(Calendar.YEAR));
        currentmonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        currentdate = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        // Padding makes month and day two digits, e.g. month 3 and day 7 become "03" and "07", so
        // the string has the same shape as the ones onDateSet builds and the equality check in
        // onNext can recognise today.
        if (currentmonth.length() == 1) {
            currentmonth = "0" + currentmonth;
        }
        if (currentdate.length() == 1) {
            currentdate = "0" + currentdate;
        }
        mYear = currentyear;
        mMonth = currentmonth;
        mDate = currentdate;
        currentApidate = mYear + "-" + mMonth + "-" + mDate;
        mTxtChangeDate.setText(GlobalMethods.changeDateForDateFormat(currentApidate));

        // setRecyclerView must run before any response reaches onNext, which hands its rows to
        // adapter.
        setLabel();
        setHeader();
        setRecyclerView();

        callPastOrderListApi(appPrefrence.getUserId(), currentApidate, languagecode);
    }


    private void setLabel() {
        mTxtNoOrder.setText(appPrefrence.getLanguageString("LBL_NO_ORDER_FOR_THIS_DATE"));
    }

    public void setHeader() {
        // Rewrites the host activity's toolbar title, left icon and its click action each time
        // this fragment's view is created.
        mActivity.tv_toolbar_title.setText(appPrefrence.getLanguageString("LBL_ORDER_HISTORY") + "");
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_menu);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 opens the menu from the left side
                mActivity.resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });
    }


    public void setRecyclerView() {

        // The adapter starts with the still-empty pastOrderList; the rows arrive later through
        // addOrderList in onNext.
        adapter = new OrderHistoryAdapter(getContext(), pastOrderList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setListener(new OrderHistoryAdapter.onItemClick() {
            @Override
            public void select(int index) {

                // Only orders whose status is exactly "delivered" open the detail screen, and taps
                // on others do nothing. The order id is passed as a string under the key
                // "ORDERID".
                if (pastOrderList.get(index).getStatus().equals("delivered")) {
                    Fragment detailFragment = new OrderHistoryDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDERID", pastOrderList.get(index).getOrderId() + "");
                    detailFragment.setArguments(bundle);
                    mActivity.setFragment(detailFragment, true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a recreated view is bound afresh there.
        unbinder.unbind();
    }

    @OnClick({R.id.fOrderHistory_txtChangeDate})
    public void OnClick(View view) {
        if (view.getId() == R.id.fOrderHistory_txtChangeDate) {
            openDatePicker();
        }
    }

    public void openDatePicker() {

        // The dialog opens on today, and setMaxDate(c) stops any later day from being chosen, so
        // every picked date is today or earlier. month is Calendar's zero-based value, and
        // onDateSet receives it back the same way.
        Calendar c = Calendar.getInstance();
        int year, month, day;
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);
        datePickerDialog.setMaxDate(c);
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling only logs; the shown date and the list stay as they were.
                Log.d("DatePicker", "Dialog was cancelled");
            }
        });
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1 below. Trace: monthOfYear 2 and dayOfMonth 5
        // take the else branch with a day below 10 and give year + "-03-05", while monthOfYear 10
        // and dayOfMonth 21 give year + "-11-21".
        String date_selected;

        // October to December already have two-digit month numbers
        if (monthOfYear == Calendar.NOVEMBER || monthOfYear == Calendar.DECEMBER || monthOfYear == Calendar.OCTOBER)
        {
            if (dayOfMonth < 10) {
                date_selected = year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth;
            } else {
                date_selected = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
        } else {
            if (dayOfMonth < 10) {
                date_selected = year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth;
            } else {
                date_selected = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
        }
        apidate = date_selected;
        String text = GlobalMethods.changeDateForDateFormat(date_selected);

        mTxtChangeDate.setText(text + "");
        Log.e("date_selected ", "date_selected===" + text);
        // Before the new request, the count text is hidden but keeps its space (INVISIBLE), the
        // no-order message is removed, and the list is shown so its shimmer placeholder is visible
        // while loading.
        mTxtNoOfOrder.setVisibility(View.INVISIBLE);
        mTxtNoOrder.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        callPastOrderListApi(appPrefrence.getUserId() + "", apidate + "", languagecode);
    }


    private void callPastOrderListApi(String userId, String date, String languageCode) {
        // A request still on its way for an earlier day is dropped, so its answer cannot replace
        // this one's.
        disposables.clear();
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET") + "", appPrefrence.getLanguageString("LBL_OK") + "");
        } else {

            // Subscribed on the io scheduler and observed on the main thread, so each callback
            // below runs where it may touch views.
            NetworkManager.createRetrofit().create(ApiService.class).callPastOrderListApi(userId, date, languageCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<PastOrderHistory>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the Disposable lets disposables.clear() here and in onDestroy
                    // cancel the call; the shimmer stays until onNext, onError or onComplete hides
                    // it.
                    disposables.add(d);
                    mRecyclerView.showShimmerAdapter();
                }

                @Override
                public void onNext(Response<PastOrderHistory> response) {
                    Log.e("CodeHere", "OrderHistory===>" + response.code());

                    // When getShimmerAdapter() returns null, the response is dropped without
                    // changing any view.
                    if (mRecyclerView.getShimmerAdapter() == null) {
                        return;
                    }
                    mRecyclerView.hideShimmerAdapter();

                    // HTTP 200 alone is not enough: the body must exist, its own status must equal
                    // "200" ignoring case, and its payload must be non-null, otherwise nothing on
                    // screen changes.
                    if (response.code() == 200) {

                        if (null != response.body() && response.body().getStatus().equalsIgnoreCase("200") && null != response.body().getPayload()) {
                            mActivity.tvOnOffBtn.setVisibility(View.GONE);
                            // A new list is built and assigned to the field before addOrderList,
                            // which keeps the click listener's indexes in step with the rows
                            // shown.
                            pastOrderList = new ArrayList<>();
                            pastOrderList.addAll(response.body().getPayload());

                            if (pastOrderList.size() > 0 && pastOrderList != null) {

                                // Example: a request for currentApidate that returns three orders
                                // shows 3 followed by the LBL_ORDER_TODAY text, and any other date
                                // uses LBL_ORDER.
                                if (date.equalsIgnoreCase(currentApidate)) {
                                    mTxtNoOfOrder.setText(pastOrderList.size() + " " + appPrefrence.getLanguageString("LBL_ORDER_TODAY"));
                                } else {
                                    mTxtNoOfOrder.setText(pastOrderList.size() + " " + appPrefrence.getLanguageString("LBL_ORDER"));
                                }
                                mTxtNoOfOrder.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mTxtNoOrder.setVisibility(View.GONE);
                                adapter.addOrderList(pastOrderList);
                            } else {
                                // An empty payload hides the list and shows the no-order message;
                                // addOrderList is not called on this path.
                                mRecyclerView.setVisibility(View.GONE);
                                mTxtNoOrder.setVisibility(View.VISIBLE);
                                mTxtNoOfOrder.setText("");
                            }

                        }
                    } else {
                        // For other HTTP codes the error body text goes to errorResponseMsg; if
                        // reading it or showing it throws, the generic internet message is shown
                        // instead.
                        try {
                            if (response.errorBody() != null) {
                                Log.e("ExceptionHERE", "Exce");
                                GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), appPrefrence.getLanguageString("LBL_OK") + "");
                            }
                        } catch (Exception e) {
                            Log.e("ExceptionHERE", "ExceptionHERE==>" + e.getLocalizedMessage());
                            e.printStackTrace();

                            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET") + "", appPrefrence.getLanguageString("LBL_OK") + "");
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {

                    // Transport failures are logged, hide the shimmer and tell the user.
                    Log.e("ExceptionHERE", "ExceptionHERE==>" + e.getLocalizedMessage());
                    // onError ends the stream without onComplete, so the shimmer is hidden here as
                    // well.
                    mRecyclerView.hideShimmerAdapter();
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                }

                @Override
                public void onComplete() {
                    // Hides the shimmer for streams that end normally, covering the case where
                    // onNext returned before its own hide.
                    mRecyclerView.hideShimmerAdapter();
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
