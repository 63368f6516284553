package com.lanrilia.go_chess.global;

public class AppConstant {
    /** Sent as appCode with every content request. */
    public static final String APP_CODE = "go_chess";

    /** The content server's address: a setting that defaults to this machine. */
    public static String BASE_URL = "http://127.0.0.1:8080/";
}
