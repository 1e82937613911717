package com.lantebex.silvertesco;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application. Holds the trading spec descriptions per goods: index 0..3 is price type 1..4
 * (10, 200, 500 and 1000 元 per hand), each text saying how much of the goods one hand buys.
 * Utils looks the per-spec trading rules up by these texts.
 */
public class MyApp extends Application {

    private static MyApp sInstance;

    /** 白银 specs, price type 1..4. */
    public List<String> silver;
    /** 铜 specs, price type 1..4. */
    public List<String> copper;
    /** 原油 specs, price type 1..4. */
    public List<String> oil;

    public static MyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        com.blankj.utilcode.util.Utils.init(this);
        silver = new ArrayList<>(Arrays.asList("0.1千克", "2千克", "5千克", "10千克"));
        copper = new ArrayList<>(Arrays.asList("0.01吨", "0.2吨", "0.5吨", "1吨"));
        oil = new ArrayList<>(Arrays.asList("1桶", "20桶", "50桶", "100桶"));
    }
}
