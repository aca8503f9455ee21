/*
 * Holds one process-wide about-menu model that the about fragments read. getInstance creates it on
 * first use. initItemsList fills two parallel lists, labels and page URLs, plus a default page
 * index from an xml resource. The setters store the app name, version, display mode and listener
 * for later reads. The two-argument getInstance replaces the stored theme and context on every
 * call, so the last caller's theme wins. Both lists always grow together, so an index into the
 * labels also picks the matching URL.
 */
package com.orange.d4m.edo.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The about menu shared by the container and its fragments: the items read from an xml resource
 * (root attribute defaultPage, one &lt;item label="..." url="..."/&gt; per entry), the app name and
 * version, the display mode, the listener and the preferences.
 */
public class ESSAboutMenu {

    /** Values of the AboutDisplayMode attribute, in the order of its enum values. */
    public enum DisplayModeValue {
        AUTOMATIC, PORTRAIT, LANDSCAPE, SWITCH_SMARTPHONE;

        /**
         * Maps an attribute index to a value: 0, negatives and anything past the last value give
         * AUTOMATIC, so 2 gives LANDSCAPE and 7 gives AUTOMATIC.
         */
        public static DisplayModeValue fromId(int id) {
            return id > 0 && id < values().length ? values()[id] : AUTOMATIC;
        }
    }

    private static ESSAboutMenu instance;

    private Context context;
    private int theme = R.style.AboutTheme_Light;
    private DisplayModeValue displayMode = DisplayModeValue.AUTOMATIC;
    private ESSAboutContainerFragment.ContainerFragmentListener listener;
    private final List<String> labels = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private int defaultPageIndex;
    private String appName;
    private String appVersion;

    /**
     * Keeps the application context rather than the caller's, so the long-lived instance holds no
     * activity.
     */
    private ESSAboutMenu(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ESSAboutMenu getInstance(Context context, int themeId) {
        getInstance(context).theme = themeId;
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static synchronized ESSAboutMenu getInstance(Context context) {
        if (instance == null) instance = new ESSAboutMenu(context);
        return instance;
    }

    /**
     * Clears both lists first, so a second call replaces the items instead of appending
     * duplicates. Each label is either a string resource resolved with the given context or the
     * literal attribute text, and a missing url attribute adds null. Any parse failure becomes
     * IllegalArgumentException, possibly after the lists were partly filled, and the parser is
     * closed either way.
     */
    public void initItemsList(Context context, int xmlResourceId) {
        labels.clear();
        urls.clear();
        XmlResourceParser parser = context.getResources().getXml(xmlResourceId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                // Depth 1 is the root element, the only place defaultPage is read; when it is
                // missing the index is 0.
                if (parser.getDepth() == 1) {
                    defaultPageIndex = parser.getAttributeIntValue(null, "defaultPage", 0);
                } else if (parser.getName().equals("item")) {
                    int labelId = parser.getAttributeResourceValue(null, "label", 0);
                    labels.add(labelId != 0 ? context.getString(labelId) : parser.getAttributeValue(null, "label"));
                    urls.add(parser.getAttributeValue(null, "url"));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("about items list unreadable", e);
        } finally {
            parser.close();
        }
    }

    /**
     * Returns the live list, not a copy; the menu fragment copies it before giving it to its
     * adapter.
     */
    public List<String> getMenuLabelsList() {
        return labels;
    }

    public String getMenuItemPageLabel(int index) {
        return labels.get(index);
    }

    public String getMenuItemPageUrl(int index) {
        return urls.get(index);
    }

    public int getMenuDefaultPageIndex() {
        return defaultPageIndex;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(context.getString(R.string.about_preferences_name), Context.MODE_PRIVATE);
    }

    public int getTheme() {
        return theme;
    }

    public DisplayModeValue getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayModeValue displayMode) {
        this.displayMode = displayMode;
    }

    public ESSAboutContainerFragment.ContainerFragmentListener getListener() {
        return listener;
    }

    public void setListener(ESSAboutContainerFragment.ContainerFragmentListener listener) {
        this.listener = listener;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
