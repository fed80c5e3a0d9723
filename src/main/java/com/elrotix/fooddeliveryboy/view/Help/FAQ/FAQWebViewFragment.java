/*
 * Loads a URL into a WebView, showing a progress dialog while each page loads and a toast when
 * loading fails. onViewCreated binds the WebView and then calls initView. If GlobalMethods reports
 * no internet connection, initView shows a dialog and loads nothing; otherwise it configures the
 * settings and the client before calling loadUrl. onResume sets the shared toolbar title to "FAQ"
 * and makes its back arrow call onBackPressed.
 */
package com.elrotix.fooddeliveryboy.view.Help.FAQ;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotix.fooddeliveryboy.BaseFragment;
import com.elrotix.fooddeliveryboy.R;
import com.elrotix.fooddeliveryboy.utilis.GlobalMethods;
import com.elrotix.fooddeliveryboy.wedgit.CustomProgressBar;

public class FAQWebViewFragment extends BaseFragment {

    /**
     * Set only by the constructor; FAQDetailFragment passes a row title here.
     */
    String web_url;
    @BindView(R.id.webview_faq)
    WebView webviewFaq;

    View view;
    CustomProgressBar customProgressBar = new CustomProgressBar();

    public FAQWebViewFragment(String web_url){
        this.web_url = web_url;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faqweb_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {

        // Checked once, when the view is created; this class has no code that retries the load
        // later.
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            // The message and button texts come from appPrefrence language strings, looked up by
            // key.
            GlobalMethods.Dialog(mActivity , ""+appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), ""+appPrefrence.getLanguageString("LBL_OK") );
        } else {
            // Open URL in WebView
            webviewFaq.getSettings().setJavaScriptEnabled(true);  // Enable JavaScript
            webviewFaq.getSettings().setBuiltInZoomControls(true); // Enable pinch zoom
            // Together with overview mode, this lays out the page at its declared width and zooms
            // out to fit the screen.
            webviewFaq.getSettings().setUseWideViewPort(true);
            webviewFaq.getSettings().setLoadWithOverviewMode(true);

            webviewFaq.setWebViewClient(new WebViewClient() {
                // Uses the older four-argument error callback, showing the error description as a
                // short toast.
                public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Runs for every page start, including redirects and links opened inside the
                    // WebView, not just the first load.
                    CustomProgressBar.show(getActivity(), "Loading...");

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Dismisses through the static CustomProgressBar.getDialog(), which pairs with
                    // the static show call above.
                    CustomProgressBar.getDialog().dismiss();

                }
            });
            // Loads only after the client is set, so the first page also triggers the progress and
            // error callbacks.
            webviewFaq.loadUrl(web_url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeader();
    }

    private void setHeader() {
        mActivity.tv_toolbar_title.setText("FAQ");
        mActivity.imgvToolbarLeft.setImageResource(R.drawable.ic_back_arrow);
        mActivity.imgvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }
}
