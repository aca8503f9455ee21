package com.orange.essentials.appsplus.model;

import java.util.ArrayList;

public class AppsPlusSection {
    public String desc;
    /** "section" or "list"; a section the parser finds no known type for stays "unknown" and is dropped. */
    public String type = "unknown";
    public ArrayList<AppsPlusApplication> appsPlusApplications = new ArrayList<>();
}
