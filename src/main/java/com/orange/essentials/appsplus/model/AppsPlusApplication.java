/*
 * One app entry: the grid shows its title and icon, opens its link and sends its mid with the
 * store marker.
 */
package com.orange.essentials.appsplus.model;

import android.text.Html;

import java.util.Date;

public class AppsPlusApplication {
    public String title;
    public String mid;
    public String iconUrl;
    public String link;
    public Date published;
    public CharSequence description;

    public void generateDescriptionFromHtml(String html) {
        description = Html.fromHtml(html);
    }
}
