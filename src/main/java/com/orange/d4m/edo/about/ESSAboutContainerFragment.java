package com.orange.d4m.edo.about;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.essentials.otb.OtbActivity;

import java.util.List;

/**
 * <p>Fragment to run a menu fragment and an html viewer Fragment.</p>
 * <p>This fragment is a container that sets the layout, creates and configures the ESSAboutMenuFragment and ESSAboutWebViewFragment.</p>
 * <p>Display oriented:</p>
 * <ul><li>Menu only (portrait view) or</li>
 * <li>Web view only (portrait view) or</li>
 * <li>Menu + Web view less detailed (landscape view)</li></ul>
 * <p>Implements ESSAboutMenuFragment.MenuFragmentListener and ESSAboutWebViewFragment.WebViewFragmentListener</p>
 *
 */
public class ESSAboutContainerFragment extends Fragment implements ESSAboutMenuFragment.MenuFragmentListener, ESSAboutWebViewFragment.WebViewFragmentListener {
    /**
     * FragmentManager
     */
    private FragmentManager mFragmentMgr;
    /**
     * About menu
     */
    private ESSAboutMenu mMenu = null;
    /**
     * About menu selected item index
     */
    private int mMenuIndex;
    /**
     * About display mode
     */
    private ESSAboutMenu.DisplayModeValue mDisplayMode;
    /**
     * Multi panel: it depends on the display mode, the screen orientation
     * and the fact that the html content of the menu is already open or not.
     */
    private boolean mMultiPanel = false;
    /**
     * Tag for this fragment
     */
    public static final String TAG = "ESSAboutContainerFragment";

    /**
     * fragWebFirst shares container 1 with the menu and replaces it in single-panel display.
     * fragWebSecond lives in container 2 and is used only with two panels.
     */
    private ESSAboutMenuFragment fragMenu = null;
    private ESSAboutWebViewFragment fragWebFirst = null;
    private ESSAboutWebViewFragment fragWebSecond = null;
    /**
     * First launch: not reset unless "back" key is pressed in menu (all menu items status = not visited)
     */
    private boolean mFirstLaunch;
    /**
     * static flag for refresh of page in case of specific item selected: forced to true
     */
    private static boolean mSpecificItemSelected = false;

    /**
     * The listener to interact with external fragment
     */
    private ContainerFragmentListener fragmentListener = null;

    /**
     * Resource id last passed to setItemsList.
     */
    int mResourceId;
    /**
     * theme of this fragment, set on onInflate()
     */
    private int themeId;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        TypedArray attributes = context.getApplicationContext().obtainStyledAttributes(attrs, R.styleable.AboutCustomAttributes);

        themeId = R.style.AboutTheme_Light;

        mDisplayMode = ESSAboutMenu.DisplayModeValue.fromId(attributes.getInt(R.styleable.AboutCustomAttributes_AboutDisplayMode, 0));
        attributes.recycle();

        mMenu = ESSAboutMenu.getInstance(context, themeId);
        mMenu.setDisplayMode(mDisplayMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The theme is taken again from the singleton and replaces the one chosen in onInflate.
        themeId = ESSAboutMenu.getInstance(getActivity().getApplicationContext()).getTheme();

        // Inflate main layout with the menu theme
        LayoutInflater installedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity().getApplicationContext(), themeId));
        // retrieve main layout inflated
        return installedInflater.inflate(R.layout.appinfo_containerfragment,
                container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // get menu instance (singleton) to get complete menu
        mMenu = ESSAboutMenu.getInstance(getActivity().getApplicationContext());

        mDisplayMode = mMenu.getDisplayMode();
        int defaultPageIndex = mMenu.getMenuDefaultPageIndex();
        // A listener given through setListener is kept. A recreated instance takes it back from
        // the menu singleton.
        if (fragmentListener == null) fragmentListener = mMenu.getListener();

        // won't be reset unless backkey is pressed on menu page
        if (!mSpecificItemSelected)
            mFirstLaunch = (mMenu.getPreferences().getBoolean("first_launch", true));
        else mFirstLaunch = true;

        if (savedInstanceState != null) {
            mMenuIndex = savedInstanceState.getInt("saved_menu_index");
        }

        // On first launch the index is replaced by the menu's default page index.
        if (mFirstLaunch) {
            mMenuIndex = defaultPageIndex;

        }

        if (mDisplayMode == ESSAboutMenu.DisplayModeValue.PORTRAIT)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if (mDisplayMode == ESSAboutMenu.DisplayModeValue.LANDSCAPE)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        mFragmentMgr = getChildFragmentManager();
        FragmentTransaction ft = mFragmentMgr.beginTransaction();
        // This must run before setFragmentsOnCreate, which chooses between add and replace
        // according to which fragments already exist. After recreation, the child manager still
        // holds the restored fragments.
        getAllFragments(mFragmentMgr);
        setFragmentsOnCreate(ft);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // handle case specific item selected: reset menu display
        if (fragMenu == null) {
            super.onResume();
            return;
        }
        // On return from a launched activity, two panels reset to item 0 and refresh the menu
        // labels. A single panel only resets the title.
        if (mSpecificItemSelected) {
            if (fragWebSecond != null) {
                fragWebSecond.loadUrl(mMenu.getMenuItemPageUrl(0));

                fragMenu.setSelectedIndex(0);
                fragMenu.resetItemsList(mMenu.getMenuLabelsList());
                if (fragmentListener != null) {
                    // The title follows the first-launch state: the about label on first launch,
                    // otherwise the label of item 0.
                    if (mFirstLaunch) onPageChange(getResources().getString(R.string.about_actionbar_about_label));
                    else onPageChange(mMenu.getMenuItemPageLabel(0));
                }

            } else if (fragmentListener != null) {
                onPageChange(getResources().getString(R.string.about_actionbar_about_label));
            }

            // Cleared so that later resumes do not reset the display again.
            mSpecificItemSelected = false;

        }
        else {
            // Labels are applied again from the singleton on every ordinary resume.
            fragMenu.resetItemsList(mMenu.getMenuLabelsList());

        }
        super.onResume();
    }

    /**
     * set items list with a xml resource file
     *
     * @param itemsResourceId xml file resource id
     */
    public void setItemsList(int itemsResourceId) {
        mResourceId = itemsResourceId;
        mMenu.initItemsList(getActivity().getApplicationContext(), itemsResourceId);
    }

    /**
     * Callback
     * <p> Behaviour of the panels
     * if not landscape mode & mFirstLaunch: display menu only
     * if landscape mode: display menu + relevant content (config for selected menu items and html content)</p>
     *
     * @param index selected item index
     */
    @Override
    public void onMenuItemSelected(int index) {
        mMenuIndex = index;


        String itemUrl = mMenu.getMenuItemPageUrl(mMenuIndex);
        // Page URLs double as commands. The exact value "CUSTOM_TRUST_BADGE" opens OtbActivity. A
        // URL containing "CUSTOMACTIVITY_" is stripped of every occurrence of that text, and the
        // rest is loaded as a class name. For example, "CUSTOMACTIVITY_com.example.Foo" starts
        // com.example.Foo.
        if (itemUrl.equals("CUSTOM_TRUST_BADGE")) {
            // use method to set fragments for correct behaviour when onResume
            mSpecificItemSelected = true;
            startActivity(new Intent(getContext(), OtbActivity.class));
            if (fragmentListener != null)
                fragmentListener.onPageChange(mMenu.getMenuItemPageLabel(mMenuIndex));

        } else if (itemUrl.contains("CUSTOMACTIVITY_")) {
            // use method to set fragments for correct behaviour when onResume

            mSpecificItemSelected = true;
            String className = itemUrl.replace("CUSTOMACTIVITY_", "");
            Class<?> newClass = null;
            try {
                // If the class is not found, the trace is printed and no activity starts, but
                // mSpecificItemSelected stays true for the next onResume.
                newClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (newClass != null) {
                startActivity(new Intent(getContext(), newClass));
            }
        } else {
            mSpecificItemSelected = false;

            // for next resume
            mMenu.getPreferences().edit().putInt("saved_menu_index", mMenuIndex).apply();

            // if landscape
            View layoutContentA = getActivity().findViewById(R.id.container_landscape_fragment1);
            View layoutContentB = getActivity().findViewById(R.id.container_landscape_fragment2);

            // Display mode: landscape
            if (fragWebSecond != null && layoutContentB.isShown()) {
                fragWebSecond.loadUrl(mMenu.getMenuItemPageUrl(mMenuIndex));
                if (fragmentListener != null)
                    onPageChange(mMenu.getMenuItemPageLabel(mMenuIndex));

            }

            // Display mode: smartphone || portrait || "auto mode" orientation portrait
            else if (fragMenu != null && layoutContentA.isShown()) {
                if (fragWebFirst == null) {
                    fragWebFirst = new ESSAboutWebViewFragment();
                    fragWebFirst.setLinkClickListener(fragmentListener);
                }

                mFragmentMgr = getChildFragmentManager();
                FragmentTransaction ft = mFragmentMgr.beginTransaction();

                ft.replace(R.id.container_landscape_fragment1, fragWebFirst);
                ft.addToBackStack(null);
                ft.commit();
                // Once a page has been opened in a single panel, the next creation reopens the
                // page instead of the menu.
                mMenu.getPreferences().edit().putBoolean("first_launch", false).apply();
            }

            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
                actionBar.setTitle(mMenu.getMenuItemPageLabel(mMenuIndex));
        }
    }

    /**
     * Callback
     */
    @Override
    public int onMenuFragmentCreated() {
        // The menu fragment highlights this index.
        return mMenuIndex;
    }

    @Override
    public boolean isMultiPanelDisplay() {
        return mMultiPanel;
    }

    @Override
    public ESSAboutMenu getMenu() {
        return mMenu;
    }

    @Override
    public int onWebviewFragmentCreated() {
        // Each new web fragment also updates the title to the current item's label. The returned
        // index selects the page to load.
        if (fragmentListener != null)
            onPageChange(mMenu.getMenuItemPageLabel(mMenuIndex));
        return mMenuIndex;
    }

    /**
     * Method called from the activity
     */
    public boolean onBackPressed() {
        return setFragmentsOnBackKey();
    }

    /**
     * set the listener of the container and of the menu
     */
    public void setListener(Context applicationContext, ContainerFragmentListener listener) {
        // Stored both here and in the singleton, so that onActivityCreated can recover it after
        // recreation.
        this.fragmentListener = listener;
        ESSAboutMenu.getInstance(applicationContext).setListener(listener);
    }

    /**
     * set the display mode of the about
     *
     * @param displayMode display mode set in the menu
     */
    public void setDisplayMode(Context applicationContext, ESSAboutMenu.DisplayModeValue displayMode) {
        mDisplayMode = displayMode;

        ESSAboutMenu.getInstance(applicationContext).setDisplayMode(displayMode);
    }


    /**
     * sets the initial value for field 'join the improvement program'
     * if the field is already set, its value is not modified (you have to pass through settings menu to change it)
     *
     * @param value initial value
     */
    public void setInitialAmeliorationProgramValue(boolean value) {
        SharedPreferences preferences = getActivity().getSharedPreferences(getResources().getString(R.string.about_preferences_name), Context.MODE_PRIVATE);
        // The value is written only when the key is absent, so a value already stored is never
        // overwritten here.
        if (!preferences.contains(getResources().getString(R.string.about_improvement_setting))) {
            preferences.edit().putBoolean(getResources().getString(R.string.about_improvement_setting), value).apply();
        }
    }

    /**
     * Getter for value of 'join the improvement program' field
     *
     * @return true : join the improvement program, false :don't join the improvement program
     */
    public boolean getAmeliorationProgramValue() {
        SharedPreferences preferences = getActivity().getSharedPreferences(getResources().getString(R.string.about_preferences_name), Context.MODE_PRIVATE);
        // Defaults to false when no value has been stored.
        return preferences.getBoolean(getActivity().getResources().getString(R.string.about_improvement_setting), false);
    }

    /**
     * Set Fragment for onCreate method
     *
     * @param ft transaction to fill and commit
     */
    private void setFragmentsOnCreate(FragmentTransaction ft) {
        // An index stored in preferences replaces whatever onActivityCreated set; without one,
        // the restored or default page index is kept.
        mMenuIndex = mMenu.getPreferences().getInt("saved_menu_index", mMenuIndex);


        // PORTRAIT shows the menu alone, with container 2 gone.
        if (mDisplayMode == ESSAboutMenu.DisplayModeValue.PORTRAIT) {
            getActivity().findViewById(R.id.container_landscape_fragment1).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.container_landscape_fragment2).setVisibility(View.GONE);
            setFragMenu(ft);

            ft.addToBackStack(null);
            ft.commit();
            mMultiPanel = false;
            if (fragmentListener != null)
                onPageChange(getResources().getString(R.string.about_actionbar_about_label));

        } else if (mDisplayMode == ESSAboutMenu.DisplayModeValue.LANDSCAPE) {
            getActivity().findViewById(R.id.container_landscape_fragment1).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.container_landscape_fragment2).setVisibility(View.VISIBLE);

            // In LANDSCAPE only missing fragments are added. A new menu fragment receives the
            // current selected index.
            if (fragMenu == null) {
                fragMenu = new ESSAboutMenuFragment();
                ft.add(R.id.container_landscape_fragment1, fragMenu);
                fragMenu.setSelectedIndex(mMenuIndex);
            }

            if (fragWebSecond == null) {
                fragWebSecond = new ESSAboutWebViewFragment();
                fragWebSecond.setLinkClickListener(fragmentListener);
                ft.add(R.id.container_landscape_fragment2, fragWebSecond);
            }
            ft.addToBackStack(null);
            ft.commit();
            mMultiPanel = true;
            if (fragmentListener != null)
                onPageChange(mMenu.getMenuItemPageLabel(mMenuIndex));

        } else if (mDisplayMode == ESSAboutMenu.DisplayModeValue.SWITCH_SMARTPHONE) {
            getActivity().findViewById(R.id.container_landscape_fragment1).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.container_landscape_fragment2).setVisibility(View.GONE);

            // In SWITCH_SMARTPHONE, a page opened before reappears in the single panel. Otherwise
            // the menu is shown.
            if (!mFirstLaunch) {
                // in case (previously) landscape mode, could have been modified, replace or add
                setFragWebFirst(ft);
                ft.addToBackStack(null);
                ft.commit();
                if (fragmentListener != null)
                    onPageChange(mMenu.getMenuItemPageLabel(mMenuIndex));

            } else {
                setFragMenu(ft);
                ft.addToBackStack(null);
                ft.commit();
                if (fragmentListener != null)
                    onPageChange(getResources().getString(R.string.about_actionbar_about_label));
            }
            mMultiPanel = false;

            // automatic portrait and landscape
        } else {

            // Automatic mode follows the current configuration. For any other orientation value,
            // no fragment is set, the transaction is never committed, and the display is single
            // panel.
            switch (this.getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT: {
                    if (!mFirstLaunch) {
                        // in case (previously) landscape mode, could have been modified, replace or add
                        getActivity().findViewById(R.id.container_landscape_fragment1).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.container_landscape_fragment2).setVisibility(View.GONE);
                        setFragWebFirst(ft);
                        ft.addToBackStack(null);
                        ft.commit();
                        if (fragmentListener != null)
                            onPageChange(mMenu.getMenuItemPageLabel(mMenuIndex));

                    } else {
                        getActivity().findViewById(R.id.container_landscape_fragment1).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.container_landscape_fragment2).setVisibility(View.GONE);
                        setFragMenu(ft);
                        ft.addToBackStack(null);
                        ft.commit();
                        if (fragmentListener != null)
                            onPageChange(getResources().getString(R.string.about_actionbar_about_label));

                    }
                    mMultiPanel = false;

                    break;
                }
                case Configuration.ORIENTATION_LANDSCAPE: {
                    if (fragmentListener != null)
                        onPageChange(getResources().getString(R.string.about_actionbar_about_label));

                    setFragMenu(ft);

                    if (fragWebSecond == null) {
                        fragWebSecond = new ESSAboutWebViewFragment();
                        fragWebSecond.setLinkClickListener(fragmentListener);
                        ft.add(R.id.container_landscape_fragment2, fragWebSecond);
                    } else {

                        fragWebSecond.setLinkClickListener(fragmentListener);
                        // An existing second web fragment is removed and added back in the same
                        // transaction, with the current listener.
                        ft.remove(fragWebSecond);
                        ft.add(R.id.container_landscape_fragment2, fragWebSecond);
                    }
                    ft.addToBackStack(null);
                    ft.commit();
                    // A landscape display counts as having opened content. A later portrait
                    // creation then shows the page, not the menu.
                    mMenu.getPreferences().edit().putBoolean("first_launch", false).apply();
                    mFirstLaunch = false;
                    mMultiPanel = true;

                    getActivity().findViewById(R.id.container_landscape_fragment1).setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.container_landscape_fragment2).setVisibility(View.VISIBLE);
                    if (fragmentListener != null)
                        onPageChange(mMenu.getMenuItemPageLabel(mMenuIndex));


                    break;
                }
                default: {
                    mMultiPanel = false;
                    break;
                }
            }
        }

    }

    /**
     * Behaviour for back key, based on the preferences called 'first launch'
     *
     * @return true: a backkey was consumed, false:backkey was not consumed
     */
    private boolean setFragmentsOnBackKey() {
        mFragmentMgr = getChildFragmentManager();
        getAllFragments(mFragmentMgr);
        FragmentTransaction ft;

        // backkey pressed
        if (fragWebFirst != null && fragWebFirst.isVisible()) {
            // set Menu first Launch status for next onResume()
            resetFirstLaunch();

            ft = mFragmentMgr.beginTransaction();
            setFragmentsOnCreate(ft);
            mMenu.getPreferences().edit().putInt("saved_menu_index", 0).apply();
            return true;
        } else {
            // set Menu first Launch status for next onResume()
            resetFirstLaunch();
            // set position of menu fragment set to 0
            mMenu.getPreferences().edit().putInt("saved_menu_index", 0).apply();
            return false;

        }
    }

    private void resetFirstLaunch() {
        // set Menu first Launch status for next onResume()
        mMenu.getPreferences().edit().putBoolean("first_launch", true).apply();
        mFirstLaunch = true;

    }

    /**
     * Replace is used when container 1 may hold the first web view, and add is used when neither
     * fragment exists. An existing menu with no web view is left untouched.
     */
    private void setFragMenu(FragmentTransaction ft) {
        if (fragMenu == null) {
            fragMenu = new ESSAboutMenuFragment();
            if (fragWebFirst != null) ft.replace(R.id.container_landscape_fragment1, fragMenu);
            else ft.add(R.id.container_landscape_fragment1, fragMenu);

        } else {
            if (fragWebFirst != null) ft.replace(R.id.container_landscape_fragment1, fragMenu);
        }
    }

    /**
     * Mirror of setFragMenu for the first web view. The listener is set again on reuse.
     */
    private void setFragWebFirst(FragmentTransaction ft) {
        if (fragWebFirst == null) {
            fragWebFirst = new ESSAboutWebViewFragment();
            fragWebFirst.setLinkClickListener(fragmentListener);
            if (fragMenu != null) ft.replace(R.id.container_landscape_fragment1, fragWebFirst);
            else ft.add(R.id.container_landscape_fragment1, fragWebFirst);
        } else {
            // html page could have changed
            fragWebFirst.setLinkClickListener(fragmentListener);
            if (fragMenu != null) ft.replace(R.id.container_landscape_fragment1, fragWebFirst);
        }
    }

    /**
     * Set known app name
     *
     * @param name app name
     */
    public void setAppName(String name) {
        if (mMenu != null) mMenu.setAppName(name);
    }

    /**
     * Set known app version
     *
     * @param version app version
     */
    public void setAppVersion(String version) {
        if (mMenu != null) mMenu.setAppVersion(version);
    }

    /**
     * Get All fragments
     *
     * @param fm fragment manager to look into
     */
    private void getAllFragments(FragmentManager fm) {
        // The three references are cleared first and rebuilt only from what the child manager
        // holds now, so a fragment removed from it is never reused. Web fragments are told apart
        // by container id: container 1 gives fragWebFirst, container 2 gives fragWebSecond. With
        // several menu fragments, the last one listed wins.
        fragMenu = null;
        fragWebFirst = null;
        fragWebSecond = null;
        List<Fragment> listFragments = fm.getFragments();
        if (listFragments != null) {
            for (int i = 0; i < listFragments.size(); i++) {
                Fragment frag = listFragments.get(i);

                if (frag instanceof ESSAboutMenuFragment) {
                    fragMenu = (ESSAboutMenuFragment) frag;
                } else if (frag instanceof ESSAboutWebViewFragment) {
                    if (frag.getId() == R.id.container_landscape_fragment1)
                        fragWebFirst = (ESSAboutWebViewFragment) frag;
                    else if (frag.getId() == R.id.container_landscape_fragment2)
                        fragWebSecond = (ESSAboutWebViewFragment) frag;
                }
            }
        }
    }

    /**
     * fragmentListener is dereferenced without a check, so it must be set before this runs. The
     * activity must be an AppCompatActivity.
     */
    private void onPageChange(String label) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(label);
        }
        fragmentListener.onPageChange(label);

    }

    public String getCommitAppInfo(){
        return "6f8186c";
    }

    /**
     * Container that contains a menu and a web fragment
     */
    public interface ContainerFragmentListener {
        /**
         * Allow to disable improvement program after switch button clicked
         *
         * @param checked state switch button (true : activated, false : not activated)
         */
        void onSwitchButtonClicked(boolean checked);

        /**
         * Allow to be alerted when a page change occur in page viewer
         *
         * @param headerName header name of the page
         */
        void onPageChange(String headerName);

        /**
         * Allow to be alerted when link has been clicked in a page.
         *
         * @param url clicked link
         */
        void linkClicked(String url);

    }

}
