/*
 * greenDAO DAO that maps NovelHistoryDto to the NOVEL_HISTORY_DTO table, keyed by a text id. On
 * write, bindValues fills statement slots 1 to 5. On read, readEntity takes the same five columns
 * from the cursor, starting at offset. info passes through NovelInfoConvert in both directions.
 * Property ordinals, column order in createTable, bind slots and cursor offsets must all stay in
 * the same order.
 */
package com.jalvenor.poetry.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.model.bean.dto.convert.NovelInfoConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NovelHistoryDtoDao extends AbstractDao<NovelHistoryDto, String> {

    public static final String TABLENAME = "NOVEL_HISTORY_DTO";

    public static class Properties {
        /**
         * Ordinal 0, column _id, is the primary key; Info is typed String because its column holds
         * the converted text.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Info = new Property(1, String.class, "info", false, "INFO");
        public final static Property Last = new Property(2, String.class, "last", false, "LAST");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    /**
     * One converter instance serves both bindValues and readEntity.
     */
    private final NovelInfoConvert infoConverter = new NovelInfoConvert();

    public NovelHistoryDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // true lets this run on a database that already has the table without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOVEL_HISTORY_DTO\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," +
                "\"INFO\" TEXT," +
                "\"LAST\" TEXT," +
                "\"POSITION\" INTEGER NOT NULL ," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOVEL_HISTORY_DTO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NovelHistoryDto entity) {
        // Statements are reused, so clearing first makes a skipped null field bind as NULL and not
        // keep the previous row's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // Slots are 1-based and follow the column order: _id, INFO, LAST, POSITION, TIME.
            stmt.bindString(1, id);
        }
        NovelListBean info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, infoConverter.convertToDatabaseValue(info));
        }
        String last = entity.getLast();
        if (last != null) {
            stmt.bindString(3, last);
        }
        // Primitives are always bound, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getPosition());
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NovelHistoryDto entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; a NULL key reads as null.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public NovelHistoryDto readEntity(Cursor cursor, int offset) {
        NovelHistoryDto entity = new NovelHistoryDto();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NovelHistoryDto entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        // offset + 1 is INFO: NULL stays null, and any other text is turned back into a
        // NovelListBean by the converter.
        entity.setInfo(cursor.isNull(offset + 1) ? null : infoConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setLast(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check, since POSITION and TIME are NOT NULL columns.
        entity.setPosition(cursor.getInt(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(NovelHistoryDto entity, long rowId) {
        // Text keys are set before the insert, so the SQLite row id is ignored and the existing id
        // is returned.
        return entity.getId();
    }

    @Override
    public String getKey(NovelHistoryDto entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NovelHistoryDto entity) {
        // An entity without an id has no key, and the NOT NULL primary key will reject its insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls rewrite existing rows by key.
        return true;
    }
}
