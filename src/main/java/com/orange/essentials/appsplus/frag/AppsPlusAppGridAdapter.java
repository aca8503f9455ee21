/*
 * Turns a list of sections into one flat row list for RecyclerView, and each row's class picks
 * either the header layout or the app cell layout. For example, section A with two apps and
 * section B with one give rows A, a1, a2, B, b1: a count of 5 and types 1, 2, 2, 1, 2. Binding an
 * app cell loads its icon through the shared Volley image loader and installs the tap action.
 */
package com.orange.essentials.appsplus.frag;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.orange.essentials.appsplus.R;
import com.orange.essentials.appsplus.manager.AppsPlusManager;
import com.orange.essentials.appsplus.model.AppsPlusApplication;
import com.orange.essentials.appsplus.model.AppsPlusSection;
import com.orange.essentials.appsplus.net.AppsPlusVolleySingleton;

import java.util.ArrayList;

/**
 * Flattens the sections into rows: a header (view type 1) for each section, then one cell (view type 2) per
 * app. A tap on a cell opens the app's link and sends a "store" marker.
 */
class AppsPlusAppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_SECTION = 1;
    static final int TYPE_APP = 2;

    private final ArrayList<Object> rows = new ArrayList<>();

    AppsPlusAppGridAdapter(ArrayList<AppsPlusSection> appsPlusSections) {
        setAppList(appsPlusSections);
    }

    /**
     * Rebuilds the rows from scratch, with each section's apps in list order right after it; a
     * null list leaves the adapter empty.
     */
    void setAppList(ArrayList<AppsPlusSection> appsPlusSections) {
        rows.clear();
        if (appsPlusSections == null) return;
        for (AppsPlusSection section : appsPlusSections) {
            rows.add(section);
            rows.addAll(section.appsPlusApplications);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof AppsPlusSection ? TYPE_SECTION : TYPE_APP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == TYPE_SECTION ? R.layout.appsplus_section_item : R.layout.appsplus_app_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // The whole item view is cast, so the section layout's root must be the TextView itself.
        if (getItemViewType(position) == TYPE_SECTION) {
            ((TextView) view).setText(((AppsPlusSection) rows.get(position)).desc);
            return;
        }
        final AppsPlusApplication application = (AppsPlusApplication) rows.get(position);
        ((TextView) view.findViewById(R.id.appsplus_app_title)).setText(application.title);
        ((NetworkImageView) view.findViewById(R.id.appsplus_app_icon)).setImageUrl(application.iconUrl,
                AppsPlusVolleySingleton.getInstance(view.getContext()).getImageLoader());
        // Cells are recycled, so the listener is replaced on every bind and captures this
        // position's application. The store marker is sent before the link's activity starts.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppsPlusManager.getInstance().sendMarker(AppsPlusManager.APPS_PLUS_MARKER_TYPE_VIEW_STORE, application.mid);
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(application.link)));
            }
        });
    }
}
