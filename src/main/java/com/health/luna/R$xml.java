/*
 * Resource ids for the app's XML files, passed to platform calls that expect an xml resource id.
 * The values are fixed, and their order does not follow the order in which they are declared.
 */
package com.health.luna;

public final class R$xml {
    public static final int app_widget_info_1 = 2132148224;
    public static final int app_widget_info_2 = 2132148225;
    public static final int app_widget_info_3 = 2132148226;
    public static final int authenticator = 2132148239;
    public static final int backup_rules = 2132148228;
    public static final int data_extraction_rules = 2132148230;
    public static final int file_paths = 2132148231;
    public static final int network_config = 2132148235;
    public static final int network_config_in = 2132148236;
    public static final int sync_adapter = 2132148242;
}
