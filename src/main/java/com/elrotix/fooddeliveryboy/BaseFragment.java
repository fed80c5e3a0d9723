package com.elrotix.fooddeliveryboy;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elrotix.fooddeliveryboy.utilis.AppPrefrence;
import com.elrotix.fooddeliveryboy.view.HomeScreen.DashboardActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens shown inside DashboardActivity. The fields are set when the fragment is
 * attached: mActivity is the hosting dashboard (its toolbar, side menu and setFragment).
 */
public class BaseFragment extends Fragment {

    public DashboardActivity mActivity;
    public AppPrefrence appPrefrence;
    /**
     * The screen's server calls still on their way: each observer adds itself in onSubscribe.
     * Their answers touch the screen's views, so they are dropped when the views go; the screens
     * make their calls again when the view is created again.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (DashboardActivity) context;
        appPrefrence = AppPrefrence.getInstance(context);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
