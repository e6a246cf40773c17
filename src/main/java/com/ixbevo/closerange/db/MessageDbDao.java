/*
 * Maps MessageDb objects to rows of the MESSAGE_DB table for greenDAO. Properties fixes each
 * field's ordinal and column name. createTable writes the columns in that same order and adds two
 * indexes. bindValues fills statement parameter ordinal plus one, and both readEntity forms read
 * the cursor column at offset plus ordinal. The key is the autoincrement _id held in dbId: a null
 * dbId lets SQLite assign one on insert, then updateKeyAfterInsert copies the new row id back into
 * the entity. The ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets
 * must all change together.
 */
package com.ixbevo.closerange.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_DB", in the form greenDAO's generator writes for the MessageDb entity.
 */
public class MessageDbDao extends AbstractDao<MessageDb, Long> {

    /**
     * Matches the quoted table name written out in the createTable and dropTable SQL, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "MESSAGE_DB";

    /**
     * Properties of entity MessageDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), stored in the _id column. Every later
         * ordinal equals the column's position in CREATE TABLE and its distance from offset in a
         * cursor row.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property PrincipalUserId = new Property(2, String.class, "principalUserId", false, "PRINCIPAL_USER_ID");
        public final static Property OpponentUserID = new Property(3, String.class, "opponentUserID", false, "OPPONENT_USER_ID");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        public final static Property UserNickName = new Property(5, String.class, "userNickName", false, "USER_NICK_NAME");
        public final static Property UserAvatarUrl = new Property(6, String.class, "userAvatarUrl", false, "USER_AVATAR_URL");
        public final static Property ToUserId = new Property(7, String.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserNickName = new Property(8, String.class, "toUserNickName", false, "TO_USER_NICK_NAME");
        public final static Property ToUserAvatarUrl = new Property(9, String.class, "toUserAvatarUrl", false, "TO_USER_AVATAR_URL");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        /**
         * The int, long and boolean fields (ordinals 11 to 14 and 17) map to NOT NULL columns and
         * are always bound. Boxed and String fields may stay unbound and end up NULL.
         */
        public final static Property ContentType = new Property(11, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property SignedStatus = new Property(14, int.class, "signedStatus", false, "SIGNED_STATUS");
        public final static Property IsBlack = new Property(15, Integer.class, "isBlack", false, "IS_BLACK");
        public final static Property JumpId = new Property(16, String.class, "jumpId", false, "JUMP_ID");
        /**
         * Kept as an INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property IsRead = new Property(17, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsTopping = new Property(18, Integer.class, "isTopping", false, "IS_TOPPING");
        public final static Property IsShield = new Property(19, Integer.class, "isShield", false, "IS_SHIELD");
    }

    /**
     * Builds the DAO without a session. DaoSession uses the two-argument form below.
     */
    public MessageDbDao(DaoConfig config) {
        super(config);
    }

    public MessageDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table statement and both index statements. With true, a
        // call on an existing schema leaves it as it is; with false, a second call fails because
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is SQLite's rowid and ids of deleted
        // rows are not handed out again. The row id an insert returns is therefore the key that
        // updateKeyAfterInsert stores.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"PRINCIPAL_USER_ID\" TEXT," + // 2: principalUserId
                "\"OPPONENT_USER_ID\" TEXT," + // 3: opponentUserID
                "\"USER_ID\" TEXT," + // 4: userId
                "\"USER_NICK_NAME\" TEXT," + // 5: userNickName
                "\"USER_AVATAR_URL\" TEXT," + // 6: userAvatarUrl
                "\"TO_USER_ID\" TEXT," + // 7: toUserId
                "\"TO_USER_NICK_NAME\" TEXT," + // 8: toUserNickName
                "\"TO_USER_AVATAR_URL\" TEXT," + // 9: toUserAvatarUrl
                "\"CONTENT\" TEXT," + // 10: content
                "\"CONTENT_TYPE\" INTEGER NOT NULL," + // 11: contentType
                "\"TYPE\" INTEGER NOT NULL," + // 12: type
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 13: createTime
                "\"SIGNED_STATUS\" INTEGER NOT NULL," + // 14: signedStatus
                "\"IS_BLACK\" INTEGER," + // 15: isBlack
                "\"JUMP_ID\" TEXT," + // 16: jumpId
                "\"IS_READ\" INTEGER NOT NULL," + // 17: isRead
                "\"IS_TOPPING\" INTEGER," + // 18: isTopping
                "\"IS_SHIELD\" INTEGER);");
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE_DB_ID_PRINCIPAL_USER_ID ON \"MESSAGE_DB\"" +
                " (\"ID\" ASC,\"PRINCIPAL_USER_ID\" ASC);");
        // Non-unique index on principal then opponent, the pair that selects one conversation.
        // Under the unique index above, a plain insert with the same ID and PRINCIPAL_USER_ID as a
        // stored row fails, while greenDAO's insertOrReplace deletes the conflicting row first.
        // Rows whose ID or principal is NULL never clash, because SQLite treats NULLs in a unique
        // index as distinct.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_DB_PRINCIPAL_USER_ID_OPPONENT_USER_ID ON \"MESSAGE_DB\"" +
                " (\"PRINCIPAL_USER_ID\" ASC,\"OPPONENT_USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this fails when the table is absent. Dropping the table also drops
        // both of its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDb entity) {
        // Bindings are cleared first because greenDAO reuses its prepared statements. A null field
        // skips its bind, so without this the parameter would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        // Parameter numbers are the ordinal plus one, as SQLite numbers parameters from 1. A null
        // dbId leaves parameter 1 NULL, and on insert SQLite then picks the next _id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String principalUserId = entity.getPrincipalUserId();
        if (principalUserId != null) {
            stmt.bindString(3, principalUserId);
        }

        String opponentUserID = entity.getOpponentUserID();
        if (opponentUserID != null) {
            stmt.bindString(4, opponentUserID);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }

        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(6, userNickName);
        }

        String userAvatarUrl = entity.getUserAvatarUrl();
        if (userAvatarUrl != null) {
            stmt.bindString(7, userAvatarUrl);
        }

        String toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindString(8, toUserId);
        }

        String toUserNickName = entity.getToUserNickName();
        if (toUserNickName != null) {
            stmt.bindString(9, toUserNickName);
        }

        String toUserAvatarUrl = entity.getToUserAvatarUrl();
        if (toUserAvatarUrl != null) {
            stmt.bindString(10, toUserAvatarUrl);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        // Primitive fields have no null case, so they are bound every time; int values are widened
        // to long for bindLong.
        stmt.bindLong(12, entity.getContentType());
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getCreateTime());
        stmt.bindLong(15, entity.getSignedStatus());

        Integer isBlack = entity.getIsBlack();
        if (isBlack != null) {
            stmt.bindLong(16, isBlack);
        }

        String jumpId = entity.getJumpId();
        if (jumpId != null) {
            stmt.bindString(17, jumpId);
        }
        // true is written as 1 and false as 0. Reading it back with getShort(...) != 0 restores
        // the same value.
        stmt.bindLong(18, entity.getIsRead() ? 1L : 0L);

        Integer isTopping = entity.getIsTopping();
        if (isTopping != null) {
            stmt.bindLong(19, isTopping);
        }

        Integer isShield = entity.getIsShield();
        if (isShield != null) {
            stmt.bindLong(20, isShield);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDb entity) {
        // Same columns as the DatabaseStatement form, through greenDAO's wrapper of SQLiteStatement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and _id is the first of them.
        // A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageDb readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor, whose argument order follows the
        // ordinals. Boxed and String columns go through isNull so that NULL becomes null.
        // Primitive columns are read directly, and for IS_READ any nonzero value reads as true.
        MessageDb entity = new MessageDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getInt(offset + 11),
            cursor.getInt(offset + 12),
            cursor.getLong(offset + 13),
            cursor.getInt(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.getShort(offset + 17) != 0,
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19)
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same column reads as the constructor form.
     * greenDAO uses this when it reloads an object it already holds.
     */
    @Override
    public void readEntity(Cursor cursor, MessageDb entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrincipalUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpponentUserID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserAvatarUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToUserNickName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToUserAvatarUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContentType(cursor.getInt(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setSignedStatus(cursor.getInt(offset + 14));
        entity.setIsBlack(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setJumpId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsRead(cursor.getShort(offset + 17) != 0);
        entity.setIsTopping(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIsShield(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
    }

    /**
     * greenDAO calls this after an insert with SQLite's new row id. Writing that id into dbId lets
     * later update and delete calls find the row, and the returned value is the key greenDAO uses
     * in the identity scope.
     */
    @Override
    protected final Long updateKeyAfterInsert(MessageDb entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageDb entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDb entity) {
        // The entity must not be null here. A null dbId means the entity has no row yet.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on these entities, not only inserts and
        // deletes.
        return true;
    }
}
