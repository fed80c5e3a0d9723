/*
 * Runs the delivery user's settings screen: one switch for app notifications, one for availability
 * (location tracking), and a logout action in the toolbar. When the view is created, it binds the
 * switches and sets up the host activity's toolbar. It then paints the availability switch from
 * the stored preference, asks the profile API for the notification status, and starts a Firebase
 * listener that keeps the availability preference and switch in step with the user's record. A
 * notification change goes to the server first and only then updates the preference and switch,
 * while an availability tap changes only the local preference. Logout goes through a confirmation
 * dialog and a logout request, then clears preferences and restarts at sign-in.
 */
package com.elrotix.fooddeliveryboy.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.UserModel;
import com.elrotix.fooddeliveryboy.model.changenotificationapiresponse.ChangeNotificationApiResponse;
import com.elrotix.fooddeliveryboy.model.profileapiresponse.Payload_ProfileApiResponse;
import com.elrotix.fooddeliveryboy.model.profileapiresponse.ProfileApiResponse;
import com.elrotix.fooddeliveryboy.model.setavilabiltystatusapiresponse.AvailabiltyStatusApiResponse;
import com.elrotix.fooddeliveryboy.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.utilis.SetFontTypeFace;
import com.elrotix.fooddeliveryboy.view.Login.SignInActivity;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;
import com.special.ResideMenu.ResideMenu;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Relies on mActivity, appPrefrence and disposables from BaseFragment. The preference keys
 * APPNOTIFICATIONSTATUS ("yes" or other) and USER_AVAILABILITYSTATUS ("On" or other) are the state
 * that the switches, the server callbacks and the Firebase listener all read and write.
 */
public class SettingFragment extends BaseFragment {
    /**
     * Its checked state follows APPNOTIFICATIONSTATUS being "yes"; only setProfileData and a
     * confirmed notification change set it, apart from the undo in onViewClicked.
     */
    @BindView(R.id.switchAppNotifications)
    SwitchCompat switchAppNotifications;
    /**
     * Its checked state follows USER_AVAILABILITYSTATUS being "On"; manageView, the Firebase
     * listener and its own click handler set it.
     */
    @BindView(R.id.switchLocationTracking)
    SwitchCompat switchLocationTracking;
    /**
     * Returned by ButterKnife.bind in onViewCreated; unbinding it in onDestroyView sets both
     * switch fields to null.
     */
    Unbinder unbinder;
    /**
     * Set when the view is created, cleared in onDestroyView. The Firebase listener checks this
     * flag before touching the switches, for a callback that comes after the views are gone.
     */
    boolean isrunning = true;
    /**
     * Points at userdata/<user id> while a view exists, and onDestroyView uses it to detach the
     * listener.
     */
    private DatabaseReference onlineRef;

    /**
     * One progress dialog shared by every request: each request shows it in onSubscribe and
     * dismisses it from its later callbacks.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Sent as the user type to both the profile API and the logout API.
     */
    String type = "delivery_boy";
    String user_id = "";
    ValueEventListener onlinevalueEventListener;
    /**
     * Push token passed to the logout API; it stays null if the stored token was empty when
     * setHeader ran.
     */
    String device_token;
    /**
     * Kept so that a repeated logout tap dismisses the earlier dialog instead of stacking a second
     * one.
     */
    Dialog dialoglogout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setHeader and initView, since manageView and the request callbacks write
        // to the bound switch fields.
        unbinder = ButterKnife.bind(this, view);
        // Back from the back stack the view is created again, and the new listener needs this.
        isrunning = true;
        setHeader();

        initView();
    }

    private void initView() {
        // Paints the availability switch from the stored value at once, before the network or
        // Firebase answers arrive; the profile call then fills in the notification switch.
        manageView();
        callDisplayProfileApi(appPrefrence.getUserId(), type);
        setFirebaseListner();
    }

    /**
     * Any stored value other than "On", for example "Off", shows the switch unchecked with the off
     * track and thumb. This only styles the view and writes nothing back.
     */
    private void manageView() {
        //set location manager switch
        if (appPrefrence.getString("USER_AVAILABILITYSTATUS").equals("On")) {
            switchLocationTracking.setChecked(true);
            switchLocationTracking.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
            switchLocationTracking.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
        } else {
            switchLocationTracking.setChecked(false);
            switchLocationTracking.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
            switchLocationTracking.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }
    }

    /**
     * A new listener is registered on every onViewCreated and removed in onDestroyView; one whose
     * data arrives after the view is gone removes itself.
     */
    private void setFirebaseListner() {
        // The path is userdata/<user id>; concatenating with "" makes a null id the child "null"
        // instead of throwing.
        onlineRef = FirebaseDatabase.getInstance().
                getReference()
                .child("userdata").child(appPrefrence.getUserId() + "");
        onlinevalueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!isrunning) {
                    onlineRef.removeEventListener(this);
                    // views are already unbound
                    return;
                }

                if (dataSnapshot == null) {
                    return;
                }
                // Maps the whole record onto UserModel; a missing record gives null, which the
                // check below ignores.
                UserModel userModel = dataSnapshot.getValue(UserModel.class);
                if (userModel != null) {
                    // Only a non-null availability overwrites the preference. So a server value
                    // such as "Off" unchecks the switch even after a local tap stored "On".
                    if (userModel.getAvailability_status() != null) {
                        appPrefrence.putString("USER_AVAILABILITYSTATUS", userModel.getAvailability_status());
                        manageView();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Firebase delivers the current value once, right after registration, and again on every
        // change, so the switch refreshes as soon as the record loads.
        onlineRef.addValueEventListener(onlinevalueEventListener);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The logout icon belongs to this screen, so it is hidden while the screen is paused and
        // other screens sharing the toolbar don't show it.
        mActivity.imgvToolbarRight.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on every resume; setHeader has already set its image and click handler.
        mActivity.imgvToolbarRight.setVisibility(View.VISIBLE);
    }

    public void setHeader() {
        // The token is read only when non-empty, so otherwise device_token keeps its earlier value
        // (null the first time).
        if (!TextUtils.isEmpty(AppPrefrence.getDeviceToken(mActivity))) {
            device_token = AppPrefrence.getDeviceToken(mActivity);
        }

        // Rewrites the host activity's shared toolbar: a fixed title, a menu icon that opens the
        // left ResideMenu, and the logout icon.
        mActivity.tv_toolbar_title.setText("Settings");
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_menu);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });

        //set Logout icon
        mActivity.imgvToolbarRight.setImageResource(R.drawable.ic_logout);
        // Opens a confirmation dialog instead of logging out straight away.
        mActivity.imgvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOut();
            }
        });

    }

    /**
     * Both switches reach this method through the click listeners of the binding class. By the
     * time it runs, the tap has already toggled the switch's checked state.
     */
    @OnClick({R.id.switchAppNotifications, R.id.switchLocationTracking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switchAppNotifications:
                // The stored status decides the request, not the switch's checked state. The
                // preference and the switch change only after the server confirms, in
                // callChangeNotificationStatusApi, so the tap's own toggle is undone here.
                switchAppNotifications.setChecked(appPrefrence.getString("APPNOTIFICATIONSTATUS").equals("yes"));
                if (appPrefrence.getString("APPNOTIFICATIONSTATUS").equals("yes")) {
                    // Example: stored "yes" sends "no", and the switch stays checked until a
                    // successful reply unchecks it.
                    callChangeNotificationStatusApi("no");
                } else {
                    // Any stored value other than "yes", including "null" from a missing profile
                    // field, requests "yes".
                    callChangeNotificationStatusApi("yes");
                }
                break;
            case R.id.switchLocationTracking:
                // Reads the checked state after the tap: going from on to off stores "Off" and
                // restyles the switch. Nothing is sent to the server here, and a later Firebase
                // update can overwrite the stored value.
                if (!switchLocationTracking.isChecked()) {
                    appPrefrence.putString("USER_AVAILABILITYSTATUS", "Off");
                    switchLocationTracking.setChecked(false);
                    switchLocationTracking.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                    switchLocationTracking.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));

                } else {
                    appPrefrence.putString("USER_AVAILABILITYSTATUS", "On");
                    switchLocationTracking.setChecked(true);
                    switchLocationTracking.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                    switchLocationTracking.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the listener is removed, so a callback already queued returns without
        // touching the views.
        isrunning = false;
        onlineRef.removeEventListener(onlinevalueEventListener);
        // Sets both switch fields to null; no code that runs after this may touch them.
        unbinder.unbind();
    }

    private void logOut() {
        // Any earlier dialog is dismissed and dropped first, so this fragment shows at most one
        // confirmation at a time.
        if (dialoglogout != null) {
            if (dialoglogout.isShowing())
                dialoglogout.dismiss();
            dialoglogout = null;
        }
        dialoglogout = new Dialog(mActivity);
        dialoglogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoglogout.setContentView(R.layout.dialog_common_message);
        // Removes the default window background, so only the layout's own drawing shows.
        dialoglogout.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // In the shared dialog_common_message layout, txt_dialog_msg serves as the title and
        // txt_btn1 as the confirm button.
        TextView txtTitle = dialoglogout.findViewById(R.id.txt_dialog_msg);
        TextView txtmsg = dialoglogout.findViewById(R.id.txt_dialog_msg2);
        TextView txtcancel = dialoglogout.findViewById(R.id.txt_cancel);
        TextView txtlogout = dialoglogout.findViewById(R.id.txt_btn1);
        txtTitle.setText("Logout");
        txtmsg.setText("Are you sure you want to logout?");
        txtlogout.setText("Logout");
        txtTitle.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txtmsg.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txtlogout.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));
        txtcancel.setTypeface(SetFontTypeFace.setSFProTextMedium(mActivity));

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglogout.dismiss();
            }
        });
        txtlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request starts, so only the progress dialog is on screen
                // while it runs.
                dialoglogout.dismiss();
                callLogOutUser();

            }
        });

        Window window = dialoglogout.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The dialog is full width and as tall as its content, centred, and opens and closes with
        // DialogAnimation.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;

        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialoglogout.show();
    }

    private void callLogOutUser() {
        // Without a connection no request is made; the localized no-internet dialog is shown
        // instead.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {


            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            // Sends, in this order: user type, push token, login log id, user id, status
            // "offline", availability log id and language code. The order must match the
            // parameters of callLogOutApi.
            api.callLogOutApi(type, device_token, appPrefrence.getString("USER_LOGINLOGID"), appPrefrence.getUserId(), "offline",
                    appPrefrence.getString("AVAILABILTYLOGID"), "" + appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<VerifyOtpApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            // Success needs both HTTP 200 and a body status string of "200". An
                            // HTTP 200 reply with any other body status ends silently, and the
                            // user stays logged in.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        Toast.makeText(mActivity, "Logout successfully", Toast.LENGTH_SHORT).show();
                                        // Runs before SignInActivity starts, so the sign-in screen
                                        // reads the cleared preferences.
                                        appPrefrence.clear();

                                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                                        // NEW_TASK together with CLEAR_TASK starts sign-in in an
                                        // emptied task, so Back cannot return to the logged-in
                                        // screens; finish() then ends the current activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                        getActivity().finish();

                                    }
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {

                                        // A non-200 reply hands its raw error body to
                                        // errorResponseMsg. If reading or handling the body
                                        // throws, the generic no-internet dialog is shown instead.
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport failures, where no response arrived at all, end here and
                            // show the no-internet message.
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();

                        }
                    });
        }
    }

    /**
     * Reports status "offline" along with the availability log id. Only a reply with HTTP 200 and
     * body status "200" goes on to callLogOutUser, which sends its own separate request.
     */
    private void callSetOfflineStatusApi() {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {


            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            api.callSetOfflineStatusApi(appPrefrence.getUserId(), "offline",
                    appPrefrence.getString("AVAILABILTYLOGID"), "" + appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<AvailabiltyStatusApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<AvailabiltyStatusApiResponse> response) {
                            Log.e("CodeHere", "DashBoard===>" + response.code());
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        callLogOutUser();
                                    }
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * notificationstatus is the value being requested, "yes" or "no", chosen in onViewClicked. The
     * preference and switch change only after a successful reply.
     */
    private void callChangeNotificationStatusApi(String notificationstatus) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {


            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            api.callChangeNotificationStatusApi(appPrefrence.getUserId(), notificationstatus, "" + appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ChangeNotificationApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<ChangeNotificationApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        // Stored before restyling, so the next tap builds its
                                        // request from the value the server confirmed.
                                        appPrefrence.putString("APPNOTIFICATIONSTATUS", notificationstatus);
                                        //set notification switch
                                        if (notificationstatus.equals("yes")) {
                                            switchAppNotifications.setChecked(true);
                                            switchAppNotifications.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
                                            switchAppNotifications.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
                                        } else {
                                            switchAppNotifications.setChecked(false);
                                            switchAppNotifications.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
                                            switchAppNotifications.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));
                                        }
                                    }
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();

                        }
                    });
        }

    }

    /**
     * Fetches the profile for userid and type. Only a success reply with a non-null payload
     * reaches setProfileData, which fills in the notification switch.
     */
    public void callDisplayProfileApi(String userid, String type) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {

            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            api.callProfileDataApi(userid, type, "" + appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ProfileApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<ProfileApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {

                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        Log.e("egetlocal", "200200");
                                        if (response.body().getPayload() != null) {
                                            Log.e("egetlocal", "not null");
                                            setProfileData(response.body().getPayload());
                                        }

                                    }
                                }
                            } else {
                                progressBar.getDialog().dismiss();
                                try {
                                    if (response.errorBody() != null) {

                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.getDialog().dismiss();
                            Log.e("callDisplayProfileApi", "onError: " + e.getLocalizedMessage());
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }

    }

    private void setProfileData(Payload_ProfileApiResponse payload) {

        // Concatenating with "" turns a null status into the string "null", which fails the "yes"
        // test below. For example, "yes" checks the switch, while "no" or "null" unchecks it.
        appPrefrence.putString("APPNOTIFICATIONSTATUS", "" + payload.getIs_notification_status());
        if (appPrefrence.getString("APPNOTIFICATIONSTATUS").equals("yes")) {
            switchAppNotifications.setChecked(true);
            switchAppNotifications.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_track_path_on));
            switchAppNotifications.setThumbDrawable(getResources().getDrawable(R.drawable.switch_green_on_thumb));
        } else {
            switchAppNotifications.setChecked(false);
            switchAppNotifications.setTrackDrawable(ContextCompat.getDrawable(mActivity, R.drawable.switch_off_track));
            switchAppNotifications.setThumbDrawable(getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

    }

    /**
     * Cancels this screen's requests that have not answered yet; other screens keep theirs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
