// Part of the stand-in for the app's backend and the weather API (LocalBackend): the endpoints' work.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.LocalBackend.byId;
import static server.LocalBackend.contains;
import static server.LocalBackend.map;
import static server.LocalBackend.obj;
import static server.LocalBackend.page;
import static server.LocalBackend.pageNo;

/** The local backend's endpoints: what each one reads from the request, stores and answers. */
final class Routes {
    private Routes() {
    }

    static void register(LocalBackend s) {
        user(s);
        sync(s);
        pregnancy(s);
        community(s);
        files(s);
        articles(s);
        audio(s);
        content(s);
        ai(s);
        novel(s);
        news(s);
        app(s);
        video(s);
        weather(s);
    }

    private static Map<String, Object> copy(Object o) {
        return new LinkedHashMap<>(map(o));
    }

    private static Object ok() {
        return null;
    }

    private static String required(LocalBackend.Call c, String key) {
        String v = c.str(key);
        if (v == null || v.trim().isEmpty()) throw new LocalBackend.Reject(1001, key + " is empty");
        return v;
    }

    // ---- user and payment ----
    private static void user(LocalBackend s) {
        s.route("/user/visitor/register", c -> s.login(s.nextId()));
        s.route("/user/thirdPartyLogin", c -> {
            String account = required(c, "account_id");
            for (Map<String, Object> u : s.users().values()) {
                if (account.equals(u.get("account_id"))) return s.login(((Number) u.get("user_id")).longValue());
            }
            long id = s.nextId();
            Map<String, Object> u = s.user(id);
            u.put("account_id", account);
            u.put("type", c.num("type", 0));
            if (c.str("account_name") != null) u.put("nickname", c.str("account_name"));
            return s.login(id);
        });
        s.route("/user/logout", c -> { s.logout(c.user); return ok(); });
        s.route("/user/revoke", c -> { s.logout(c.user); s.users().remove(c.user); return ok(); });
        s.route("/user/recoveryPin", c -> {
            s.pins().put(c.user, obj("pin", required(c, "pin"), "pin_email", c.str("pin_email")));
            return ok();
        });
        s.route("/user/getUserInfo", c -> {
            Map<String, Object> r = s.login(c.num("user_id", c.user));
            return r;
        });
        s.route("/user/editUserInfo", c -> {
            String avatar = c.str("avatar");
            String nick = c.str("nickname");
            if ((avatar == null || avatar.isEmpty()) && (nick == null || nick.trim().isEmpty())) {
                throw new LocalBackend.Reject(1001, "nothing to change");
            }
            Map<String, Object> u = s.user(c.user);
            if (avatar != null && !avatar.isEmpty()) u.put("avatar", avatar);
            if (nick != null && !nick.trim().isEmpty()) u.put("nickname", nick.trim());
            return ok();
        });
        s.route("/payment/getUserRight", c -> obj("level", 0, "expire_time", 0, "period", 0, "last_item_id", null));
        s.route("/payment/subscription/items", c -> obj("contents", s.coll("products")));
    }

    // ---- sync of the user's records: submit stores with a new version, pull returns newer ones ----
    private static void sync(LocalBackend s) {
        String[][] kinds = {{"sysarioEvent", "sysario"}, {"pregnancyEvent", "pregnancy"},
            {"pregnancyCheckEvent", "pregnancyCheck"}, {"heartRateEvent", "heartRate"}};
        for (String[] k : kinds) {
            String kind = k[1];
            s.route("/userevent/event/" + k[0] + "/submit", c -> {
                List<Object> in = c.list("datas");
                if (in.isEmpty()) throw new LocalBackend.Reject(1001, "datas is empty");
                List<Map<String, Object>> stored = s.records(c.user, kind);
                List<Object> out = new ArrayList<>();
                for (Object o : in) {
                    Map<String, Object> r = copy(o);
                    long id = r.get("id") instanceof Number ? ((Number) r.get("id")).longValue() : 0;
                    if (id == 0) { id = s.nextId(); r.put("id", id); }
                    r.put("version", s.nextVersion());
                    final long sid = id;
                    stored.removeIf(x -> ((Number) x.get("id")).longValue() == sid);
                    stored.add(r);
                    out.add(r);
                }
                return obj("list", out);
            });
            String pull = "/userevent/event/" + (kind.equals("heartRate") ? "HeartRateEvent" : k[0]) + "/pull";
            s.route(pull, c -> {
                long since = c.num("curr_version", 0);
                List<Map<String, Object>> newer = new ArrayList<>();
                for (Map<String, Object> r : s.records(c.user, kind)) {
                    if (((Number) r.get("version")).longValue() > since) newer.add(r);
                }
                newer.sort(Comparator.comparingLong(r -> ((Number) r.get("version")).longValue()));
                int size = 50;
                List<Map<String, Object>> sub = newer.subList(0, Math.min(size, newer.size()));
                String maxId = sub.isEmpty() ? c.str("max_id") : String.valueOf(sub.get(sub.size() - 1).get("id"));
                return obj("max_id", maxId == null ? "" : maxId, "has_more", newer.size() > size ? 1 : 0, "datas", new ArrayList<>(sub));
            });
        }
    }

    // ---- pregnancy ----
    private static void pregnancy(LocalBackend s) {
        s.route("/pregnant/checkupList", c -> {
            long begin = c.num("begin", 0), end = c.num("end", 99);
            List<Object> out = new ArrayList<>();
            for (Object o : s.coll("checkups")) {
                long w = ((Number) map(o).get("week")).longValue();
                if (w >= begin && w <= end) out.add(o);
            }
            return obj("contents", out);
        });
        s.route("/pregnant/fetusDailyGrowthList", c -> {
            List<Long> days = new ArrayList<>();
            for (Object d : c.list("days")) days.add(((Number) d).longValue());
            if (days.isEmpty()) {
                for (long d = c.num("begin", 1); d <= c.num("end", c.num("begin", 1)); d++) days.add(d);
            }
            List<Object> out = new ArrayList<>();
            for (long d : days) if (d >= 1 && d <= 280) out.add(fetusDay(s, d));
            return obj("total", out.size(), "contents", out);
        });
        s.route("/pregnant/fetusDailyGrowth/getLast", c -> fetusDay(s, 280));
    }

    /** A day of pregnancy described from the week it falls in (size and weight grow through the week). */
    private static Map<String, Object> fetusDay(LocalBackend s, long day) {
        List<Object> weeks = s.coll("fetus_weeks");
        long week = Math.min((day - 1) / 7 + 1, 40);
        Map<String, Object> at = null, next = null;
        for (Object o : weeks) {
            Map<String, Object> w = map(o);
            long n = ((Number) w.get("week")).longValue();
            if (n <= week) at = w;
            if (n > week && next == null) next = w;
        }
        if (at == null) at = map(weeks.get(0));
        if (next == null) next = at;
        double f = (day - 1) % 7 / 7.0;
        double len = num(at, "length") + (num(next, "length") - num(at, "length")) * f;
        double wt = num(at, "weight") + (num(next, "weight") - num(at, "weight")) * f;
        return obj("day", day, "id", day, "fetus_length", Math.round(len * 10) / 10.0, "fetus_weight", Math.round(wt * 10) / 10.0,
            "fetus_change", obj("en", "Day " + day + " (week " + week + "): " + at.get("fetus")),
            "mother_change", obj("en", String.valueOf(at.get("mother"))),
            "icon_url", "fetus/week_" + at.get("week") + ".png", "article_alias_id", "week-" + at.get("week"));
    }

    private static double num(Map<String, Object> m, String k) {
        return ((Number) m.get(k)).doubleValue();
    }

    // ---- community ----
    private static Map<String, Object> postView(LocalBackend s, Map<String, Object> p, long viewer) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        long id = ((Number) p.get("post_id")).longValue();
        int likes = 0, hugs = 0, count = 0;
        for (String r : s.reactions()) {
            if (r.endsWith(":post:" + id + ":1")) likes++;
            if (r.endsWith(":post:" + id + ":2")) hugs++;
        }
        for (Map<String, Object> cm : s.comments()) if (String.valueOf(id).equals(String.valueOf(cm.get("post_id")))) count++;
        v.put("like_count", likes + ((Number) p.getOrDefault("base_likes", 0L)).intValue());
        v.put("hug_count", hugs);
        v.put("comment_count", count);
        v.put("has_like", s.reactions().contains(viewer + ":post:" + id + ":1") ? 1 : 0);
        v.put("has_hug", s.reactions().contains(viewer + ":post:" + id + ":2") ? 1 : 0);
        v.remove("base_likes");
        return v;
    }

    private static List<Object> postViews(LocalBackend s, List<Map<String, Object>> ps, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : ps) {
            if (!s.blocked().contains(viewer + ":" + p.get("author_id"))) out.add(postView(s, p, viewer));
        }
        return out;
    }

    private static Map<String, Object> post(LocalBackend s, Object id) {
        for (Map<String, Object> p : s.posts()) if (String.valueOf(p.get("post_id")).equals(String.valueOf(id))) return p;
        throw new LocalBackend.Reject(2001, "no post " + id);
    }

    private static void community(LocalBackend s) {
        s.route("/community/recommendTags", c -> obj("list", new ArrayList<>(s.tags())));
        s.route("/community/hotTags", c -> {
            List<Map<String, Object>> t = new ArrayList<>(s.tags());
            t.sort(Comparator.comparingInt(tag -> -tagUse(s, tag)));
            return obj("list", new ArrayList<Object>(t.subList(0, Math.min(5, t.size()))));
        });
        s.route("/community/searchTags", c -> {
            String q = required(c, "tag_name");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : s.tags()) if (contains(t.get("tag_name"), q)) out.add(t);
            return obj("list", out);
        });
        s.route("/community/createTag", c -> {
            String name = required(c, "tag_name").trim();
            for (Map<String, Object> t : s.tags()) if (name.equalsIgnoreCase(String.valueOf(t.get("tag_name")))) return t;
            Map<String, Object> t = obj("is_custom_tag", 1, "tag_id", String.valueOf(s.nextId()), "tag_name", name,
                "tag_icon", "tags/custom.png", "tag_desc", null);
            s.tags().add(t);
            return t;
        });
        s.route("/community/post/publish", c -> {
            String content = c.str("content");
            List<Object> images = c.list("images");
            if ((content == null || content.trim().isEmpty()) && images.isEmpty()) {
                throw new LocalBackend.Reject(2002, "empty post");
            }
            List<Object> postTags = new ArrayList<>();
            for (Object id : c.list("tags")) {
                Map<String, Object> t = byId(new ArrayList<>(s.tags()), "tag_id", id);
                if (t != null) postTags.add(t);
            }
            Map<String, Object> u = s.user(c.user);
            boolean anonymous = c.num("is_anonymous", 0) == 1;
            s.posts().add(obj("post_id", s.nextId(), "after_days", c.num("after_days", 0), "author_avatar", u.get("avatar"),
                "author_id", c.user, "author_name", anonymous ? null : u.get("nickname"), "author_user_type", 0,
                "content", content, "hot_comments", new ArrayList<>(), "is_anonymous", anonymous ? 1 : 0,
                "images", images, "publish_time", System.currentTimeMillis(), "share_count", 0,
                "user_status", c.num("user_status", 0), "audit_status", 1, "tags", postTags, "block_status", 0));
            return ok();
        });
        s.route("/community/posts", c -> {
            String tag = c.str("tag_id");
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : LocalBackend.reversed(s.posts())) {
                if (tag == null || tag.isEmpty() || byId(listOf(p.get("tags")), "tag_id", tag) != null) ps.add(p);
            }
            if (c.num("sort_type", 1) == 2) ps.sort(Comparator.comparingInt(p -> -(int) postView(s, p, c.user).get("like_count")));
            return page(postViews(s, ps, c.user), c.str("token"), 10, "list");
        });
        s.route("/community/post/recommend", c -> {
            List<String> skip = new ArrayList<>();
            for (Object o : c.list("block_post_ids")) skip.add(String.valueOf(o));
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : LocalBackend.reversed(s.posts())) if (!skip.contains(String.valueOf(p.get("post_id")))) ps.add(p);
            return page(postViews(s, ps, c.user), null, 5, "list");
        });
        s.route("/community/post/detail", c -> postView(s, post(s, c.num("id", 0)), c.user));
        s.route("/community/post/comments", c -> {
            String postId = c.str("comment_id");
            Object parent = c.body.get("reply_id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cm : s.comments()) {
                boolean onPost = String.valueOf(cm.get("post_id")).equals(postId);
                boolean match = parent == null ? onPost && cm.get("parent_id") == null
                    : String.valueOf(parent).equals(String.valueOf(cm.get("parent_id")));
                if (match) out.add(cm);
            }
            if (c.num("sort_type", 0) == 1) out = LocalBackend.reversed(out);
            Map<String, Object> r = page(out, c.str("token"), 20, "list");
            r.put("count", out.size());
            return r;
        });
        s.route("/community/post/comment/publish", c -> {
            String content = required(c, "content");
            Map<String, Object> p = post(s, c.num("post_id", 0));
            Map<String, Object> u = s.user(c.user);
            Object parent = c.body.get("parent_id") != null ? c.body.get("parent_id") : c.body.get("comment_id");
            Map<String, Object> cm = obj("comment_id", s.nextId(), "post_id", p.get("post_id"), "parent_id", parent,
                "content", content, "publish_time", System.currentTimeMillis(), "user_status", 0, "after_days", 0,
                "like_count", 0, "post_user_id", p.get("author_id"), "is_post_anonymous", p.get("is_anonymous"),
                "user_avatar", u.get("avatar"), "user_id", c.user, "user_name", u.get("nickname"), "user_type", 0, "has_like", 0);
            s.comments().add(cm);
            s.events().add(obj("kind", "comment", "to", p.get("author_id"), "from", c.user, "comment", cm,
                "post_id", p.get("post_id"), "time", System.currentTimeMillis()));
            return cm;
        });
        s.route("/community/content/event/submit", c -> {
            long id = c.num("id", 0);
            long type = c.num("type", 1), event = c.num("event_type", 1), op = c.num("op", 1);
            String key = c.user + ":" + (type == 1 ? "post" : "comment") + ":" + id + ":" + event;
            if (op == 1) {
                if (s.reactions().add(key) && type == 1) {
                    s.events().add(obj("kind", "reaction", "event_type", event, "to", post(s, id).get("author_id"),
                        "from", c.user, "post_id", id, "time", System.currentTimeMillis()));
                }
            } else {
                s.reactions().remove(key);
            }
            return ok();
        });
        s.route("/community/content/remove", c -> {
            long id = c.num("id", 0);
            boolean removed = c.num("type", 1) == 1
                ? s.posts().removeIf(p -> ((Number) p.get("post_id")).longValue() == id && ((Number) p.get("author_id")).longValue() == c.user)
                : s.comments().removeIf(cm -> ((Number) cm.get("comment_id")).longValue() == id);
            if (!removed) throw new LocalBackend.Reject(2003, "nothing removed");
            return ok();
        });
        s.route("/community/content/report", c -> { s.feedback().add(c.body); return ok(); });
        s.route("/community/user/report", c -> {
            if (c.num("block_user", 0) == 1) s.blocked().add(c.user + ":" + c.num("user_id", 0));
            s.feedback().add(c.body);
            return ok();
        });
        s.route("/community/user/setStatus", c -> {
            s.user(c.user).put("user_status", c.num("user_status", 0));
            s.user(c.user).put("after_days", c.num("after_days", 0));
            return ok();
        });
        s.route("/community/user/posts", c -> userPosts(s, c, null));
        s.route("/community/user/like/posts", c -> userPosts(s, c, "1"));
        s.route("/community/user/hug/posts", c -> userPosts(s, c, "2"));
        s.route("/community/user/comments", c -> {
            long uid = c.num("user_id", c.user);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cm : LocalBackend.reversed(s.comments())) if (((Number) cm.get("user_id")).longValue() == uid) out.add(cm);
            return page(out, c.str("token"), 20, "list");
        });
        s.route("/community/user/info", c -> {
            long uid = c.num("id", c.user);
            Map<String, Object> u = s.user(uid);
            int posts = 0;
            for (Map<String, Object> p : s.posts()) if (((Number) p.get("author_id")).longValue() == uid) posts++;
            return obj("avatar", u.get("avatar"), "audit_avatar", null, "audit_status", 0, "user_id", uid,
                "nickname", u.get("nickname"), "user_type", 0, "user_status", u.getOrDefault("user_status", 0L),
                "after_days", u.getOrDefault("after_days", 0L), "post_count", posts,
                "block_status", s.blocked().contains(c.user + ":" + uid) ? 1 : 0);
        });
        s.route("/community/blockUsers", c -> {
            List<Object> out = new ArrayList<>();
            for (String b : s.blocked()) {
                if (b.startsWith(c.user + ":")) {
                    long uid = Long.parseLong(b.substring(b.indexOf(':') + 1));
                    Map<String, Object> u = s.user(uid);
                    out.add(obj("user_id", uid, "nickname", u.get("nickname"), "avatar", u.get("avatar"), "audit_status", 0, "user_type", 0, "block_status", 1));
                }
            }
            return page(out, c.str("token"), 20, "list");
        });
        s.route("/community/message/commentsForMe", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : LocalBackend.reversed(s.events())) {
                if ("comment".equals(e.get("kind")) && String.valueOf(c.user).equals(String.valueOf(e.get("to")))) {
                    Map<String, Object> cm = map(e.get("comment"));
                    Map<String, Object> v = copy(cm);
                    v.put("comment_level", cm.get("parent_id") == null ? 1 : 2);
                    v.put("reply_post", simplePost(post(s, e.get("post_id"))));
                    out.add(v);
                }
            }
            return page(out, c.str("token"), 20, "list");
        });
        s.route("/community/message/likeAndHugForMe", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : LocalBackend.reversed(s.events())) {
                if ("reaction".equals(e.get("kind")) && String.valueOf(c.user).equals(String.valueOf(e.get("to")))) {
                    Map<String, Object> from = s.user(((Number) e.get("from")).longValue());
                    out.add(obj("id", String.valueOf(e.get("time")) + e.get("from"), "create_time", e.get("time"),
                        "event_level", 1, "event_type", e.get("event_type"), "last_message_time", e.get("time"),
                        "message_count", 1, "post", simplePost(post(s, e.get("post_id"))),
                        "source_users", List.of(obj("user_id", from.get("user_id"), "nickname", from.get("nickname"), "avatar", from.get("avatar")))));
                }
            }
            return page(out, c.str("token"), 20, "list");
        });
        s.route("/community/message/unreadMessageData", c -> {
            long likeSince = c.num("last_like_hug_time", 0), commentSince = c.num("last_comment_time", 0);
            int likes = 0, comments = 0;
            for (Map<String, Object> e : s.events()) {
                if (!String.valueOf(c.user).equals(String.valueOf(e.get("to")))) continue;
                long t = ((Number) e.get("time")).longValue();
                if ("reaction".equals(e.get("kind")) && t > likeSince) likes++;
                if ("comment".equals(e.get("kind")) && t > commentSince) comments++;
            }
            return obj("like_hug_count", likes, "comment_count", comments);
        });
    }

    private static int tagUse(LocalBackend s, Map<String, Object> tag) {
        int n = 0;
        for (Map<String, Object> p : s.posts()) if (byId(listOf(p.get("tags")), "tag_id", tag.get("tag_id")) != null) n++;
        return n;
    }

    private static Object userPosts(LocalBackend s, LocalBackend.Call c, String event) {
        long uid = c.num("user_id", c.user);
        List<Map<String, Object>> ps = new ArrayList<>();
        for (Map<String, Object> p : LocalBackend.reversed(s.posts())) {
            boolean mine = event == null ? ((Number) p.get("author_id")).longValue() == uid
                : s.reactions().contains(uid + ":post:" + p.get("post_id") + ":" + event);
            if (mine) ps.add(p);
        }
        return page(postViews(s, ps, c.user), c.str("token"), 10, "list");
    }

    private static Map<String, Object> simplePost(Map<String, Object> p) {
        return obj("post_id", p.get("post_id"), "author_id", p.get("author_id"), "author_name", p.get("author_name"),
            "content", p.get("content"), "images", p.get("images"), "is_anonymous", p.get("is_anonymous"),
            "publish_time", p.get("publish_time"), "tags", p.get("tags"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> listOf(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    // ---- files: upload paths are handed out, the PUT lands in /upload/, finishUpload checks it ----
    private static void files(LocalBackend s) {
        s.route("/file/allocatePaths", c -> {
            List<Object> files = new ArrayList<>();
            for (Object o : c.list("files")) {
                Map<String, Object> f = map(o);
                String path = "uploads/" + f.get("hash") + "." + f.get("suffix");
                files.add(obj("bucket", "local", "domain", s.url() + "/upload", "exist", s.uploads().containsKey(path) ? 1 : 0,
                    "hash", f.get("hash"), "path", path, "suffix", f.get("suffix")));
            }
            if (files.isEmpty()) throw new LocalBackend.Reject(1001, "files is empty");
            return obj("files", files, "token", obj("expire_time", System.currentTimeMillis() + 3600_000L, "file_token", "local-" + c.user));
        });
        s.route("/file/finishUpload", c -> {
            String path = "uploads/" + required(c, "hash") + "." + c.str("suffix");
            if (!s.uploads().containsKey(path)) throw new LocalBackend.Reject(3001, "not uploaded: " + path);
            return ok();
        });
    }

    // ---- articles and topics ----
    private static List<Object> articleList(LocalBackend s) {
        return s.coll("articles");
    }

    private static Map<String, Object> articleDetail(LocalBackend s, Map<String, Object> a) {
        Map<String, Object> d = copy(a);
        d.put("category", byId(s.coll("article_categories"), "category_id", a.get("category_id")));
        for (Object t : s.coll("topics")) {
            if (listOf(map(t).get("article_ids")).contains(a.get("id"))) d.put("topic", topic(s, map(t)));
        }
        d.putIfAbsent("references", new ArrayList<>());
        return d;
    }

    private static Map<String, Object> topic(LocalBackend s, Map<String, Object> t) {
        Map<String, Object> v = copy(t);
        List<Object> arts = new ArrayList<>();
        for (Object id : listOf(t.get("article_ids"))) {
            Map<String, Object> a = byId(articleList(s), "id", id);
            if (a != null) arts.add(a);
        }
        v.remove("article_ids");
        v.put("articles", arts);
        return v;
    }

    private static List<Object> filterIds(List<Object> items, List<Object> skip) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) if (!skip.contains(map(o).get("id"))) out.add(o);
        return out;
    }

    private static Map<String, Object> articlePage(List<Object> all, long page, long size) {
        long total = all.size();
        return obj("contents", pageNo(all, page, size), "current_page", page, "total_count", total,
            "total_page", (total + size - 1) / size);
    }

    private static void articles(LocalBackend s) {
        s.route("/article/recommendArticles", c -> {
            List<Object> out = new ArrayList<>();
            for (Object a : filterIds(articleList(s), c.list("filter_article_ids"))) {
                if (!String.valueOf(map(a).get("id")).equals(String.valueOf(c.body.get("curr_article_id")))) out.add(articleDetail(s, map(a)));
            }
            return obj("list", out.subList(0, (int) Math.min(out.size(), c.num("article_count", 3))));
        });
        s.route("/article/detail", c -> {
            Map<String, Object> a = byId(articleList(s), "id", c.num("id", 0));
            if (a == null) throw new LocalBackend.Reject(4001, "no article");
            return articleDetail(s, a);
        });
        s.route("/article/detailByAlias", c -> {
            Map<String, Object> a = byId(articleList(s), "alias", required(c, "alias"));
            if (a == null) throw new LocalBackend.Reject(4001, "no article");
            return articleDetail(s, a);
        });
        s.route("/article/categories", c -> obj("categories", s.coll("article_categories")));
        s.route("/article/category/detail", c -> {
            Map<String, Object> cat = byId(s.coll("article_categories"), "category_id", c.num("id", 0));
            if (cat == null) throw new LocalBackend.Reject(4002, "no category");
            List<Object> topics = new ArrayList<>();
            for (Object t : s.coll("topics")) if (String.valueOf(map(t).get("category_id")).equals(String.valueOf(cat.get("category_id")))) topics.add(topic(s, map(t)));
            return obj("topics", topics, "category_id", String.valueOf(cat.get("category_id")), "category_name", cat.get("category_name"));
        });
        s.route("/article/listByPage", c -> {
            List<Object> topicIds = c.list("topic_ids");
            List<Object> all = new ArrayList<>();
            for (Object a : filterIds(articleList(s), c.list("filter_article_ids"))) {
                boolean inTopic = topicIds.isEmpty();
                for (Object t : s.coll("topics")) {
                    if (topicIds.contains(map(t).get("topic_id")) && listOf(map(t).get("article_ids")).contains(map(a).get("id"))) inTopic = true;
                }
                if (inTopic) all.add(a);
            }
            return articlePage(all, c.num("p", 1), c.num("l", 10));
        });
        s.route("/article/search", c -> {
            String q = required(c, "keyword");
            List<Object> all = new ArrayList<>();
            for (Object a : articleList(s)) if (contains(map(a).get("title"), q) || contains(map(a).get("description"), q)) all.add(a);
            return articlePage(all, c.num("page", 1), c.num("size", 10));
        });
        s.route("/article/hotsearch", c -> {
            List<Object> all = new ArrayList<>(articleList(s));
            all.sort(Comparator.comparingLong(a -> -((Number) map(a).getOrDefault("views", 0L)).longValue()));
            return articlePage(all, 1, 5);
        });
        s.route("/article/personalizedTips", c -> {
            List<Object> out = new ArrayList<>();
            long period = c.num("period", -1);
            for (Object a : articleList(s)) if (period < 0 || !map(a).containsKey("period") || ((Number) map(a).get("period")).longValue() == period) out.add(a);
            return obj("contents", out.subList(0, Math.min(3, out.size())));
        });
        s.route("/article/recommend4clientDailyPush", c -> {
            List<Object> all = filterIds(articleList(s), c.list("filter_article_ids"));
            if (all.isEmpty()) throw new LocalBackend.Reject(4003, "no article left");
            return articleDetail(s, map(all.get(LocalBackend.dayOfYear() % all.size())));
        });
        s.route("/article/recommendList4clientDailyPush", c -> {
            List<Object> out = new ArrayList<>();
            for (Object a : pageNo(filterIds(articleList(s), c.list("filter_article_ids")), 1, c.num("article_count", 3))) out.add(articleDetail(s, map(a)));
            return obj("list", out);
        });
        s.route("/article/topic/byAlias", c -> {
            Map<String, Object> t = byId(s.coll("topics"), "alias", required(c, "alias"));
            if (t == null) throw new LocalBackend.Reject(4004, "no topic");
            return topic(s, t);
        });
        s.route("/article/recommendTopics", c -> {
            List<Object> out = new ArrayList<>();
            for (Object t : s.coll("topics")) out.add(topic(s, map(t)));
            return obj("contents", out);
        });
        s.route("/article/listByIds", c -> {
            List<Object> out = new ArrayList<>();
            for (Object id : c.list("ids")) {
                Map<String, Object> a = byId(articleList(s), "id", id);
                if (a != null) out.add(a);
            }
            return articlePage(out, 1, Math.max(1, out.size()));
        });
        s.route("/article/topic/listByIds", c -> {
            List<Object> out = new ArrayList<>();
            for (Object id : c.list("ids")) {
                Map<String, Object> t = byId(s.coll("topics"), "topic_id", id);
                if (t != null) out.add(topic(s, t));
            }
            return obj("contents", out);
        });
        s.route("/sleepArticle/list", c -> {
            List<Object> out = new ArrayList<>();
            for (Object a : s.coll("sleep_articles")) if (c.num("type", 0) == 0 || ((Number) map(a).get("type")).longValue() == c.num("type", 0)) out.add(a);
            return obj("list", out);
        });
        s.route("/sleepArticle/detail", c -> {
            Map<String, Object> a = byId(s.coll("sleep_articles"), "id", c.num("id", 0));
            if (a == null) throw new LocalBackend.Reject(4001, "no article");
            return a;
        });
        s.route("/push/clientDailyPush/list", c -> {
            // a rule that names a goal is the rule of that goal's users only
            List<Object> out = new ArrayList<>();
            for (Object p : s.coll("push_ploys")) if (map(p).get("goal") == null || c.num("goal", 0) == ((Number) map(p).get("goal")).longValue()) out.add(p);
            return obj("list", out);
        });
        s.route("/push/setToken", c -> { s.pushTokens().put(c.user, required(c, "token")); return ok(); });
        s.route("/push/receive", c -> ok());
    }

    // ---- audio ----
    private static List<Object> where(List<Object> items, String key, long value, long all) {
        if (value == all) return items;
        List<Object> out = new ArrayList<>();
        for (Object o : items) if (String.valueOf(map(o).get(key)).equals(String.valueOf(value))) out.add(o);
        return out;
    }

    private static void audio(LocalBackend s) {
        s.route("/audio/type/breathe/list", c -> obj("contents", s.coll("breathe")));
        s.route("/sceneAudio/list", c -> obj("contents", where(s.coll("scenes"), "category_id", c.num("category_id", 100), 100)));
        s.route("/mixingScene/list", c -> obj("contents", s.coll("mixes")));
        s.route("/musicAudio/list", c -> obj("contents", where(s.coll("music"), "category_id", c.num("category_id", 0), 0)));
        s.route("/meditation/list", c -> obj("list", where(s.coll("meditations"), "type", c.num("type", 0), 0)));
        s.route("/meditation/audio/list", c -> obj("list", where(s.coll("meditation_audio"), "meditation_id", c.num("meditation_id", 0), -1)));
        s.route("/sleepStory/storyList", c -> obj("list", where(s.coll("stories"), "type", c.num("type", 0), 0)));
        s.route("/sleepStory/chapterList", c -> obj("list", where(s.coll("story_chapters"), "story_id", c.num("story_id", 0), -1)));
        s.route("/alarmclock/resources", c -> s.section("alarm"));
        s.route("/snoring/soundTypes", c -> obj("list", s.coll("snore_labels")));
        s.route("/snoring/reportSnoreInfo", c -> {
            if (c.list("list").isEmpty()) throw new LocalBackend.Reject(1001, "list is empty");
            s.feedback().add(c.body);
            return ok();
        });
    }

    // ---- recipes, answer book, horoscope, courses ----
    private static void content(LocalBackend s) {
        s.route("/recipe/list", c -> {
            long page = Math.max(1, c.num("page_no", 1));
            List<Object> all = s.coll("recipes");
            return obj("list", pageNo(all, page, 5), "next_page_no", page * 5 < all.size() ? page + 1 : 0);
        });
        s.route("/answerBook/getAnswer", c -> {
            String q = required(c, "question").trim().toLowerCase(Locale.ROOT);
            List<Object> answers = s.coll("answers");
            return obj("answer", answers.get(Math.floorMod(q.hashCode() + LocalBackend.dayOfYear(), answers.size())));
        });
        s.route("/horoscope/today", c -> {
            int sign = (int) c.num("constellation", 0); // the app's signs run 1 (Aries) .. 12 (Pisces)
            List<Object> signs = s.coll("horoscope_signs");
            List<Object> moods = s.coll("horoscope_moods");
            if (sign < 1 || sign > signs.size()) throw new LocalBackend.Reject(1002, "no such sign");
            Map<String, Object> sg = map(signs.get(sign - 1));
            String mood = String.valueOf(moods.get((sign * 7 + LocalBackend.dayOfYear()) % moods.size()));
            String today = java.time.LocalDate.now().toString();
            return obj("info", obj("content", sg.get("name") + " (" + sg.get("element") + "): " + mood, "day_text", today,
                "day", today, "source", "local", "constellation", sign));
        });
        s.route("/exercise/course/list", c -> obj("list", s.coll("courses")));
        s.route("/exercise/course/actionList", c -> {
            Map<String, Object> course = byId(s.coll("courses"), "id", c.num("id", 0));
            if (course == null) throw new LocalBackend.Reject(5001, "no course");
            return obj("list", where(s.coll("course_actions"), "course_id", ((Number) course.get("id")).longValue(), -1), "course", course);
        });
    }

    // ---- AI doctor and dream chat: answers made from the question's words ----
    static String answerFrom(List<Object> notes, String question, String intro) {
        String q = question.toLowerCase(Locale.ROOT);
        StringBuilder b = new StringBuilder();
        for (Object o : notes) {
            Map<String, Object> n = map(o);
            for (Object k : listOf(n.get("keywords"))) {
                if (q.contains(String.valueOf(k))) {
                    b.append(b.length() == 0 ? "" : " ").append(n.get("text"));
                    break;
                }
            }
        }
        if (b.length() == 0) {
            return intro + " \"" + question.trim() + "\": none of its words are in my notes; please describe it with more detail.";
        }
        return intro + " \"" + question.trim() + "\": " + b;
    }

    private static void ai(LocalBackend s) {
        s.route("/aiassistant/aidoctorRest", c -> {
            String q = required(c, "prompt");
            List<Object> tags = new ArrayList<>();
            for (Object o : s.coll("doctor_notes")) {
                for (Object k : listOf(map(o).get("keywords"))) if (q.toLowerCase(Locale.ROOT).contains(String.valueOf(k))) { tags.add(map(o).get("follow_up")); break; }
            }
            return obj("content", answerFrom(s.coll("doctor_notes"), q, "About"), "link_questions", tags);
        });
        s.route("/aiassistant/presetQuestions", c -> s.coll("doctor_faq"));
        s.route("/aiassistant/feedback", c -> { required(c, "prompt"); s.feedback().add(c.body); return ok(); });
        s.route("/dreamAnalysis/doAskAi", c -> {
            String q = required(c, "ask_content");
            String answer = answerFrom(s.coll("dream_symbols"), q, "Your dream");
            long id = s.nextId();
            long now = System.currentTimeMillis();
            s.dreamMsgs().computeIfAbsent(c.user, k -> new ArrayList<>()).add(obj("msg_id", id, "sequence", s.nextVersion(),
                "cid", c.str("cid"), "ask_content", q, "answer_content", answer, "send_time", now));
            return obj("answer", answer, "context", q, "timestamp", now, "msg_id", id, "linkQuestions", new ArrayList<>());
        });
        s.route("/dreamAnalysis/faqList", c -> obj("list", where(s.coll("dream_faq"), "type", c.num("type", 0), 0)));
        s.route("/dreamAnalysis/feedback", c -> { required(c, "content"); s.feedback().add(c.body); return ok(); });
        s.route("/dreamAnalysis/listAll", c -> obj("list", s.coll("dreams")));
        s.route("/dreamAnalysis/detail", c -> {
            Map<String, Object> d = byId(s.coll("dreams"), "id", c.num("id", 0));
            if (d == null) throw new LocalBackend.Reject(6001, "no dream");
            return d;
        });
        s.route("/dreamAnalysis/uploadDAMsg", c -> {
            List<Object> msgs = c.list("msg_list");
            if (msgs.isEmpty()) throw new LocalBackend.Reject(1001, "msg_list is empty");
            for (Object o : msgs) {
                Map<String, Object> m = copy(o);
                m.put("msg_id", s.nextId());
                m.put("sequence", s.nextVersion());
                s.dreamMsgs().computeIfAbsent(c.user, k -> new ArrayList<>()).add(m);
            }
            return ok();
        });
        s.route("/dreamAnalysis/deleteDAMsg", c -> {
            long id = c.num("msg_id", 0);
            if (!s.dreamMsgs().getOrDefault(c.user, new ArrayList<>()).removeIf(m -> ((Number) m.get("msg_id")).longValue() == id)) {
                throw new LocalBackend.Reject(6002, "no message " + id);
            }
            return ok();
        });
        s.route("/dreamAnalysis/syncDAMsg", c -> {
            long since = c.num("sequence", 0);
            List<Object> out = new ArrayList<>();
            long max = since;
            for (Map<String, Object> m : s.dreamMsgs().getOrDefault(c.user, new ArrayList<>())) {
                long seq = ((Number) m.get("sequence")).longValue();
                if (seq > since) { out.add(m); max = Math.max(max, seq); }
            }
            return obj("sync_data", obj("msg_list", out), "max_sequence", max, "more", 0);
        });
    }

    // ---- books ----
    private static Map<String, Object> book(LocalBackend s, long user, Object b) {
        Map<String, Object> v = copy(b);
        v.put("chapter_count", where(s.coll("book_chapters"), "book_id", ((Number) v.get("book_id")).longValue(), -1).size());
        v.put("is_on_shelf", s.shelf(user).contains(((Number) v.get("book_id")).longValue()));
        return v;
    }

    private static List<Object> books(LocalBackend s, long user, List<Object> in) {
        List<Object> out = new ArrayList<>();
        for (Object b : in) out.add(book(s, user, b));
        return out;
    }

    private static void novel(LocalBackend s) {
        s.route("/novel/categoryList", c -> obj("list", s.coll("book_categories")));
        s.route("/novel/queryNovels", c -> {
            List<Object> all = new ArrayList<>();
            for (Object b : s.coll("books")) {
                boolean cat = c.body.get("category_id") == null || String.valueOf(map(b).get("category_id")).equals(String.valueOf(c.body.get("category_id")));
                String q = c.str("keyword");
                if (cat && (q == null || contains(map(b).get("book_name"), q) || contains(map(b).get("author_name"), q))) all.add(b);
            }
            return page(books(s, c.user, all), c.str("token"), 10, "list");
        });
        s.route("/novel/chapterList", c -> {
            long id = c.num("book_id", 0);
            if (byId(s.coll("books"), "book_id", id) == null) throw new LocalBackend.Reject(7001, "no book");
            List<Object> chapters = new ArrayList<>();
            for (Object ch : where(s.coll("book_chapters"), "book_id", id, -1)) {
                Map<String, Object> v = copy(ch);
                v.put("url", s.staticDomain() + "/" + v.get("url"));
                if ("".equals(v.get("aes_key"))) { v.put("aes_key", Placeholders.BOOK_KEY); v.put("aes_iv", Placeholders.BOOK_IV); }
                chapters.add(v);
            }
            return page(chapters, c.str("token"), 50, "list");
        });
        s.route("/novel/randomList", c -> {
            List<Object> skip = c.list("filter_list");
            List<Object> all = new ArrayList<>();
            for (Object b : s.coll("books")) if (!skip.contains(map(b).get("book_id"))) all.add(b);
            java.util.Collections.shuffle(all);
            return obj("list", books(s, c.user, all.subList(0, Math.min(3, all.size()))), "token", "");
        });
        s.route("/novel/queryForBookshelf", c -> {
            List<Object> all = new ArrayList<>();
            for (long id : s.shelf(c.user)) all.add(byId(s.coll("books"), "book_id", id));
            return page(books(s, c.user, all), c.str("token"), 20, "list");
        });
        s.route("/novel/addToBookshelf", c -> {
            long id = c.num("book_id", 0);
            if (byId(s.coll("books"), "book_id", id) == null) throw new LocalBackend.Reject(7001, "no book");
            s.shelf(c.user).add(id);
            return ok();
        });
        s.route("/novel/delFromBookshelf", c -> {
            for (Object id : c.list("book_list")) s.shelf(c.user).remove(((Number) id).longValue());
            return ok();
        });
        s.route("/novel/reportCount", c -> {
            if (c.list("list").isEmpty()) throw new LocalBackend.Reject(1001, "list is empty");
            return obj("result", "ok");
        });
        s.route("/novel/recommendList", c -> {
            List<Object> skip = c.list("filter_list");
            List<Object> all = new ArrayList<>();
            for (Object b : s.coll("books")) if (!skip.contains(map(b).get("book_id"))) all.add(b);
            all.sort(Comparator.comparingDouble(b -> -((Number) map(b).get("score")).doubleValue()));
            return page(books(s, c.user, all), c.str("token"), 5, "list");
        });
    }

    // ---- news ----
    private static void news(LocalBackend s) {
        // the news as the app gets them: link_url names the news page under /static/
        List<Object> news = new ArrayList<>();
        for (Object n : s.coll("news")) {
            Map<String, Object> m = copy(n);
            m.put("link_url", s.staticDomain() + "/" + m.get("link_url"));
            news.add(m);
        }
        s.route("/news/queryForPage", c -> {
            String q = c.str("keyword");
            Object cat = c.body.get("category_id");
            List<Object> all = new ArrayList<>();
            for (Object n : news) {
                Map<String, Object> m = map(n);
                if ((q == null || contains(m.get("title"), q) || contains(m.get("content"), q))
                    && (cat == null || String.valueOf(cat).equals(String.valueOf(m.get("category_id"))))) all.add(n);
            }
            return page(all, c.str("token"), 10, "list");
        });
        s.route("/news/recommendNews", c -> page(news, c.str("token"), 10, "list"));
        s.route("/news/recommend4clientPush", c -> page(news, c.str("token"), 3, "list"));
        s.route("/news/paperNews", c -> page(news, null, 5, "list"));
        s.route("/news/paperNewsHistory", c -> {
            Map<Long, List<Object>> byDay = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (Object n : news) {
                long t = ((Number) map(n).get("publish_time")).longValue();
                byDay.computeIfAbsent(t - Math.floorMod(t, 86_400_000L), k -> new ArrayList<>()).add(n);
            }
            List<Object> days = new ArrayList<>();
            for (Map.Entry<Long, List<Object>> e : byDay.entrySet()) days.add(obj("day_time", e.getKey(), "list", e.getValue()));
            return obj("list", days);
        });
        s.route("/news/info", c -> {
            Map<String, Object> n = byId(news, "news_id", c.num("news_id", 0));
            if (n == null) throw new LocalBackend.Reject(8001, "no news");
            return obj("news_info", n);
        });
    }

    // ---- app ----
    private static void app(LocalBackend s) {
        s.route("/app/config", c -> obj("static_resource_domain", s.staticDomain(), "ai_snore_model", s.staticDomain() + "/models/snore.tflite"));
        s.route("/feedback/submit", c -> {
            s.feedback().add(obj("user", c.user, "content", required(c, "content"), "email", c.str("email")));
            return obj("result", "received #" + s.feedback().size());
        });
        s.route("/version/update", c -> s.section("version"));
        s.route("/featureRecommend/list", c -> obj("list", s.coll("features")));
        s.route("/home/recommend/list", c -> {
            List<Object> arts = filterIds(articleList(s), c.list("filter_article_ids"));
            return obj("breatheAudios", s.coll("breathe"), "meditations", s.coll("meditations"), "mixingScenes", s.coll("mixes"),
                "recipes", pageNo(s.coll("recipes"), 1, 2), "articles", pageNo(arts, 1, 3), "exerciseCourses", s.coll("courses"),
                "prenatalMusics", s.coll("music"));
        });
    }

    // ---- videos ----
    private static Map<String, Object> video(LocalBackend s, long user, Object v) {
        Map<String, Object> m = copy(v);
        String id = String.valueOf(m.get("video_id"));
        int likes = 0;
        for (String r : s.reactions()) if (r.endsWith(":video:" + id)) likes++;
        m.put("like_count", ((Number) m.getOrDefault("like_count", 0L)).intValue() + likes);
        m.put("like_flag", s.reactions().contains(user + ":video:" + id) ? 1 : 0);
        m.put("follow_flag", s.follows().contains(user + ":" + m.get("media_id")) ? 1 : 0);
        return m;
    }

    private static List<Object> videos(LocalBackend s, long user, List<Object> in) {
        List<Object> out = new ArrayList<>();
        for (Object v : in) {
            if (!s.blocked().contains(user + ":media:" + map(v).get("media_id"))) out.add(video(s, user, v));
        }
        return out;
    }

    private static void video(LocalBackend s) {
        s.route("/videoApi/video/feedList", c -> {
            List<Object> skip = c.list("filter_list");
            List<Object> all = new ArrayList<>();
            for (Object v : where(s.coll("videos"), "category", c.num("category", 0), 0)) if (!skip.contains(map(v).get("video_id"))) all.add(v);
            return page(videos(s, c.user, all), c.str("token"), 10, "list");
        });
        s.route("/videoApi/video/doLike", c -> {
            String key = c.user + ":video:" + required(c, "video_id");
            if (c.num("cancel", 0) == 1) s.reactions().remove(key); else s.reactions().add(key);
            return ok();
        });
        s.route("/videoApi/video/feedback", c -> { required(c, "content"); s.feedback().add(c.body); return ok(); });
        s.route("/videoApi/video/likeList", c -> {
            List<Object> all = new ArrayList<>();
            for (Object v : s.coll("videos")) if (s.reactions().contains(c.user + ":video:" + map(v).get("video_id"))) all.add(v);
            return page(videos(s, c.user, all), c.str("token"), 10, "list");
        });
        s.route("/videoApi/media/mediaHome", c -> {
            String media = required(c, "media_id");
            List<Object> all = new ArrayList<>();
            for (Object v : s.coll("videos")) if (media.equals(map(v).get("media_id"))) all.add(v);
            Map<String, Object> r = page(videos(s, c.user, all), c.str("token"), 10, "list");
            r.put("media_id", media);
            r.put("followed", s.follows().contains(c.user + ":" + media) ? 1 : 0);
            return r;
        });
        s.route("/videoApi/media/follow", c -> { s.follows().add(c.user + ":" + required(c, "media_id")); return ok(); });
        s.route("/videoApi/media/unfollow", c -> { s.follows().remove(c.user + ":" + required(c, "media_id")); return ok(); });
        s.route("/videoApi/media/followList", c -> {
            List<Object> out = new ArrayList<>();
            for (String f : s.follows()) if (f.startsWith(c.user + ":")) out.add(f.substring(f.indexOf(':') + 1));
            return page(out, c.str("token"), 20, "list");
        });
        s.route("/videoApi/media/blackList", c -> {
            List<Object> out = new ArrayList<>();
            String prefix = c.user + ":media:";
            for (String b : s.blocked()) if (b.startsWith(prefix)) out.add(b.substring(prefix.length()));
            return page(out, c.str("token"), 20, "list");
        });
        s.route("/videoApi/media/report", c -> {
            s.blocked().add(c.user + ":media:" + required(c, "media_id"));
            return ok();
        });
    }

    // ---- weather API: the nearest city of the data set, and weather worked out from place and date ----
    private static void weather(LocalBackend s) {
        s.route("/api/city/location", c -> obj("city", s.coll("cities").get(0)));
        s.route("/api/weather/detail", c -> {
            double lat = c.body.get("lat") instanceof Number ? ((Number) c.body.get("lat")).doubleValue() : 0;
            int day = LocalBackend.dayOfYear();
            List<Object> today = new ArrayList<>();
            for (int h = 0; h < 24; h += 3) today.add(weatherAt(lat, day, h));
            List<Object> next = new ArrayList<>();
            for (int d = 1; d <= 5; d++) next.add(weatherAt(lat, day + d, 12));
            return obj("detail", obj("current", weatherAt(lat, day, java.time.LocalTime.now().getHour()), "timezone", 0,
                "today_list", today, "next_list", next));
        });
    }

    /** Temperature (Fahrenheit, as the app reads it) from latitude (colder away from the equator), season and hour; the sky from a day's hash. */
    static Map<String, Object> weatherAt(double lat, int day, int hour) {
        double season = Math.cos(2 * Math.PI * (day - 196) / 365.0) * (lat >= 0 ? 1 : -1);
        double celsius = 28 - Math.abs(lat) * 0.4 + season * Math.abs(lat) * 0.25 + 4 * Math.sin(2 * Math.PI * (hour - 9) / 24.0);
        double temp = celsius * 9 / 5 + 32;
        String[][] skies = {{"800", "Clear", "clear sky"}, {"801", "Clouds", "few clouds"}, {"500", "Rain", "light rain"}, {"803", "Clouds", "broken clouds"}};
        String[] sky = skies[Math.floorMod(day * 31 + (int) lat, skies.length)];
        long t = (java.time.LocalDate.now().withDayOfYear(1).toEpochDay() + day - 1) * 86400 + hour * 3600L;
        return obj("dt", t, "main", obj("temp", Math.round(temp * 10) / 10.0, "temp_min", Math.round((temp - 5) * 10) / 10.0,
            "temp_max", Math.round((temp + 5) * 10) / 10.0, "humidity", 40 + Math.floorMod(day * 7 + hour, 50)),
            "weather", obj("id", Integer.parseInt(sky[0]), "main", sky[1], "description", sky[2]),
            "wind", obj("speed", 1 + Math.floorMod(day + hour, 7), "deg", Math.floorMod(day * 13, 360), "des", "breeze"));
    }
}
