package net.brateria.diversity.navigator.checklists;

public class Properties {
    
    /**
     * Flag to control if the database really contains the AreaId of the csv file.
     * When set to false, the checklist is imported into the database without checking,
     * if the area is really on site.
     */
    public static final boolean checkAreaId = false;
}
