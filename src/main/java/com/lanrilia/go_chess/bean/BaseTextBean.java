/*
 * Entity that greenDAO maps to a five-column table. TextRowDao binds and reads its fields in the
 * order id, path, title, typeOne, time, and the favourite entity inherits all of them.
 */
package com.lanrilia.go_chess.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A history row: an item that was opened or played (cover path, title, video url, time). */
@Entity
public class BaseTextBean {
    /**
     * Null until the row is inserted. It is then bound as NULL so SQLite picks the row id, which
     * the DAO writes back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String path;
    private String title;
    private String typeOne;
    /**
     * Primitive, so it is never null; its column is declared NOT NULL.
     */
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeOne() {
        return typeOne;
    }

    public void setTypeOne(String typeOne) {
        this.typeOne = typeOne;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
