/*
 * Binds the history entity to its own table. Binding and reading come from TextRowDao, so this
 * class adds only the table name, the column Properties, table creation and the concrete entity to
 * read into. DaoMaster calls createTable and registers the class, and DaoSession builds it from a
 * cloned config.
 */
package com.lanrilia.go_chess.database.greenDao.db;

import com.lanrilia.go_chess.bean.BaseTextBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of the history table "BASE_TEXT_BEAN". */
public class BaseTextBeanDao extends TextRowDao<BaseTextBean> {

    public static final String TABLENAME = "BASE_TEXT_BEAN";

    /** Properties of entity BaseTextBean, read by greenDAO's DaoConfig. */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must follow the column order in TextRowDao.createTable, because
         * readEntity reads cursor columns by offset in that same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TypeOne = new Property(3, String.class, "typeOne", false, "TYPE_ONE");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public BaseTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    @Override
    protected BaseTextBean newEntity() {
        return new BaseTextBean();
    }
}
