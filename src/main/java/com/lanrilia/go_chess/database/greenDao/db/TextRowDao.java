/*
 * Holds what the history and favourite DAOs share: one CREATE TABLE text, statement binding,
 * cursor reading and key handling, all keyed by the Long _id. A subclass supplies only newEntity
 * and its table name. On insert, greenDAO binds through bindValues and then calls
 * updateKeyAfterInsert, which writes the new row id into the entity. On load, readEntity fills a
 * fresh entity from consecutive cursor columns.
 */
package com.lanrilia.go_chess.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanrilia.go_chess.bean.BaseTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What the history and favourite DAOs share: the columns _id, PATH, TITLE, TYPE_ONE and TIME,
 * bound and read the way greenDAO's generator writes them.
 */
public abstract class TextRowDao<T extends BaseTextBean> extends AbstractDao<T, Long> {

    TextRowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(Database db, boolean ifNotExists, String table) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, table BASE_TEXT_BEAN gives CREATE TABLE IF NOT EXISTS
        // "BASE_TEXT_BEAN" (...). With false, the statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"" + table + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PATH\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"TYPE_ONE\" TEXT," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    /** A new, empty entity of this DAO's table. */
    protected abstract T newEntity();

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Statements are reused, so clearing comes first. A null id or text skips its bind, and a
        // cleared parameter is NULL, so no value from the previous row can carry over.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] texts = {entity.getPath(), entity.getTitle(), entity.getTypeOne()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // Parameters 2 to 4 are PATH, TITLE and TYPE_ONE, which is the array index plus 2.
                stmt.bindString(i + 2, texts[i]);
            }
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // Columns are read from offset onward in table order. TIME alone has no null check,
        // because its column is NOT NULL.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeOne(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(T entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
