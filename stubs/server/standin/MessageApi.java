// Stand-in for the app's backend (not the real service): chat messages — the unread list the
// message page asks for at start and its acknowledgement, and the receipts (SIGNED_MESSAGE) that
// arrive on the socket.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;

public class MessageApi implements Areas.Area {

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // data = [MessageResponse] sent to me and not yet received. Without a valid login the list is
        // empty rather than an error: the message page asks again at once after every failure.
        server.route("GET", "/wss/chatMsg/getUnreadMsg", req -> {
            State.Account me = req.viewer();
            JsonArray list = new JsonArray();
            if (me == null) {
                return list;
            }
            for (JsonObject m : st.messages) {
                if (me.id.equals(m.get("toUserId").getAsString()) && m.get("signedStatus").getAsInt() == 0) {
                    list.add(m.deepCopy());
                }
            }
            return list;
        });

        // query msgId = JSON array of ids, e.g. ["a","b"] (the page sends it after storing the unread list)
        server.route("POST", "/wss/chatMsg/delUnreadMsg", req -> {
            State.Account me = req.user();
            JsonArray ids;
            try {
                ids = JsonParser.parseString(req.arg("msgId")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new StandInServer.ApiError(500, "消息id格式错误");
            }
            markSigned(st, me.id, ids);
            return null;
        });
    }

    /** Marks the messages with these ids that were sent to userId as received (signedStatus 1). */
    static void markSigned(State st, String userId, JsonArray ids) {
        Set<String> wanted = new HashSet<>();
        for (JsonElement id : ids) {
            wanted.add(id.getAsString());
        }
        for (JsonObject m : st.messages) {
            if (wanted.contains(m.get("id").getAsString()) && userId.equals(m.get("toUserId").getAsString())) {
                m.addProperty("signedStatus", 1);
            }
        }
    }
}
