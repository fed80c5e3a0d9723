/*
 * Fetches the language list when the screen is created and shows one tappable name per language,
 * and a tap starts a second request for that language's labels. Both requests run on the io
 * scheduler, deliver on the main thread and share one progress dialog shown on subscribe. A result
 * counts only when the HTTP code is 200 and the body's status string is "200". For any other HTTP
 * code the error body goes to GlobalMethods.errorResponseMsg, with a fixed internet message if
 * reading it fails. Only a successful label request moves on to SignInActivity and finishes this
 * screen.
 */
package com.elrotix.fooddeliveryboy.view.LanguageSelection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.BaseActivity;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.getlanguagelistresponse.GetLanguageListResponse;
import com.elrotix.fooddeliveryboy.model.getlanguagelistresponse.Payload_GetLanguageListResponse;
import com.elrotix.fooddeliveryboy.model.languagelabelresponse.LanguageLabelResponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.view.Login.SignInActivity;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Lists the languages the server offers. Choosing one loads its labels, stores every label and
 * LANGUAGE_CODE in the label store (where getLanguageString reads them) and opens sign-in. No
 * language is known yet here, so this screen's own texts are not labels.
 */
public class LanguageSelectionActivity extends BaseActivity {

    /**
     * Gets the language adapter only after a successful list answer; until then it has no adapter
     * and shows no rows.
     */
    RecyclerView rvLanguage;
    /**
     * One dialog is shared by both requests: each shows it on subscribe, and the callbacks close
     * it through getDialog.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Role string sent as the type parameter of the label request.
     */
    String type = "delivery_boy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        // Must run before callLanguageListApi, whose success callback sets an adapter on
        // rvLanguage.
        initiliase();
        callLanguageListApi();
    }

    private void initiliase() {
        rvLanguage = findViewById(R.id.rvLanguage);
        // Vertical, top-to-bottom list; without a layout manager the RecyclerView lays out no
        // rows.
        rvLanguage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void callLanguageListApi() {
        // Offline only shows a dialog and sends nothing. The list is requested only from onCreate,
        // so it stays empty until the screen is created again.
        if (!GlobalMethods.isInternetAvailable(this)) {
            GlobalMethods.Dialog(this, "Please turn on internet", "OK");
        } else {

            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            // The request runs on the io scheduler, and its callbacks run on the main thread,
            // where onNext may touch rvLanguage.
            api.callLanguageListApi("get-languages").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GetLanguageListResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shown before the request leaves; onNext, onError and onComplete each
                            // dismiss it.
                            progressBar.show(LanguageSelectionActivity.this, "");
                        }

                        @Override
                        public void onNext(Response<GetLanguageListResponse> response) {
                            progressBar.getDialog().dismiss();
                            // Two checks must pass: HTTP 200, then a body status equal to "200"
                            // ignoring case. An HTTP 200 with another status, or with a null body
                            // or payload, leaves the list empty and shows no message.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        if (response.body().getPayload() != null) {
                                            // Each row's tap passes that row's language code to
                                            // callLanguageLabelListApi.
                                            rvLanguage.setAdapter(new LanguageAdapter(response.body().getPayload()));
                                        }
                                    }
                                }
                            } else {
                                // Reading the error body can throw, and any exception here is
                                // logged and replaced by the fixed internet message.
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(LanguageSelectionActivity.this, response.errorBody().string(), "OK");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(LanguageSelectionActivity.this, "Please turn on internet", "OK");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only closes the dialog; no message is shown and
                            // the list stays as it was.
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
     * Stores every label of the chosen language and its code, then opens sign-in.
     */
    private void callLanguageLabelListApi(final String code) {
        // An offline tap only shows the dialog, so the user can tap a language again once
        // connected.
        if (!GlobalMethods.isInternetAvailable(this)) {
            GlobalMethods.Dialog(this, "Please turn on internet", "OK");
        } else {

            ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
            // code is the tapped row's language code and type the role string; the same code is
            // stored as LANGUAGE_CODE once the labels arrive.
            api.callLanguageLabelListApi(code, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<LanguageLabelResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(LanguageSelectionActivity.this, "");
                        }

                        @Override
                        public void onNext(Response<LanguageLabelResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                                        if (response.body().getPayload() != null) {
                                            // Each key/value pair of the payload map is stored
                                            // under its own key through putLanguageString. Later
                                            // screens read the values back with getLanguageString,
                                            // for example LBL_SIGN_IN on the sign-in screen.
                                            for (Map.Entry<String, String> label : response.body().getPayload().entrySet()) {
                                                appPrefrence.putLanguageString(label.getKey(), label.getValue());
                                            }
                                        }
                                        // Stored even when the payload is null, as long as the
                                        // status was "200"; the sign-in and delivery-area requests
                                        // send this value.
                                        appPrefrence.putLanguageString("LANGUAGE_CODE", code);

                                        // Sign-in opens only after the labels are stored, because
                                        // its setup reads them at once. finish removes this screen
                                        // from the back stack.
                                        startActivity(new Intent(LanguageSelectionActivity.this, SignInActivity.class));
                                        finish();
                                    }
                                }
                            } else {
                                // Same error handling as the list request: the server's error
                                // body, or the internet message if reading it fails.
                                try {
                                    if (response.errorBody() != null) {
                                        GlobalMethods.errorResponseMsg(LanguageSelectionActivity.this, response.errorBody().string(), "OK");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(LanguageSelectionActivity.this, "Please turn on internet", "OK");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed label request leaves this screen and its list open, so the
                            // same or another language can be tapped again.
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
     * An inner class, so its click listeners can call the activity's callLanguageLabelListApi.
     */
    public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

        List<Payload_GetLanguageListResponse> arrayList;

        public LanguageAdapter(List<Payload_GetLanguageListResponse> arrayList) {
            this.arrayList = arrayList;
        }

        @Override
        public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_language, parent, false);
            return new LanguageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(LanguageViewHolder holder, int position) {
            // Final so the click listener below can capture this row's language.
            final Payload_GetLanguageListResponse language = arrayList.get(position);
            holder.tvLanguageName.setText(language.getName());
            // Only the name view takes taps, not the whole row.
            holder.tvLanguageName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callLanguageLabelListApi(language.getCode());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list is non-null here because the adapter is built only after the payload null
            // check.
            return arrayList.size();
        }

        public class LanguageViewHolder extends RecyclerView.ViewHolder {
            TextView tvLanguageName;

            public LanguageViewHolder(View itemView) {
                super(itemView);
                tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            }
        }
    }
}
