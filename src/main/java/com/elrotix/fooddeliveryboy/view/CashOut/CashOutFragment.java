/*
 * Shows the delivery user's withdrawable balance and lets them request a cash-out of part of it.
 * When the view is created, labels are filled from localized strings, the balance shows as zero,
 * and a balance request is sent; its reply stores cashBalance and currencyId and updates the
 * label. Submit checks the typed amount against cashBalance and posts a withdraw request. On
 * success that request subtracts the amount locally instead of reloading the balance. Both
 * requests run on the io scheduler, deliver on the main thread, share one progress dialog and add
 * their Disposable to disposables, which onDestroy clears; onResume colours the host toolbar and
 * onDestroyView restores it.
 */
package com.elrotix.fooddeliveryboy.view.CashOut;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.getbalanceapiresponse.GetWithdrawBalanceApiResponse;
import com.elrotix.fooddeliveryboy.model.withdrawrequestapiresponse.WithdrawRequestApiReponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;
import com.special.ResideMenu.ResideMenu;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Locale;

import retrofit2.Response;

public class CashOutFragment extends BaseFragment {
    Unbinder unbinder;
    View view;

    @BindView(R.id.tvRemainingAmountLBL)
    TextView tvRemainingAmountLBL;
    @BindView(R.id.tvRemainingAmount)
    TextView tvRemainingAmount;
    @BindView(R.id.tvCashoutHistoryLBL)
    TextView tvCashoutHistoryLBL;
    @BindView(R.id.tvTransferRequestLBL)
    TextView tvTransferRequestLBL;
    @BindView(R.id.tvTransferRequestDES)
    TextView tvTransferRequestDES;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.tvNoteDES)
    TextView tvNoteDES;
    @BindView(R.id.tvNoteDESCurrency)
    TextView tvNoteDESCurrency;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    /**
     * One dialog instance is shared by both requests: each onSubscribe shows it and each terminal
     * callback dismisses it through getDialog().
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Stays 0.0 until the balance reply arrives, so any submit before then fails the amount <=
     * cashBalance check.
     */
    private Double cashBalance = 0.0;
    /**
     * Sent as the first argument of both API calls.
     */
    private String userType = "delivery_boy";
    /**
     * Currency code from the last balance reply, appended to the remaining amount after a
     * withdrawal; empty until that reply arrives.
     */
    private String currencyId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_cash_out, container, false);
        // Binding must happen before initView, reached from onViewCreated, touches any bound
        // field, or those fields are still null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        // Light status bar icons off, primary-coloured status bar
        View decor = mActivity.getWindow().getDecorView();
        // Masks out only the light-status-bar bit and keeps every other flag already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() &
                ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().setStatusBarColor(mActivity.getResources().getColor(R.color.colorPrimary));
        }

        setLabel();
        tvNoteDESCurrency.setText("1.00 " + appPrefrence.getString("USER_CURRENCYID") + " " + appPrefrence.getLanguageString("LBL_CHARGE"));
        // Placeholder built from the stored currency; the balance reply replaces it with the
        // server amount and the server's currency.
        tvRemainingAmount.setText("0.00" + " " + appPrefrence.getString("USER_CURRENCYID"));
        callWithdrawBalanceApi();
    }

    private void setLabel() {
        // Concatenating with "" turns a null from getLanguageString into the text "null" rather
        // than passing null to setText.
        tvRemainingAmountLBL.setText("" + appPrefrence.getLanguageString("LBL_REMAINING_WITHDRAWABLE_AMOUNT"));
        tvTransferRequestLBL.setText("" + appPrefrence.getLanguageString("LBL_TRANSFER_REQUEST"));
        tvTransferRequestDES.setText("" + appPrefrence.getLanguageString("LBL_THIS_AMOUNT_WILL_BE_TRANSFERRED_TO_BANK"));
        tvNoteDES.setText(appPrefrence.getLanguageString("LBL_NOTE") + " : " + appPrefrence.getLanguageString("LBL_NOTE_THAT_THERE_WILL_BE"));
        btnSubmit.setText("" + appPrefrence.getLanguageString("LBL_SUBMIT"));
        tvCashoutHistoryLBL.setText("" + appPrefrence.getLanguageString("LBL_WITHDRAWAL_HISTORY"));
        edtAmount.setHint("" + appPrefrence.getLanguageString("MSG_ENTER_AMOUNT"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume because the toolbar belongs to the host activity and
        // onDestroyView resets these colours.
        setHeader();
    }

    private void setHeader() {
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_WITHDRAW"));
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_menu);
        mActivity.imgvToolbarLeft.setColorFilter(ContextCompat.getColor(mActivity, R.color.white));
        mActivity.tv_toolbar_title.setTextColor(getResources().getColor(R.color.white));

        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu icon opens the side menu from the left.
                mActivity.resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });

        mActivity.llToolbar.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
        mActivity.toolbarHome.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this fragment's in-flight calls only; other screens keep theirs.
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts the host toolbar and status bar back to the light default that setHeader and
        // initView changed.
        mActivity.llToolbar.setBackgroundColor(mActivity.getResources().getColor(R.color.background_color));
        mActivity.toolbarHome.setBackgroundColor(mActivity.getResources().getColor(R.color.background_color));
        mActivity.tv_toolbar_title.setTextColor(getResources().getColor(R.color.black404852));
        mActivity.imgvToolbarLeft.setColorFilter(ContextCompat.getColor(mActivity, R.color.black404852));
        setDefaultStatusbar();
        // Runs after the activity's own views are reset; the bound fields are null from here on.
        unbinder.unbind();
    }

    private void setDefaultStatusbar() {
        // Replaces the whole flag set rather than masking: light icons come back on and content is
        // laid out behind the status bar.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().setStatusBarColor(mActivity.getResources().getColor(R.color.transparent));
        }
    }

    @OnClick({R.id.tvCashoutHistoryLBL, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCashoutHistoryLBL:
                CashOutHistoryFragment fragment = new CashOutHistoryFragment();
                mActivity.setFragment(fragment, true);
                break;
            case R.id.btnSubmit:
                // A lone "." is rejected here because Double.parseDouble(".") throws
                // NumberFormatException; input such as ".5" parses to 0.5.
                if (!TextUtils.isEmpty(edtAmount.getText().toString()) && !edtAmount.getText().toString().equals(".")) {
                    Double amount = Double.parseDouble(edtAmount.getText().toString());
                    // Example: with cashBalance 13.32, typing "5" gives 5.0, which passes; "20" or
                    // "0" shows the balance dialog instead.
                    if (amount <= cashBalance && amount != 0) {
                        // Sends Double's string form, so "5" goes out as "5.0", and that same
                        // string is later subtracted from cashBalance.
                        callWithdrawBalanceReuestApi("" + amount);
                    } else {
                        GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_YOU_HAVE_NAGATIVE_BALANCE"), "" + appPrefrence.getLanguageString("LBL_OK"));
                    }
                } else {
                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_ENTER_AMOUNT"), "" + appPrefrence.getLanguageString("LBL_OK"));
                }
                break;
        }
    }

    /**
     * Fetches the withdrawable balance
     */
    private void callWithdrawBalanceApi() {

        // Without a connection only the dialog appears and cashBalance stays 0.0.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            // A new Retrofit service is built on every call.
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            apiService.callWithDrawBalanceApi(userType,appPrefrence.getUserId(), appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GetWithdrawBalanceApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription lets onDestroy cancel it.
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<GetWithdrawBalanceApiResponse> response) {
                            // Dismissed before branching; onComplete dismisses the same dialog
                            // again afterwards.
                            progressBar.getDialog().dismiss();

                            // Needs both HTTP 200 and a body status string of "200" with a
                            // payload; a 200 reply that fails the inner check leaves the screen
                            // unchanged.
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus()
                                        .equalsIgnoreCase("200") && response.body().getPayload() != null) {
                                    cashBalance = response.body().getPayload().getCashout_balance();
                                    currencyId = response.body().getPayload().getCurrency();
                                    // Locale.US keeps a dot as the decimal separator whatever the
                                    // device locale; e.g. 13.3 shows as "13.30" followed by the
                                    // currency.
                                    tvRemainingAmount.setText(String.format(Locale.US, "%.2f",
                                            response.body().getPayload().getCashout_balance())+" "+response.body().getPayload().getCurrency());
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        // errorBody().string() reads the stream and may throw
                                        // IOException, which lands in the catch below.
                                        GlobalMethods.errorResponseMsg(mActivity, response.errorBody().string(), "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure to read or show the server error falls back to
                                    // the no-internet message.
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error here only hides the dialog, with no message.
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
     * Sends a withdraw request for the given amount
     */
    private void callWithdrawBalanceReuestApi(String ammount) {

        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            ApiService apiService = NetworkManager.createRetrofit().create(ApiService.class);
            // ammount is the string built in onViewClicked, e.g. "5.0".
            apiService.callWithdrawRequestApi(userType,appPrefrence.getUserId(), ammount, "" + appPrefrence.getLanguageString("LANGUAGE_CODE")).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<WithdrawRequestApiReponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<WithdrawRequestApiReponse> response) {
                            progressBar.getDialog().dismiss();

                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getStatus()
                                        .equalsIgnoreCase("200") && response.body().getPayload() != null) {
                                    // The balance is reduced locally rather than fetched again,
                                    // in decimal so that no binary remainder is left: e.g. 13.32
                                    // less "4.19" leaves 9.13, labelled with the currency from the
                                    // last balance load.
                                    cashBalance = BigDecimal.valueOf(cashBalance).subtract(new BigDecimal(ammount)).doubleValue();
                                    // Emptying the field means a repeat tap on submit gets the
                                    // enter-amount dialog rather than a second request.
                                    edtAmount.setText("");
                                    tvRemainingAmount.setText(String.format(Locale.US, "%.2f", cashBalance)+" "+currencyId);
                                    Toast.makeText(mActivity, "" + appPrefrence.getLanguageString("MSG_AMOUNT_WITHDRAW_SUCCESSFULLY"), Toast.LENGTH_SHORT).show();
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
                            // Unlike the balance load, every transport error here is reported with
                            // the no-internet message.
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                        }

                        @Override
                        public void onComplete() {
                            progressBar.getDialog().dismiss();
                        }
                    });
        }
    }
}
