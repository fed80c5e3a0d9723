/*
 * Sets up its list and empty-state message once the view exists, and on every resume sets the
 * hosting activity's toolbar title and back arrow. One request for the areas starts from
 * onViewCreated with the stored user id and language code. It runs on the io scheduler and
 * delivers on the main thread. A 200 answer with status "200" either fills the list or, when the
 * list is empty, hides it and shows the message. A non-200 answer goes to
 * GlobalMethods.errorResponseMsg. mActivity and appPrefrence are used from BaseFragment.
 */
package com.elrotix.fooddeliveryboy.view.NewOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.api.ApiService;
import com.elrotix.fooddeliveryboy.api.NetworkManager;
import com.elrotix.fooddeliveryboy.model.deliveryareasapiresponse.DeliveryAreasApiResponse;
import com.elrotix.fooddeliveryboy.model.deliveryareasapiresponse.Payload_DeliveryAreasApiResponse;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Opened from the map icon on the live tasks toolbar. Lists the names of the delivery areas the
 * server assigns to the signed-in delivery boy; an empty answer shows a message instead.
 */
public class OrderAreasFragment extends BaseFragment {

    RecyclerView rvOrderAreas;
    TextView tvNoOrderAreas;
    /**
     * Shown on subscribe and dismissed in onNext or onError.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public OrderAreasFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_areas, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvOrderAreas = view.findViewById(R.id.rvOrderAreas);
        tvNoOrderAreas = view.findViewById(R.id.tvNoOrderAreas);
        // The message text is set before the request, so it is ready whichever branch shows it.
        tvNoOrderAreas.setText("" + appPrefrence.getLanguageString("LBL_NO_DELIVERY_AREAS_AVAILABLE"));
        rvOrderAreas.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // Runs each time the view is created, so a recreated view fetches the areas again.
        callDeliveryAreasApi(appPrefrence.getUserId(), "" + appPrefrence.getLanguageString("LANGUAGE_CODE"));
    }

    /**
     * Runs on every resume because the toolbar belongs to the hosting activity and the previous
     * screen set its own title and left icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        setHeader();
    }

    private void setHeader() {
        mActivity.tv_toolbar_title.setText("" + appPrefrence.getLanguageString("LBL_DELIVERY_AREAS"));
        // Replaces the icon the previous screen set on the shared toolbar.
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow behaves like the system Back key.
                mActivity.onBackPressed();
            }
        });
    }

    private void callDeliveryAreasApi(String userId, String languageCode) {
        // Offline shows the localised message and sends nothing, so the list stays empty.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Retrofit retrofit = NetworkManager.createRetrofit();
            ApiService service = retrofit.create(ApiService.class);
            // The work runs on the io scheduler and the callbacks on the main thread, where they
            // change view visibility.
            service.callDeliveryAreasApi(userId, languageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<DeliveryAreasApiResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressBar.show(mActivity, "");
                        }

                        @Override
                        public void onNext(Response<DeliveryAreasApiResponse> response) {
                            progressBar.getDialog().dismiss();
                            if (response.code() == 200) {
                                // A null body or a status other than "200" skips both branches
                                // below, so neither the list nor the message changes and no dialog
                                // appears.
                                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("200")) {
                                    // The size test below needs a list here, even an empty one;
                                    // size 0 selects the message branch.
                                    List<Payload_DeliveryAreasApiResponse> areaList = response.body().getPayload();
                                    // No areas: the message takes the list's place.
                                    if (areaList.size() > 0) {
                                        tvNoOrderAreas.setVisibility(View.GONE);
                                        rvOrderAreas.setVisibility(View.VISIBLE);
                                        // A new adapter for each answer replaces any earlier one.
                                        rvOrderAreas.setAdapter(new OrderAreasAdapter(areaList));
                                    } else {
                                        rvOrderAreas.setVisibility(View.GONE);
                                        tvNoOrderAreas.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                try {
                                    if (response.errorBody() != null) {
                                        // The raw error body string goes to errorResponseMsg; a
                                        // failure reading it ends in the internet message.
                                        String json = response.errorBody().string();
                                        GlobalMethods.errorResponseMsg(mActivity, json, "" + appPrefrence.getLanguageString("LBL_OK"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), "" + appPrefrence.getLanguageString("LBL_OK"));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only closes the dialog; the list and message keep
                            // their current visibility.
                            progressBar.getDialog().dismiss();
                        }

                        // Nothing to do here, because onNext has already closed the dialog.
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * One row per area, showing its name.
     */
    public class OrderAreasAdapter extends RecyclerView.Adapter<OrderAreasAdapter.ViewHolder> {

        List<Payload_DeliveryAreasApiResponse> arrayList;

        public OrderAreasAdapter(List<Payload_DeliveryAreasApiResponse> arrayList) {
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_order_area, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The "" + concatenation shows the text "null" for an area whose name is null.
            holder.tvAreaName.setText("" + arrayList.get(position).getName());
        }

        @Override
        public int getItemCount() {
            // Never null, because the fragment builds the adapter only after checking the list's
            // size.
            return arrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvAreaName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvAreaName = itemView.findViewById(R.id.tvAreaName);
            }
        }
    }
}
