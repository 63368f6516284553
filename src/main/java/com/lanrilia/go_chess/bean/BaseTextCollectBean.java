package com.lanrilia.go_chess.bean;

import org.greenrobot.greendao.annotation.Entity;

/** A favourite row: the same columns as a history row, kept in a table of its own. */
@Entity
public class BaseTextCollectBean extends BaseTextBean {
}
