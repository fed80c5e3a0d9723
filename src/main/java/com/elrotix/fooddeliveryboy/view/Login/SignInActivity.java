/*
 * Fills every visible text from the label store written by the language screen, checks the two
 * fields, then sends one sign-in request. The request runs on the io scheduler, with callbacks on
 * the main thread and a progress dialog shown on subscribe. Only an HTTP 200 answer whose body
 * status is "200" and whose payload is non-null reaches setSignInData. Any other HTTP code shows
 * the server's error body through GlobalMethods.errorResponseMsg, and an HTTP 200 with another
 * status shows nothing.
 */
package com.elrotix.fooddeliveryboy.view.Login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotix.fooddeliveryboy.BaseActivity;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.signinapiresponse.Payload_SignInApiReponse;
import com.elrotix.fooddeliveryboy.model.signinapiresponse.SignInApiReponse;
import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Signs the delivery boy in with PIN and password. On success the user id, login flag, login-log
 * id, availability status and availability-log id are stored under the names the other screens
 * read, and the dashboard opens as the only activity.
 */
public class SignInActivity extends BaseActivity {

    TextView tvSignInTitle, tvSignIn;
    EditText edtPin, edtPassword;
    /**
     * Shown on subscribe and dismissed by each of the three callbacks.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Role string sent as the type parameter of the sign-in request.
     */
    String type = "delivery_boy";
    /**
     * The sign-in is by PIN, so request_type names that.
     */
    String request_type = "pin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // No request is sent on create; the network is used only after a tap passes validation.
        initiliase();
    }

    private void initiliase() {
        tvSignInTitle = findViewById(R.id.tvSignInTitle);
        edtPin = findViewById(R.id.edtPin);
        edtPassword = findViewById(R.id.edtPassword);
        tvSignIn = findViewById(R.id.tvSignIn);

        // The "" + concatenation always yields a String; a null label shows as the text "null".
        tvSignInTitle.setText("" + appPrefrence.getLanguageString("LBL_SIGN_IN"));
        edtPin.setHint("" + appPrefrence.getLanguageString("LBL_PIN"));
        edtPassword.setHint("" + appPrefrence.getLanguageString("LBL_PASSWORD"));
        tvSignIn.setText("" + appPrefrence.getLanguageString("LBL_SIGN_IN"));

        // A tap only validates, and validation starts the request.
        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }
        });
    }

    /**
     * An empty PIN or password is refused with a message, and nothing is sent.
     */
    private void validation() {
        // Both values are trimmed, so input of only spaces counts as empty, and the trimmed values
        // are what is sent.
        String pin = edtPin.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        // The PIN is checked first, so with both fields empty only the PIN message appears.
        if (TextUtils.isEmpty(pin)) {
            GlobalMethods.Dialog(this, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_PIN"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else if (TextUtils.isEmpty(password)) {
            GlobalMethods.Dialog(this, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_PASSWORD"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            callSignInApi(pin, password);
        }
    }

    /**
     * The device values the app has: its Android id, the stored push token ("" when none), the
     * model name. No position is known at sign-in, so latitude, longitude and address go empty.
     */
    private void callSignInApi(String pin, String password) {
        // Offline shows the localised message and sends nothing; the user can tap again.
        if (!GlobalMethods.isInternetAvailable(this)) {
            GlobalMethods.Dialog(this, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            // Arguments in order: request type, PIN, password, role, language code, device id,
            // push token, platform "android", model, then the three empty position values.
            api.callSignInApi(request_type, pin, password, type, "" + appPrefrence.getLanguageString("LANGUAGE_CODE"),
                    device_id, AppPrefrence.getDeviceToken(this), "android", Build.MODEL, "", "", "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<SignInApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(SignInActivity.this, "");
                        }

                        @Override
                        public void onNext(Response<SignInApiReponse> response) {
                            // Closed before any branch, so the error dialogs below open over the
                            // form rather than under the spinner.
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // A status other than "200" inside an HTTP 200 body shows no
                                    // message and leaves the form as it was.
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        if (response.body().getPayload() != null) {
                                            setSignInData(response.body().getPayload());
                                        }
                                    }
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        // The raw error body string goes to
                                        // GlobalMethods.errorResponseMsg; a failure reading it
                                        // ends in the internet message.
                                        GlobalMethods.errorResponseMsg(SignInActivity.this, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(SignInActivity.this, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only closes the dialog, and the user may tap
                            // sign-in again.
                            progressBar.getDialog().dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every other activity, so Back from the dashboard
     * leaves the app instead of returning here.
     */
    private void setSignInData(Payload_SignInApiReponse payload) {
        appPrefrence.putString("USER_ID", payload.getUser_id());
        // IS_LOGIN holds the string "true", not a boolean.
        appPrefrence.putString("IS_LOGIN", "true");
        appPrefrence.putString("USER_LOGINLOGID", payload.getLogin_log_id());
        appPrefrence.putString("USER_AVAILABILITYSTATUS", payload.getAvailability_status());
        appPrefrence.putString("AVAILABILTYLOGID", payload.getAvailability_log_id());

        Intent intent = new Intent(SignInActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
