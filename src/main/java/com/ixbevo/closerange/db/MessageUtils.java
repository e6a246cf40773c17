package com.ixbevo.closerange.db;

import android.content.Context;

import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.socket.response.MessageResponse;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the local message store. Every row belongs to one logged-in user (principal)
 * and one conversation, the other party being the opponent. Conversation settings (pinned,
 * shielded) are kept on each row of the conversation.
 */
public class MessageUtils {
    /** Rows per page of a chat. */
    private static final int PAGE_SIZE = 20;

    private static MessageDbDao dao() {
        return MyApplication.getMessageDaoSession().getMessageDbDao();
    }

    private static WhereCondition eqOrNull(Property property, String value) {
        return value == null ? property.isNull() : property.eq(value);
    }

    private static QueryBuilder<MessageDb> conversation(String myUserId, String opponentUserId) {
        return dao().queryBuilder().where(
                eqOrNull(MessageDbDao.Properties.PrincipalUserId, myUserId),
                eqOrNull(MessageDbDao.Properties.OpponentUserID, opponentUserId));
    }

    private static MessageDb latest(String myUserId, String opponentUserId) {
        List<MessageDb> list = conversation(myUserId, opponentUserId)
                .orderDesc(MessageDbDao.Properties.CreateTime, MessageDbDao.Properties.DbId)
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Builds the row stored for myUserId from a server message. The opponent is the receiver when
     * myUserId sent it, otherwise the sender; a message sent by myUserId counts as read.
     */
    public static MessageDb beanChange(String myUserId, MessageResponse response) {
        MessageDb entity = new MessageDb();
        entity.setId(response.getId());
        entity.setUserId(response.getUserId());
        entity.setUserNickName(response.getUserNickName());
        entity.setUserAvatarUrl(response.getUserAvatarUrl());
        entity.setToUserId(response.getToUserId());
        entity.setToUserNickName(response.getToUserNickName());
        entity.setToUserAvatarUrl(response.getToUserAvatarUrl());
        entity.setContent(response.getContent());
        entity.setContentType(response.getContentType());
        entity.setType(response.getType());
        entity.setCreateTime(response.getCreateTime());
        entity.setSignedStatus(response.getSignedStatus());
        entity.setIsBlack(response.getIsBlack());
        entity.setJumpId(response.getJumpId());
        entity.setPrincipalUserId(myUserId);
        boolean sentByMe = response.getUserId() != null && response.getUserId().equals(myUserId);
        entity.setOpponentUserID(sentByMe ? response.getToUserId() : response.getUserId());
        entity.setIsRead(sentByMe);
        return entity;
    }

    /**
     * Stores the row, replacing a stored row with the same message id for the same user. A replaced
     * row stays read if it was; a new row takes the conversation's pinned and shielded settings.
     */
    public static void insertOrReplaceData(MessageDb entity) {
        MessageDbDao dao = dao();
        if (entity.getId() != null) {
            MessageDb stored = dao.queryBuilder().where(
                    MessageDbDao.Properties.Id.eq(entity.getId()),
                    eqOrNull(MessageDbDao.Properties.PrincipalUserId, entity.getPrincipalUserId()))
                    .limit(1).unique();
            if (stored != null && stored != entity) {
                entity.setDbId(stored.getDbId());
                entity.setIsRead(entity.getIsRead() || stored.getIsRead());
            }
        }
        if (entity.getPrincipalUserId() != null && entity.getOpponentUserID() != null) {
            MessageDb last = latest(entity.getPrincipalUserId(), entity.getOpponentUserID());
            if (last != null && last != entity) {
                if (entity.getIsTopping() == null) {
                    entity.setIsTopping(last.getIsTopping());
                }
                if (entity.getIsShield() == null) {
                    entity.setIsShield(last.getIsShield());
                }
            }
        }
        dao.insertOrReplace(entity);
    }

    public static List<MessageDb> queryAll() {
        return dao().loadAll();
    }

    /**
     * One row per conversation of userId: its latest message, with noReadNum set to the number of
     * unread messages from the opponent. Ordered by that message's time, oldest first, pinned
     * conversations after the others (the list screen reverses it).
     */
    public static List<MessageDb> queryMyMsg(String userId) {
        List<MessageDb> rows = dao().queryBuilder()
                .where(eqOrNull(MessageDbDao.Properties.PrincipalUserId, userId),
                        MessageDbDao.Properties.OpponentUserID.isNotNull())
                .orderAsc(MessageDbDao.Properties.CreateTime, MessageDbDao.Properties.DbId)
                .list();
        Map<String, MessageDb> latestByOpponent = new LinkedHashMap<>();
        for (MessageDb row : rows) {
            latestByOpponent.remove(row.getOpponentUserID());
            latestByOpponent.put(row.getOpponentUserID(), row);
        }
        List<MessageDb> result = new ArrayList<>(latestByOpponent.values());
        Collections.sort(result, new Comparator<MessageDb>() {
            @Override
            public int compare(MessageDb a, MessageDb b) {
                return Integer.compare(isPinned(a) ? 1 : 0, isPinned(b) ? 1 : 0);
            }
        });
        for (MessageDb row : result) {
            row.setNoReadNum(queryNoReadMessage(row.getOpponentUserID(), userId, null));
        }
        return result;
    }

    private static boolean isPinned(MessageDb row) {
        return row.getIsTopping() != null && row.getIsTopping() == 1;
    }

    /**
     * A page (from 1, 20 rows) of the chat between myUserId and opponentUserId, newest first.
     */
    public static List<MessageDb> query2User(String myUserId, String opponentUserId, int pageNum) {
        return conversation(myUserId, opponentUserId)
                .orderDesc(MessageDbDao.Properties.CreateTime, MessageDbDao.Properties.DbId)
                .limit(PAGE_SIZE)
                .offset(Math.max(pageNum - 1, 0) * PAGE_SIZE)
                .list();
    }

    /**
     * Unread messages sent by opponentUserId in the conversation stored for myUserId.
     */
    public static int queryNoReadMessage(String opponentUserId, String myUserId, Context context) {
        return (int) conversation(myUserId, opponentUserId)
                .where(eqOrNull(MessageDbDao.Properties.UserId, opponentUserId),
                        MessageDbDao.Properties.IsRead.eq(false))
                .count();
    }

    /**
     * Marks every message of the conversation as read.
     */
    public static void upDateNoReadMessageState(String opponentUserId, String principalUserId, Context context) {
        List<MessageDb> unread = conversation(principalUserId, opponentUserId)
                .where(MessageDbDao.Properties.IsRead.eq(false))
                .list();
        for (MessageDb row : unread) {
            row.setIsRead(true);
        }
        dao().updateInTx(unread);
    }

    public static void delete2UserMsgData(String myUserId, String opponentUserId) {
        dao().deleteInTx(conversation(myUserId, opponentUserId).list());
    }

    /**
     * Whether the conversation is pinned; null when it has no messages or was never set.
     */
    public static Boolean getUserTopState(String opponentUserId, String myUserId) {
        MessageDb last = latest(myUserId, opponentUserId);
        if (last == null || last.getIsTopping() == null) {
            return null;
        }
        return last.getIsTopping() == 1;
    }

    /**
     * Pins (1) or unpins (0) the conversation; with no stored message there is nothing to keep
     * it on.
     */
    public static void upDateUserTopState(String opponentUserId, String myUserId, Context context, int state) {
        List<MessageDb> rows = conversation(myUserId, opponentUserId).list();
        for (MessageDb row : rows) {
            row.setIsTopping(state);
        }
        dao().updateInTx(rows);
    }

    /**
     * Whether the conversation is shielded; null when it has no messages or was never set.
     */
    public static Boolean getShieldState(String opponentUserId, String myUserId) {
        MessageDb last = latest(myUserId, opponentUserId);
        if (last == null || last.getIsShield() == null) {
            return null;
        }
        return last.getIsShield() == 1;
    }

    /**
     * Shields (1) or unshields (0) the conversation; with no stored message there is nothing to
     * keep it on.
     */
    public static void updataShieldState(String opponentUserId, String myUserId, Context context, int state) {
        List<MessageDb> rows = conversation(myUserId, opponentUserId).list();
        for (MessageDb row : rows) {
            row.setIsShield(state);
        }
        dao().updateInTx(rows);
    }

    /**
     * Whether the latest message of the conversation carries blacklist state blackState (see
     * MessageResponse: 0 or 2 this user is on the other's blacklist, 1 this user blacklisted the
     * other). A normal message carries none, so a chat whose latest message is normal is open.
     */
    public static boolean getUserBlackState(String opponentUserId, String myUserId, int blackState) {
        MessageDb last = latest(myUserId, opponentUserId);
        return last != null && last.getIsBlack() != null && last.getIsBlack() == blackState;
    }
}
