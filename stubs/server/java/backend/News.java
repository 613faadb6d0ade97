// Backend replacement (test code): article categories, articles, likes and comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.*;

final class News {
    static void routes() {
        on("GET", "article/index", r -> {
            long first = num(store.cat("articleCategories").get(0), "id");
            return obj("categories", store.cat.get("articleCategories"), "articles", array(byCategory(first)));
        });
        on("GET", "article/list", r -> page(byCategory(r.l("categoryId", -1)), r));
        on("GET", "article/comment/list", r -> page(comments(article(r.need("articleId", "文章"))), r));
        on("GET", "article/{id}", r -> {
            JsonObject a = article(r.v("id"));
            a.addProperty("viewCount", num(a, "viewCount") + 1);
            JsonObject u = r.userOrNull();
            JsonObject v = a.deepCopy();
            boolean praised = u != null && a.has("praisedBy") && a.getAsJsonArray("praisedBy").contains(new com.google.gson.JsonPrimitive(num(u, "id")));
            v.remove("praisedBy");
            v.addProperty("praised", praised);
            v.addProperty("isPraised", praised);
            v.addProperty("commentCount", comments(a).size());
            v.add("comments", page(comments(a), r));
            return v;
        });
        on("POST", "article/{id}/praise", r -> {
            JsonObject u = r.user();
            JsonObject a = article(r.v("id"));
            if (!a.has("praisedBy")) a.add("praisedBy", new JsonArray());
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(num(u, "id"));
            if (a.getAsJsonArray("praisedBy").contains(me)) throw refuse("您已经点过赞了");
            a.getAsJsonArray("praisedBy").add(me);
            a.addProperty("praiseCount", num(a, "praiseCount") + 1);
            return obj("praiseCount", num(a, "praiseCount"));
        });
        // Comment and reply (topCommentId/replyUserId -1 for a comment on the article itself).
        on("POST", "article/comment", r -> {
            JsonObject u = r.user();
            JsonObject a = article(r.need("articleId", "文章"));
            String content = Patients.text(r.need("content", "评论内容"));
            long top = r.l("topCommentId", -1);
            JsonObject c = obj("id", store.id(), "articleId", num(a, "id"), "creatorId", num(u, "id"),
                    "creatorName", str(u, "nickName"), "avatar", str(u, "avatar"), "content", content, "replyTime", now());
            if (top > 0) {
                JsonObject parent = find(store.comments, "id", String.valueOf(top));
                if (parent == null) throw refuse("评论不存在");
                JsonObject to = Accounts.byId(r.l("replyUserId", num(parent, "creatorId")));
                c.addProperty("replyUserId", to == null ? null : num(to, "id"));
                c.addProperty("replyUserName", to == null ? null : str(to, "nickName"));
                parent.getAsJsonArray("childComments").add(c);
                return c;
            }
            c.add("childComments", new JsonArray());
            store.comments.add(c);
            return c;
        });
    }

    private static JsonObject article(String id) {
        JsonObject a = find(store.articles, "id", id);
        if (a == null) throw refuse("文章不存在");
        return a;
    }

    static List<JsonObject> byCategory(long categoryId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : store.articles)
            if (categoryId == -1 || num(a, "categoryId") == categoryId) {
                JsonObject v = a.deepCopy();
                v.remove("praisedBy");
                l.add(v);
            }
        return l;
    }

    private static List<JsonObject> comments(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = store.comments.size() - 1; i >= 0; i--)
            if (num(store.comments.get(i), "articleId") == num(a, "id")) l.add(store.comments.get(i));
        return l;
    }
}
