/*
 * Builds the about menu list from the shared ESSAboutMenu once its view exists and asks the parent
 * fragment which row to mark. Only in multi-panel display does it enable single choice, so that
 * the mark shows. Taps are forwarded as row indexes, which match the menu's label indexes because
 * the adapter holds the labels in the same order. The parent fragment must implement
 * MenuFragmentListener, or the cast throws ClassCastException.
 */
package com.orange.d4m.edo.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's name and version over the list of menu labels. Its parent fragment is the
 * MenuFragmentListener that a tap on an item goes to.
 */
public class ESSAboutMenuFragment extends Fragment {

    public interface MenuFragmentListener {
        void onMenuItemSelected(int index);

        /** @return the index to show as selected */
        int onMenuFragmentCreated();

        boolean isMultiPanelDisplay();

        ESSAboutMenu getMenu();
    }

    private ListView mList;
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appinfo_menufragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final MenuFragmentListener listener = (MenuFragmentListener) getParentFragment();
        ESSAboutMenu menu = listener.getMenu();
        ((TextView) view.findViewById(R.id.about_app_name)).setText(menu.getAppName());
        ((TextView) view.findViewById(R.id.about_app_version)).setText(getString(R.string.about_version, menu.getAppVersion()));

        // The adapter gets a copy because ArrayAdapter edits the list it is given; without it,
        // resetItemsList's clear would empty the menu's own labels.
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, new ArrayList<>(menu.getMenuLabelsList()));
        mList = view.findViewById(R.id.about_menu_list);
        mList.setAdapter(mAdapter);
        if (listener.isMultiPanelDisplay()) mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Without single choice mode ListView ignores setItemChecked, so outside multi-panel
        // display this marks nothing.
        setSelectedIndex(listener.onMenuFragmentCreated());
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                listener.onMenuItemSelected(position);
            }
        });
    }

    /**
     * Does nothing before the view is created.
     */
    public void setSelectedIndex(int index) {
        if (mList != null) mList.setItemChecked(index, true);
    }

    /**
     * Before the view exists the new labels are dropped.
     */
    public void resetItemsList(List<String> labels) {
        if (mAdapter == null) return;
        mAdapter.clear();
        mAdapter.addAll(labels);
    }
}
