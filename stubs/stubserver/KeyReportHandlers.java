// Part of the stand-in server: the key-report service's comments and likes, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The key-report service (host keyreport.map.example, paths /userexp/...). Reports and the comment
 * settings come from the data file's "keyreport" entry; comments and likes are kept in memory.
 * Calls on a report the data file does not hold answer errno 1.
 */
final class KeyReportHandlers implements StubServer.Handler {

    /** Report id to its comments, oldest first. */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** "event:" + report id or "comment:" + comment id to the users who like it. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    private int lastCommentId;

    @Override
    public synchronized JsonElement handle(StubServer.Request request, JsonObject data) {
        JsonObject keyreport = data.getAsJsonObject("keyreport");
        JsonObject config = keyreport.getAsJsonObject("commentConfig");
        JsonObject answer = StubServer.ok();
        String path = request.path;
        if (path.endsWith("/comment/config")) {
            config.entrySet().forEach(entry -> answer.add(entry.getKey(), entry.getValue()));
            return answer;
        }
        String eventId = request.params.get("eventId");
        String userId = request.params.get("userId");
        JsonObject report = eventId == null ? null : keyreport.getAsJsonObject("reports").getAsJsonObject(eventId);
        if (report == null) {
            return error(1, "no such report: " + eventId);
        }
        List<JsonObject> list = comments.computeIfAbsent(eventId, key -> new ArrayList<>());
        answer.addProperty("eventId", eventId);
        answer.addProperty("commentCount", list.size());
        if (path.endsWith("/comment/post")) {
            String content = request.params.get("content");
            if (userId == null || content == null || content.trim().isEmpty() || !config.get("enabled").getAsBoolean()
                    || content.length() > config.get("maxLength").getAsInt()) {
                return error(2, "comment refused");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", "c" + ++lastCommentId);
            comment.addProperty("userId", userId);
            comment.addProperty("content", content);
            comment.addProperty("createTime", System.currentTimeMillis());
            list.add(comment);
            answer.add("commentId", comment.get("commentId"));
            answer.addProperty("commentCount", list.size());
        } else if (path.endsWith("/great/add") || path.endsWith("/great/del")) {
            String commentId = request.params.get("commentId");
            if (userId == null || commentId != null
                    && list.stream().noneMatch(c -> commentId.equals(c.get("commentId").getAsString()))) {
                return error(3, "no such comment or user: " + commentId);
            }
            Set<String> users = likes(commentId != null ? "comment:" + commentId : "event:" + eventId);
            if (path.endsWith("/great/add")) {
                users.add(userId);
            } else {
                users.remove(userId);
            }
            answer.addProperty("commentId", commentId);
            answer.addProperty("greatCount", users.size());
            answer.addProperty("great", users.contains(userId));
        } else if (path.endsWith("/comment/list")) {
            JsonArray array = new JsonArray();
            for (JsonObject comment : list) {
                JsonObject item = comment.deepCopy();
                Set<String> users = likes("comment:" + comment.get("commentId").getAsString());
                item.addProperty("greatCount", users.size());
                item.addProperty("great", users.contains(userId));
                array.add(item);
            }
            answer.addProperty("total", list.size());
            answer.add("comments", array);
        } else if (path.endsWith("/event/vote")) {
            Set<String> users = likes("event:" + eventId);
            answer.add("title", report.get("title"));
            answer.addProperty("upCount", users.size());
            answer.addProperty("voted", users.contains(userId));
        } else {
            return error(4, "unknown call: " + path);
        }
        return answer;
    }

    private Set<String> likes(String key) {
        return likes.computeIfAbsent(key, k -> new HashSet<>());
    }

    private static JsonObject error(int errno, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("errmsg", errmsg);
        return answer;
    }
}
