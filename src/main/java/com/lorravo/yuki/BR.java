/*
 * Gives each bindable property an int id; DataBinderMapper.convertBrIdToString turns an id back
 * into its name, so 12 gives "mapViewModel".
 */
package com.lorravo.yuki;

public class BR {
    public static final int _all = 0;
    public static final int formState = 1;
    public static final int identityModel = 2;
    public static final int bikeInfo = 3;
    public static final int visible = 7;
    public static final int bikeViewModel = 9;
    public static final int searchModel = 10;
    public static final int rentModel = 11;
    public static final int mapViewModel = 12;
    public static final int viewModel = 14;
}
