/*
 * Answers the non-API hosts from the shared State, reading it only inside synchronized (server).
 * The update host returns the version JSON through Api.envelope, or a small zip that holds a
 * manifest and a version.txt. The image host returns an upload stored under the path, or else a
 * Png placeholder whose "_WxH." size is clamped to 1..1000. The market hosts render minimal HTML
 * item, coupon and activity pages and a JSONP item description. An unknown good, coupon, activity
 * or invite code gives a 404 page.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The hosts besides the API: the update hosts (version file, APK), the image hosts (generated placeholders and
 * uploaded avatars) and the marketplace pages the app reads with Jsoup (item page title, item description), all
 * built from the server's state.
 */
final class Hosts {
    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.");
    private static final Pattern DESC_ID = Pattern.compile("\"id\"\\s*:\\s*\"(\\d+)\"");
    private static final String HTML = "text/html; charset=utf-8";

    private Hosts() {
    }

    static boolean isUpdateHost(String host) {
        return host.equals("update.host.example") || host.equals("updates.example") || host.equals("download.example");
    }

    static boolean isImageHost(String host) {
        return host.equals("img.example") || host.equals("images.example") || host.equals("media.example") || host.equals("media.shop.example");
    }

    static boolean isMarketHost(String host) {
        return host.endsWith("taobao.com") || host.endsWith("tmall.com");
    }

    /** cqversion.json (the ResultBean of the latest version name, with the update text as message) and the APK. */
    static Response update(StubServer server, Request req) {
        String path = req.path.replaceAll("/+", "/");
        State.Version v;
        synchronized (server) {
            v = server.state.seed.version;
        }
        if (path.equals("/cqversion.json")) return Api.envelope(Api.OK, v.message, v.versionName);
        if (path.endsWith(".apk")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            return new Response(200, "application/vnd.android.package-archive", apk(v, req.url()))
                    .header("Content-Disposition", "attachment; filename=\"" + name + "\"");
        }
        return Response.notFound(req.url());
    }

    /** A placeholder package: a zip that names the version it stands for. */
    private static byte[] apk(State.Version v, String url) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\nCreated-By: stub-server\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("package=com.dradarix.chaoquan\nversionName=" + v.versionName + "\nsource=" + url + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** An uploaded avatar by its path, else a generated PNG (size from a "_WxH." part of the path, default 200x200). */
    static Response image(StubServer server, Request req) {
        String path = req.path.replaceAll("/+", "/").substring(1);
        State.Upload upload;
        synchronized (server) {
            upload = server.state.uploads.get(path);
        }
        if (upload != null) return new Response(200, upload.contentType, upload.bytes);
        int w = 200, h = 200;
        Matcher m = SIZE.matcher(path);
        if (m.find()) {
            w = Math.max(1, Math.min(1000, Integer.parseInt(m.group(1))));
            h = Math.max(1, Math.min(1000, Integer.parseInt(m.group(2))));
        }
        return new Response(200, "image/png", Png.placeholder(req.host + "/" + path, w, h));
    }

    static Response market(StubServer server, Request req) {
        Map<String, String> q = req.queryParams();
        synchronized (server) {
            State state = server.state;
            if (req.path.equals("/item.htm") || req.path.equals("/item.html")) {
                State.Good g = state.goods.get(q.getOrDefault("id", q.getOrDefault("item_id", "")));
                if (g == null) return page(404, "宝贝不存在-淘宝网", "<p>您查看的宝贝不存在或已下架。</p>");
                return page(200, g.title + (g.tmall ? "-tmall.com天猫" : "-淘宝网"), itemBody(g));
            }
            if (req.host.equals("api.m.taobao.com") && req.path.startsWith("/h5/mtop.taobao.detail.getdesc/")) {
                return description(state, q);
            }
            if (req.host.equals("uland.taobao.com") && req.path.startsWith("/coupon/edetail")) {
                State.Good g = state.goods.get(q.getOrDefault("itemId", ""));
                if (g == null || !Goods.hasCoupon(g) || !Goods.couponId(g).equals(q.get("activityId"))) {
                    return page(404, "优惠券不存在", "<p>该优惠券已失效。</p>");
                }
                return page(200, Goods.couponInfo(g) + "优惠券-" + g.title,
                        "<h1>" + Goods.couponInfo(g) + "</h1><p>剩余" + Goods.couponRemain(g) + "张，有效期至" + State.today().plusDays(30) + "</p>" + itemBody(g));
            }
            if (req.host.equals("pages.tmall.com") && req.path.startsWith("/wow/a/act/")) {
                String id = req.path.substring("/wow/a/act/".length());
                State.Group group = state.groups.get(id);
                if (group == null) return page(404, "活动不存在", "<p>活动已结束。</p>");
                StringBuilder body = new StringBuilder("<h1>" + group.name + "</h1><ul>");
                for (State.Good g : state.group(id)) {
                    body.append("<li><a href=\"").append(Goods.itemUrl(g)).append("\"><img src=\"").append(Goods.picture(g))
                            .append("\"/>").append(g.title).append(" ¥").append(State.finalPrice(g)).append("</a></li>");
                }
                return page(200, group.name + "-tmall.com天猫", body.append("</ul>").toString());
            }
        }
        return page(404, "页面不存在", "<p>" + req.url() + "</p>");
    }

    private static String itemBody(State.Good g) {
        return "<h1>" + g.title + "</h1><img src=\"" + Goods.picture(g) + "\"/>"
                + "<p class=\"price\">¥" + g.price + (Goods.hasCoupon(g) ? "，券后¥" + State.finalPrice(g) : "") + "</p>"
                + "<p class=\"sales\">月销" + g.volume + "</p><p class=\"shop\">" + g.shop + "</p>"
                + (Goods.hasCoupon(g) ? "<a href=\"" + Goods.couponUrl(g) + "\">领" + Goods.couponInfo(g) + "优惠券</a>" : "");
    }

    private static Response page(int status, String title, String body) {
        return Response.text(status, HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>");
    }

    /** mtop detail.getdesc as JSONP: the description pages of an item, text and images. */
    private static Response description(State state, Map<String, String> q) {
        String callback = q.getOrDefault("callback", "mtopjsonp1");
        Matcher m = DESC_ID.matcher(q.getOrDefault("data", ""));
        State.Good g = m.find() ? state.goods.get(m.group(1)) : null;
        String json;
        if (g == null) {
            json = Api.GSON.toJson(Map.of("api", "mtop.taobao.detail.getdesc", "v", "6.0",
                    "ret", List.of("FAIL_SYS_ITEM_NOT_FOUND::宝贝不存在"), "data", Map.of()));
        } else {
            State.Category sub = state.subCategory(g.cat);
            List<String> pages = List.of(
                    "<txt>" + g.title + "</txt>",
                    "<img>//img.example/desc/" + g.id + "_1_750x500.png</img>",
                    "<txt>" + g.shop + "出品，" + (sub == null ? "" : sub.name + "类") + "热销" + g.volume + "件</txt>",
                    "<img>//img.example/desc/" + g.id + "_2_750x750.png</img>");
            json = Api.GSON.toJson(Map.of("api", "mtop.taobao.detail.getdesc", "v", "6.0", "ret", List.of("SUCCESS::调用成功"),
                    "data", Map.of("wdescContent", Map.of("pages", pages))));
        }
        return Response.text(200, "application/javascript; charset=utf-8", callback + "(" + json + ")");
    }

    /** The invite link's page (api.example/register?code=...). */
    static Response invitePage(StubServer server, Request req) {
        String code = req.queryParams().getOrDefault("code", "");
        State.User inviter;
        synchronized (server) {
            inviter = server.state.userByInviteCode(code);
        }
        if (inviter == null) return page(404, "邀请码无效", "<p>邀请码无效。</p>");
        return page(200, "邀请你加入潮券", "<h1>" + inviter.merchname + "邀请你加入潮券</h1><p>下载潮券App，注册时填写邀请码<b>"
                + inviter.requestcode.toUpperCase(Locale.ROOT) + "</b>。</p>");
    }
}
