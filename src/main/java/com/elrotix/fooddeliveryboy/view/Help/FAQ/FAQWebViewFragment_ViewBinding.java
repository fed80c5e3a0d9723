/*
 * Binds FAQWebViewFragment's webviewFaq field to the webview_faq view when constructed, and unbind
 * sets that field back to null.
 */
package com.elrotix.fooddeliveryboy.view.Help.FAQ;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliveryboy.R;

public class FAQWebViewFragment_ViewBinding implements Unbinder {
  private FAQWebViewFragment target;

  public FAQWebViewFragment_ViewBinding(FAQWebViewFragment target, View source) {
    this.target = target;

    // Throws if webview_faq is missing or is not a WebView.
    target.webviewFaq = Utils.findRequiredViewAsType(source, R.id.webview_faq, "field 'webviewFaq'", WebView.class);
  }

  @Override
  public void unbind() {
    FAQWebViewFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewFaq = null;
  }
}
