package stubserver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The seed data read from seed.xml, and the state the app changes while the server runs. */
final class Data {

    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /** An area as province / city / district; an empty part means the whole of the level above. */
    static final class Area {
        final String pro, pre, cou;

        Area(String pro, String pre, String cou) {
            this.pro = pro;
            this.pre = pre;
            this.cou = cou;
        }

        static Area parse(String s) {
            String[] p = (s == null ? "" : s).split("/", -1);
            return new Area(p[0].trim(), p.length > 1 ? p[1].trim() : "", p.length > 2 ? p[2].trim() : "");
        }

        /** Short text for lists: city + district, or the province alone. */
        String show() {
            return pre.isEmpty() ? pro : pre + cou;
        }

        /** Full text: province + city + district, the city left out where it repeats the province. */
        String full() {
            return (pro.equals(pre) ? pro : pro + pre) + cou;
        }
    }

    static final class Member {
        String no, mob, name, company = "", sex = "", type = "1", added, point = "0", vipDate = "";
        String qq = "", wx = "", head; // head: path of an uploaded picture on this server, or null
        Area area = new Area("", "", "");
        boolean vip;
        int logins;
        long lastLogin;
    }

    /** A vehicle (driver) listing. */
    static final class Driver {
        String no, owner, linkman, mob, cartype, carlength, goods, transnum, badge, remark, state = "2";
        Area from, to;
        long time;
        boolean top, deleted;
    }

    /** A demand ("Work/Job") posting. */
    static final class Posting {
        String no, owner, work, title, content, linkman, mob, state = "2";
        Area area;
        long time;
        boolean top, deleted;
    }

    static final class City {
        final String name;
        final double lat, lon;
        final List<String> districts = new ArrayList<>();

        City(String name, double lat, double lon) {
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }
    }

    static final class Page {
        String type, path, title, text, about; // type: the GetUserActivityUrl types served, space separated
        boolean vip;
        final List<String[]> links = new ArrayList<>(); // {action, text}
    }

    /** A search as the server recorded it: kind "job" (demands) or "siji" (vehicles). */
    static final class Search {
        final String who, kind, dep, des, carType, carLength;
        final long time = System.currentTimeMillis();

        Search(String who, String kind, String dep, String des, String carType, String carLength) {
            this.who = who;
            this.kind = kind;
            this.dep = dep;
            this.des = des;
            this.carType = carType;
            this.carLength = carLength;
        }
    }

    /**
     * A member's view of a listing or profile (kind 'T' vehicle, 'W' demand, 'M' member page), or a
     * collection (kind '1' demand, '2' vehicle).
     */
    static final class View {
        final String who, infono;
        final char kind;
        final long time = System.currentTimeMillis();

        View(String who, char kind, String infono) {
            this.who = who;
            this.kind = kind;
            this.infono = infono;
        }
    }

    // ---- seed ----
    String base = "";
    String servicePhone = "", latest = "", minimum = "", needAuto = "1", updtUrl = "", versionMemo = "";
    String notifyNeed = "0", notifyTitle = "", notifyText = "", notifyCancel = "", notifyOk = "";
    String worksDesc = "", carTypesDesc = "", carLengthsDesc = "";
    final Map<String, String[]> shares = new HashMap<>(); // type -> {title, content, image, url}
    final List<Member> members = new ArrayList<>();
    final Map<String, String> onetap = new HashMap<>();
    final List<String> works = new ArrayList<>();
    final Map<String, List<City>> regions = new LinkedHashMap<>();
    final List<String[]> carTypes = new ArrayList<>(), carLengths = new ArrayList<>(); // {code, name}
    final List<Driver> drivers = new ArrayList<>();
    final List<Posting> postings = new ArrayList<>();
    final List<String[]> guides = new ArrayList<>(); // {typeno, order, url, title}
    final Map<String, String> abouts = new HashMap<>();
    final Map<String, List<String[]>> viewChecks = new HashMap<>(); // code -> {text, url, size}
    final List<String[]> updtGuides = new ArrayList<>(); // {version, order, img}
    final List<Page> pages = new ArrayList<>();

    // ---- state ----
    final Random random = new Random();
    final Map<String, String[]> codes = new HashMap<>(); // purpose:mob -> {code, sentAt}
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, String[]> unions = new HashMap<>(); // QQ:openid -> {memberNo or "", nickname}
    final Map<String, String> webTokens = new HashMap<>(); // token -> memberNo
    final List<String[]> pageDots = new ArrayList<>();
    final Map<String, String> agreements = new HashMap<>(); // member or device -> "1"
    final List<String[]> notifyStates = new ArrayList<>(); // {uuid, msgid, optype, time}
    final List<View> collects = new ArrayList<>();
    final List<View> views = new ArrayList<>();
    final List<Search> searches = new ArrayList<>();
    final List<String[]> contacts = new ArrayList<>(); // {op, infono, infotype, memberNo, time}
    final List<String[]> sharesDone = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>(); // path -> picture bytes
    int nextMember = 1100;

    static Data load(File seed) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = f.newDocumentBuilder().parse(seed).getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("bad seed file " + seed + ": " + e, e);
        }
        Data d = new Data();
        long now = System.currentTimeMillis();
        Element e = first(root, "service");
        d.servicePhone = attr(e, "phone");
        e = first(root, "version");
        d.latest = attr(e, "latest");
        d.minimum = attr(e, "minimum");
        d.needAuto = attr(e, "needauto");
        d.updtUrl = attr(e, "url");
        d.versionMemo = text(e);
        e = first(root, "notify");
        d.notifyNeed = attr(e, "isneed");
        d.notifyTitle = attr(e, "title");
        d.notifyText = text(e);
        d.notifyCancel = attr(e, "cancel");
        d.notifyOk = attr(e, "ok");
        for (Element s : all(root, "share")) {
            d.shares.put(attr(s, "type"), new String[] {attr(s, "title"), text(s), attr(s, "image"), attr(s, "url")});
        }
        for (Element s : all(root, "member")) {
            Member m = new Member();
            m.no = attr(s, "no");
            m.mob = attr(s, "mob");
            m.name = attr(s, "name");
            m.company = attr(s, "company");
            m.area = Area.parse(attr(s, "area"));
            m.sex = attr(s, "sex");
            m.type = attr(s, "type");
            m.added = attr(s, "added");
            m.point = attr(s, "point");
            m.vip = "1".equals(attr(s, "vip"));
            m.vipDate = attr(s, "vipdate");
            m.qq = attr(s, "qq");
            m.wx = attr(s, "wx");
            d.members.add(m);
            if (!m.qq.isEmpty()) d.unions.put("QQ:" + m.qq, new String[] {m.no, m.name});
            if (!m.wx.isEmpty()) d.unions.put("WX:" + m.wx, new String[] {m.no, m.name});
        }
        for (Element s : all(root, "onetap")) d.onetap.put(attr(s, "token"), attr(s, "mob"));
        d.worksDesc = attr(first(root, "works"), "desc");
        for (Element s : all(root, "work")) d.works.add(text(s));
        for (Element p : all(root, "province")) {
            List<City> cities = new ArrayList<>();
            for (Element c : all(p, "city")) {
                City city = new City(attr(c, "name"), num(attr(c, "lat")), num(attr(c, "lon")));
                for (String x : text(c).split(",")) if (!x.trim().isEmpty()) city.districts.add(x.trim());
                cities.add(city);
            }
            d.regions.put(attr(p, "name"), cities);
        }
        d.carTypesDesc = attr(first(root, "cartypes"), "desc");
        for (Element s : all(first(root, "cartypes"), "car")) d.carTypes.add(new String[] {attr(s, "code"), text(s)});
        d.carLengthsDesc = attr(first(root, "carlengths"), "desc");
        for (Element s : all(first(root, "carlengths"), "car")) d.carLengths.add(new String[] {attr(s, "code"), text(s)});
        for (Element s : all(root, "driver")) {
            Driver t = new Driver();
            t.no = attr(s, "no");
            t.owner = attr(s, "owner");
            t.linkman = attr(s, "linkman");
            t.mob = attr(s, "mob");
            t.from = Area.parse(attr(s, "from"));
            t.to = Area.parse(attr(s, "to"));
            t.cartype = attr(s, "cartype");
            t.carlength = attr(s, "carlength");
            t.goods = attr(s, "goods");
            t.transnum = attr(s, "transnum");
            t.badge = attr(s, "badge");
            t.remark = text(s);
            t.time = now - ago(attr(s, "ago"));
            t.top = "1".equals(attr(s, "top"));
            if (!attr(s, "state").isEmpty()) t.state = attr(s, "state");
            d.drivers.add(t);
        }
        for (Element s : all(root, "posting")) {
            Posting p = new Posting();
            p.no = attr(s, "no");
            p.owner = attr(s, "owner");
            p.work = attr(s, "work");
            p.area = Area.parse(attr(s, "area"));
            p.title = attr(s, "title");
            p.content = text(s);
            p.linkman = attr(s, "linkman");
            p.mob = attr(s, "mob");
            p.time = now - ago(attr(s, "ago"));
            p.top = "1".equals(attr(s, "top"));
            if (!attr(s, "state").isEmpty()) p.state = attr(s, "state");
            d.postings.add(p);
        }
        for (Element s : all(root, "guide")) {
            d.guides.add(new String[] {attr(s, "typeno"), attr(s, "order"), attr(s, "url"), text(s)});
        }
        for (Element s : all(root, "about")) d.abouts.put(attr(s, "type"), text(s));
        for (Element v : all(root, "viewcheck")) {
            List<String[]> memos = new ArrayList<>();
            for (Element s : all(v, "memo")) memos.add(new String[] {text(s), attr(s, "url"), attr(s, "size")});
            d.viewChecks.put(attr(v, "code"), memos);
        }
        for (Element s : all(root, "updtguide")) {
            d.updtGuides.add(new String[] {attr(s, "version"), attr(s, "order"), attr(s, "img")});
        }
        for (Element s : all(root, "page")) {
            Page p = new Page();
            p.type = attr(s, "type");
            p.path = attr(s, "path");
            p.title = attr(s, "title");
            p.about = attr(s, "about");
            p.vip = "1".equals(attr(s, "vip"));
            StringBuilder t = new StringBuilder();
            for (Node n = s.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.TEXT_NODE) t.append(n.getNodeValue());
            }
            p.text = t.toString().trim();
            for (Element l : all(s, "link")) p.links.add(new String[] {attr(l, "action"), text(l)});
            d.pages.add(p);
        }
        return d;
    }

    // ---- seed reading helpers ----
    static Element first(Element parent, String tag) {
        List<Element> l = all(parent, tag);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<Element> all(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        if (parent == null) return out;
        org.w3c.dom.NodeList nl = parent.getElementsByTagName(tag);
        for (int i = 0; i < nl.getLength(); i++) out.add((Element) nl.item(i));
        return out;
    }

    static String attr(Element e, String name) {
        return e == null ? "" : e.getAttribute(name).trim();
    }

    static String text(Element e) {
        return e == null ? "" : e.getTextContent().trim();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static long ago(String s) {
        if (s.isEmpty()) return 0;
        long n = (long) num(s.substring(0, s.length() - 1));
        char unit = s.charAt(s.length() - 1);
        return n * (unit == 'd' ? DAY : unit == 'h' ? HOUR : MINUTE);
    }

    // ---- lookups ----
    Member memberByNo(String no) {
        for (Member m : members) if (m.no.equals(no)) return m;
        return null;
    }

    Member memberByMob(String mob) {
        for (Member m : members) if (m.mob.equals(mob)) return m;
        return null;
    }

    /** The member a request speaks for: by member number first, then by phone; null for a guest. */
    Member member(String no, String mob) {
        Member m = no.isEmpty() ? null : memberByNo(no);
        return m != null || mob.isEmpty() ? m : memberByMob(mob);
    }

    Member createMember(String mob, String name) {
        Member m = new Member();
        m.no = "M" + (++nextMember);
        m.mob = mob;
        m.name = name.isEmpty() ? mob : name;
        m.added = date(System.currentTimeMillis());
        members.add(m);
        return m;
    }

    Driver driver(String no) {
        for (Driver t : drivers) if (t.no.equals(no) && !t.deleted) return t;
        return null;
    }

    Posting posting(String no) {
        for (Posting p : postings) if (p.no.equals(no) && !p.deleted) return p;
        return null;
    }

    /** The avatar URL of a member: an uploaded picture, else a generated one. */
    String head(Member m) {
        if (m == null) return base + "/img/head/guest.png";
        return base + (m.head != null ? m.head : "/img/head/" + m.no + ".png");
    }

    String head(String memberNo) {
        Member m = memberByNo(memberNo);
        return m != null ? head(m) : base + "/img/head/" + memberNo + ".png";
    }

    String expand(String s) {
        return s.replace("{base}", base);
    }

    /** Finds the province, city and district named in free text such as "广东省深圳市南山区" or "深圳". */
    Area resolve(String text) {
        String s = text == null ? "" : text.replace("/", "").replace(" ", "");
        if (s.isEmpty() || s.startsWith("全国")) return new Area("", "", "");
        String pro = "", pre = "", cou = "";
        for (Map.Entry<String, List<City>> p : regions.entrySet()) {
            boolean inPro = s.contains(p.getKey()) || s.contains(bare(p.getKey()));
            for (City c : p.getValue()) {
                boolean inCity = s.contains(c.name) || s.replace(p.getKey(), "").contains(bare(c.name));
                if (!inCity) continue;
                pro = p.getKey();
                pre = c.name;
                for (String x : c.districts) if (s.contains(x)) cou = x;
                if (inPro || !cou.isEmpty()) return new Area(pro, pre, cou);
            }
            if (inPro && pro.isEmpty()) return new Area(p.getKey(), "", "");
        }
        return pro.isEmpty() ? new Area(s, "", "") : new Area(pro, pre, cou);
    }

    City nearestCity(double lat, double lon, String[] provinceOut) {
        City best = null;
        double bestD = Double.MAX_VALUE;
        for (Map.Entry<String, List<City>> p : regions.entrySet()) {
            for (City c : p.getValue()) {
                double d = (c.lat - lat) * (c.lat - lat) + (c.lon - lon) * (c.lon - lon);
                if (d < bestD) {
                    bestD = d;
                    best = c;
                    provinceOut[0] = p.getKey();
                }
            }
        }
        return best;
    }

    // ---- matching ----
    static String bare(String s) {
        return s.replaceAll("[省市]$", "");
    }

    /** Text of an area filter reduced for comparison; "" when it means anywhere (全国, 不限). */
    static String norm(String s) {
        String t = s == null ? "" : s;
        for (String w : new String[] {"全国", "全省", "全市", "全区", "不限"}) t = t.replace(w, "");
        return t.replaceAll("[省市\\s/,，\\-·]", "");
    }

    /** Does the area match the filter text? Empty filter = anywhere; a filter finer than the area still matches. */
    static boolean matches(Area a, String filter) {
        String q = norm(filter);
        if (q.isEmpty()) return true;
        String p = norm(a.pro + a.pre + a.cou), p2 = norm(a.full());
        return p.contains(q) || p2.contains(q) || (!p.isEmpty() && (q.startsWith(p) || q.startsWith(p2)));
    }

    /** Is value one of the choices in filter ("、" or "," separated)? Empty filter or 不限 = any. */
    static boolean oneOf(String value, String filter, List<String[]> codes) {
        String f = filter == null ? "" : filter.trim();
        if (f.isEmpty() || f.equals("不限") || f.equals("全部")) return true;
        for (String part : f.split("[、,，]")) {
            String x = part.trim();
            if (x.isEmpty() || x.equals("不限")) continue;
            if (value.equals(x) || value.equals(x + "米")) return true;
            if (codes != null) for (String[] c : codes) if (c[0].equals(x) && c[1].equals(value)) return true;
        }
        return f.replaceAll("[、,，\\s不限]", "").isEmpty();
    }

    // ---- text helpers ----
    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static String dateTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    /** "5分钟前", "3小时前", "2天前", or the date. */
    static String friendly(long t) {
        long d = Math.max(0, System.currentTimeMillis() - t);
        if (d < MINUTE) return "刚刚";
        if (d < HOUR) return d / MINUTE + "分钟前";
        if (d < DAY) return d / HOUR + "小时前";
        if (d < 7 * DAY) return d / DAY + "天前";
        return new SimpleDateFormat("MM-dd").format(new Date(t));
    }

    static String mask(String mob) {
        return mob != null && mob.length() == 11 ? mob.substring(0, 3) + "****" + mob.substring(7) : "";
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Compares dotted version names numerically: "1.0.10" > "1.0.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i], 0) : 0, q = i < y.length ? toInt(y[i], 0) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /** A 4 to 6 digit SMS code. */
    String newCode() {
        int len = 4 + random.nextInt(3);
        StringBuilder b = new StringBuilder().append(1 + random.nextInt(9));
        while (b.length() < len) b.append(random.nextInt(10));
        return b.toString();
    }
}
