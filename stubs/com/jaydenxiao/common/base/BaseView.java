/*
 * Working replacement of the com.jaydenxiao.common library's view callbacks, which no registry
 * serves.
 */
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
