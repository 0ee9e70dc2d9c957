/*
 * Builds the field maps the stub server returns for one catalogue good, along with the URLs,
 * coupon text and identifiers those maps share. library and search both start from common and then
 * add their own rate and link fields, while material builds a separate map. Every coupon field
 * depends on hasCoupon, which requires a positive coupon amount. The coupon id is an MD5 hash of
 * the good id, so it is the same on every call. LinkedHashMap keeps the keys in the order they are
 * put.
 */
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A good of the catalogue in the three shapes the app reads: the favourites library (itemLibrary, home page),
 * the search result (optional, share-circle goodsinfo) and the material feed (optionalTwo); plus its marketplace URLs.
 */
final class Goods {
    private Goods() {
    }

    static String itemUrl(State.Good g) {
        return (g.tmall ? "https://detail.tmall.com/item.htm?id=" : "https://item.taobao.com/item.htm?id=") + g.id;
    }

    static boolean hasCoupon(State.Good g) {
        return State.money(g.coupon).signum() > 0;
    }

    /** A good with a commission takes part in the promotion; one without is only sold on the marketplace. */
    static boolean promoted(State.Good g) {
        return State.money(g.rate).signum() > 0;
    }

    static String couponId(State.Good g) {
        return md5("coupon-" + g.id);
    }

    static String couponUrl(State.Good g) {
        return hasCoupon(g) ? "https://uland.taobao.com/coupon/edetail?activityId=" + couponId(g) + "&itemId=" + g.id : "";
    }

    static String couponInfo(State.Good g) {
        return hasCoupon(g) ? "满" + strip(g.couponStart) + "元减" + strip(g.coupon) + "元" : "";
    }

    static String picture(State.Good g) {
        return "http://img.example/goods/" + g.id + ".png";
    }

    static String sellerId(State.Good g) {
        return String.valueOf(100000000L + Math.floorMod(g.shop.hashCode(), 900000000L));
    }

    /** Coupons of a good: 10000 issued, a share of its sales already taken. */
    static int couponRemain(State.Good g) {
        return hasCoupon(g) ? (int) Math.max(0, 10000 - g.volume / 10) : 0;
    }

    private static Map<String, Object> common(State state, State.Good g) {
        Map<String, Object> m = new LinkedHashMap<>();
        State.Category cat = state.category(g.cat);
        m.put("num_iid", g.id);
        m.put("title", g.title);
        m.put("pict_url", picture(g));
        m.put("reserve_price", g.reserve);
        m.put("zk_final_price", g.price);
        m.put("coupon_info", couponInfo(g));
        m.put("coupon_id", hasCoupon(g) ? couponId(g) : "");
        m.put("coupon_start_time", hasCoupon(g) ? State.today().toString() : "");
        m.put("coupon_end_time", hasCoupon(g) ? State.today().plusDays(30).toString() : "");
        m.put("coupon_total_count", hasCoupon(g) ? "10000" : "0");
        m.put("coupon_remain_count", String.valueOf(couponRemain(g)));
        m.put("item_url", itemUrl(g));
        m.put("volume", String.valueOf(g.volume));
        m.put("user_type", g.tmall ? "1" : "0");
        m.put("shop_title", g.shop);
        m.put("seller_id", sellerId(g));
        m.put("category_id", g.cat);
        m.put("level_one_category_name", cat == null ? "" : cat.name);
        return m;
    }

    /** Favourites-library shape: tk_rate in percent, absolute click URLs. */
    static Map<String, Object> library(State state, State.Good g) {
        Map<String, Object> m = common(state, g);
        m.put("tk_rate", State.round(State.money(g.rate)).toPlainString());
        m.put("click_url", itemUrl(g));
        m.put("coupon_click_url", couponUrl(g));
        return m;
    }

    /** Search shape: commission_rate in hundredths of a percent, protocol-relative url and coupon_share_url. */
    static Map<String, Object> search(State state, State.Good g) {
        Map<String, Object> m = common(state, g);
        m.put("commission_rate", State.money(g.rate).multiply(State.HUNDRED).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
        m.put("url", relative(itemUrl(g)));
        m.put("coupon_share_url", relative(couponUrl(g)));
        return m;
    }

    /** Material shape: item_id, numeric coupon_amount and coupon_start_fee, commission_rate in percent, protocol-relative picture and click URLs. */
    static Map<String, Object> material(State state, State.Good g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("item_id", g.id);
        m.put("title", g.title);
        m.put("pict_url", relative(picture(g)));
        m.put("click_url", relative(itemUrl(g)));
        m.put("coupon_click_url", relative(hasCoupon(g) ? couponUrl(g) : itemUrl(g)));
        m.put("coupon_amount", hasCoupon(g) ? strip(g.coupon) : "0");
        m.put("coupon_start_fee", hasCoupon(g) ? strip(g.couponStart) : "0");
        m.put("coupon_id", hasCoupon(g) ? couponId(g) : "");
        m.put("coupon_remain_count", String.valueOf(couponRemain(g)));
        m.put("coupon_total_count", hasCoupon(g) ? "10000" : "0");
        m.put("zk_final_price", g.price);
        m.put("reserve_price", g.reserve);
        m.put("commission_rate", State.round(State.money(g.rate)).toPlainString());
        m.put("volume", String.valueOf(g.volume));
        m.put("shop_title", g.shop);
        m.put("user_type", g.tmall ? "1" : "0");
        m.put("seller_id", sellerId(g));
        m.put("category_id", g.cat);
        return m;
    }

    static String relative(String url) {
        int i = url.indexOf("//");
        return i < 0 ? url : url.substring(i);
    }

    private static String strip(String n) {
        return State.money(n).stripTrailingZeros().toPlainString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
