package com.lanrilia.go_chess.bean;

import java.util.List;

/** The content server's list answer: code "200" on success, and the items. */
public class BaseWordListBean {
    private String code;
    private List<OfficeDataBean> data;

    public String getCode() {
        return code;
    }

    public List<OfficeDataBean> getData() {
        return data;
    }
}
