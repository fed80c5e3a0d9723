/*
 * Shows a courier's live order list, or an offline panel with a button to start duty. Each resume
 * redraws the screen from the stored availability string, attaches two Firebase listeners and
 * sends the general-data and profile requests; onPause removes the listeners. The stored
 * preference "USER_AVAILABILITYSTATUS" is the shared state: the profile response, the userdata
 * listener and an accepted start-duty call write it, while setViewByStatus, the start-duty click
 * and the deliveryBoyOrder listener read it. Tapping a row reads that order's Firebase node once
 * and opens the screen for the order's stage. Every request's Disposable goes into disposables,
 * which onDestroy clears.
 */
package com.elrotix.fooddeliveryboy.view.NewOrder;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.LiveTrackModel;
import com.elrotix.fooddeliveryboy.model.UserModel;
import com.elrotix.fooddeliveryboy.model.generaldataapiresponse.GeneralDataApiResponse;
import com.elrotix.fooddeliveryboy.model.orderlistingapiresponse.OrderListApiReponse;
import com.elrotix.fooddeliveryboy.model.orderlistingapiresponse.Payload_OrderListApiReponse;
import com.elrotix.fooddeliveryboy.model.profileapiresponse.ProfileApiResponse;
import com.elrotix.fooddeliveryboy.model.setavilabiltystatusapiresponse.AvailabiltyStatusApiResponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.DeliverOrderDetailFragment;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.DeliverOrderFragment;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.PickUpOrderDetailFragment;
import com.elrotix.fooddeliveryboy.view.PickUpDropOrder.PickUpOrderFragment;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;
import com.special.ResideMenu.ResideMenu;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * mActivity, appPrefrence and disposables are not declared here, so they come from BaseFragment;
 * mActivity's toolbar views and its on/off button are shared with other screens, which is why this
 * fragment shows and hides them as it comes and goes.
 */
public class LiveTasksFragment extends BaseFragment {

    @BindView(R.id.recyclerNewOrder)
    ShimmerRecyclerView recyclerNewOrder;
    @BindView(R.id.txt_start_duty)
    TextView txt_start_duty;
    @BindView(R.id.txt_start_duty_resquest)
    TextView txt_start_duty_resquest;
    @BindView(R.id.llOffline)
    LinearLayout llOffline;
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Replaced by a fresh list on each successful listing. The adapter is built on that same list,
     * so an adapter position passed to livestatuschecking indexes into it directly.
     */
    List<Payload_OrderListApiReponse> orderListApiReponseList = new ArrayList<>();
    /**
     * onResume sets both flags to true, and a row read sets both to false just before it opens
     * another screen. The Firebase callbacks check these flags on their next call and remove
     * themselves when a flag is false.
     */
    boolean isrunning = true, isrunningorderdetail = true;
    /**
     * Kept as fields so that onPause removes the very listener instances getFireBaseEvent
     * attached; refCurrentOrder and eventListener are overwritten on every row tap.
     */
    DatabaseReference refCurrentOrder, onlineRef, refNewOrder;
    ValueEventListener eventListener, onlinevalueEventListener, valueEventListener;
    /**
     * Sent as the user type with the profile request.
     */
    String type = "delivery_boy";
    @BindView(R.id.txt_you_are_offline)
    TextView txt_you_are_offline;
    @BindView(R.id.txt_you_are_offline_desc)
    TextView txt_you_are_offline_desc;
    /**
     * Holds the start-duty dialog so that opening it again first dismisses the one already shown,
     * keeping at most one on screen.
     */
    Dialog dialogStartDuty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tasks, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Order matters: setViewByStatus first draws from the cached status, so the screen is filled
     * at once. The listeners and the profile response can then redraw it when newer status data
     * arrives. The click listener is set again on each resume, replacing the previous one.
     */
    private void initliase() {
        // The on/off button stays hidden until the profile response sets its text and colour and
        // makes it visible again, or the profile request fails.
        mActivity.tvOnOffBtn.setVisibility(View.GONE);
        setViewByStatus();
        getFireBaseEvent();
        callGeneralDataApiReponse();
        callDisplayProfileApi(appPrefrence.getUserId(), type);
        txt_start_duty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("AvailableStatus", "AvailableStatus=>" + appPrefrence.getString("USER_AVAILABILITYSTATUS"));
                // Only the exact stored string "offline" opens the dialog; a tap while "online",
                // or with any other stored value, does nothing.
                if (appPrefrence.getString("USER_AVAILABILITYSTATUS").equals("offline")) {
                    dialogStartDuty();
                }
            }
        });
    }

    /**
     * Draws from the stored status alone and never loads orders. "online" shows the list with a
     * vertical layout manager; any other value shows the offline panel and hides both the list and
     * the request text. Callers that want orders follow it with callOrderListingApi.
     */
    public void setViewByStatus() {
        if (appPrefrence.getString("USER_AVAILABILITYSTATUS").equals("online")) {
            llOffline.setVisibility(View.GONE);
            recyclerNewOrder.setVisibility(View.VISIBLE);
            setRecyclerView();
            Log.e("LIVETASK","setRecyclerViewcallGeneralDataApiReponse");
        } else {
            llOffline.setVisibility(View.VISIBLE);
            txt_start_duty_resquest.setVisibility(View.GONE);
            recyclerNewOrder.setVisibility(View.GONE);

        }
    }

    /**
     * Each call installs a new manager in place of the previous one; callOrderListingApi installs
     * yet another before attaching its adapter.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerNewOrder.setLayoutManager(layoutManager);
        recyclerNewOrder.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The area-map icon belongs to this screen only; onResume shows it again.
        mActivity.imgvToolbarRight.setVisibility(View.GONE);
        // The pair of Firebase listeners attached in onResume goes with the screen.
        refNewOrder.removeEventListener(valueEventListener);
        onlineRef.removeEventListener(onlinevalueEventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        isrunning = true;
        isrunningorderdetail = true;
        mActivity.imgvToolbarRight.setVisibility(View.VISIBLE);
        // Setup runs on every resume, not once in onViewCreated. Each return attaches a fresh pair
        // of Firebase listeners, which onPause removes, and repeats the three API calls.
        initliase();
        setHeader();
        setLabel();
    }

    /**
     * The texts come from the language strings in the preferences and are set on every resume, so
     * a language change shows up when the screen comes back.
     */
    private void setLabel() {
        txt_start_duty.setText("" + appPrefrence.getLanguageString("LBL_START_DUTY"));
        txt_start_duty_resquest.setText("" + appPrefrence.getLanguageString("LBL_START_DUTY_REQUEST_SUCCESS"));
        txt_you_are_offline.setText("" + appPrefrence.getLanguageString("LBL_YOU_ARE_OFFLINE"));
        txt_you_are_offline_desc.setText("" + appPrefrence.getLanguageString("LBL_TO_START_ACCEPTING_YOUR_JOBS_MAKE_SURE_ONLINE"));
    }

    /**
     * Rebinds the shared toolbar on each resume: the left icon opens the side menu, and the right
     * icon opens OrderAreasFragment through mActivity.setFragment. Both click listeners replace
     * whatever another screen set.
     */
    public void setHeader() {
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_LIVE_TASKS"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_menu);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });

        mActivity.imgvToolbarRight.setImageResource(R.drawable.ic_area_map);
        mActivity.imgvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.setFragment(new OrderAreasFragment(), true);
            }
        });
    }

    /**
     * Sends the requested availability together with the language code; the call runs on the io
     * scheduler and results come back on the main thread. The stored status is written only after
     * the server accepts, so until then it still says offline.
     */
    private void callSetStausAvailabily(String userId, String availability_status) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
            // The Yes handler has already hidden the offline panel; redrawing from the
            // still-offline stored status brings it back.
            setViewByStatus();
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callSetOnlineStatusApi(userId, availability_status, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AvailabiltyStatusApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so onDestroy can cancel the call if the fragment goes
                            // away while it is running.
                            disposables.add(d);
                            // The list and shimmer show as soon as the request starts, before the
                            // server answers. A refusal (a non-200 HTTP code or body status) or
                            // onError puts the offline panel back.
                            recyclerNewOrder.setVisibility(View.VISIBLE);
                            llOffline.setVisibility(View.GONE);
                            txt_start_duty_resquest.setVisibility(View.GONE);
                            recyclerNewOrder.showShimmerAdapter();
                        }

                        @Override
                        public void onNext(Response<AvailabiltyStatusApiResponse> response) {

                            if (response.code() == 200) {
                                // Only an HTTP 200 whose body status is the string "200" takes the
                                // user online. A 200 with any other body status leaves the stored
                                // status offline and puts the offline panel back.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // Sets the static isrunning flag on DashboardActivity to true.
                                    DashboardActivity.isrunning = true;
                                    appPrefrence.putString("USER_AVAILABILITYSTATUS", "online");
                                    // The log id is stored as text; the "" + turns a number, or
                                    // null, into a string.
                                    appPrefrence.putString("AVAILABILTYLOGID", "" + response.body().getPayload().getAvailability_log_id());

                                    llOffline.setVisibility(View.GONE);
                                    mActivity.tvOnOffBtn.setText(appPrefrence.getLanguageString("LBL_ON"));
                                    mActivity.tvOnOffBtn.setBackground(getResources().getDrawable(R.drawable.btn_full_green));
                                    setRecyclerView();
                                    // The shimmer from onSubscribe stays up until the listing
                                    // request hides it and shows either the orders or the
                                    // empty-list text.
                                    callOrderListingApi(appPrefrence.getUserId(), "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));
                                } else {
                                    // The stored status is still not "online", so this redraw
                                    // shows the offline panel.
                                    setViewByStatus();
                                    recyclerNewOrder.hideShimmerAdapter();
                                }
                            } else {
                                // Any HTTP code other than 200. The error body is passed to
                                // GlobalMethods.errorResponseMsg. Reading it can throw, and in
                                // that case the no-internet message is shown instead.
                                llOffline.setVisibility(View.VISIBLE);
                                recyclerNewOrder.setVisibility(View.GONE);
                                recyclerNewOrder.hideShimmerAdapter();

                                try {
                                    if (response.errorBody() != null) {
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    GlobalMethods.errorResponseMsg(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport failure shows no message; only the offline panel comes
                            // back, and the stored status stays as it was.
                            llOffline.setVisibility(View.VISIBLE);
                            recyclerNewOrder.setVisibility(View.GONE);
                            recyclerNewOrder.hideShimmerAdapter();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Caches the currency, the delivery fee and three tax percentages in the preferences as
     * strings. Nothing on this screen reads them back. A failed request (onError) changes nothing
     * and shows nothing.
     */
    public void callGeneralDataApiReponse() {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callGeneralDataApi()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GeneralDataApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Response<GeneralDataApiResponse> response) {

                            if (response.code() == 200) {
                                // All three checks must pass; a missing payload leaves the
                                // previously cached values in place.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200") && response.body().getPayload() != null) {
                                    // The "" + turns each value into a string, so a null value is
                                    // stored as the text "null".
                                    appPrefrence.putString("USER_CURRENCYID", "" + response.body().getPayload().getCurrency());
                                    appPrefrence.putString("USER_DELIVERYFEE", "" + response.body().getPayload().getDeliveryFee());
                                    appPrefrence.putString("GSTPERCENTAGE", "" + response.body().getPayload().getGstPercentage());
                                    appPrefrence.putString("QSTPERCENTAGE", "" + response.body().getPayload().getQstPercentage());
                                    appPrefrence.putString("VATPERCENTAGE", "" + response.body().getPayload().getVat_percentage());
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    Log.e("egetlocal", "egetlocal" + e.getLocalizedMessage());
                                    e.printStackTrace();

                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                                            "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Loads the courier's orders and rebuilds the list from scratch each time, with the shimmer
     * showing while the call runs. An HTTP 200 whose body status is not "200" only hides the
     * shimmer and leaves the views otherwise unchanged.
     */
    private void callOrderListingApi(String userId, String languageCode) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callOrderListingApi(userId, "" + languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<OrderListApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            recyclerNewOrder.setVisibility(View.VISIBLE);
                            txt_start_duty_resquest.setVisibility(View.GONE);

                            recyclerNewOrder.showShimmerAdapter();
                        }

                        @Override
                        public void onNext(Response<OrderListApiReponse> response) {
                            recyclerNewOrder.hideShimmerAdapter();
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // A new list instance rather than clearing the old one, so an
                                    // adapter still holding the previous list is not altered under
                                    // it.
                                    orderListApiReponseList = new ArrayList<>();
                                    orderListApiReponseList.addAll(response.body().getPayload());
                                    if (orderListApiReponseList.size() > 0) {

                                        recyclerNewOrder.setVisibility(View.VISIBLE);
                                        txt_start_duty_resquest.setVisibility(View.GONE);

                                        // A new manager (vertical by default) replaces the one
                                        // setRecyclerView set before the new adapter is attached.
                                        recyclerNewOrder.setLayoutManager(new LinearLayoutManager(mActivity));
                                        LiveTasksAdapter liveTasksAdapter = new LiveTasksAdapter(orderListApiReponseList, mActivity);
                                        recyclerNewOrder.setAdapter(liveTasksAdapter);
                                        liveTasksAdapter.notifyDataSetChanged();
                                        // The adapter reports a tapped row's position through
                                        // select; the position is an index into
                                        // orderListApiReponseList.
                                        liveTasksAdapter.setListener(new LiveTasksAdapter.onItemClick() {
                                            @Override
                                            public void select(int pos) {
                                                livestatuschecking(pos);

                                            }
                                        });


                                    } else {

                                        // A payload with zero orders hides the list and shows
                                        // txt_start_duty_resquest, whose text setLabel took from
                                        // LBL_START_DUTY_REQUEST_SUCCESS.
                                        recyclerNewOrder.setVisibility(View.GONE);
                                        txt_start_duty_resquest.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                // Same error-body handling as the other requests; a body that
                                // cannot be read falls back to the no-internet message.
                                recyclerNewOrder.hideShimmerAdapter();
                                try {
                                    if (response.errorBody() != null) {
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    GlobalMethods.errorResponseMsg(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The shimmer is hidden on error, and again on completion after
                            // onNext, so it goes away whatever the outcome.
                            recyclerNewOrder.hideShimmerAdapter();
                        }

                        @Override
                        public void onComplete() {
                            recyclerNewOrder.hideShimmerAdapter();
                        }
                    });
        }

    }

    /**
     * Reads orderFood/<orderId> once and maps the courier's progress flags to the next screen,
     * checking them top to bottom. Examples: accepted and not yet at the restaurant opens
     * PickUpOrderFragment; not accepted and not at the restaurant opens OrderDetailFragment; at
     * the restaurant but not picked up opens PickUpOrderDetailFragment; picked up but not at the
     * destination opens DeliverOrderFragment; at the destination opens DeliverOrderDetailFragment.
     */
    private void livestatuschecking(int pos) {
        // The tapped order's id is taken now: a reload before the read completes replaces the list.
        final String orderId = "" + orderListApiReponseList.get(pos).getOrderId();
        refCurrentOrder = FirebaseDatabase.getInstance()
                .getReference().child("orderFood").child(orderId);
        eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot datasnapshot) {
                // The flag is false only after an earlier read has already opened a screen; the
                // listener then detaches before handling this snapshot.
                if (!isrunningorderdetail) {
                    refCurrentOrder.removeEventListener(this);
                }
                if (datasnapshot == null) {
                    return;
                }
                // A missing node gives a null model and the tap does nothing; the same is true if
                // the read fails, because onCancelled is empty.
                LiveTrackModel liveTrackModel = datasnapshot.getValue(LiveTrackModel.class);


                if (liveTrackModel == null) {
                    return;
                }

                if (liveTrackModel.isIs_delivery_boy_accepted() && !liveTrackModel.isIs_delivery_boy_arrived_at_restaurant()) {

                    // Both flags go false before navigating, so the two screen listeners remove
                    // themselves on their next callback if they are still attached.
                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new PickUpOrderFragment(orderId), true);
                } else if (!liveTrackModel.isIs_delivery_boy_accepted() && !liveTrackModel.isIs_delivery_boy_arrived_at_restaurant()) {
                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new OrderDetailFragment(orderId), true);
                } else if (liveTrackModel.isIs_delivery_boy_arrived_at_restaurant() && !liveTrackModel.isIs_delivery_boy_pickedup()) {

                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new PickUpOrderDetailFragment(orderId), true);

                } else if (!liveTrackModel.isIs_delivery_boy_arrived_at_restaurant() && !liveTrackModel.isIs_delivery_boy_pickedup()) {

                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new PickUpOrderFragment(orderId), true);

                } else if (liveTrackModel.isIs_delivery_boy_pickedup() && !liveTrackModel.isIs_delivery_boy_arrived_at_destination()) {
                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new DeliverOrderFragment(orderId), true);
                } else if (!liveTrackModel.isIs_delivery_boy_pickedup() && !liveTrackModel.isIs_delivery_boy_arrived_at_destination()) {
                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new PickUpOrderDetailFragment(orderId), true);
                } else if (liveTrackModel.isIs_delivery_boy_arrived_at_destination()) {
                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new DeliverOrderDetailFragment(orderId), true);
                } else if (!liveTrackModel.isIs_delivery_boy_arrived_at_destination()) {
                    isrunning = false;
                    isrunningorderdetail = false;
                    mActivity.setFragment(new DeliverOrderFragment(orderId), true);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // A single-value read, so later changes to the order node do not reopen a screen.
        refCurrentOrder.addListenerForSingleValueEvent(eventListener);
    }

    @Override
    public void onDestroy() {
        // The shared on/off button is hidden so it does not linger on screens that do not manage
        // it.
        mActivity.tvOnOffBtn.setVisibility(View.GONE);
        // Cancels this screen's queued and running calls only; other screens keep theirs.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view can be torn down without onDestroy, for example when another fragment replaces
        // this one, so the button is hidden here too.
        mActivity.tvOnOffBtn.setVisibility(View.GONE);
        super.onDestroyView();
    }

    /**
     * Fetches the courier's profile and stores the server's availability string, then shows the
     * on/off button with matching text and colour. The offline panel and list are not redrawn
     * here; the userdata listener or the next resume does that from the stored value.
     */
    public void callDisplayProfileApi(String userId, String userType) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            service.callProfileDataApi(userId, userType, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ProfileApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Response<ProfileApiResponse> response) {

                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {

                                    Log.e("egetlocal", "200200");
                                    if (response.body().getPayload() != null) {
                                        Log.e("egetlocal", "not null");
                                        // The "" + stores a missing status as the text "null",
                                        // which setViewByStatus then treats as offline.
                                        appPrefrence.putString("USER_AVAILABILITYSTATUS", "" + response.body().getPayload().getAvailability_status());
                                        mActivity.tvOnOffBtn.setVisibility(View.VISIBLE);
                                        // "online" gives LBL_ON on green; any other value gives
                                        // LBL_OFF on the blue background.
                                        if (response.body().getPayload().getAvailability_status().equals("online")) {
                                            mActivity.tvOnOffBtn.setText(appPrefrence.getLanguageString("LBL_ON"));
                                            mActivity.tvOnOffBtn.setBackground(getResources().getDrawable(R.drawable.btn_full_green));
                                        } else {
                                            mActivity.tvOnOffBtn.setText(appPrefrence.getLanguageString("LBL_OFF"));
                                            mActivity.tvOnOffBtn.setBackground(getResources().getDrawable(R.drawable.btn_ract_curv_blue_no_live));
                                        }
                                    }

                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                    GlobalMethods.Dialog(mActivity,
                                            "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"),
                                            "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failure is only logged; no dialog is shown.
                            Log.e("callDisplayProfileApi", "onError: " + e.getLocalizedMessage());
                            // The button hidden in initliase comes back; the userdata listener
                            // keeps its text and colour.
                            mActivity.tvOnOffBtn.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Attaches two listeners that fire once with the current data on attach and again on every
     * change. Because both fire on attach, a courier who is online gets two listing requests right
     * after each resume.
     */
    public void getFireBaseEvent() {
        // for new Order changes
        refNewOrder = FirebaseDatabase.getInstance()
                .getReference().child("deliveryBoyOrder").child("" + appPrefrence.getUserId());
        // The deliveryBoyOrder node is used only as a change signal: its content is never read,
        // and any change while online reloads the whole order list from the server.
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot datasnapshot) {
                // Removes the listener, but the rest of this callback still runs.
                if (!isrunning) {
                    refNewOrder.removeEventListener(this);
                }
                // When the status is not online, changes are ignored and the offline panel stays.
                if (appPrefrence.getString("USER_AVAILABILITYSTATUS").equals("online")) {
                    Log.e("LiveTask", "ValueEventListenercallGeneralDataApiReponse--");
                    llOffline.setVisibility(View.GONE);
                    recyclerNewOrder.setVisibility(View.VISIBLE);
                    setRecyclerView();
                    callOrderListingApi(appPrefrence.getUserId(), "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Failed to read value

            }
        };
        refNewOrder.addValueEventListener(valueEventListener);

        // for  Online and Offline Status changes
        onlineRef = FirebaseDatabase.getInstance()
                .getReference().child("userdata").child("" + appPrefrence.getUserId());

        // Keeps the stored status in step with userdata/<userId> and redraws both the screen and
        // the on/off button, so a status changed elsewhere takes effect here without a reload.
        onlinevalueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot datasnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                if (!isrunning) {
                    onlineRef.removeEventListener(this);
                }

                if (datasnapshot == null) {
                    return;
                }

                UserModel userModel = datasnapshot.getValue(UserModel.class);

                if (userModel == null) {
                    return;
                }

                // A node without availability_status keeps the previously stored value and leaves
                // the screen as it is.
                if (userModel.getAvailability_status() != null) {
                    appPrefrence.putString("USER_AVAILABILITYSTATUS", userModel.getAvailability_status());
                    setViewByStatus();
                    // When the status is online, the redraw is followed by a fresh order load.
                    if (userModel.getAvailability_status().equals("online")) {
                        llOffline.setVisibility(View.GONE);
                        recyclerNewOrder.setVisibility(View.VISIBLE);
                        setRecyclerView();
                        callOrderListingApi(appPrefrence.getUserId(), "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));
                        mActivity.tvOnOffBtn.setText(appPrefrence.getLanguageString("LBL_ON"));
                        mActivity.tvOnOffBtn.setBackground(getResources().getDrawable(R.drawable.btn_full_green));
                    } else {
                        // Any value other than "online" shows the button as off; setViewByStatus
                        // has already shown the offline panel.
                        mActivity.tvOnOffBtn.setText(appPrefrence.getLanguageString("LBL_OFF"));
                        mActivity.tvOnOffBtn.setBackground(getResources().getDrawable(R.drawable.btn_ract_curv_blue_no_live));
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Failed to read value

            }
        };
        onlineRef.addValueEventListener(onlinevalueEventListener);

    }

    /**
     * Builds a new confirmation dialog on every call, after dismissing and dropping any earlier
     * one.
     */
    private void dialogStartDuty() {
        if (dialogStartDuty != null) {
            if (dialogStartDuty.isShowing()) {
                dialogStartDuty.dismiss();
            }
            dialogStartDuty = null;
        }

        dialogStartDuty = new Dialog(mActivity);
        dialogStartDuty.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogStartDuty.setContentView(R.layout.dialog_confirmation);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialogStartDuty.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final ImageView ivConfirmation = dialogStartDuty.findViewById(R.id.ivConfirmation);
        final TextView tvDialogTitle = dialogStartDuty.findViewById(R.id.tvDialogTitle);
        final TextView tvDialogDescription = dialogStartDuty.findViewById(R.id.tvDialogDescription);
        final TextView tvNo = dialogStartDuty.findViewById(R.id.tvNo);
        final TextView tvYes = dialogStartDuty.findViewById(R.id.tvYes);

        tvDialogTitle.setText("" + appPrefrence.getLanguageString("LBL_START_DUTY"));
        tvDialogDescription.setText("" + appPrefrence.getLanguageString("MSG_ARE_YOU_SURE_WANT_TO_START_DUTY"));
        tvNo.setText("" + appPrefrence.getLanguageString("LBL_NO"));
        tvYes.setText("" + appPrefrence.getLanguageString("LBL_YES"));


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with No leaves the stored status and the offline panel unchanged.
                dialogStartDuty.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline panel is hidden at once. callSetStausAvailabily shows it again if
                // there is no connection, or the request fails or returns a non-200 code.
                dialogStartDuty.dismiss();
                recyclerNewOrder.setVisibility(View.VISIBLE);
                llOffline.setVisibility(View.GONE);
                callSetStausAvailabily(appPrefrence.getUserId(), "online");
            }
        });

        Window window = dialogStartDuty.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Full width and content height, centred, with the DialogAnimation style; the attributes
        // are written back before show so they take effect when the dialog first appears.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialogStartDuty.show();
    }

}
