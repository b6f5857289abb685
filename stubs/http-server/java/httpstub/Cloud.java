/*
 * Stand-in for the app's cloud backend, written from the app's calls: the /api endpoints of Retrofit
 * ApiService and the WeChat OAuth pair, with the state they work on (users, tokens, verification codes,
 * courseware and folders, recycle bin, favourites, shares, follows, notices). Every /api reply is the
 * envelope {ResponsCode, Message, Data}: 200 ok; 201/202/203 as the register and WeChat screens expect;
 * 500 refused (with a message); 800 bad or missing token on the logged-in calls (the app logs out).
 * Bean field names are those Gson reads from the app's bean classes.
 */
package httpstub;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static httpstub.HttpStub.list;
import static httpstub.HttpStub.map;

class Cloud {
    static final class User {
        String id, name, phone, pwd, photo = "", nick = "", unionId = "", openId = "";
        String segmentId = "", subjectId = "", segment = "", subject = "";
        long registered, lastLogin;
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> collects = new LinkedHashSet<>();
        final Set<String> readNotices = new HashSet<>();
    }

    static final class Cw {
        String id, owner, parent = "", name, key = "";
        boolean folder, deleted;
        long updated;
        int downloads;
        String[] tags = {"", "", "", ""}; // segmentId, subjectId, materialId, publisherId
        Share share;
    }

    static final class Share {
        String id, shortCode, pwd;
        int saveType;
        boolean encrypted;
        long time, end;
    }

    static final class Notice {
        String id, userId, senderId, title, text;
        int type;
        long time;
    }

    static final class Wx {
        String openId, unionId, nick, accessToken;
    }

    private final HttpStub stub;
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;
    private final Map<String, User> users = new LinkedHashMap<>();      // by phone
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();          // phone -> last verification code
    private final Map<String, Cw> cws = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, Wx> wxCodes = new HashMap<>();
    private final Map<String, Wx> wxUsers = new HashMap<>();            // by unionid
    private final Map<String, String[]> clientLogins = new HashMap<>(); // PC client id -> phone, token
    private final List<Map<String, Object>> stsIssued = new ArrayList<>();
    private String pcIp = "127.0.0.1";
    private int pcPort = 6606;

    Cloud(HttpStub stub) {
        this.stub = stub;
    }

    // ---- catalogue: school segments > subjects > teaching materials > publishers ---------------

    private static final String[] SEGMENTS = {"小学", "初中", "高中"};
    private static final String[][] SUBJECTS = {
            {"语文", "数学", "英语"},
            {"语文", "数学", "英语", "物理", "化学"},
            {"语文", "数学", "英语", "物理", "化学", "生物"}};
    private static final String[][] MATERIALS = {
            {"一年级上册", "一年级下册", "二年级上册", "二年级下册"},
            {"七年级上册", "七年级下册", "八年级上册", "八年级下册"},
            {"必修第一册", "必修第二册", "选择性必修第一册"}};
    private static final String[] PUBLISHERS = {"人教版", "北师大版", "苏教版"};
    private static final String[] ERROR_TYPES = {"题干有误", "答案有误", "解析有误", "知识点有误", "其他"};

    /** One catalogue row as SubjectInfoBean / GradeInfoBean read it: ids are numbers. */
    private static Map<String, Object> node(int id, String title, int level, int parent, int sort) {
        return map("id", id, "Title", title, "TypeID", level, "ParentID", parent, "Sortid", sort);
    }

    private static List<Object> segments() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < SEGMENTS.length; i++) {
            out.add(node(i + 1, SEGMENTS[i], 1, 0, i + 1));
        }
        return out;
    }

    /** Subject id = segment * 100 + n, material id = subject * 100 + n, publisher id = material * 10 + n. */
    private static List<Object> children(int level, int parent) {
        List<Object> out = new ArrayList<>();
        int seg = level == 2 ? parent : level == 3 ? parent / 100 : parent / 10000;
        if (seg < 1 || seg > SEGMENTS.length) {
            return out;
        }
        String[] names = level == 2 ? SUBJECTS[seg - 1] : level == 3 ? MATERIALS[seg - 1] : PUBLISHERS;
        if (level == 3 && parent % 100 > SUBJECTS[seg - 1].length || level == 4 && parent % 100 > MATERIALS[seg - 1].length) {
            return out;
        }
        for (int i = 0; i < names.length; i++) {
            out.add(node(parent * (level == 4 ? 10 : 100) + i + 1, names[i], level, parent, i + 1));
        }
        return out;
    }

    private static String title(String id) {
        int n = parseInt(id, -1);
        int level = n < 1 ? 0 : n < 100 ? 1 : n < 10000 ? 2 : n < 1000000 ? 3 : 4;
        List<Object> rows = level == 1 ? segments() : level == 0 ? List.of() : children(level, level == 4 ? n / 10 : n / 100);
        for (Object r : rows) {
            if (((Map<?, ?>) r).get("id").equals(n)) {
                return (String) ((Map<?, ?>) r).get("Title");
            }
        }
        return null;
    }

    /** Knowledge tree of a subject: its teaching materials > chapters > sections (QuestionRootNode). */
    private static List<Object> chapters(String subjectId, boolean common) {
        List<Object> roots = new ArrayList<>();
        for (Object m : children(3, parseInt(subjectId, 0))) {
            String mid = String.valueOf(((Map<?, ?>) m).get("id"));
            List<Object> chapters = new ArrayList<>();
            for (int c = 1; c <= 3; c++) {
                String cid = mid + "-" + c;
                List<Object> sections = new ArrayList<>();
                for (int s = 1; s <= 3; s++) {
                    sections.add(map("NodeId", cid + "-" + s, "NodeName", "第" + c + "." + s + "节", "NodeParentId", cid, "isCommon", common));
                }
                chapters.add(map("NodeId", cid, "NodeName", "第" + c + "章", "NodeParentId", mid, "NodeChild", sections, "isCommon", common));
            }
            roots.add(map("NodeId", mid, "NodeName", ((Map<?, ?>) m).get("Title"), "NodeParentId", subjectId, "NodeChild", chapters, "isCommon", common));
        }
        return roots;
    }

    // ---- envelope ------------------------------------------------------------------------------

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ResponsCode", code);
        m.put("Message", message);
        m.put("Data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return reply(200, "ok", data);
    }

    private static Map<String, Object> fail(String message) {
        return reply(500, message, null);
    }

    // ---- /api dispatch -------------------------------------------------------------------------

    /** path is "Group/Name"; null when there is no such endpoint. */
    Map<String, Object> call(String path, Map<String, String> p, String authorization) throws IOException {
        String group = path.contains("/") ? path.substring(0, path.indexOf('/')) : "";
        String name = path.substring(path.indexOf('/') + 1);
        if (group.equals("PrimaCloud")) {
            return open(name, p);
        }
        if (group.equals("WeChat")) {
            return weChatAccount(name, p);
        }
        if (!group.equals("Service") && !group.equals("AliyunCloud") && !group.equals("Knowledge")) {
            return null;
        }
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "").trim();
        User u = tokens.get(token);
        if (u == null) {
            return reply(800, "Login expired, please log in again", null);
        }
        importInbox(u);
        switch (name) {
            case "CheckOutLogin":
                tokens.remove(token);
                return ok("logged out");
            case "GetPersonalInfo":
                return ok(userJson(u));
            case "GetPersonalDataInfo":
                return ok(counts(u, new LinkedHashMap<>()));
            case "ChangePersonalName":
                if (blank(p.get("userName"))) {
                    return fail("Name is empty");
                }
                u.name = p.get("userName").trim();
                return ok("name changed");
            case "ChangePersonalHeaderPhoto":
                if (blank(p.get("objectName")) || !Files.isRegularFile(stub.object(p.get("objectName")))) {
                    return fail("No such uploaded object");
                }
                u.photo = stub.baseUrl() + "/" + p.get("objectName");
                return ok(u.photo);
            case "ChangePersonalGrade":
                if (title(p.get("segmentId")) == null || title(p.get("subjectId")) == null) {
                    return fail("Unknown segment or subject");
                }
                u.segmentId = p.get("segmentId");
                u.subjectId = p.get("subjectId");
                u.segment = blank(p.get("segment")) ? title(u.segmentId) : p.get("segment");
                u.subject = blank(p.get("subject")) ? title(u.subjectId) : p.get("subject");
                return ok("grade changed");
            case "GetPersonalIPAdressPortIntoServer":
                return ok(map("IpAdress", pcIp, "Port", pcPort));
            case "AppClientLoginPush":
                if (blank(p.get("clientid")) || !u.phone.equals(p.get("uPhone"))) {
                    return fail("Phone does not match the logged-in user");
                }
                clientLogins.put(p.get("clientid"), new String[]{u.phone, p.get("token")});
                return ok("client logged in");
            case "GetNoticeFromServer":
                return ok(noticeList(u, false));
            case "ReadNoticeFromServer":
                notices.stream().filter(n -> n.userId == null || n.userId.equals(u.id)).forEach(n -> u.readNotices.add(n.id));
                return ok("read");
            case "GetPersonalCourseWareFloder":
                return folderList(u, p);
            case "GetPersonalCourseWareByKey":
                return ok(counts(u, page(find(c -> c.owner.equals(u.id) && alive(c), p), u, p)));
            case "GetPersonalCourseWareCollectInfo":
            case "GetPersonalCourseWareCollectInfoByKey":
                return ok(counts(u, page(find(c -> u.collects.contains(c.id) && alive(c), p), u, p)));
            case "GetPersonalPublicCourseWareByKey":
                return ok(page(find(c -> c.owner.equals(u.id) && shared(c), p), u, p).get("Coursewares"));
            case "GetPersonalFllowCourseWare":
            case "GetPersonalCourseFollowInfoByKey":
                return ok(page(find(c -> u.follows.contains(c.owner) && shared(c) && !c.share.encrypted, p), u, p).get("Coursewares"));
            case "GetPersonalDusbinInfo":
                return ok(find(c -> c.owner.equals(u.id) && c.deleted && !hasDeletedAncestor(c), p).stream()
                        .map(c -> cwJson(c, u)).collect(Collectors.toList()));
            case "GetPersonalCourseWareTimestampById": {
                Cw c = cws.get(p.get("courseId"));
                return c == null || !visible(c, u) ? fail("No such courseware") : ok(String.valueOf(c.updated));
            }
            case "CreatePersonalCourseWareOnlyFloder": {
                String parent = root(p.get("parentid"));
                if (blank(p.get("filename"))) {
                    return fail("Folder name is empty");
                }
                if (!parent.isEmpty() && !ownFolder(parent, u)) {
                    return fail("No such folder");
                }
                if (childNamed(u, parent, p.get("filename").trim(), true) != null) {
                    return fail("A folder of that name exists");
                }
                Cw f = newCw(u, parent, p.get("filename").trim(), true);
                return ok(cwJson(f, u));
            }
            case "RenamePersonalCourseWare": {
                Cw c = own(p.get("courseid"), u);
                if (c == null || blank(p.get("courseName"))) {
                    return fail(c == null ? "No such courseware" : "Name is empty");
                }
                c.name = p.get("courseName").trim();
                c.updated = System.currentTimeMillis();
                return ok("renamed");
            }
            case "MovePersonalCourseWareTo":
                return move(u, p.get("parentid"), p.get("course_id"));
            case "MovePersonalCourseWareBatchTo":
                return move(u, p.get("parentid"), p.get("course_ids"));
            case "DeletePersonalCourseWare":
            case "DeletePersonalBatchCourseWare":
                return each(u, first(p, "courseid", "courseids"), c -> !c.deleted, c -> c.deleted = true, "deleted");
            case "RecoveryDusbinByCourseid":
            case "RecoveryDusbinByBatchCourseid":
                return each(u, first(p, "courseid", "courseids"), c -> c.deleted, c -> {
                    c.deleted = false;
                    if (!c.parent.isEmpty() && (!cws.containsKey(c.parent) || !alive(cws.get(c.parent)))) {
                        c.parent = "";
                    }
                }, "restored");
            case "ClearPersonalDusbinByCourseid":
            case "ClearPersonalDusbinByBatchCourseid":
                return each(u, first(p, "courseid", "courseids"), c -> c.deleted, this::purge, "cleared");
            case "ClearPersonalDusbinAllData":
                new ArrayList<>(cws.values()).stream().filter(c -> c.owner.equals(u.id) && c.deleted && cws.containsKey(c.id)).forEach(this::purge);
                return ok("cleared");
            case "CollectCourseWare":
            case "UnCollectCourseWare":
            case "UnCollectCourseWareByBatch": {
                boolean add = name.equals("CollectCourseWare");
                List<Cw> list = ids(first(p, "courseid", "courseids"));
                if (list.isEmpty() || list.stream().anyMatch(c -> add ? !visible(c, u) || c.folder : !u.collects.contains(c.id))) {
                    return fail(add ? "Cannot collect that courseware" : "Not collected");
                }
                for (Cw c : list) {
                    if (add && u.collects.add(c.id) && !c.owner.equals(u.id)) {
                        addNotice(c.owner, u.id, "Collected", u.name + " collected " + c.name, 1);
                    } else if (!add) {
                        u.collects.remove(c.id);
                    }
                }
                return ok(add ? "collected" : "uncollected");
            }
            case "SharePersonalCourseWare":
                return share(u, p);
            case "UnSharePublicCourseWare":
            case "UnSharePublicCourseWareByBatch":
                return each(u, first(p, "courseid", "courseids"), c -> c.share != null, c -> c.share = null, "unshared");
            case "PullCourseWareFromOtherCourseByBatch": {
                List<Cw> list = ids(p.get("pullCourseids"));
                if (list.isEmpty() || list.stream().anyMatch(c -> !visible(c, u))) {
                    return fail("Cannot pull that courseware");
                }
                for (Cw c : list) {
                    copy(c, u, "");
                }
                return ok("pulled");
            }
            case "GetAliyunTempAcessToken": {
                Map<String, Object> sts = map("accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16),
                        "securityToken", hex(32), "expiration", iso(System.currentTimeMillis() + 3600_000L));
                stsIssued.add(sts);
                return ok(sts);
            }
            case "GetKnowledgeSegmentInfos":
                return ok(segments());
            case "GetKnowledgeSubjects": {
                String seg = title(p.get("segmentid"));
                return ok(seg == null ? null : children(2, parseInt(p.get("segmentid"), 0)).stream()
                        .map(s -> map("id", String.valueOf(((Map<?, ?>) s).get("id")), "SectionName", seg,
                                "SubjectName", ((Map<?, ?>) s).get("Title"), "SectionID", p.get("segmentid")))
                        .collect(Collectors.toList()));
            }
            case "GetKnowledgeChapterInfos":
                return ok(chapters(p.get("subjectid"), !"false".equals(p.get("IsPublic"))));
            case "GetKnowledgeQuestionFeedBackList": {
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < ERROR_TYPES.length; i++) {
                    out.add(map("id", i + 1, "ErrorName", ERROR_TYPES[i], "isSelect", false));
                }
                return ok(out);
            }
            default:
                return null;
        }
    }

    /** PrimaCloud: account and public calls; no token needed. */
    private Map<String, Object> open(String name, Map<String, String> p) {
        String phone = p.getOrDefault("uPhone", "").trim();
        User u = users.get(phone);
        switch (name) {
            case "VerifyUserIsRegisted":
                return u == null ? reply(201, "Not registered", phone) : reply(202, "Already registered", phone);
            case "GetRegisterVerCode":
            case "GetForgetPasswordVerCode":
                if (!phone.matches("\\d{5,20}")) {
                    return fail("Bad phone number");
                }
                if (u == null && name.equals("GetForgetPasswordVerCode")) {
                    return fail("Phone not registered");
                }
                codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return ok("code sent");
            case "VerifyUserCode":
                return codeOk(phone, p.get("verCode")) ? ok("code ok") : fail("Wrong verification code");
            case "Register":
                if (u != null) {
                    return fail("Already registered");
                }
                if (!codeOk(phone, p.get("verCode"))) {
                    return fail("Wrong verification code");
                }
                if (blank(p.get("uPwd"))) {
                    return fail("Password is empty");
                }
                codes.remove(phone);
                u = new User();
                u.id = next();
                u.phone = phone;
                u.pwd = p.get("uPwd");
                u.name = blank(p.get("uName")) ? phone : p.get("uName").trim();
                u.registered = System.currentTimeMillis();
                users.put(phone, u);
                return ok(u.id);
            case "CheckInLogin":
                if (u == null || !u.pwd.equals(p.get("uPwd"))) {
                    return fail("Wrong phone or password");
                }
                return ok(login(u));
            case "ChangePassword":
                if (u == null || !codeOk(phone, p.get("verCode"))) {
                    return fail(u == null ? "Phone not registered" : "Wrong verification code");
                }
                if (blank(p.get("uPwd"))) {
                    return fail("Password is empty");
                }
                codes.remove(phone);
                u.pwd = p.get("uPwd");
                User changed = u;
                tokens.values().removeIf(t -> t == changed);
                return ok("password changed");
            case "GetPublicNotice":
                return ok(noticeList(null, true));
            case "GetSchoolSegmentList":
                return ok(segments());
            case "GetSchoolSubjectsListBySchoolSegmentId":
                return ok(children(2, parseInt(p.get("Segmentid"), 0)));
            case "GetSchoolTeachingMaterialBySubejctId":
                return ok(children(3, parseInt(p.get("SubejctId"), 0)));
            case "GetSchoolPublishersByMaterialId":
                return ok(children(4, parseInt(p.get("MaterialId"), 0)));
            case "GetCourseWareListByCondition":
                return market(p);
            default:
                return null;
        }
    }

    /** WeChat: binding an account to a WeChat unionid and logging in with it. */
    private Map<String, Object> weChatAccount(String name, Map<String, String> p) {
        String phone = p.getOrDefault("uPhone", "").trim();
        String unionId = p.getOrDefault("unionId", "");
        User u = users.get(phone);
        switch (name) {
            case "VerifyUserIsBindWechat":
                return u == null || u.unionId.isEmpty() ? reply(203, "Not bound to WeChat", null) : ok(userJson(u));
            case "VerifyUserOpenIdIsBindWechat":
                for (User b : users.values()) {
                    if (!unionId.isEmpty() && b.unionId.equals(unionId)) {
                        return ok(userJson(b));
                    }
                }
                return fail("WeChat user not bound");
            case "BindWeChatOpenId": {
                Wx wx = wxUsers.get(unionId);
                if (u == null || wx == null) {
                    return fail(u == null ? "Phone not registered" : "Unknown WeChat user");
                }
                if (users.values().stream().anyMatch(b -> b != u && b.unionId.equals(unionId))) {
                    return fail("WeChat user bound to another account");
                }
                u.unionId = unionId;
                u.openId = wx.openId;
                u.nick = blank(p.get("userName")) ? wx.nick : p.get("userName");
                return ok("bound");
            }
            case "WeChatCheckInLogin":
                if (u == null || unionId.isEmpty() || !u.unionId.equals(unionId)) {
                    return fail("WeChat user not bound to this phone");
                }
                return ok(login(u));
            default:
                return null;
        }
    }

    // ---- WeChat OAuth (bare JSON, as api.weixin.qq.com answers) --------------------------------

    String wxCode(String unionId) {
        Wx wx = unionId == null ? null : wxUsers.get(unionId);
        if (wx == null) {
            wx = new Wx();
            wx.unionId = unionId != null ? unionId : "u" + hex(12);
            wx.openId = "o" + hex(12);
            wx.nick = "wx" + next();
            wxUsers.put(wx.unionId, wx);
        }
        String code = hex(16);
        wxCodes.put(code, wx);
        return code;
    }

    Map<String, Object> weChat(String name, Map<String, String> p) {
        if (name.equals("oauth2/access_token")) {
            Wx wx = wxCodes.remove(String.valueOf(p.get("code")));
            // Only code and grant_type are checked here. WeChat's real endpoint also requires and
            // validates the appid and secret parameters, which this stub ignores. A code here also
            // stays usable until exchanged, whereas WeChat's codes expire after a few minutes. As
            // with WeChat, a code works once, since the first exchange removes it.
            if (wx == null || !"authorization_code".equals(p.get("grant_type"))) {
                return map("errcode", 40029, "errmsg", "invalid code");
            }
            wx.accessToken = hex(24);
            return map("access_token", wx.accessToken, "expires_in", 7200, "refresh_token", hex(24),
                    "openid", wx.openId, "scope", "snsapi_userinfo", "unionid", wx.unionId);
        }
        if (name.equals("userinfo")) {
            for (Wx wx : wxUsers.values()) {
                // An access token here stays valid until the next exchange for the same WeChat
                // user replaces it. Unlike WeChat's tokens, it does not expire after the
                // expires_in seconds it reports.
                if (wx.accessToken != null && wx.accessToken.equals(p.get("access_token")) && wx.openId.equals(p.get("openid"))) {
                    return map("openid", wx.openId, "nickname", wx.nick, "sex", 0, "province", "", "city", "",
                            "country", "", "headimgurl", "", "privilege", list(), "unionid", wx.unionId);
                }
            }
            return map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
        }
        return null;
    }

    // ---- test hooks ----------------------------------------------------------------------------

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized String clientLogin(String clientId) {
        String[] c = clientLogins.get(clientId);
        return c == null ? null : c[0];
    }

    synchronized void setPcAddress(String ip, int port) {
        pcIp = ip;
        pcPort = port;
    }

    synchronized void follow(String phone, String followed) {
        User u = users.get(phone);
        User f = users.get(followed);
        if (u == null || f == null || u == f) {
            throw new IllegalArgumentException("no such users");
        }
        u.follows.add(f.id);
    }

    synchronized String addUserNotice(String phone, String title, String text) {
        return addNotice(users.get(phone).id, null, title, text, 1);
    }

    synchronized String addNotice(String userId, String senderId, String title, String text, int type) {
        Notice n = new Notice();
        n.id = next();
        n.userId = userId;
        n.senderId = senderId;
        n.title = title;
        n.text = text;
        n.type = type;
        n.time = System.currentTimeMillis();
        notices.add(n);
        return n.id;
    }

    synchronized String addCourseware(String phone, String name, Path file, String... tags) throws IOException {
        User u = users.get(phone);
        if (u == null) {
            throw new IllegalArgumentException("not registered: " + phone);
        }
        Cw c = childNamed(u, "", name, false);
        if (c == null) {
            c = newCw(u, "", name, false);
            c.key = "courseware/" + u.id + "/" + c.id + ".ubc";
            for (int i = 0; i < tags.length && i < 4; i++) {
                c.tags[i] = tags[i];
            }
        }
        Path to = stub.object(c.key);
        Files.createDirectories(to.getParent());
        Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
        c.updated = System.currentTimeMillis();
        return c.id;
    }

    /** Objects PUT to a courseware key move its timestamp on; .ubc files under inbox/<phone>/ are taken in. */
    void objectPut(String key) throws IOException {
        for (Cw c : cws.values()) {
            if (c.key.equals(key)) {
                c.updated = System.currentTimeMillis();
            }
        }
        String[] parts = key.split("/");
        if (parts.length == 3 && parts[0].equals("inbox") && users.containsKey(parts[1])) {
            importInbox(users.get(parts[1]));
        }
    }

    void objectGot(String key) {
        cws.values().stream().filter(c -> c.key.equals(key)).forEach(c -> c.downloads++);
    }

    private void importInbox(User u) throws IOException {
        Path inbox = stub.objects.resolve("inbox").resolve(u.phone);
        if (!Files.isDirectory(inbox)) {
            return;
        }
        try (Stream<Path> files = Files.list(inbox)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".ubc")).collect(Collectors.toList())) {
                String n = f.getFileName().toString();
                addCourseware(u.phone, n.substring(0, n.length() - 4), f);
                Files.delete(f);
            }
        }
    }

    // ---- users, codes, tokens ------------------------------------------------------------------

    private boolean codeOk(String phone, String code) {
        return code != null && code.trim().equals(codes.get(phone));
    }

    private String login(User u) {
        String token = hex(24);
        tokens.put(token, u);
        u.lastLogin = System.currentTimeMillis();
        return token;
    }

    private Map<String, Object> userJson(User u) {
        return map("id", u.id, "UserName", u.name, "UserNick", u.nick, "UserPhone", u.phone, "UserPhoto", u.photo,
                "UserPwd", "", "UserType", 0, "UserOpenid", u.openId, "UserUnionid", u.unionId,
                "Segment", u.segment, "Subject", u.subject, "SchoolID", "", "SchoolName", "",
                "RegistDate", date(u.registered), "LastLoginDate", date(u.lastLogin));
    }

    /** The six counters of PersonalDateNumberBean / PersonalCourseWareBean, as strings, put into m. */
    private Map<String, Object> counts(User u, Map<String, Object> m) {
        long followMe = users.values().stream().filter(o -> o.follows.contains(u.id)).count();
        m.put("CourseWareNumber", String.valueOf(cws.values().stream().filter(c -> c.owner.equals(u.id) && !c.folder && alive(c)).count()));
        m.put("CollectNumber", String.valueOf(u.collects.stream().filter(id -> cws.containsKey(id) && alive(cws.get(id))).count()));
        m.put("ShareNumber", String.valueOf(cws.values().stream().filter(c -> c.owner.equals(u.id) && shared(c)).count()));
        m.put("PublicShareNumber", String.valueOf(cws.values().stream().filter(c -> c.owner.equals(u.id) && shared(c) && !c.share.encrypted).count()));
        m.put("FllowNumber", String.valueOf(u.follows.size()));
        m.put("FllowMeNumber", String.valueOf(followMe));
        return m;
    }

    // ---- notices -------------------------------------------------------------------------------

    /** System notices (public) or the user's own (follow) notices, newest first. */
    private List<Object> noticeList(User u, boolean system) {
        List<Object> out = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (system ? n.userId == null : u != null && u.id.equals(n.userId)) {
                User from = n.senderId == null ? null : byId(n.senderId);
                boolean read = u != null && u.readNotices.contains(n.id);
                out.add(map("id", n.id, "NoticeTitle", n.title, "NoticeDescript", n.text, "NoticeTime", date(n.time),
                        "UserID", n.senderId == null ? "" : n.senderId, "UserHeaderurl", from == null ? "" : from.photo,
                        "ContentType", n.type, "IsPublic", system ? 1 : 0, "NoticeState", read ? 1 : 0, "NoticeStatus", system ? 1 : n.type));
            }
        }
        return out;
    }

    // ---- courseware ----------------------------------------------------------------------------

    private Cw newCw(User u, String parent, String name, boolean folder) {
        Cw c = new Cw();
        c.id = next();
        c.owner = u.id;
        c.parent = parent;
        c.name = name;
        c.folder = folder;
        c.updated = System.currentTimeMillis();
        c.tags = new String[]{u.segmentId, u.subjectId, "", ""};
        cws.put(c.id, c);
        return c;
    }

    private boolean alive(Cw c) {
        return !c.deleted && (c.parent.isEmpty() || cws.containsKey(c.parent) && alive(cws.get(c.parent)));
    }

    private boolean hasDeletedAncestor(Cw c) {
        return !c.parent.isEmpty() && cws.containsKey(c.parent) && !alive(cws.get(c.parent));
    }

    private boolean shared(Cw c) {
        return c.share != null && alive(c) && (c.share.end == 0 || System.currentTimeMillis() < c.share.end);
    }

    /** The owner sees his living items; others see items shared (or under a shared folder). */
    private boolean visible(Cw c, User u) {
        if (!alive(c) || u != null && c.owner.equals(u.id)) {
            return alive(c);
        }
        for (Cw x = c; x != null; x = cws.get(x.parent)) {
            if (shared(x)) {
                return true;
            }
        }
        return false;
    }

    private Cw own(String id, User u) {
        Cw c = id == null ? null : cws.get(id.trim());
        return c != null && c.owner.equals(u.id) ? c : null;
    }

    private boolean ownFolder(String id, User u) {
        Cw c = own(id, u);
        return c != null && c.folder && alive(c);
    }

    private Cw childNamed(User u, String parent, String name, boolean folder) {
        return cws.values().stream().filter(c -> c.owner.equals(u.id) && c.parent.equals(parent) && c.folder == folder
                && c.name.equals(name) && alive(c)).findFirst().orElse(null);
    }

    private List<Cw> ids(String commaList) {
        List<Cw> out = new ArrayList<>();
        for (String id : String.valueOf(commaList).split(",")) {
            Cw c = cws.get(id.trim());
            if (c == null) {
                return new ArrayList<>();
            }
            out.add(c);
        }
        return out;
    }

    /** Applies op to each of the user's listed items, all of which must pass check. */
    private Map<String, Object> each(User u, String commaList, Predicate<Cw> check, java.util.function.Consumer<Cw> op, String done) {
        List<Cw> list = ids(commaList);
        if (list.isEmpty() || list.stream().anyMatch(c -> !c.owner.equals(u.id) || !check.test(c))) {
            return fail("No such courseware");
        }
        list.forEach(op);
        return ok(done);
    }

    private Map<String, Object> move(User u, String parentId, String commaList) {
        String parent = root(parentId);
        if (!parent.isEmpty() && !ownFolder(parent, u)) {
            return fail("No such folder");
        }
        for (Cw c : ids(commaList)) {
            for (Cw x = cws.get(parent); x != null; x = cws.get(x.parent)) {
                if (x == c) {
                    return fail("Cannot move a folder into itself");
                }
            }
        }
        return each(u, commaList, this::alive, c -> {
            c.parent = parent;
            c.updated = System.currentTimeMillis();
        }, "moved");
    }

    /** Removes an item for good, with everything under it and its stored file. */
    private void purge(Cw c) {
        for (Cw child : new ArrayList<>(cws.values())) {
            if (child.parent.equals(c.id)) {
                purge(child);
            }
        }
        cws.remove(c.id);
        users.values().forEach(u -> u.collects.remove(c.id));
        if (!c.key.isEmpty() && cws.values().stream().noneMatch(o -> o.key.equals(c.key))) {
            try {
                Files.deleteIfExists(stub.object(c.key));
            } catch (IOException ignored) {
                // the record is gone; a stale file does no harm
            }
        }
    }

    /** Copies an item (a folder with what is under it) into the user's folder parent. */
    private void copy(Cw c, User u, String parent) throws IOException {
        Cw n = newCw(u, parent, c.name, c.folder);
        n.tags = c.tags.clone();
        if (!c.folder) {
            n.key = "courseware/" + u.id + "/" + n.id + ".ubc";
            Path to = stub.object(n.key);
            Files.createDirectories(to.getParent());
            Files.copy(stub.object(c.key), to, StandardCopyOption.REPLACE_EXISTING);
        }
        for (Cw child : new ArrayList<>(cws.values())) {
            if (child.parent.equals(c.id) && alive(child)) {
                copy(child, u, n.id);
            }
        }
    }

    private Map<String, Object> share(User u, Map<String, String> p) {
        Cw c = own(p.get("courseid"), u);
        int saveType = parseInt(p.get("savetype"), 3);
        boolean encrypted = parseInt(p.get("isEncryption"), 0) == 1;
        if (c == null || !alive(c)) {
            return fail("No such courseware");
        }
        if (encrypted && blank(p.get("sharepwd"))) {
            return fail("Extraction code is empty");
        }
        boolean wasShared = shared(c);
        Share s = new Share();
        s.id = next();
        s.shortCode = hex(4);
        s.pwd = encrypted ? p.get("sharepwd").trim() : "";
        s.encrypted = encrypted;
        s.saveType = saveType;
        s.time = System.currentTimeMillis();
        long[] days = {1, 7, 30};
        s.end = saveType >= 0 && saveType < 3 ? s.time + days[saveType] * 86_400_000L : 0;
        c.share = s;
        if (!wasShared && !encrypted) {
            for (User f : users.values()) {
                if (f.follows.contains(u.id)) {
                    addNotice(f.id, u.id, "New share", u.name + " shared " + c.name, 0);
                }
            }
        }
        String link = stub.baseUrl() + "/s/" + s.shortCode;
        String[] typeNames = {"1 day", "7 days", "30 days", "forever"};
        return ok(map("id", s.id, "CourseID", c.id, "UserID", u.id, "ShareCode", s.pwd, "ShortCode", s.shortCode,
                "ShortCodeLink", link, "ShareLink", link, "FileSharelink", link,
                "ShareTime", date(s.time), "ShareEndtime", s.end == 0 ? "" : date(s.end),
                "ShareTypename", typeNames[saveType >= 0 && saveType < 3 ? saveType : 3], "IsEncryption", encrypted ? 1 : 0));
    }

    /**
     * The question-bank web page (QuestionBank[My]?token=&knowId=&knowTitle=) for a logged-in user, or null:
     * the section's title in the nav bar the app reads back, whose bank it is, and the exit bridge.
     */
    String questionBankPage(boolean mine, Map<String, String> p) {
        User u = tokens.get(p.getOrDefault("token", ""));
        if (u == null) {
            return null;
        }
        String title = p.getOrDefault("knowTitle", "").replace("&", "&amp;").replace("<", "&lt;");
        String owner = (mine ? u.name + "'s" : "Common") + " questions of " + p.getOrDefault("knowId", "");
        return "<html><head><title>" + title + "</title></head><body>"
                + "<div class=\"van-nav-bar__title van-ellipsis\">" + title + "</div>"
                + "<p>" + owner.replace("&", "&amp;").replace("<", "&lt;") + "</p>"
                + "<button onclick=\"IPrimaWebView.CallClientPhoneDeivceToExitQuestionBank()\">Exit</button></body></html>";
    }

    /** The share link: a file's stored object key, or a reply (folder contents or refusal). */
    Object[] openShare(String shortCode, String pwd) {
        for (Cw c : cws.values()) {
            if (c.share != null && c.share.shortCode.equals(shortCode) && shared(c)) {
                if (c.share.encrypted && !c.share.pwd.equals(pwd)) {
                    return new Object[]{fail("Wrong extraction code")};
                }
                if (!c.folder) {
                    c.downloads++;
                    return new Object[]{c.key};
                }
                return new Object[]{ok(cws.values().stream().filter(x -> x.parent.equals(c.id) && alive(x))
                        .map(x -> cwJson(x, null)).collect(Collectors.toList()))};
            }
        }
        return new Object[]{fail("Share not found or expired")};
    }

    /** GetPersonalCourseWareFloder: a folder's items (isPublic: the user's shares instead). */
    private Map<String, Object> folderList(User u, Map<String, String> p) {
        boolean onlyFolders = "true".equals(p.get("isOnlyFloder"));
        if ("true".equals(p.get("isPublic"))) {
            return ok(counts(u, page(find(c -> c.owner.equals(u.id) && shared(c) && (!onlyFolders || c.folder), p), u, p)));
        }
        String parent = root(p.get("courseid"));
        if (!parent.isEmpty() && !ownFolder(parent, u)) {
            return fail("No such folder");
        }
        return ok(counts(u, page(find(c -> c.owner.equals(u.id) && c.parent.equals(parent) && alive(c)
                && (!onlyFolders || c.folder), p), u, p)));
    }

    /** GetCourseWareListByCondition: everyone's public shares, filtered; querytype 0 = hot, 1 = newest. */
    private Map<String, Object> market(Map<String, String> p) {
        User viewer = byId(p.get("uUserid"));
        String[] filters = {p.get("segmentId"), p.get("subJectId"), p.get("materiaId"), p.get("publishersId")};
        List<Cw> found = find(c -> {
            if (!shared(c) || c.share.encrypted) {
                return false;
            }
            for (int i = 0; i < 4; i++) {
                if (!blank(filters[i]) && !filters[i].equals(c.tags[i])) {
                    return false;
                }
            }
            return true;
        }, p);
        if (!"1".equals(p.get("querytype"))) {
            found.sort(Comparator.comparingLong((Cw c) -> -(c.downloads + 10L * collectors(c))).thenComparingLong(c -> -c.updated));
        }
        Map<String, Object> m = viewer == null ? new LinkedHashMap<>() : counts(viewer, new LinkedHashMap<>());
        for (String k : new String[]{"PublicShareNumber", "ShareNumber", "FllowNumber", "FllowMeNumber", "CollectNumber", "CourseWareNumber"}) {
            m.put(k, parseInt((String) m.get(k), 0));
        }
        m.put("TotalCourseNumber", found.size());
        m.put("Coursewares", page(found, viewer, p).get("Coursewares"));
        return ok(m);
    }

    /** Items passing test whose name holds the keyword; folders first, then by name or newest first. */
    private List<Cw> find(Predicate<Cw> test, Map<String, String> p) {
        String key = p.getOrDefault("keyword", "").trim().toLowerCase();
        boolean byName = "true".equals(p.get("isOrderName"));
        return cws.values().stream().filter(test).filter(c -> c.name.toLowerCase().contains(key))
                .sorted(Comparator.comparing((Cw c) -> !c.folder).thenComparing(byName
                        ? Comparator.comparing((Cw c) -> c.name) : Comparator.comparingLong((Cw c) -> -c.updated)))
                .collect(Collectors.toList());
    }

    /** One page (pageindex from 1) as {Coursewares: [...]}. */
    private Map<String, Object> page(List<Cw> all, User viewer, Map<String, String> p) {
        int size = parseInt(p.get("pagesize"), 0);
        int index = Math.max(1, parseInt(p.get("pageindex"), 1));
        List<Cw> part = size <= 0 ? all : all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Coursewares", part.stream().map(c -> cwJson(c, viewer)).collect(Collectors.toList()));
        return m;
    }

    private Map<String, Object> cwJson(Cw c, User viewer) {
        User owner = byId(c.owner);
        return map("id", c.id, "CoursewareName", c.name, "CoursewareUrl", c.key, "CoursewareSnapurl", "",
                "CoursewareType", c.folder ? 2 : 0, "CoursewareUpdate", date(c.updated), "CoursewareUserID", c.owner,
                "CoursewareUserName", owner == null ? "" : owner.name, "CoursewareUserPhoto", owner == null ? "" : owner.photo,
                "CoursewareCollectNum", collectors(c), "CoursewareDownNum", c.downloads,
                "IsCollect", viewer != null && viewer.collects.contains(c.id) ? 1 : 0,
                "ChildFloderNum", c.folder ? cws.values().stream().filter(x -> x.parent.equals(c.id) && alive(x)).count() : 0);
    }

    private long collectors(Cw c) {
        return users.values().stream().filter(u -> u.collects.contains(c.id)).count();
    }

    // ---- small helpers -------------------------------------------------------------------------

    private User byId(String id) {
        return id == null ? null : users.values().stream().filter(u -> u.id.equals(id.trim())).findFirst().orElse(null);
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String root(String id) {
        return id == null || id.trim().isEmpty() || id.trim().equals("0") ? "" : id.trim();
    }

    private static String first(Map<String, String> p, String a, String b) {
        return p.containsKey(a) ? p.get(a) : p.get(b);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String date(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
