/*
 * Shows the app list from AppsPlusManager as a grid of section headers and app cards, with a
 * loader while a request runs and a placeholder when the list is empty. The list view and its
 * adapter are built in onActivityCreated, and onStart asks the manager for a refresh only while
 * the adapter has no items, passing this fragment as the handler. Results arrive through
 * onRequestAppListUpdate, onReceivedAppList and onReceivedAppListErrorHandler. On an internet
 * error the fragment offers a retry snackbar and listens for connectivity broadcasts until the
 * next request or onStop.
 */
package com.orange.essentials.appsplus.frag;

import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.orange.essentials.appsplus.R;
import com.orange.essentials.appsplus.handler.AppsPlusReceivedAppListHandler;
import com.orange.essentials.appsplus.manager.AppsPlusManager;
import com.orange.essentials.appsplus.manager.AppsPlusNetworkChangeReceiver;
import com.orange.essentials.appsplus.model.AppsPlusSection;
import com.orange.essentials.appsplus.util.AppsPlusLogger;

import java.util.ArrayList;

public class AppsPlusAppGridFragment extends Fragment implements AppsPlusReceivedAppListHandler {

    //ATTRIBUTE

    private RecyclerView appsPlusRecyclerView;
    private AppsPlusAppGridAdapter mAdapter;
    private View rootView;
    private View appsPlusPlaceHolder;
    /**
     * Built with this fragment as its handler; the same instance is registered and unregistered,
     * so unregisterReceiver matches the earlier registration.
     */
    private final AppsPlusNetworkChangeReceiver networkChangeReceiver = new AppsPlusNetworkChangeReceiver(this);
    /**
     * True from a successful registerReceiver until onStop; it stops the receiver being registered
     * twice or unregistered when it never was.
     */
    private boolean isReceiverAlreadyRegisteredOnce = false;
    private View appsPlusLoader;

    /**
     * Minimum card width in dp, handed to the grid layout manager, which derives the column count
     * from it.
     */
    private static final int MIN_CARD_DP_WIDTH = 320;

    //LIFE CYCLE METHODS OVERRIDE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.appsplus_main_fragment_layout, container, false);
        AppsPlusManager.getInstance().sendMarker(AppsPlusManager.APPS_PLUS_MARKER_TYPE_VIEW_LIST);
        appsPlusPlaceHolder = rootView.findViewById(R.id.empty_list_logo);
        appsPlusLoader = rootView.findViewById(R.id.ap_appsplus_loader);
        ProgressBar bar = appsPlusLoader.findViewById(R.id.ap_appsplus_spinner);
        // Tints the spinner with the theme accent colour; SRC_IN keeps the drawable's shape and
        // replaces its colour.
        bar.getIndeterminateDrawable().setColorFilter(fetchAccentColor(), PorterDuff.Mode.SRC_IN);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // TODO test if this condition doesnt create an empty list in case of the webview app whom the webservice is working but the HTML doesnt return us links
        if (mAdapter.getItemCount() == 0) {
            appsPlusLoader.setVisibility(View.VISIBLE);
            AppsPlusManager.getInstance().refresh(this);
        }

        AppsPlusLogger.d("AppsPlusFragment - onStart - Request Apps Plus List refresh");
    }

    @Override
    public void onResume() {
        mAdapter.notifyDataSetChanged();
        super.onResume();
    }


    @Override
    public void onStop() {
        // Drops the connectivity listener while stopped and clears the flag, so a later internet
        // error can register it again.
        unregisterConnectivityChangeReceiver();
        isReceiverAlreadyRegisteredOnce = false;
        super.onStop();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appsPlusRecyclerView = rootView.findViewById(R.id.appsplus_reyclerview);
        AppsPlusCustomGridLayoutManager manager = new AppsPlusCustomGridLayoutManager(getContext(), MIN_CARD_DP_WIDTH);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // a section header spans the whole row, an app takes a single cell
                switch (mAdapter.getItemViewType(position)) {
                    case AppsPlusAppGridAdapter.TYPE_SECTION:
                        return manager.getSpanCount();
                    case AppsPlusAppGridAdapter.TYPE_APP:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        appsPlusRecyclerView.setLayoutManager(manager);

        // The RecyclerView's own size does not depend on adapter contents, which lets it avoid a
        // full relayout on item changes.
        appsPlusRecyclerView.setHasFixedSize(true);
        // Starts without a list; data arrives later through setAppList in onReceivedAppList.
        mAdapter = new AppsPlusAppGridAdapter(null);
        appsPlusRecyclerView.setAdapter(mAdapter);
    }


    private void refreshUI() {
        AppsPlusLogger.d("AppsPlusFragment - RefreshUI");
        // A list has arrived, so the loader hides; an empty list shows the placeholder and hides
        // the grid with INVISIBLE, which keeps its layout space.
        appsPlusLoader.setVisibility(View.GONE);
        if (mAdapter.getItemCount() == 0) {
            appsPlusPlaceHolder.setVisibility(View.VISIBLE);
            appsPlusRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            appsPlusPlaceHolder.setVisibility(View.GONE);
            appsPlusRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    //	LIFECYCLE METHODS OVERIDES - END

    //	APPSPLUS API CALL BACK ID - START

    @Override
    public void onRequestAppListUpdate() {
        AppsPlusLogger.d("AppsPlusFragment - onRequestAppListUpdate");
        appsPlusLoader.setVisibility(View.VISIBLE);
        // A new request is starting, so the connectivity listener is no longer needed.
        unregisterConnectivityChangeReceiver();
    }

    @Override
    public void onReceivedAppList(ArrayList<AppsPlusSection> apps, boolean isCachedApps) {
        AppsPlusLogger.d("AppsPlusFragment - new AppList received");
        // The list is replaced before refreshUI so its empty check sees the new count;
        // notifyDataSetChanged then redraws the grid.
        mAdapter.setAppList(apps);
        refreshUI();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Error Handlers
     *
     * @param errorCode error code of the failed request; 1 is an internet connectivity error
     */
    @Override
    public void onReceivedAppListErrorHandler(int errorCode) {
        // The snackbar attaches to the root view, so a fragment that is not visible gets no retry
        // prompt.
        if (this.isVisible()) {
            showSnackBar(this);
        }

        // Only an internet error, reported while visible and with no listener yet, registers the
        // connectivity receiver; other codes only show the snackbar.
        if (!isReceiverAlreadyRegisteredOnce && errorCode == AppsPlusManager.ERROR_INTERNET && this.isVisible()) {
            synchronized (AppsPlusAppGridFragment.class) {
                registerConnectivityChangeReceiver();
            }
        }

    }

    // ERROR HANDLERS -  START

    private void registerConnectivityChangeReceiver() {
        if (!isReceiverAlreadyRegisteredOnce) {
            try {
                // The flag is set only after registration succeeds, so a failure leaves it false
                // and a later error tries again.
                getContext().registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                isReceiverAlreadyRegisteredOnce = true;
                AppsPlusLogger.d("AppsPlusFragment - Register AppsPlusConnectivityChangeReceiver - Success");
            } catch (Exception e) {
                AppsPlusLogger.e("AppsPlusFragment - Register AppsPlusConnectivityChangeReceiver - Failed: " + e);
            }
        }
    }

    private void unregisterConnectivityChangeReceiver() {
        if (isReceiverAlreadyRegisteredOnce) {

            try {
                // An exception here, such as the receiver not being registered with this context,
                // is logged and not rethrown.
                getContext().unregisterReceiver(networkChangeReceiver);
                AppsPlusLogger.d("AppsPlusFragment - Unregister AppsPlusConnectivityChangeReceiver - Success");
            } catch (Exception e) {
                AppsPlusLogger.e("AppsPlusFragment - Unregister AppsPlusConnectivityChangeReceiver - Failed: " + e);
            }
        }
    }


    /**
     * Create and show a Snack Bar that notify user about a fail appslist request
     *
     * @param handler The fragment / activity that handle logic to perform when receiving or getting an error
     */
    private void showSnackBar(final AppsPlusReceivedAppListHandler handler) {
        // The retry action passes the same handler to refresh that onStart uses, so both paths
        // start the request the same way.
        Snackbar.make(rootView, R.string.appsplus_error_snackbar_text, Snackbar.LENGTH_LONG).setAction(R.string.appsplus_error_snackbar_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppsPlusManager.getInstance().refresh(handler);
            }
        }).show();
        AppsPlusLogger.d("AppsPlusFragment - SnackBar Internet Error showed");
    }

    // ERROR HANDLERS -  END

    private int fetchAccentColor() {
        TypedValue typedValue = new TypedValue();

        // Reads colorAccent from the context's theme; getColor falls back to 0, fully transparent,
        // if the attribute has no colour.
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int color = a.getColor(0, 0);

        // The TypedArray must be recycled once the colour has been read.
        a.recycle();

        return color;
    }


}
