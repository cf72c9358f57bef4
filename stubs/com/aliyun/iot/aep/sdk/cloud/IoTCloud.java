/*
 * Stand-in for the Aliyun IoT cloud (living-link platform + OpenAccount). Not the vendor's code: one in-memory
 * cloud that every stand-in SDK class (API client, login, credentials, channel, provisioning, panel device)
 * answers from. It holds accounts, the phone's session, homes, devices, bindings with an owner flag, share QR keys,
 * scenes and third-party (Taobao) links. Tests drive it through get(), reset() and the device-side methods
 * (joinWifi, subDeviceJoin, setStatus, reportProperties, reportEvent, expireSession).
 */
package com.aliyun.iot.aep.sdk.cloud;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class IoTCloud {

    /** A refused request: an error code and a message in the client's language. */
    public static class CloudException extends Exception {
        public final int code;

        public CloudException(int code, String en, String zh) {
            super(isZh() ? zh : en);
            this.code = code;
        }
    }

    public static final int PARAM = 460, AUTH = 401, NO_PATH = 404, NO_DEVICE = 6205, NOT_BOUND = 6206,
            NOT_OWNER = 6207, BOUND = 6208, BAD_TOKEN = 6209, OFFLINE = 9201, NO_HOME = 6210, NO_SCENE = 6211,
            BAD_KEY = 6212, ACCOUNT = 6213;

    public static class Account {
        public String identityId, loginId, password, nickName, phone, email;
        public long created;
        public String taobaoLinkId = "";
    }

    public static class Device {
        public String iotId, productKey, deviceName, nickName, ssid, token, gatewayIotId;
        public int status;
        public long statusTime, created;
        /** identifier -> {"value":..., "time":...} */
        public final LinkedHashMap<String, JSONObject> properties = new LinkedHashMap<>();
        /** services invoked on the device, in order: {"identifier":..., "args":{...}} */
        public final List<JSONObject> serviceCalls = new ArrayList<>();
    }

    public static class Binding {
        public String iotId, identityId, homeId;
        public int owned;
        public long gmtModified;
    }

    public static class Home {
        public String homeId, name, ownerId;
        public long created;
    }

    private static IoTCloud instance = new IoTCloud();
    private static String language;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Binding> bindings = new ArrayList<>();
    public final Map<String, Home> homes = new LinkedHashMap<>();
    public final Map<String, String> currentHome = new LinkedHashMap<>();
    public final Map<String, String> productNames = new LinkedHashMap<>();
    public final Map<String, JSONObject> shareKeys = new LinkedHashMap<>();
    public final Map<String, JSONObject> scenes = new LinkedHashMap<>();
    public final Map<String, String> iotTokens = new LinkedHashMap<>();
    public final Map<String, Long> permits = new LinkedHashMap<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    private Account session;
    private String sessionId;

    public static synchronized IoTCloud get() {
        return instance;
    }

    /** Forgets everything: a fresh, empty cloud (for tests); the phone's channel no longer has an account bound. */
    public static synchronized void reset() {
        instance = new IoTCloud();
        MobileChannel.getInstance().unBindAccount(null);
    }

    public static void setLanguage(String lang) {
        language = lang;
    }

    static boolean isZh() {
        String l = language != null ? language : Locale.getDefault().getLanguage();
        return l.toLowerCase(Locale.ROOT).startsWith("zh");
    }

    private String newId(String prefix, int length) {
        String s = prefix + UUID.randomUUID().toString().replace("-", "");
        return s.substring(0, length);
    }

    // ---- accounts and session ----

    public synchronized Account register(String loginId, String password) throws CloudException {
        loginId = loginId == null ? "" : loginId.trim();
        boolean email = loginId.contains("@");
        if (email ? !loginId.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !loginId.matches("\\+?[0-9]{5,15}")) {
            throw new CloudException(ACCOUNT, "Enter a valid phone number or email", "请输入正确的手机号或邮箱");
        }
        checkPassword(password);
        if (accounts.containsKey(loginId)) {
            throw new CloudException(ACCOUNT, "This account is already registered", "该账号已注册");
        }
        Account a = new Account();
        a.identityId = newId("50", 24);
        a.loginId = loginId;
        a.password = password;
        a.created = System.currentTimeMillis();
        if (email) a.email = loginId; else a.phone = loginId;
        accounts.put(loginId, a);
        return a;
    }

    private static void checkPassword(String password) throws CloudException {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new CloudException(ACCOUNT, "The password must have 6 to 20 characters", "密码须为6到20位");
        }
    }

    public synchronized Account login(String loginId, String password) throws CloudException {
        Account a = accounts.get(loginId == null ? "" : loginId.trim());
        if (a == null) throw new CloudException(ACCOUNT, "This account does not exist", "账号不存在");
        if (!a.password.equals(password)) {
            throw new CloudException(ACCOUNT, "Wrong account or password", "账号或密码错误");
        }
        session = a;
        sessionId = newId("s", 32);
        return a;
    }

    public synchronized void resetPassword(String loginId, String password) throws CloudException {
        Account a = accounts.get(loginId == null ? "" : loginId.trim());
        if (a == null) throw new CloudException(ACCOUNT, "This account does not exist", "账号不存在");
        checkPassword(password);
        a.password = password;
    }

    public synchronized Account session() {
        return session;
    }

    public synchronized String sessionId() {
        return sessionId;
    }

    /** Ends the session; returns whether one was open. */
    public synchronized boolean logout() {
        boolean was = session != null;
        if (session != null) iotTokens.values().remove(session.identityId);
        session = null;
        sessionId = null;
        return was;
    }

    /** The cloud ends the session on its side (e.g. the IoT token expired): holders of a token are told. */
    public void expireSession() {
        synchronized (this) {
            iotTokens.clear();
        }
        com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl.notifyTokenInvalid();
    }

    public synchronized String issueIotToken() throws CloudException {
        Account a = requireSession();
        String token = newId("t", 32);
        iotTokens.put(token, a.identityId);
        return token;
    }

    public synchronized String identityOfToken(String token) {
        return token == null ? null : iotTokens.get(token);
    }

    private Account requireSession() throws CloudException {
        if (session == null) throw new CloudException(AUTH, "Please log in first", "请先登录");
        return session;
    }

    // ---- devices, as the device side sees them ----

    public synchronized void defineProduct(String productKey, String name) {
        productNames.put(productKey, name);
    }

    /** A device of the product is powered on and joins the Wi-Fi: the cloud creates it, online, with a bind token. */
    public synchronized Device joinWifi(String productKey, String ssid) {
        Device d = new Device();
        d.iotId = newId("", 20);
        d.productKey = productKey;
        d.deviceName = newId("dn", 12);
        d.ssid = ssid;
        d.status = 1;
        d.statusTime = d.created = System.currentTimeMillis();
        d.token = newId("", 32);
        devices.put(d.iotId, d);
        return d;
    }

    public synchronized Device findDevice(String productKey, String deviceName) {
        for (Device d : devices.values()) {
            if (d.productKey.equals(productKey) && d.deviceName.equals(deviceName)) return d;
        }
        return null;
    }

    /** Devices on the phone's network that nobody has bound yet; each gets a bind token. */
    public synchronized List<Device> unboundOnline() {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.status == 1 && owner(d.iotId) == null) {
                if (d.token == null) d.token = newId("", 32);
                out.add(d);
            }
        }
        return out;
    }

    /** A sub-device of the product joins the gateway; only while the gateway permits joining. */
    public Device subDeviceJoin(String gatewayIotId, String productKey) {
        Device d;
        synchronized (this) {
            Long until = permits.get(gatewayIotId);
            Device gw = devices.get(gatewayIotId);
            if (gw == null || until == null || until < System.currentTimeMillis()) return null;
            d = joinWifi(productKey, gw.ssid);
            d.gatewayIotId = gatewayIotId;
            d.token = null;
        }
        Device gw = devices.get(gatewayIotId);
        JSONObject push = new JSONObject();
        put(push, "subIotId", d.iotId);
        put(push, "subProductKey", d.productKey);
        put(push, "subDeviceName", d.deviceName);
        put(push, "newGwIotId", gw.iotId);
        put(push, "newGwProductKey", gw.productKey);
        put(push, "newGwDeviceName", gw.deviceName);
        put(push, "status", 0);
        push(gw.iotId, "/thing/topo/add/status", push);
        return d;
    }

    public void setStatus(String iotId, int status) {
        Device d;
        synchronized (this) {
            d = devices.get(iotId);
            if (d == null) return;
            d.status = status;
            d.statusTime = System.currentTimeMillis();
        }
        JSONObject st = new JSONObject();
        put(st, "value", status);
        put(st, "time", d.statusTime);
        JSONObject push = thing(d);
        put(push, "status", st);
        put(push, "nodeType", d.gatewayIotId == null ? "DEVICE" : "SUB_DEVICE");
        put(push, "categoryId", 0);
        put(push, "ip", "");
        put(push, "netType", d.gatewayIotId == null ? "NET_WIFI" : "NET_OTHER");
        put(push, "aliyunCommodityCode", "iothub_senior");
        push(iotId, "/thing/status", push);
    }

    /** The device reports property values: they are stored and pushed as /thing/properties. */
    public void reportProperties(String iotId, Map<String, ?> values) {
        Device d;
        JSONObject items = new JSONObject();
        synchronized (this) {
            d = devices.get(iotId);
            if (d == null) return;
            long now = System.currentTimeMillis();
            for (Map.Entry<String, ?> e : values.entrySet()) {
                JSONObject v = new JSONObject();
                put(v, "value", JSONObject.wrap(e.getValue()));
                put(v, "time", now);
                d.properties.put(e.getKey(), v);
                put(items, e.getKey(), v);
            }
        }
        JSONObject push = thing(d);
        put(push, "items", items);
        put(push, "gmtCreate", System.currentTimeMillis());
        push(iotId, "/thing/properties", push);
    }

    /** The device reports an event: pushed as /thing/events. */
    public void reportEvent(String iotId, String identifier, Map<String, ?> value) {
        Device d;
        synchronized (this) {
            d = devices.get(iotId);
        }
        if (d == null) return;
        long now = System.currentTimeMillis();
        JSONObject push = thing(d);
        put(push, "identifier", identifier);
        put(push, "name", identifier);
        put(push, "type", "info");
        put(push, "value", value == null ? JSONObject.NULL : new JSONObject(value));
        put(push, "time", now);
        put(push, "gmtCreate", now);
        put(push, "groupIdList", new JSONArray());
        put(push, "groupId", "");
        put(push, "batchId", newId("b", 16));
        push(iotId, "/thing/events", push);
    }

    private JSONObject thing(Device d) {
        JSONObject o = new JSONObject();
        put(o, "iotId", d.iotId);
        put(o, "productKey", d.productKey);
        put(o, "deviceName", d.deviceName);
        put(o, "thingType", "DEVICE");
        put(o, "tenantId", "tenant");
        return o;
    }

    private void push(String iotId, String topic, JSONObject payload) {
        List<String> to = new ArrayList<>();
        synchronized (this) {
            for (Binding b : bindings) if (b.iotId.equals(iotId)) to.add(b.identityId);
        }
        MobileChannel.getInstance().deliver(to, iotId, topic, payload.toString());
    }

    // ---- bindings ----

    private Binding binding(String iotId, String identityId) {
        for (Binding b : bindings) {
            if (b.iotId.equals(iotId) && b.identityId.equals(identityId)) return b;
        }
        return null;
    }

    private Binding owner(String iotId) {
        for (Binding b : bindings) if (b.iotId.equals(iotId) && b.owned == 1) return b;
        return null;
    }

    private Device device(String iotId) throws CloudException {
        Device d = iotId == null ? null : devices.get(iotId);
        if (d == null) throw new CloudException(NO_DEVICE, "Device not found: " + iotId, "设备不存在：" + iotId);
        return d;
    }

    /** The signed-in account's binding of the device, or an error. */
    public synchronized Binding boundDevice(String iotId) throws CloudException {
        Account a = requireSession();
        device(iotId);
        Binding b = binding(iotId, a.identityId);
        if (b == null) throw new CloudException(NOT_BOUND, "The device is not bound to this account", "该设备未绑定到此账号");
        return b;
    }

    private Binding ownedDevice(String iotId) throws CloudException {
        Binding b = boundDevice(iotId);
        if (b.owned != 1) throw new CloudException(NOT_OWNER, "Only the device's owner may do this", "只有设备管理员可以操作");
        return b;
    }

    private Binding bind(Account a, Device d, String homeId, int owned) {
        Binding b = binding(d.iotId, a.identityId);
        if (b == null) {
            b = new Binding();
            b.iotId = d.iotId;
            b.identityId = a.identityId;
            bindings.add(b);
        }
        b.homeId = homeId;
        b.owned = owned;
        b.gmtModified = System.currentTimeMillis();
        return b;
    }

    private Device bindAsOwner(JSONObject p, boolean sub) throws CloudException {
        Account a = requireSession();
        Home h = home(str(p, "homeId"), a);
        Device d = findDevice(str(p, "productKey"), str(p, "deviceName"));
        if (d == null) {
            throw new CloudException(NO_DEVICE, "Device not found: " + p.optString("deviceName"), "设备不存在：" + p.optString("deviceName"));
        }
        if (sub) {
            Binding gw = d.gatewayIotId == null ? null : binding(d.gatewayIotId, a.identityId);
            if (gw == null) throw new CloudException(NOT_BOUND, "The device has not joined your gateway", "设备未加入您的网关");
        }
        Binding o = owner(d.iotId);
        if (o != null && !o.identityId.equals(a.identityId)) {
            throw new CloudException(BOUND, "The device is bound to another account", "设备已被其他账号绑定");
        }
        bind(a, d, h.homeId, 1);
        return d;
    }

    private Home home(String homeId, Account a) throws CloudException {
        Home h = homeId == null ? null : homes.get(homeId);
        if (h == null || !h.ownerId.equals(a.identityId)) {
            throw new CloudException(NO_HOME, "Home not found: " + homeId, "家庭不存在：" + homeId);
        }
        return h;
    }

    private JSONObject devDTO(Device d, Binding b) {
        JSONObject o = new JSONObject();
        put(o, "iotId", d.iotId);
        put(o, "productKey", d.productKey);
        put(o, "deviceName", d.deviceName);
        put(o, "nickName", d.nickName);
        put(o, "productName", productNames.containsKey(d.productKey) ? productNames.get(d.productKey) : d.productKey);
        put(o, "status", d.status);
        put(o, "owned", b.owned);
        put(o, "identityId", b.identityId);
        Account a = accountById(b.identityId);
        put(o, "identityAlias", a == null ? null : a.nickName != null ? a.nickName : a.loginId);
        put(o, "gmtModified", b.gmtModified);
        put(o, "nodeType", d.gatewayIotId == null ? "DEVICE" : "SUB_DEVICE");
        return o;
    }

    private Account accountById(String identityId) {
        for (Account a : accounts.values()) if (a.identityId.equals(identityId)) return a;
        return null;
    }

    // ---- the API gateway ----

    /** Answers one API request from the state; throws CloudException for a refused one. */
    public Object handle(String path, Map<String, ?> params) throws CloudException {
        JSONObject p;
        try {
            p = new JSONObject(JSON.toJSONString(params == null ? new LinkedHashMap<>() : params));
        } catch (JSONException e) {
            throw new CloudException(PARAM, "Bad parameters", "参数错误");
        }
        Object result;
        synchronized (this) {
            result = answer(path == null ? "" : path, p);
        }
        if (result instanceof Fired) {
            Fired f = (Fired) result;
            for (Map.Entry<String, Map<String, Object>> e : f.sets.entrySet()) reportProperties(e.getKey(), e.getValue());
            return f.sceneId;
        }
        return result;
    }

    private static class Fired {
        String sceneId;
        final LinkedHashMap<String, Map<String, Object>> sets = new LinkedHashMap<>();
    }

    /**
     * The platform's gateway authorises each call by the request's signature and identity token;
     * here the request's auth data is not seen at all, and every path is served for the one
     * session this process holds.
     */
    private Object answer(String path, JSONObject p) throws CloudException {
        switch (path) {
            case "/living/home/create": {
                Account a = requireSession();
                Home h = new Home();
                h.homeId = newId("", 24);
                h.name = str(p, "name");
                h.ownerId = a.identityId;
                h.created = System.currentTimeMillis();
                homes.put(h.homeId, h);
                return h.homeId;
            }
            case "/living/home/get": {
                Account a = requireSession();
                Home h = home(str(p, "homeId"), a);
                int count = 0, online = 0;
                for (Binding b : bindings) {
                    if (h.homeId.equals(b.homeId) && b.identityId.equals(a.identityId)) {
                        count++;
                        if (devices.get(b.iotId).status == 1) online++;
                    }
                }
                JSONObject o = homeJson(h, a);
                put(o, "roomCnt", 0);
                put(o, "deviceCnt", count);
                put(o, "deviceOnlineCnt", online);
                return wrap(list(o), p);
            }
            case "/living/home/query": {
                Account a = requireSession();
                JSONArray arr = new JSONArray();
                for (Home h : homes.values()) if (h.ownerId.equals(a.identityId)) arr.put(homeJson(h, a));
                return wrap(arr, p);
            }
            case "/living/home/current/update": {
                Account a = requireSession();
                currentHome.put(a.identityId, home(str(p, "homeId"), a).homeId);
                return null;
            }
            case "/living/home/element/query": {
                Account a = requireSession();
                Home h = home(str(p, "homeId"), a);
                JSONArray arr = new JSONArray();
                for (Binding b : bindings) {
                    if (h.homeId.equals(b.homeId) && b.identityId.equals(a.identityId)) {
                        arr.put(devDTO(devices.get(b.iotId), b));
                    }
                }
                return wrap(arr, p);
            }
            case "/awss/token/user/bind": {
                String token = str(p, "token");
                Account a = requireSession();
                Device d = findDevice(str(p, "productKey"), str(p, "deviceName"));
                if (d != null && (d.token == null || !d.token.equals(token))) {
                    throw new CloudException(BAD_TOKEN, "The bind token is invalid or used", "绑定令牌无效或已使用");
                }
                d = bindAsOwner(p, false);
                d.token = null;
                JSONObject o = new JSONObject();
                put(o, "iotId", d.iotId);
                return o;
            }
            case "/awss/subdevice/bind":
                return bindAsOwner(p, true).iotId;
            case "/awss/gprs/user/bind":
                return bindAsOwner(p, false).iotId;
            case "/awss/enrollee/list/get": {
                requireSession();
                JSONArray arr = new JSONArray();
                for (Device d : devices.values()) {
                    if (d.status == 1 && owner(d.iotId) == null) {
                        JSONObject o = new JSONObject();
                        put(o, "enrolleeIotId", d.iotId);
                        put(o, "enrolleeProductKey", d.productKey);
                        put(o, "enrolleeDeviceName", d.deviceName);
                        put(o, "enrolleeProductName", productNames.get(d.productKey));
                        put(o, "type", d.gatewayIotId == null ? 1 : 11);
                        put(o, "status", 0);
                        arr.put(o);
                    }
                }
                return wrap(arr, p);
            }
            case "/uc/listBindingByAccount": {
                Account a = requireSession();
                JSONArray arr = new JSONArray();
                for (Binding b : bindings) if (b.identityId.equals(a.identityId)) arr.put(devDTO(devices.get(b.iotId), b));
                return wrap(arr, p);
            }
            case "/uc/listBindingByDev": {
                Binding mine = ownedDevice(str(p, "iotId"));
                int owned = p.optInt("owned", 0);
                JSONArray arr = new JSONArray();
                for (Binding b : bindings) {
                    if (b.iotId.equals(mine.iotId) && b.owned == owned) arr.put(devDTO(devices.get(b.iotId), b));
                }
                return wrap(arr, p);
            }
            case "/uc/generateShareQrCode": {
                Account a = requireSession();
                JSONArray ids = arr(p, "iotIdList");
                if (ids.length() == 0) throw missing("iotIdList");
                for (int i = 0; i < ids.length(); i++) ownedDevice(ids.optString(i));
                JSONObject share = new JSONObject();
                put(share, "iotIdList", ids);
                put(share, "from", a.identityId);
                String key = newId("qr", 24);
                shareKeys.put(key, share);
                JSONObject o = new JSONObject();
                put(o, "qrKey", key);
                return o;
            }
            case "/uc/scanBindByShareQrCode": {
                Account a = requireSession();
                JSONObject share = shareKeys.get(str(p, "qrKey"));
                if (share == null) throw new CloudException(BAD_KEY, "The share code is invalid", "分享码无效");
                if (a.identityId.equals(share.optString("from"))) {
                    throw new CloudException(BAD_KEY, "You cannot accept your own share", "不能接受自己的分享");
                }
                JSONArray ids = share.optJSONArray("iotIdList");
                JSONArray bound = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    Device d = devices.get(ids.optString(i));
                    Binding o = d == null ? null : owner(d.iotId);
                    if (o == null || !o.identityId.equals(share.optString("from"))) continue;
                    Binding b = binding(d.iotId, a.identityId);
                    if (b == null) bind(a, d, currentHome.get(a.identityId), 0);
                    bound.put(d.iotId);
                }
                if (bound.length() == 0) throw new CloudException(BAD_KEY, "The shared devices are gone", "分享的设备已不存在");
                JSONObject o = new JSONObject();
                put(o, "iotIdList", bound);
                return o;
            }
            case "/uc/unbindByManager": {
                JSONArray ids = arr(p, "iotIdList");
                String target = str(p, "targetIdentityId");
                int removed = 0;
                for (int i = 0; i < ids.length(); i++) {
                    ownedDevice(ids.optString(i));
                    Binding b = binding(ids.optString(i), target);
                    if (b != null && b.owned == 0) {
                        bindings.remove(b);
                        removed++;
                    }
                }
                if (removed == 0) throw new CloudException(NOT_BOUND, "That user has no share of the device", "该用户没有此设备的分享");
                return null;
            }
            case "/uc/unbindAccountAndDev": {
                Binding b = boundDevice(str(p, "iotId"));
                if (b.owned == 1) {
                    for (Iterator<Binding> it = bindings.iterator(); it.hasNext(); ) {
                        if (it.next().iotId.equals(b.iotId)) it.remove();
                    }
                    devices.get(b.iotId).nickName = null;
                } else {
                    bindings.remove(b);
                }
                return null;
            }
            case "/uc/setDeviceNickName": {
                Binding b = boundDevice(str(p, "iotId"));
                devices.get(b.iotId).nickName = str(p, "nickName");
                return null;
            }
            case "/iotx/account/queryIdentityList": {
                requireSession();
                JSONArray ids = arr(obj(p, "request"), "identityIds");
                JSONArray arr = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    Account a = accountById(ids.optString(i));
                    if (a == null) continue;
                    JSONObject o = new JSONObject();
                    put(o, "identityId", a.identityId);
                    put(o, "loginId", a.loginId);
                    put(o, "loginSource", "OA");
                    put(o, "loginName", a.loginId);
                    put(o, "phone", a.phone);
                    put(o, "email", a.email);
                    put(o, "nickName", a.nickName);
                    put(o, "tenantId", "tenant");
                    arr.put(o);
                }
                if (arr.length() == 0) throw new CloudException(ACCOUNT, "No such account", "账号不存在");
                return arr;
            }
            case "/iotx/account/modifyAccount": {
                Account a = requireSession();
                JSONObject req = obj(p, "request");
                if (!a.identityId.equals(req.optString("identityId"))) {
                    throw new CloudException(AUTH, "You may only change your own account", "只能修改自己的账号");
                }
                JSONObject meta = obj(req, "accountMetaV2");
                if (meta.has("password")) {
                    checkPassword(meta.optString("password"));
                    a.password = meta.optString("password");
                }
                if (meta.has("nickName")) a.nickName = meta.optString("nickName");
                return null;
            }
            case "/account/taobao/bind": {
                Account a = requireSession();
                a.taobaoLinkId = "tb" + Integer.toHexString(str(p, "authCode").hashCode() & 0x7fffffff);
                return null;
            }
            case "/account/thirdparty/get": {
                Account a = requireSession();
                taobao(p);
                JSONObject o = new JSONObject();
                put(o, "accountType", "TAOBAO");
                put(o, "linkIndentityId", a.taobaoLinkId);
                return o;
            }
            case "/account/thirdparty/unbind": {
                Account a = requireSession();
                taobao(p);
                if (a.taobaoLinkId.isEmpty()) {
                    throw new CloudException(NOT_BOUND, "No Taobao account is linked", "未绑定淘宝账号");
                }
                a.taobaoLinkId = "";
                return null;
            }
            case "/feedback/add": {
                requireSession();
                if (str(p, "content").trim().isEmpty()) throw missing("content");
                feedback.add(p);
                return String.valueOf(feedback.size());
            }
            case "/thing/gateway/permit": {
                Binding b = boundDevice(str(p, "iotId"));
                Device gw = devices.get(b.iotId);
                if (!gw.productKey.equals(p.optString("productKey"))) {
                    throw new CloudException(PARAM, "productKey does not match the device", "productKey与设备不符");
                }
                if (gw.status != 1) throw new CloudException(OFFLINE, "The device is offline", "设备不在线");
                long until = System.currentTimeMillis() + p.optLong("time", 60) * 1000;
                permits.put(gw.iotId, until);
                JSONObject o = new JSONObject();
                put(o, "iotId", gw.iotId);
                put(o, "expireTime", until);
                return o;
            }
            default:
                return scene(path, p);
        }
    }

    private Object scene(String path, JSONObject p) throws CloudException {
        switch (path) {
            case "/scene/create":
            case "/scene/update": {
                Account a = requireSession();
                JSONObject s;
                if (path.equals("/scene/create")) {
                    s = new JSONObject();
                    put(s, "sceneId", newId("", 32));
                    put(s, "owner", a.identityId);
                } else {
                    s = sceneOf(a, p);
                }
                for (String k : new String[]{"groupId", "enable", "name", "icon", "iconColor", "description", "actions",
                        "mode", "caConditions", "sceneType"}) {
                    if (p.has(k)) put(s, k, p.opt(k));
                }
                if (s.optString("name").isEmpty()) throw missing("name");
                scenes.put(s.optString("sceneId"), s);
                return s.optString("sceneId");
            }
            case "/scene/list/all": {
                Account a = requireSession();
                JSONArray arr = new JSONArray();
                for (JSONObject s : scenes.values()) {
                    if (!a.identityId.equals(s.optString("owner"))) continue;
                    JSONObject o = new JSONObject();
                    for (String k : new String[]{"sceneId", "name", "icon", "iconColor", "description", "enable", "groupId"}) {
                        put(o, k.equals("sceneId") ? "id" : k, s.opt(k));
                    }
                    arr.put(o);
                }
                JSONObject o = page(arr.length(), p);
                put(o, "scenes", arr);
                return o;
            }
            case "/scene/info/get":
                return sceneOf(requireSession(), p);
            case "/scene/delete": {
                JSONObject s = sceneOf(requireSession(), p);
                scenes.remove(s.optString("sceneId"));
                return null;
            }
            case "/living/scene/switch": {
                JSONObject s = sceneOf(requireSession(), p);
                put(s, "enable", p.optBoolean("enable"));
                JSONObject o = new JSONObject();
                put(o, "sceneId", s.optString("sceneId"));
                put(o, "enable", s.optBoolean("enable"));
                return o;
            }
            // The platform runs every action of a fired scene; this stub applies only the actions
            // whose params name a property of a device bound to the caller, and it skips service
            // calls and any other kind of action.
            case "/scene/fire": {
                Account a = requireSession();
                JSONObject s = sceneOf(a, p);
                if (!s.optBoolean("enable", true)) throw new CloudException(NO_SCENE, "The scene is disabled", "场景已停用");
                Fired f = new Fired();
                f.sceneId = s.optString("sceneId");
                JSONArray actions = s.optJSONArray("actions");
                for (int i = 0; actions != null && i < actions.length(); i++) {
                    JSONObject params = actions.optJSONObject(i) == null ? null : actions.optJSONObject(i).optJSONObject("params");
                    if (params == null || !params.has("propertyName")) continue;
                    String iotId = params.optString("iotId");
                    if (binding(iotId, a.identityId) == null) continue;
                    Map<String, Object> set = f.sets.get(iotId);
                    if (set == null) f.sets.put(iotId, set = new LinkedHashMap<>());
                    set.put(params.optString("propertyName"), params.opt("propertyValue"));
                }
                return f;
            }
            case "/scene/thing/list": {
                Account a = requireSession();
                JSONArray arr = new JSONArray();
                for (Binding b : bindings) if (b.identityId.equals(a.identityId)) arr.put(devDTO(devices.get(b.iotId), b));
                return wrap(arr, p);
            }
            case "/iotid/scene/ability/list": {
                Device d = devices.get(boundDevice(str(p, "iotId")).iotId);
                JSONArray arr = new JSONArray();
                for (String id : d.properties.keySet()) {
                    JSONObject o = new JSONObject();
                    put(o, "identifier", id);
                    put(o, "name", id);
                    put(o, "categoryType", "PROPERTY");
                    arr.put(o);
                }
                return wrap(arr, p);
            }
            case "/iotid/scene/ability/tsl/list": {
                Device d = devices.get(boundDevice(str(p, "iotId")).iotId);
                JSONArray props = new JSONArray(), services = new JSONArray();
                for (Map.Entry<String, JSONObject> e : d.properties.entrySet()) {
                    Object v = e.getValue().opt("value");
                    JSONObject type = new JSONObject();
                    put(type, "type", v instanceof Boolean ? "bool" : v instanceof Integer || v instanceof Long ? "int"
                            : v instanceof Number ? "double" : "text");
                    JSONObject o = new JSONObject();
                    put(o, "identifier", e.getKey());
                    put(o, "name", e.getKey());
                    put(o, "dataType", type);
                    props.put(o);
                }
                for (JSONObject call : d.serviceCalls) {
                    JSONObject o = new JSONObject();
                    put(o, "identifier", call.optString("identifier"));
                    services.put(o);
                }
                JSONObject o = new JSONObject();
                put(o, "productKey", d.productKey);
                put(o, "properties", props);
                put(o, "services", services);
                put(o, "events", new JSONArray());
                return o;
            }
            default:
                throw new CloudException(NO_PATH, "Unknown API: " + path, "接口不存在：" + path);
        }
    }

    private JSONObject sceneOf(Account a, JSONObject p) throws CloudException {
        JSONObject s = scenes.get(str(p, "sceneId"));
        if (s == null || !a.identityId.equals(s.optString("owner"))) {
            throw new CloudException(NO_SCENE, "Scene not found: " + p.optString("sceneId"), "场景不存在：" + p.optString("sceneId"));
        }
        return s;
    }

    private static void taobao(JSONObject p) throws CloudException {
        if (!"TAOBAO".equals(str(p, "accountType"))) {
            throw new CloudException(PARAM, "Unsupported account type", "不支持的账号类型");
        }
    }

    private JSONObject homeJson(Home h, Account a) {
        JSONObject o = new JSONObject();
        put(o, "homeId", h.homeId);
        put(o, "name", h.name);
        put(o, "myRole", "ADMIN");
        put(o, "currentHome", h.homeId.equals(currentHome.get(a.identityId)));
        put(o, "createMillis", h.created);
        return o;
    }

    // ---- device control (the panel SDK) ----

    public synchronized JSONObject status(String iotId) throws CloudException {
        Device d = devices.get(boundDevice(iotId).iotId);
        JSONObject o = new JSONObject();
        put(o, "status", d.status);
        put(o, "time", d.statusTime);
        return o;
    }

    public synchronized JSONObject properties(String iotId) throws CloudException {
        Device d = devices.get(boundDevice(iotId).iotId);
        JSONObject o = new JSONObject();
        for (Map.Entry<String, JSONObject> e : d.properties.entrySet()) put(o, e.getKey(), e.getValue());
        return o;
    }

    /** The app sets properties: the online device takes them and reports them back. */
    public void setProperties(String iotId, JSONObject items) throws CloudException {
        Map<String, Object> values = new LinkedHashMap<>();
        synchronized (this) {
            online(iotId);
            for (Iterator<String> it = items.keys(); it.hasNext(); ) {
                String k = it.next();
                values.put(k, items.opt(k));
            }
        }
        reportProperties(iotId, values);
    }

    /** The app invokes a service: the online device records the call; arguments naming a property set it. */
    public void invokeService(String iotId, String identifier, JSONObject args) throws CloudException {
        Map<String, Object> values = new LinkedHashMap<>();
        synchronized (this) {
            Device d = online(iotId);
            if (identifier == null || identifier.isEmpty()) throw missing("identifier");
            JSONObject call = new JSONObject();
            put(call, "identifier", identifier);
            put(call, "args", args);
            d.serviceCalls.add(call);
            for (Iterator<String> it = args.keys(); it.hasNext(); ) {
                String k = it.next();
                if (d.properties.containsKey(k)) values.put(k, args.opt(k));
            }
        }
        if (!values.isEmpty()) reportProperties(iotId, values);
    }

    private Device online(String iotId) throws CloudException {
        Device d = devices.get(boundDevice(iotId).iotId);
        if (d.status != 1) throw new CloudException(OFFLINE, "The device is offline", "设备不在线");
        return d;
    }

    // ---- helpers ----

    /** Callbacks of the stand-in SDK are delivered on the main looper, as the real SDK delivers them. */
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    private static CloudException missing(String name) {
        return new CloudException(PARAM, "Missing parameter: " + name, "缺少参数：" + name);
    }

    private static String str(JSONObject p, String name) throws CloudException {
        if (p == null || p.isNull(name) || p.optString(name).isEmpty()) throw missing(name);
        return p.optString(name);
    }

    private static JSONArray arr(JSONObject p, String name) throws CloudException {
        JSONArray a = p == null ? null : p.optJSONArray(name);
        if (a == null) throw missing(name);
        return a;
    }

    private static JSONObject obj(JSONObject p, String name) throws CloudException {
        JSONObject o = p == null ? null : p.optJSONObject(name);
        if (o == null) throw missing(name);
        return o;
    }

    private static JSONArray list(JSONObject o) {
        JSONArray a = new JSONArray();
        a.put(o);
        return a;
    }

    private static JSONObject page(int total, JSONObject p) {
        JSONObject o = new JSONObject();
        put(o, "total", total);
        put(o, "pageNo", p.optInt("pageNo", p.optInt("pageNum", 1)));
        put(o, "pageSize", p.optInt("pageSize", total));
        return o;
    }

    /** One page of the rows, with the page fields, as {"data":[...]} */
    private static JSONObject wrap(JSONArray rows, JSONObject p) {
        int size = Math.max(1, p.optInt("pageSize", Math.max(1, rows.length())));
        int from = (Math.max(1, p.optInt("pageNo", p.optInt("pageNum", 1))) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.length() && i < from + size; i++) out.put(rows.opt(i));
        JSONObject o = page(rows.length(), p);
        put(o, "data", out);
        return o;
    }

    static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
