/*
 * A plain mutable record of an app; ItemListAdapter in mode 0 shows name and icon and opens link.
 */
package com.dravaro.class11thsolutions.model;

/**
 * An app of the apps list; icon and link are addresses.
 */
public class AppModel {
    public String id;
    public String name;
    public String icon;
    public String link;

    public AppModel(String id, String name, String icon, String link) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
