package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.Data.Driver;
import stubserver.Data.Member;
import stubserver.Data.Posting;

/** What the server serves besides the SOAP ops: web pages, pictures and the update package. */
final class Web {

    private final Data d;
    private byte[] apk;

    Web(Data d) {
        this.d = d;
    }

    /** A small zip standing in for the update package. */
    synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry("README.txt"));
                z.write(("Update package " + d.latest + " from the stub server.\n").getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            apk = b.toByteArray();
        }
        return apk;
    }

    /** An uploaded picture, or a generated one-colour square for any other picture path. */
    byte[] image(String path) throws IOException {
        if (path.startsWith("/img/u/")) return d.uploads.get(path);
        return png(0x404040 | (path.hashCode() & 0xBFBFBF));
    }

    /** A 64x64 PNG of one colour with a lighter band across the middle. */
    static byte[] png(int rgb) throws IOException {
        int w = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            int c = y > 24 && y < 40 ? (rgb | 0x808080) : rgb;
            for (int x = 0; x < w; x++) {
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            raw.writeTo(out);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ------------------------------------------------------------------ pages

    /** The HTML for a path, or null if there is no such page. */
    String html(String path, Map<String, String> q) {
        if (path.equals("/info/info.aspx")) {
            String about = d.abouts.get("7".equals(q.get("id")) ? "10" : "9");
            return about == null ? null : shell("7".equals(q.get("id")) ? "隐私条款" : "用户协议", about);
        }
        if (!path.startsWith("/web/")) return null;
        String name = path.substring(5);
        Member m = member(q);
        if (name.equals("share")) return share(q);
        Data.Page page = null;
        for (Data.Page p : d.pages) if (p.path.equals(name)) page = p;
        if (page == null) return null;
        StringBuilder b = new StringBuilder(who(m));
        if (!page.text.isEmpty()) b.append("<p>").append(Ops.esc(page.text)).append("</p>");
        if (!page.about.isEmpty() && d.abouts.containsKey(page.about)) b.append(d.expand(d.abouts.get(page.about)));
        if (page.vip) b.append(vip(m, get(q, "type")));
        if (page.path.equals("line")) b.append(line(get(q, "topinfono")));
        for (String[] l : page.links) b.append(button(l[1], "go('" + js(l[0]) + "')"));
        return shell(page.title, b.toString());
    }

    private Member member(Map<String, String> q) {
        String token = get(q, "token");
        if (d.webTokens.containsKey(token)) return d.memberByNo(d.webTokens.get(token));
        return d.member(get(q, "memberno"), get(q, "mob"));
    }

    private static String get(Map<String, String> q, String k) {
        String v = q.get(k);
        return v == null ? "" : v.trim();
    }

    private static String js(String s) {
        return Ops.esc(s.replace("\\", "\\\\").replace("'", "\\'"));
    }

    private static String button(String text, String onclick) {
        return "<button onclick=\"" + onclick + "\">" + Ops.esc(text) + "</button>";
    }

    private static String shell(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<title>" + Ops.esc(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#333}"
            + "button{display:block;width:100%;margin:8px 0;padding:10px;border:0;border-radius:6px;background:#377BFC;color:#fff;font-size:16px}"
            + ".who{color:#999}</style>"
            + "<script>function go(a){if(window.jsToAndroid)jsToAndroid.goactivity(a);}"
            + "function LoginSuccess_HZ(mob,no,uuid,token){var q=new URLSearchParams(location.search);q.set('mob',mob);"
            + "q.set('memberno',no);q.set('token',token);location.search=q.toString();}"
            + "</script></head><body><h2>" + Ops.esc(title) + "</h2>" + body + "</body></html>";
    }

    private String who(Member m) {
        if (m == null) return "<p class=\"who\">未登录</p>" + button("登录", "go('szt=infotype=23&amp;typeno=7')");
        return "<p class=\"who\">您好，" + Ops.esc(m.name) + (m.vip ? "（VIP会员，有效期至 " + Ops.esc(m.vipDate) + "）" : "（普通会员）") + "</p>";
    }

    /** A purchase page: payment goes through the app's bridge (getAliPayInfo), which answers unpaid here. */
    private String vip(Member m, String type) {
        if (m == null) return "<p>请先登录后开通</p>";
        if (m.vip) return "<p>您已开通会员服务</p>";
        String order = "out_trade_no=" + type + "-" + m.no + "-" + System.currentTimeMillis() + "&total_amount=298.00";
        return "<p>会员费用：￥298/年</p>" + button("支付宝支付", "if(window.jsToAndroid)jsToAndroid.getAliPayInfo('" + js(order) + "')");
    }

    /** Line information for a listing (page type 132). */
    private String line(String infono) {
        Driver t = d.driver(infono);
        if (t != null) {
            return "<p>线路：" + Ops.esc(t.from.full() + " → " + t.to.full()) + "</p><p>车辆：" + Ops.esc(t.carlength + " " + t.cartype)
                + "</p><p>常运：" + Ops.esc(t.goods) + "</p><p>" + Ops.esc(t.remark) + "</p>";
        }
        Posting p = d.posting(infono);
        if (p != null) return "<p>" + Ops.esc(p.title) + "</p><p>地区：" + Ops.esc(p.area.full()) + "</p>";
        return "<p>未找到线路信息</p>";
    }

    /** The landing page of a shared link. */
    private String share(Map<String, String> q) {
        String[] s = d.shares.containsKey(get(q, "type")) ? d.shares.get(get(q, "type")) : d.shares.get("9");
        StringBuilder b = new StringBuilder();
        Posting p = d.posting(get(q, "infono"));
        Driver t = d.driver(get(q, "infono"));
        if (p != null) b.append("<h3>").append(Ops.esc(p.title)).append("</h3><p>").append(Ops.esc(p.area.full())).append("</p>");
        if (t != null) b.append("<h3>").append(Ops.esc(t.from.show() + " 至 " + t.to.show())).append("</h3>");
        if (s != null && p == null && t == null) b.append("<p>").append(Ops.esc(s[1])).append("</p>");
        b.append("<p><a href=\"/szthz.apk\">下载「货主」APP</a></p>");
        return shell("「货主」", b.toString());
    }
}
