package com.orange.d4m.edo.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one menu page. On creation it loads the page of the index its parent fragment (the
 * WebViewFragmentListener) returns; links tapped in the page are reported to the link listener.
 */
public class ESSAboutWebViewFragment extends Fragment {

    public interface WebViewFragmentListener {
        /** @return the index of the menu item whose page to show */
        int onWebviewFragmentCreated();
    }

    private WebView mWebView;
    private ESSAboutContainerFragment.ContainerFragmentListener mLinkClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(getContext());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mLinkClickListener != null) mLinkClickListener.linkClicked(url);
                return false;
            }
        });
        return mWebView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int index = ((WebViewFragmentListener) getParentFragment()).onWebviewFragmentCreated();
        loadUrl(ESSAboutMenu.getInstance(getContext()).getMenuItemPageUrl(index));
    }

    @Override
    public void onDestroyView() {
        mWebView = null;
        super.onDestroyView();
    }

    public void loadUrl(String url) {
        if (mWebView != null) mWebView.loadUrl(url);
    }

    public void setLinkClickListener(ESSAboutContainerFragment.ContainerFragmentListener listener) {
        mLinkClickListener = listener;
    }
}
