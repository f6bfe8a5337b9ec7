package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.Data.Area;
import stubserver.Data.Driver;
import stubserver.Data.Member;
import stubserver.Data.Posting;
import stubserver.Data.Search;
import stubserver.Data.View;

/**
 * The 64 operations that the app calls. Each returns the reply's inner XML (the children of Root).
 * Callers hold the lock on Data.
 */
final class Ops {

    static final int PAGE_SIZE = 10, TOP_SIJI = 5, TOP_JOB = 3;
    static final String BLUE = "#377BFC", ORANGE = "#FF6600";

    /** A request's fields, decrypted, by lower-case name with "__" folded to "_". */
    static final class Req {
        final Map<String, String> f = new HashMap<>();

        /** The first non-empty value among the names, or "". */
        String g(String... names) {
            for (String n : names) {
                String v = f.get(n.toLowerCase());
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return "";
        }
    }

    /** Builds reply XML; values are escaped. */
    static final class X {
        final StringBuilder b = new StringBuilder();

        X e(String name, Object value) {
            b.append('<').append(name).append('>').append(esc(String.valueOf(value == null ? "" : value)));
            b.append("</").append(name).append('>');
            return this;
        }

        X o(String name) {
            b.append('<').append(name).append('>');
            return this;
        }

        X c(String name) {
            b.append("</").append(name).append('>');
            return this;
        }

        @Override
        public String toString() {
            return b.toString();
        }
    }

    static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            if (ch == '&') b.append("&amp;");
            else if (ch == '<') b.append("&lt;");
            else if (ch == '>') b.append("&gt;");
            else if (ch >= 0x20 || ch == '\n' || ch == '\r' || ch == '\t') b.append(ch);
        }
        return b.toString();
    }

    static X rc(String code, String desc) {
        return new X().e("ReturnCode", code).e("ReturnDesc", desc);
    }

    static X ok() {
        return rc("1", "成功");
    }

    static String fail(String desc) {
        return rc("0", desc).toString();
    }

    static String font(String color, Object text) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    private final Data d;

    Ops(Data d) {
        this.d = d;
    }

    /** Runs one operation; null for an op this server does not know. */
    String handle(String op, Req r) {
        switch (op) {
            // UserMapper
            case "GetMobLoginCode": return sendCode(r, "login").toString();
            case "Login_MobCode": return loginMobCode(r);
            case "GetMobByToken": return mobByToken(r);
            case "Login_QQUnion": return unionLogin(r, "QQ");
            case "Login_WXUnion": return unionLogin(r, "WX");
            case "GetUnionCode": return sendCode(r, "bind").toString();
            case "BindUnionLogin": return bindUnion(r);
            case "ReLogin": return reLogin(r);
            case "GetLoginToken": return loginToken(r);
            case "PageDot": return pageDot(r);
            case "GetCSLink": return ok().e("LinkMob", d.servicePhone).toString();
            case "UploadMemberUserImg": return uploadImg(r);
            case "GetPersonalInfo":
            case "GetPersonalNewInfo": return personalInfo(r);
            case "CollectAddOPWork": return collect(r, '1', true);
            case "CollectCelOPWork": return collect(r, '1', false);
            case "CollectAddOP": return collect(r, '2', true);
            case "CollectCelOP": return collect(r, '2', false);
            case "GetCollectStatusWork": return collectStatus(r, '1');
            case "GetCollectStatus": return collectStatus(r, '2');
            case "SharedInfo": return sharedInfo(r);
            case "GetAppAboutUs": return aboutUs(r);
            case "CheckViewInfoBaiYin": return checkView(r, true);
            case "CheckViewInfo3": return checkView(r, false);
            case "GetGuideCommon": return guideCommon(r);
            // WoDeMapper
            case "GetNeedNotify": return needNotify(r);
            case "UpdtNotifyState": return updtNotifyState(r);
            case "GetUpdtGuide": return updtGuide(r);
            case "GetVersionInfo": return versionInfo(r);
            case "GetAgreement": return agreement(r);
            case "GetUserActivityUrl": return userActivityUrl(r);
            // ZhaoCheMapper
            case "SearchSijiList": return searchSiji(r);
            case "GetSijiDetail": return sijiDetail(r);
            case "LinkTrans": return linkTrans(r);
            case "GetWork": return work();
            case "GetCarType": return carList("CarType", d.carTypesDesc, d.carTypes);
            case "GetCarLength": return carList("CarLength", d.carLengthsDesc, d.carLengths);
            case "GetAreaInfo": return areaInfo(r);
            case "GetAreaHistory": return areaHistory(r);
            case "GetSelectType": return selectType(r);
            case "GetSelectTypeHistory": return selectTypeHistory(r);
            // ZhaoFaHuoShangMapper
            case "GetFHSBaseInfo2": return fhsBaseInfo(r);
            case "GetFHSTransInfo2": return fhsTransInfo(r);
            case "GetFHSCargoInfo2": return fhsCargoInfo(r);
            // ZhaoHuoMapper
            case "SearchJobList": return searchJob(r);
            case "SearchCargoList2": return searchCargo(r);
            case "GetJobDetail": return jobDetail(r);
            case "GetCargoDetail2": return cargoDetail(r);
            case "GetWorkViewHistory": return workViewHistory(r);
            case "GetCargoViewHistory": return cargoViewHistory(r);
            case "GetSearchHistory": return searchHistory(r);
            case "GetMyWorkInfo": return myWorkInfo(r);
            case "GetMyTransInfo": return myTransInfo(r);
            case "GetMyCollectionWork": return myCollectionWork(r);
            case "GetMyCollectionCargo": return myCollectionCargo(r);
            case "DeleteWork": return delete(r, false);
            case "DeleteTrans": return delete(r, true);
            case "LinkMob": return linkMob(r);
            // GuanZhuMapper
            case "GetJobArea": return jobArea(r);
            case "GetSijiArea":
            case "GetCargoArea": return sijiArea(r);
            case "GetAreaByPos": return areaByPos(r);
            case "GetMyVisitor": return myVisitor(r);
            case "GetMyVisitorList2": return myVisitorList(r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ helpers

    static long now() {
        return System.currentTimeMillis();
    }

    /** The member the request speaks for (memberno, else usermob/mob), or null for a guest. */
    private Member who(Req r) {
        return d.member(r.g("memberno"), r.g("usermob", "mob"));
    }

    /** Key for state kept per user: the member number, else the device. */
    private static String key(Member m, Req r) {
        return m != null ? m.no : r.g("uuid").isEmpty() ? "guest" : "dev:" + r.g("uuid");
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static int pages(int total, int size) {
        return (total + size - 1) / size;
    }

    private static int pageNo(Req r) {
        return Math.max(1, Data.toInt(r.g("page"), 1));
    }

    private static int pageSize(Req r) {
        int n = Data.toInt(r.g("itemCount"), 0);
        return n > 0 ? n : PAGE_SIZE;
    }

    private static String url(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Comparator<Driver> NEWEST_DRIVER = (a, b) ->
        a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time, a.time);
    private static final Comparator<Posting> NEWEST_POSTING = (a, b) ->
        a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time, a.time);

    private int activeCount(String owner, boolean vehicles) {
        int n = 0;
        if (vehicles) {
            for (Driver t : d.drivers) if (!t.deleted && "2".equals(t.state) && t.owner.equals(owner)) n++;
        } else {
            for (Posting p : d.postings) if (!p.deleted && "2".equals(p.state) && p.owner.equals(owner)) n++;
        }
        return n;
    }

    private static String stateShow(String state) {
        switch (state) {
            case "1": return font("#FF9900", "审核中");
            case "2": return font(BLUE, "已发布");
            case "3": return font("#FF3333", "未通过");
            case "4": return font("#999999", "已过期");
            default: return state;
        }
    }

    private static boolean fresh(long time) {
        return now() - time < Data.HOUR;
    }

    private void recordSearch(String kind, Member m, Req r, String dep, String des, String carType, String carLength) {
        d.searches.add(new Search(key(m, r), kind, dep, des, carType, carLength));
    }

    /** The user's searches of one kind, newest first. */
    private List<Search> searchesOf(String who, String kind) {
        List<Search> out = new ArrayList<>();
        for (int i = d.searches.size() - 1; i >= 0; i--) {
            Search s = d.searches.get(i);
            if (s.who.equals(who) && s.kind.equals(kind)) out.add(s);
        }
        return out;
    }

    /** The user's last search of that kind that had a filter, or null. */
    private Search lastSearch(String who, String kind) {
        for (Search s : searchesOf(who, kind)) if (!(s.dep + s.des + s.carType + s.carLength).isEmpty()) return s;
        return null;
    }

    private void recordView(Member m, char kind, String infono) {
        if (m != null) d.views.add(new View(m.no, kind, infono));
    }

    /** Listings the member viewed within maxAge, newest view first, each once. */
    private List<View> viewsOf(Member m, char kind, long maxAge) {
        List<View> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int i = d.views.size() - 1; i >= 0; i--) {
            View v = d.views.get(i);
            if (v.who.equals(m.no) && v.kind == kind && now() - v.time <= maxAge && seen.add(v.infono)) {
                if (kind == 'T' ? d.driver(v.infono) != null : d.posting(v.infono) != null) out.add(v);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ login

    private X sendCode(Req r, String purpose) {
        String mob = r.g("mob");
        if (mob.isEmpty()) return rc("0", "请输入手机号");
        if (!mob.matches("1\\d{10}")) return rc("0", "请输入正确的手机号");
        String code = d.newCode();
        d.codes.put(purpose + ":" + mob, new String[] {code, String.valueOf(now())});
        d.lastCodes.put(mob, code);
        // The code only goes to the server's standard output, so no SMS is sent here, unlike a
        // real login-code service, which delivers the code to the phone.
        System.out.println("[stubserver] SMS code for " + mob + " (" + purpose + "): " + code);
        return rc("1", "验证码已发送");
    }

    /** Checks and uses up a code; null when it is right, else the message to show. */
    private String useCode(String purpose, String mob, String code) {
        if (mob.isEmpty() || code.isEmpty()) return "请输入手机号或验证码";
        String[] sent = d.codes.get(purpose + ":" + mob);
        if (sent == null) return "请先获取验证码";
        if (now() - Long.parseLong(sent[1]) > 10 * Data.MINUTE) {
            d.codes.remove(purpose + ":" + mob);
            return "验证码已过期，请重新获取";
        }
        if (!sent[0].equals(code)) return "验证码错误";
        d.codes.remove(purpose + ":" + mob);
        return null;
    }

    /** The LoginBean reply for a member. */
    private String login(Member m, String desc) {
        m.logins++;
        m.lastLogin = now();
        return rc("1", desc).e("isBindQQ", m.qq.isEmpty() ? "0" : "1").e("isBindWX", m.wx.isEmpty() ? "0" : "1")
            .o("MemberUser").o("listitem").e("memberNo", m.no).e("mob", m.mob).e("userName", m.name)
            .c("listitem").c("MemberUser").toString();
    }

    private Member findOrCreate(String mob, String name) {
        Member m = d.memberByMob(mob);
        return m != null ? m : d.createMember(mob, name);
    }

    private String loginMobCode(Req r) {
        String mob = r.g("mob"), err = useCode("login", mob, r.g("code"));
        return err != null ? fail(err) : login(findOrCreate(mob, ""), "登录成功");
    }

    private String mobByToken(Req r) {
        String mob = d.onetap.get(r.g("mytoken"));
        if (mob == null) return fail("一键登录失败，请使用验证码登录");
        return login(findOrCreate(mob, ""), "登录成功");
    }

    private String unionLogin(Req r, String type) {
        String openid = r.g("openid");
        if (openid.isEmpty()) return fail("授权失败，请重试");
        String[] u = d.unions.get(type + ":" + openid);
        if (u == null) d.unions.put(type + ":" + openid, u = new String[] {"", r.g("nickname")});
        Member m = u[0].isEmpty() ? null : d.memberByNo(u[0]);
        if (m != null) return login(m, "登录成功");
        return rc("1", "请绑定手机号").e("isBindQQ", "0").e("isBindWX", "0")
            .o("MemberUser").o("listitem").e("memberNo", "").e("mob", "").e("userName", u[1])
            .c("listitem").c("MemberUser").toString();
    }

    private String bindUnion(Req r) {
        String t = r.g("UnionType").toUpperCase(), openid = r.g("OpenId"), mob = r.g("mob");
        String type = t.equals("QQ") || t.equals("2") ? "QQ" : t.equals("WX") || t.equals("1") || t.equals("微信") ? "WX" : null;
        if (type == null) return fail("未知的登录方式");
        if (openid.isEmpty()) return fail("授权信息已失效，请重新授权");
        String err = useCode("bind", mob, r.g("code"));
        if (err != null) return fail(err);
        String[] u = d.unions.get(type + ":" + openid);
        Member m = findOrCreate(mob, u != null ? u[1] : "");
        if (type.equals("QQ")) m.qq = openid;
        else m.wx = openid;
        d.unions.put(type + ":" + openid, new String[] {m.no, u != null ? u[1] : m.name});
        return login(m, "绑定成功");
    }

    private String reLogin(Req r) {
        String name = r.g("username");
        if (name.isEmpty()) return fail("未登录");
        Member m = d.memberByMob(name);
        if (m == null) m = d.memberByNo(name);
        if (m == null) {
            for (Member x : d.members) {
                if (x.name.equals(name)) {
                    if (m != null) return fail("用户名不唯一，请重新登录");
                    m = x;
                }
            }
        }
        return m == null ? fail("用户不存在") : login(m, "成功");
    }

    private String loginToken(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        String token = UUID.randomUUID().toString().replace("-", "");
        d.webTokens.put(token, m.no);
        return ok().e("LoginToken", token).toString();
    }

    private String pageDot(Req r) {
        d.pageDots.add(new String[] {Data.dateTime(now()), r.g("pageNameCN"), r.g("pageName"), r.g("memberno"),
            r.g("mob"), r.g("version"), r.g("params"), r.g("phonetype"), r.g("uuid"), r.g("jgregid")});
        return rc("1", "").toString();
    }

    // ------------------------------------------------------------------ member, collections, sharing

    private String personalInfo(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        return ok().o("PersonalInfo").o("listitem").e("headsrc100", d.head(m)).e("userName", m.name)
            .c("listitem").c("PersonalInfo").toString();
    }

    private String uploadImg(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        String data = r.g("ImgData");
        data = data.substring(data.indexOf(',') + 1); // drops a "data:image/png;base64," prefix
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        String ext = img.length > 8 && (img[0] & 0xFF) == 0x89 && img[1] == 'P' ? "png"
            : img.length > 3 && (img[0] & 0xFF) == 0xFF && (img[1] & 0xFF) == 0xD8 ? "jpg" : null;
        if (ext == null) return fail("图片格式不正确");
        String path = "/img/u/" + m.no + "-" + (d.uploads.size() + 1) + "." + ext;
        d.uploads.put(path, img);
        m.head = path;
        if (!r.g("Company").isEmpty()) m.company = r.g("Company");
        return rc("1", "上传成功").toString();
    }

    private View findCollect(String who, String key, char type) {
        for (View c : d.collects) if (c.who.equals(who) && c.infono.equals(key) && c.kind == type) return c;
        return null;
    }

    private String collect(Req r, char type, boolean add) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        String key = r.g("CollectionKey");
        View c = findCollect(m.no, key, type);
        if (!add) {
            d.collects.remove(c);
            return rc("1", "已取消关注").toString();
        }
        if ((type == '1' ? d.posting(key) : d.driver(key)) == null) return fail("信息不存在或已删除");
        if (c == null) d.collects.add(new View(m.no, type, key));
        return rc("1", "关注成功").toString();
    }

    /** The keys the member collected (type "1" demands, "2" vehicles) that still exist, newest first. */
    private List<String> collected(Member m, char type) {
        List<String> out = new ArrayList<>();
        for (int i = d.collects.size() - 1; i >= 0; i--) {
            View c = d.collects.get(i);
            boolean exists = (type == '1' ? d.posting(c.infono) : d.driver(c.infono)) != null;
            if (c.who.equals(m.no) && c.kind == type && exists) out.add(c.infono);
        }
        return out;
    }

    private String collectStatus(Req r, char type) {
        Member m = who(r);
        boolean on = m != null && findCollect(m.no, r.g("CollectionKey"), type) != null;
        return ok().e("CollectStatus", on ? "1" : "0").toString();
    }

    private String sharedInfo(Req r) {
        String type = r.g("InfoType"), no = r.g("InfoNo"), memberno = r.g("memberno");
        d.sharesDone.add(new String[] {Data.dateTime(now()), type, no, memberno, r.g("usermob")});
        String[] s = d.shares.containsKey(type) ? d.shares.get(type) : d.shares.get("0");
        if (s == null) return fail("暂不支持分享");
        Posting p = d.posting(no);
        Driver t = d.driver(no);
        String title = p != null ? p.title : t != null ? t.from.show() + " 至 " + t.to.show() + " " + t.carlength + t.cartype : "「货主」";
        String link = d.expand(s[3]).replace("{type}", url(type)).replace("{infono}", url(no)).replace("{memberno}", url(memberno));
        return ok().e("title", s[0].replace("{title}", title)).e("content", s[1].replace("{title}", title))
            .e("imageUrl", d.expand(s[2])).e("Url", link).toString();
    }

    private String aboutUs(Req r) {
        String text = d.abouts.get(r.g("InfoType"));
        if (text == null) return fail("暂无相关内容");
        return ok().e("infocontent", d.expand(text)).toString();
    }

    /** CheckViewInfoBaiYin (vehicles) and CheckViewInfo3 (demands): 1 allowed, 2 log in, 3 buy VIP. */
    private String checkView(Req r, boolean vehicle) {
        String infono = r.g("infono"), linkman, mob;
        if (vehicle) {
            Driver t = d.driver(infono);
            if (t == null) return fail("该车源已删除或不存在");
            linkman = t.linkman;
            mob = t.mob;
        } else {
            Posting p = d.posting(infono);
            if (p == null) return fail("该需求已删除或不存在");
            linkman = p.linkman;
            mob = p.mob;
        }
        Member m = who(r);
        String code = m == null ? "2" : m.vip ? "1" : "3";
        String desc = code.equals("1") ? "可以查看" : code.equals("2") ? "请先登录" : "开通VIP会员后可查看联系方式";
        String typeno = r.g("typeno").isEmpty() ? (vehicle ? "2" : "1") : r.g("typeno");
        List<String[]> memos = d.viewChecks.get(code);
        X x = rc(code, desc);
        for (int i = 1; i <= 5; i++) {
            String[] memo = memos != null && i <= memos.size() ? memos.get(i - 1) : new String[] {"", "", ""};
            String n = i == 1 ? "" : String.valueOf(i);
            x.e("MemoNew" + n, fill(memo[0], linkman, mob, infono, typeno))
                .e("VIPUrl" + n, fill(memo[1], linkman, mob, infono, typeno)).e("VIPSize" + i, memo[2])
                .e("PaddingLeft" + i, "0").e("PaddingTop" + i, "0").e("PaddingRight" + i, "0").e("PaddingBottom" + i, "0");
        }
        return x.toString();
    }

    private static String fill(String s, String linkman, String mob, String infono, String typeno) {
        return s.replace("{linkman}", linkman).replace("{mob}", mob).replace("{infono}", infono).replace("{typeno}", typeno);
    }

    private String guideCommon(Req r) {
        String typeno = r.g("typeno");
        List<String[]> list = new ArrayList<>();
        for (String[] g : d.guides) if (g[0].equals(typeno)) list.add(g);
        if (list.isEmpty()) for (String[] g : d.guides) if (g[0].equals("0")) list.add(g);
        // The vehicle detail sends its route "A 至 B" as dep: links take the departure part.
        String dep = r.g("dep").split(" 至 ")[0];
        X x = ok().e("Count", list.size()).o("GuideList");
        for (String[] g : list) {
            x.o("listitem").e("title", guideFill(g[3], r, dep, false)).e("url", guideFill(g[2], r, dep, true))
                .e("orderbyno", g[1]).c("listitem");
        }
        return x.c("GuideList").toString();
    }

    private static String guideFill(String s, Req r, String dep, boolean link) {
        String[][] v = {{"{dep}", dep}, {"{des}", r.g("des")}, {"{cartype}", r.g("cartype")}, {"{infono}", r.g("infono")}};
        for (String[] p : v) s = s.replace(p[0], link ? p[1].replaceAll("[&=]", "") : Ops.esc(p[1]));
        return s;
    }

    // ------------------------------------------------------------------ WoDeMapper

    private String needNotify(Req r) {
        String uuid = r.g("uuid");
        boolean shown = false;
        for (String[] s : d.notifyStates) shown |= "1".equals(s[2]) && (uuid.isEmpty() || uuid.equals(s[0]));
        String need = "1".equals(d.notifyNeed) && !shown ? "1" : "0";
        return ok().e("isNeed", need).e("memo", d.notifyTitle).e("memo2", d.notifyText)
            .e("memo3", d.notifyCancel).e("memo4", d.notifyOk).toString();
    }

    private String updtNotifyState(Req r) {
        if (r.g("msgid").isEmpty()) return fail("缺少消息编号");
        d.notifyStates.add(new String[] {r.g("uuid"), r.g("msgid"), r.g("optype"), Data.dateTime(now())});
        return rc("1", "").toString();
    }

    private String updtGuide(Req r) {
        List<String[]> list = new ArrayList<>();
        for (String[] g : d.updtGuides) if (g[0].equals(r.g("versionno"))) list.add(g);
        X x = ok().e("ItemCount", list.size()).o("GuideInfo");
        for (String[] g : list) {
            x.o("listitem").e("id", g[0] + "-" + g[1]).e("version", g[0]).e("guideimg", d.expand(g[2]))
                .e("fromtype", "1").e("orderno", g[1]).e("inpttime", Data.date(now())).c("listitem");
        }
        return x.c("GuideInfo").toString();
    }

    private String versionInfo(Req r) {
        String cur = r.g("curVersion");
        String need = cur.isEmpty() ? "0"
            : Data.compareVersions(cur, d.minimum) < 0 ? "1" : Data.compareVersions(cur, d.latest) < 0 ? "2" : "0";
        String desc = need.equals("0") ? "已经是最新版本" : need.equals("1") ? "当前版本过低，请更新" : "发现新版本";
        return rc("1", desc).e("NeedAuto", d.needAuto).e("NeedUpdate", need)
            .e("Memo", d.versionMemo).e("LastestVersion", d.latest).e("UpdtUrl", d.expand(d.updtUrl)).toString();
    }

    private String agreement(Req r) {
        String who = r.g("memberno", "mob");
        who = !who.isEmpty() ? who : r.g("uuid").isEmpty() ? "guest" : "dev:" + r.g("uuid");
        if ("1".equals(r.g("isAgree"))) d.agreements.put(who, Data.dateTime(now()));
        return rc("1", d.agreements.containsKey(who) ? "已同意" : "未同意").toString();
    }

    private String userActivityUrl(Req r) {
        String type = r.g("type");
        if (type.isEmpty()) return fail("缺少页面类型");
        Data.Page page = null;
        for (Data.Page p : d.pages) if ((" " + p.type + " ").contains(" " + type + " ")) page = p;
        if (page == null) for (Data.Page p : d.pages) if (p.type.equals("0")) page = p;
        StringBuilder u = new StringBuilder(d.base).append("/web/").append(page == null ? "page" : page.path);
        u.append("?type=").append(url(type));
        for (String n : "memberno mob topinfono infotype dep des cartype frompage curversion params".split(" ")) {
            if (!r.g(n).isEmpty()) u.append('&').append(n).append('=').append(url(r.g(n)));
        }
        return ok().e("Url", u).toString();
    }

    // ------------------------------------------------------------------ vehicles (drivers)

    private List<Driver> findDrivers(String dep, String des, String carType, String carLength, String owner) {
        List<Driver> out = new ArrayList<>();
        for (Driver t : d.drivers) {
            if (t.deleted || (owner == null && !"2".equals(t.state)) || (owner != null && !owner.equals(t.owner))) continue;
            if (Data.matches(t.from, dep) && Data.matches(t.to, des) && Data.oneOf(t.cartype, carType, d.carTypes)
                && Data.oneOf(t.carlength, carLength, d.carLengths)) out.add(t);
        }
        out.sort(NEWEST_DRIVER);
        return out;
    }

    /** A row as SearchSijiList / GetMyTransInfo / GetFHSTransInfo2 send it. */
    private void sijiRow(X x, Driver t, int index) {
        x.o("listitem").e("userimg", d.head(t.owner)).e("IndexStr", t.badge.isEmpty() ? "" : font(ORANGE, t.badge))
            .e("LinkMan", t.linkman).e("TransNum", "成交" + t.transnum + "单").e("inpttime", Data.friendly(t.time))
            .e("InptTimeColor", fresh(t.time) ? ORANGE : "").e("dep", t.from.show()).e("des", t.to.show())
            .e("CarType", t.carlength + " " + t.cartype).e("VIPBackColor", t.top ? "#FFF5E6" : "")
            .e("VIPLockStr", "").e("VIPBuyUrl", "").e("infono", t.no).e("AdvIndex", index).c("listitem");
    }

    /** A row as SearchCargoList (GetCargoViewHistory, SearchCargoList2) and GetMyCollectionCargo send it. */
    private void cargoRow(X x, Driver t) {
        x.o("listitem").e("linkman", t.linkman).e("area", t.from.show() + " 至 " + t.to.show()).e("goodstype", t.goods)
            .e("cartype", t.carlength + " " + t.cartype).e("inpttime", Data.friendly(t.time)).e("userimg", d.head(t.owner))
            .e("infono", t.no).c("listitem");
    }

    private String searchSiji(Req r) {
        Member m = who(r);
        String dep = r.g("dep"), des = r.g("des"), type = r.g("carType"), len = r.g("carLength");
        int page = pageNo(r), size = pageSize(r);
        if (page == 1) recordSearch("siji", m, r, dep, des, type, len);
        List<Driver> hits = findDrivers(dep, des, type, len, null);
        boolean vip = m != null && m.vip;
        int total = hits.size();
        X x = ok().e("appadv", "").e("advheight", "0")
            .e("SearchStr", total > 0 ? "共找到" + font(BLUE, total) + "条车源" : "暂无符合条件的车源，换个条件试试");
        section1(x, "找车指南", "21");
        upsell(x, vip, m == null, Math.max(0, total - TOP_SIJI), "车源", "2", "22", "10");
        x.e("isvip", vip ? "1" : m == null ? "2" : "0");
        x.e("PageCount", vip ? pages(total, size) : total > 0 ? 1 : 0).e("ItemCount", total);
        x.o("TransInfo");
        if (vip) {
            int i = (page - 1) * size;
            for (Driver t : page(hits, page, size)) sijiRow(x, t, ++i);
        }
        x.c("TransInfo").o("TransInfoTop");
        if (!vip) {
            int i = 0;
            for (Driver t : hits.subList(0, Math.min(TOP_SIJI, total))) sijiRow(x, t, ++i);
        }
        return x.c("TransInfoTop").toString();
    }

    /** Section 1 of the list headers: the seed's quick links (guides of typeno "wq" + guideType), no ads, a guide block. */
    private void section1(X x, String guideTitle, String guideType) {
        List<String[]> wq = new ArrayList<>();
        for (String[] g : d.guides) if (g[0].equals("wq" + guideType)) wq.add(g);
        x.e("WQTopTitle1", wq.isEmpty() ? "" : "热门线路");
        for (int i = 1; i <= 4; i++) {
            String[] g = i <= wq.size() ? wq.get(i - 1) : new String[] {"", "", "", ""};
            x.e("WQTitle1" + i, g[3]).e("WQUrl1" + i, g[2]);
        }
        x.e("ShowTip1", "").e("ShowTipUrl1", "").e("ShowBtns1", "0");
        for (int i = 1; i <= 3; i++) x.e("BtnStr1" + i, "").e("BtnUrl1" + i, "");
        x.e("AdvUrl1", "").e("AdvHeight1", "0").e("ShowGuide1", "1").e("GuideTitle1", guideTitle).e("GuideType1", guideType);
    }

    /** Section 2 of the list headers: the upsell shown to non-VIP users (all empty for VIP). */
    private static void upsell(X x, boolean vip, boolean guest, int hidden, String what, String typeno, String guideType,
                               String loginType) {
        x.e("WQTopTitle2", "");
        for (int i = 1; i <= 4; i++) x.e("WQTitle2" + i, "").e("WQUrl2" + i, "");
        String buy = "szt=infotype=11&typeno=" + typeno;
        x.e("ShowTip2", vip ? "" : hidden > 0 ? "还有" + font(ORANGE, hidden) + "条" + what + "，开通VIP会员查看全部" : "开通VIP会员，查看全部" + what)
            .e("ShowTipUrl2", vip ? "" : buy).e("ShowBtns2", vip ? "0" : "1")
            .e("BtnStr21", vip ? "" : "开通VIP").e("BtnUrl21", vip ? "" : buy)
            .e("BtnStr22", vip || !guest ? "" : "登录").e("BtnUrl22", vip || !guest ? "" : "szt=infotype=23&typeno=" + loginType)
            .e("BtnStr23", vip ? "" : "会员权益").e("BtnUrl23", vip ? "" : "szt=infotype=300")
            .e("AdvUrl2", "").e("AdvHeight2", "0").e("ShowGuide2", vip ? "0" : "1")
            .e("GuideTitle2", vip ? "" : "会员服务").e("GuideType2", vip ? "" : guideType);
    }

    private String sijiDetail(Req r) {
        Driver t = d.driver(r.g("InfoNo"));
        if (t == null) return fail("该车源已删除或不存在");
        Member m = who(r);
        recordView(m, 'T', t.no);
        boolean open = m != null && (m.vip || m.no.equals(t.owner));
        return ok().o("TransDetail").o("listitem").e("ID", t.no).e("Mob", open ? t.mob : Data.mask(t.mob))
            .e("Pro", t.from.pro).e("Pre", t.from.pre).e("CarType", t.carlength + " " + t.cartype).e("GoodsType", t.goods)
            .e("Area", t.from.show() + " 至 " + t.to.show()).e("LinkMan", t.linkman)
            .e("IndexStr", t.badge.isEmpty() ? "" : font(ORANGE, t.badge)).e("TransNum", "成交" + t.transnum + "单")
            .e("Remark", t.remark).e("InfoNum", "发布" + activeCount(t.owner, true) + "条")
            .e("InptDate", Data.date(t.time)).e("InptTime", Data.friendly(t.time)).e("HeadSrc", d.head(t.owner))
            .c("listitem").c("TransDetail").toString();
    }

    private String linkTrans(Req r) {
        Driver t = d.driver(r.g("infono"));
        if (t == null) return fail("该车源已删除或不存在");
        Member m = who(r);
        d.contacts.add(new String[] {"LinkTrans", t.no, "2", m == null ? "" : m.no, Data.dateTime(now())});
        return ok().toString();
    }

    private String work() {
        X x = ok().e("DescStr", d.worksDesc).e("ItemCount", d.works.size()).o("Work");
        for (String w : d.works) x.o("listitem").e("ShowName", w).c("listitem");
        return x.c("Work").toString();
    }

    private String carList(String container, String desc, List<String[]> list) {
        X x = ok().e("DescStr", desc).e("ItemCount", list.size()).o(container);
        for (String[] c : list) x.o("listitem").e("TypeName", c[0]).e("ShowName", c[1]).c("listitem");
        return x.c(container).toString();
    }

    private List<Data.City> citiesOf(String province) {
        for (Map.Entry<String, List<Data.City>> p : d.regions.entrySet()) {
            if (p.getKey().equals(province) || Data.bare(p.getKey()).equals(Data.bare(province))) return p.getValue();
        }
        return new ArrayList<>();
    }

    private String areaInfo(Req r) {
        String pro = r.g("province"), pre = r.g("prefecture"), level = r.g("arealevel");
        if (level.isEmpty()) level = !pre.isEmpty() ? "3" : !pro.isEmpty() ? "2" : "1";
        List<String> names = new ArrayList<>();
        if (level.equals("1")) names.addAll(d.regions.keySet());
        else if (level.equals("2")) for (Data.City c : citiesOf(pro)) names.add(c.name);
        else {
            List<Data.City> cities = new ArrayList<>();
            if (pro.isEmpty()) for (List<Data.City> l : d.regions.values()) cities.addAll(l);
            else cities = citiesOf(pro);
            for (Data.City c : cities) if (c.name.equals(pre) || Data.bare(c.name).equals(Data.bare(pre))) names.addAll(c.districts);
        }
        X x = ok().e("ItemCount", names.size()).o("AreaInfo");
        for (String n : names) x.o("listitem").e("dep", n).c("listitem");
        return x.c("AreaInfo").toString();
    }

    /** TypeNo 1: work types the user searched demands with; otherwise areas the user searched with. */
    private String areaHistory(Req r) {
        Member m = who(r);
        String who = key(m, r);
        boolean works = r.g("TypeNo").isEmpty() || r.g("TypeNo").equals("1");
        Map<String, Area> picks = new LinkedHashMap<>();
        for (int i = d.searches.size() - 1; i >= 0 && picks.size() < 6; i--) {
            Search s = d.searches.get(i);
            if (!s.who.equals(who)) continue;
            List<String> texts = new ArrayList<>();
            if (works && s.kind.equals("job")) for (String w : s.dep.split("[、,，]")) texts.add(w.trim());
            if (!works) texts.add(s.kind.equals("job") ? s.des : s.dep);
            if (!works && s.kind.equals("siji")) texts.add(s.des);
            for (String t : texts) {
                if (!t.isEmpty() && !Data.norm(t).isEmpty() && picks.size() < 6 && !picks.containsKey(t)) {
                    picks.put(t, works ? new Area("", "", "") : d.resolve(t));
                }
            }
        }
        X x = ok().e("ItemCount", picks.size()).o("AreaInfo");
        for (Map.Entry<String, Area> p : picks.entrySet()) {
            Area a = p.getValue();
            x.o("listitem").e("Dep", p.getKey()).e("depcou", a.cou).e("deppre", a.pre).e("deppro", a.pro).c("listitem");
        }
        return x.c("AreaInfo").toString();
    }

    /** typeno 1 car lengths, 2 car types, 3 work types; the names go in ReturnDesc, comma separated. */
    private String selectType(Req r) {
        List<String> names = new ArrayList<>();
        String t = r.g("typeno");
        if (t.equals("1")) for (String[] c : d.carLengths) names.add(c[1]);
        else if (t.equals("2")) for (String[] c : d.carTypes) names.add(c[1]);
        else if (t.equals("3")) names.addAll(d.works);
        else return fail("未知的类型");
        return rc("1", String.join(",", names)).toString();
    }

    /** The car lengths (typeno 1) or car types (2) the user searched vehicles with, newest first. */
    private String selectTypeHistory(Req r) {
        Member m = who(r);
        Set<String> names = new LinkedHashSet<>();
        for (Search s : searchesOf(key(m, r), "siji")) {
            String v = r.g("typeno").equals("2") ? s.carType : s.carLength;
            if (!v.isEmpty() && names.size() < 6) names.add(v);
        }
        return rc("1", String.join(",", names)).toString();
    }

    private String searchCargo(Req r) {
        Member m = who(r);
        String dep = r.g("dep"), des = r.g("des"), type = r.g("carType"), len = r.g("carLength");
        int page = pageNo(r), size = pageSize(r);
        if (page == 1) recordSearch("siji", m, r, dep, des, type, len);
        List<Driver> hits = findDrivers(dep, des, type, len, null);
        X x = ok().e("ItemCount", hits.size()).e("PageCount", pages(hits.size(), size)).o("CargoInfo");
        for (Driver t : page(hits, page, size)) cargoRow(x, t);
        return x.c("CargoInfo").toString();
    }

    private String cargoDetail(Req r) {
        Driver t = d.driver(r.g("InfoNo"));
        if (t == null) return fail("该车源已删除或不存在");
        recordView(who(r), 'T', t.no);
        return ok().toString();
    }

    private String cargoViewHistory(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        List<View> list = viewsOf(m, 'T', 7 * Data.DAY);
        X x = ok().e("ItemCount", list.size()).e("PageCount", pages(list.size(), PAGE_SIZE)).o("CargoInfo");
        for (View v : page(list, pageNo(r), PAGE_SIZE)) cargoRow(x, d.driver(v.infono));
        return x.c("CargoInfo").toString();
    }

    private String myTransInfo(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        List<Driver> list = new ArrayList<>();
        for (Driver t : findDrivers(dep(r, "dep"), dep(r, "des"), "", "", m.no)) {
            if (stateOk(r, t.state) && dateOk(r, t.time)) list.add(t);
        }
        X x = ok().e("ItemCount", list.size()).e("PageCount", pages(list.size(), PAGE_SIZE)).o("TransInfo");
        int i = (pageNo(r) - 1) * PAGE_SIZE;
        for (Driver t : page(list, pageNo(r), PAGE_SIZE)) sijiRow(x, t, ++i);
        return x.c("TransInfo").toString();
    }

    private static String dep(Req r, String side) {
        return r.g(side + "Province") + r.g(side + "Prefecture") + r.g(side + "County");
    }

    /** searchType "0" or "" = all; "1".."4" = listings in that state (审核中, 已发布, 未通过, 已过期). */
    private static boolean stateOk(Req r, String state) {
        String s = r.g("searchType");
        return s.isEmpty() || s.equals("0") || s.equals(state);
    }

    private static boolean dateOk(Req r, long time) {
        String day = Data.date(time), from = r.g("startdate"), to = r.g("enddate");
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private String myCollectionCargo(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        List<String> list = collected(m, '2');
        X x = ok().e("PageCount", pages(list.size(), PAGE_SIZE)).o("MyCollection");
        for (String no : page(list, pageNo(r), PAGE_SIZE)) cargoRow(x, d.driver(no));
        return x.c("MyCollection").toString();
    }

    private String delete(Req r, boolean vehicle) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        String no = r.g("infono");
        Driver t = vehicle ? d.driver(no) : null;
        Posting p = vehicle ? null : d.posting(no);
        String owner = t != null ? t.owner : p != null ? p.owner : null;
        if (owner == null) return fail("信息不存在或已删除");
        if (!owner.equals(m.no)) return fail("只能删除自己发布的信息");
        if (t != null) t.deleted = true;
        if (p != null) p.deleted = true;
        return rc("1", "删除成功").toString();
    }

    // ------------------------------------------------------------------ demands (jobs / works)

    private List<Posting> findPostings(String works, String area, String keywords, String owner) {
        List<Posting> out = new ArrayList<>();
        for (Posting p : d.postings) {
            if (p.deleted || (owner == null && !"2".equals(p.state)) || (owner != null && !owner.equals(p.owner))) continue;
            if (!Data.oneOf(p.work, works, null) || !Data.matches(p.area, area)) continue;
            String text = p.title + p.content + p.work + p.area.full();
            boolean all = true;
            for (String k : keywords.split("[\\s,，、]+")) all &= k.isEmpty() || text.contains(k);
            if (all) out.add(p);
        }
        out.sort(NEWEST_POSTING);
        return out;
    }

    /** A SearchJobList row (21 fields); locked rows lead to the VIP page instead of the detail. */
    private void jobRow(X x, Posting p, int index, boolean vip, boolean locked) {
        Member owner = d.memberByNo(p.owner);
        String content = locked && p.content.length() > 12 ? p.content.substring(0, 12) + "…" : p.content;
        x.o("listitem").e("IsTopAdv", p.top ? "1" : "0").e("IsAdvEnd", "0").e("SortNo", index).e("AdvIndex", index)
            .e("InfoNo", p.no).e("ID", p.no).e("Area", p.area.show()).e("Positon", p.work).e("InfoTitle", p.title)
            .e("InptTime", Data.friendly(p.time)).e("InfoContent", content).e("LinkMan", p.linkman)
            .e("UserImg", d.head(owner)).e("Mob", vip ? p.mob : Data.mask(p.mob)).e("InptTime2", Data.dateTime(p.time))
            .e("IndexStr", owner != null && "2".equals(owner.type) ? font(BLUE, "企业") : "")
            .e("VIPLockStr", locked ? "开通VIP查看" : "").e("VIPBuyUrl", locked ? "szt=infotype=11&typeno=1&infono=" + p.no : "")
            .e("VIPBackColor", p.top ? "#FFF5E6" : "").e("InptTimeColor", fresh(p.time) ? ORANGE : "")
            .e("IsVIPLock", locked ? "1" : "0").c("listitem");
    }

    private String searchJob(Req r) {
        Member m = who(r);
        String works = r.g("dep"), area = r.g("des"), keywords = r.g("carType");
        int page = pageNo(r), size = pageSize(r);
        if (page == 1) recordSearch("job", m, r, works, area, keywords, r.g("carLength"));
        List<Posting> hits = findPostings(works, area, keywords, null);
        boolean vip = m != null && m.vip;
        int total = hits.size(), today = 0;
        Set<String> owners = new LinkedHashSet<>();
        for (Posting p : hits) owners.add(p.owner);
        for (Posting p : findPostings("", "", "", null)) if (now() - p.time < Data.DAY) today++;
        X x = ok().e("TitleStr", "加盟需求")
            .e("SearchStr", total > 0 ? "共找到" + font(BLUE, total) + "条需求" : "暂无符合条件的需求，换个条件试试");
        section1(x, "找需求指南", "11");
        upsell(x, vip, m == null, Math.max(0, total - TOP_JOB), "需求", "1", "14", "1");
        x.e("isvip", vip ? "1" : m == null ? "2" : "0").e("CargoOwnerCount", owners.size()).e("TodayCount", today)
            .e("PageCount", pages(total, size)).e("ItemCount", total).e("SearchTime", "0.01");
        x.o("CargoInfoTop");
        if (!vip) {
            int i = 0;
            for (Posting p : hits.subList(0, Math.min(TOP_JOB, total))) jobRow(x, p, ++i, false, false);
        }
        x.c("CargoInfoTop").o("CargoInfo");
        int i = (page - 1) * size;
        for (Posting p : page(hits, page, size)) {
            i++;
            jobRow(x, p, i, vip, !vip && i > TOP_JOB);
        }
        return x.c("CargoInfo").toString();
    }

    private String jobDetail(Req r) {
        Posting p = d.posting(r.g("infoNo"));
        if (p == null) return fail("该需求已删除或不存在");
        recordView(who(r), 'W', p.no);
        return ok().o("CargoDetail").o("listitem").e("InfoNo", p.no).e("InfoTitle", p.title)
            .e("Area", p.area.full()).e("Positon", p.work).e("InptTime", Data.friendly(p.time))
            .e("UserImg", d.head(p.owner)).e("InfoContent", p.content).c("listitem").c("CargoDetail").toString();
    }

    private String workViewHistory(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        List<View> list = viewsOf(m, 'W', 30 * Data.DAY);
        X x = ok().e("PageCount", pages(list.size(), PAGE_SIZE)).e("ItemCount", list.size()).o("CargoInfo");
        for (View v : page(list, pageNo(r), PAGE_SIZE)) {
            Posting p = d.posting(v.infono);
            x.o("listitem").e("ID", p.no).e("InfoNo", p.no).e("LinkMan", p.linkman).e("InfoContent", p.content)
                .e("Area", p.area.show()).e("Positon", p.work).e("InfoTitle", p.title).e("InptTime", Data.friendly(p.time))
                .e("UserImg", d.head(p.owner)).e("Mob", m.vip ? p.mob : Data.mask(p.mob)).e("InptTime2", Data.dateTime(v.time))
                .c("listitem");
        }
        return x.c("CargoInfo").toString();
    }

    /** typeNo 1 = demand searches (work, area, keywords); anything else = vehicle searches. */
    private String searchHistory(Req r) {
        Member m = who(r);
        boolean jobs = r.g("typeNo").equals("1");
        Set<String> seen = new LinkedHashSet<>();
        X x = ok().o("AreaInfo");
        for (Search s : searchesOf(key(m, r), jobs ? "job" : "siji")) {
            if ((s.dep + s.des + s.carType + s.carLength).isEmpty() || seen.size() >= 10) continue;
            if (!seen.add(s.dep + "|" + s.des + "|" + s.carType + "|" + s.carLength)) continue;
            x.o("listitem").e("dep", s.dep).e("des", s.des).e("carLength", s.carLength).e("carType", s.carType).c("listitem");
        }
        return x.c("AreaInfo").toString();
    }

    private String myWorkInfo(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        List<Posting> list = new ArrayList<>();
        for (Posting p : findPostings("", dep(r, "dep"), "", m.no)) if (stateOk(r, p.state) && dateOk(r, p.time)) list.add(p);
        X x = ok().e("ItemCount", list.size()).e("PageCount", pages(list.size(), PAGE_SIZE)).o("CargoInfo");
        for (Posting p : page(list, pageNo(r), PAGE_SIZE)) {
            x.o("listitem").e("InfoNo", p.no).e("InfoTitle", p.title).e("Area", p.area.show()).e("Positon", p.work)
                .e("InfoContent", p.content).e("StateShow", stateShow(p.state)).e("InptTime", Data.friendly(p.time)).c("listitem");
        }
        return x.c("CargoInfo").toString();
    }

    /** A row of collected demands, also used by GetFHSCargoInfo2. */
    private void workRow(X x, Posting p) {
        x.o("listitem").e("InfoNo", p.no).e("InfoTitle", p.title).e("Area", p.area.show()).e("Positon", p.work)
            .e("InfoContent", p.content).e("InptTime", Data.friendly(p.time)).e("LinkMan", p.linkman)
            .e("UserImg", d.head(p.owner)).c("listitem");
    }

    private String myCollectionWork(Req r) {
        Member m = who(r);
        if (m == null) return fail("请先登录");
        List<String> list = collected(m, '1');
        X x = ok().e("PageCount", pages(list.size(), PAGE_SIZE)).o("CargoInfo");
        for (String no : page(list, pageNo(r), PAGE_SIZE)) workRow(x, d.posting(no));
        return x.c("CargoInfo").toString();
    }

    private String linkMob(Req r) {
        Member m = who(r);
        d.contacts.add(new String[] {"LinkMob", r.g("infono"), r.g("infotype"), m == null ? "" : m.no, Data.dateTime(now())});
        return ok().toString();
    }

    // ------------------------------------------------------------------ shipper (FHS) pages

    private String fhsBaseInfo(Req r) {
        Member me = d.member(r.g("mymemberno"), r.g("mymob")), m = d.memberByNo(r.g("memberno"));
        if (m == null) return fail("用户不存在");
        if (me != null && !me.no.equals(m.no)) recordView(me, 'M', m.no);
        long last = 0;
        for (Driver t : d.drivers) if (t.owner.equals(m.no) && !t.deleted) last = Math.max(last, t.time);
        for (Posting p : d.postings) if (p.owner.equals(m.no) && !p.deleted) last = Math.max(last, p.time);
        int years = Data.toInt(Data.date(now()).substring(0, 4), 0) - Data.toInt(m.added.split("-")[0], 9999);
        boolean open = me != null && (me.vip || me.no.equals(m.no));
        return ok().o("GetFHSBaseInfo2").o("listitem").e("Company", m.company).e("Mob", open ? m.mob : Data.mask(m.mob))
            .e("Name", m.name).e("AddDate", m.added).e("Province", m.area.pro + (m.area.pre.equals(m.area.pro) ? "" : m.area.pre))
            .e("Activity", now() - Math.max(last, m.lastLogin) < 7 * Data.DAY ? "活跃" : "一般").e("CargoNum", activeCount(m.no, false))
            .e("TransNum", activeCount(m.no, true)).e("MemTypeName", "2".equals(m.type) ? "企业" : "个人")
            .e("LastPublishTime", last == 0 ? "" : Data.friendly(last)).e("Point", m.point).e("lognum", m.logins)
            .e("sex", m.sex).e("imgchannel", d.head(m)).e("NetAge", years < 1 ? "不足1年" : years + "年").e("memberNo", m.no)
            .e("PerCent", Math.min(100, 90 + Data.toInt(m.point, 0) / 300) + "%").c("listitem").c("GetFHSBaseInfo2").toString();
    }

    private String fhsTransInfo(Req r) {
        Member m = who(r);
        if (m == null) return fail("用户不存在");
        List<Driver> list = new ArrayList<>();
        for (Driver t : findDrivers("", "", "", "", m.no)) if ("2".equals(t.state)) list.add(t);
        X x = ok().e("ItemCount", list.size()).e("PageCount", pages(list.size(), PAGE_SIZE)).o("TransInfo");
        int i = (pageNo(r) - 1) * PAGE_SIZE;
        for (Driver t : page(list, pageNo(r), PAGE_SIZE)) sijiRow(x, t, ++i);
        return x.c("TransInfo").toString();
    }

    private String fhsCargoInfo(Req r) {
        Member m = who(r);
        if (m == null) return fail("用户不存在");
        List<Posting> list = new ArrayList<>();
        for (Posting p : findPostings("", "", "", m.no)) if ("2".equals(p.state)) list.add(p);
        X x = ok().e("ItemCount", list.size()).e("PageCount", pages(list.size(), PAGE_SIZE)).o("CargoInfo");
        for (Posting p : page(list, pageNo(r), PAGE_SIZE)) workRow(x, p);
        return x.c("CargoInfo").toString();
    }

    // ------------------------------------------------------------------ GuanZhuMapper: default filters, visitors

    /** The 12 fields of GetJobArea / GetTransArea's single AreaInfo item. */
    private static String areaItem(Area dep, Area des, String depText, String desText, String carType, String carLength,
                                   String keywords, String area) {
        return ok().o("AreaInfo").o("listitem").e("deppro", dep.pro).e("deppre", dep.pre).e("depcou", dep.cou)
            .e("despro", des.pro).e("despre", des.pre).e("descou", des.cou).e("dep", depText).e("des", desText)
            .e("carType", carType).e("carLength", carLength).e("keywords", keywords).e("area", area)
            .c("listitem").c("AreaInfo").toString();
    }

    /** The area the device reports: its address text, else its position; null if neither is known. */
    private Area located(Req r) {
        if (!r.g("addr").isEmpty()) {
            Area a = d.resolve(r.g("addr"));
            if (!a.pre.isEmpty()) return a;
        }
        double lat = Data.num(r.g("posx")), lon = Data.num(r.g("posy"));
        if (Double.isNaN(lat) || Double.isNaN(lon) || (lat == 0 && lon == 0) || Math.abs(lat) > 90) return null;
        String[] pro = {""};
        Data.City c = d.nearestCity(lat, lon, pro);
        return c == null ? null : new Area(pro[0], c.name, "");
    }

    /** The user's last demand filter (work, area, keywords); else the area where the device is. */
    private String jobArea(Req r) {
        Member m = who(r);
        Search s = lastSearch(key(m, r), "job");
        Area none = new Area("", "", "");
        if (s != null) {
            Area area = Data.norm(s.des).isEmpty() ? none : d.resolve(s.des);
            return areaItem(area, none, s.dep, s.des, s.carType, "", s.carType, s.des);
        }
        Area a = located(r);
        return a == null ? areaItem(none, none, "", "", "", "", "", "") : areaItem(a, none, "", a.full(), "", "", "", a.full());
    }

    /** The user's last vehicle filter (route, car type and length); else departure = where the device is. */
    private String sijiArea(Req r) {
        Member m = who(r);
        Search s = lastSearch(key(m, r), "siji");
        Area none = new Area("", "", "");
        if (s != null) {
            Area from = Data.norm(s.dep).isEmpty() ? none : d.resolve(s.dep), to = Data.norm(s.des).isEmpty() ? none : d.resolve(s.des);
            return areaItem(from, to, s.dep, s.des, s.carType, s.carLength, "", s.dep);
        }
        Area a = located(r);
        return a == null ? areaItem(none, none, "", "", "", "", "", "") : areaItem(a, none, a.full(), "", "", "", "", a.full());
    }

    private String areaByPos(Req r) {
        double lat = Data.num(r.g("posx")), lon = Data.num(r.g("posy"));
        if (Double.isNaN(lat) || Double.isNaN(lon) || (lat == 0 && lon == 0) || Math.abs(lat) > 90) {
            return fail("无法获取当前位置");
        }
        String[] pro = {""};
        Data.City c = d.nearestCity(lat, lon, pro);
        if (c == null) return fail("无法获取当前位置");
        Area a = new Area(pro[0], c.name, "");
        return areaItem(a, new Area("", "", ""), a.full(), "", "", "", "", a.full());
    }

    /** Views by other members of the member's listings and profile, newest first, one per visitor and item. */
    private List<View> visitors(Member me) {
        Set<String> mine = new LinkedHashSet<>();
        mine.add(me.no);
        for (Driver t : d.drivers) if (t.owner.equals(me.no)) mine.add(t.no);
        for (Posting p : d.postings) if (p.owner.equals(me.no)) mine.add(p.no);
        List<View> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int i = d.views.size() - 1; i >= 0; i--) {
            View v = d.views.get(i);
            if (!v.who.equals(me.no) && mine.contains(v.infono) && seen.add(v.who + "|" + v.infono)) out.add(v);
        }
        return out;
    }

    private String myVisitor(Req r) {
        Member me = who(r);
        if (me == null) return fail("请先登录");
        Set<String> all = new LinkedHashSet<>(), today = new LinkedHashSet<>();
        for (View v : visitors(me)) {
            all.add(v.who);
            if (now() - v.time < Data.DAY) today.add(v.who);
        }
        return ok().e("VisitorCount", all.size()).e("TodayCount", today.size()).toString();
    }

    private String myVisitorList(Req r) {
        Member me = who(r);
        if (me == null) return fail("请先登录");
        List<View> list = visitors(me);
        X x = ok().e("ItemCount", list.size()).e("PageCount", pages(list.size(), PAGE_SIZE)).o("VisitorInfo");
        for (View v : page(list, pageNo(r), PAGE_SIZE)) {
            Member m = d.memberByNo(v.who);
            Driver t = d.driver(v.infono);
            Posting p = d.posting(v.infono);
            String title = t != null ? t.from.show() + " 至 " + t.to.show() : p != null ? p.title : "我的主页";
            x.o("listitem").e("memberNo", m.no).e("userName", m.name).e("mob", me.vip ? m.mob : Data.mask(m.mob))
                .e("userimg", d.head(m)).e("infono", v.infono).e("infotitle", title).e("inpttime", Data.friendly(v.time))
                .c("listitem");
        }
        return x.c("VisitorInfo").toString();
    }
}
