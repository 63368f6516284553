/*
 * Working replacement of the com.jaydenxiao.common library's toast helper, which no registry
 * serves.
 */
package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUitl {
    /** A short toast on the application's context. */
    public static void showShort(CharSequence message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
