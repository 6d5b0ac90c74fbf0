/* Stand-in for the meeting client's native library amProtocolJni_2.2 (not served here): only the natives
 * the app calls. It connects to no address: it keeps one room in memory (the one named by the connect
 * parameters) and answers through the Java callbacks of NativeFuncs, as the library does:
 * connect -> CNTS_LoginInit (my user id) and CNTS_RoomList; log in to the room -> CNTS_RoomName and
 * CNTS_USERLIST; user controls and kick-out are echoed back as their status codes.
 * A login that is not anonymous chairs the room (user type 1, the others are type 2). Other participants
 * come from the system property meeting.native.users (comma-separated nicknames), sent in GBK unless the
 * connect parameters say serverutf8=1, as the app reads them.
 * Every call is appended to the file named by the system property meeting.native.log, if set. */
#include <iconv.h>
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) JNICALL Java_com_belrelor_android_Natives_NativeFuncs_##name

enum { CNTS_LoginInit = 2, CNTS_UserLogout = 4, CNTS_UserStatus = 5, CNTS_RoomList = 12,
       CNTS_VideoCast = 13, CNTS_USERLIST = 14, CNTS_RoomName = 16 };
enum { ST_LOGINCLS = 0x2, ST_VOICECAST = 0x4 };
#define MAX_USERS 16

static char g_log[512];
static char g_others[1024];
static char g_username[128], g_roomid[32], g_classpwd[128], g_roomname[128];
static int g_connected, g_inroom, g_msgid, g_mytype;
static int g_ids[MAX_USERS], g_status[MAX_USERS], g_count;
static char g_names[MAX_USERS][128];

static void prop(JNIEnv *env, const char *key, char *out, size_t size) {
    out[0] = 0;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (!sys) { (*env)->ExceptionClear(env); return; }
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring v = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, key));
    if (v) {
        const char *s = (*env)->GetStringUTFChars(env, v, NULL);
        snprintf(out, size, "%s", s);
        (*env)->ReleaseStringUTFChars(env, v, s);
    }
}

static void logf_(const char *fmt, ...) {
    if (!g_log[0]) return;
    FILE *f = fopen(g_log, "a");
    if (!f) return;
    va_list ap;
    va_start(ap, fmt);
    vfprintf(f, fmt, ap);
    va_end(ap);
    fputc('\n', f);
    fclose(f);
}

static void jstr(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (!s) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static int jbytes(JNIEnv *env, jbyteArray a, int len, char *out, size_t size) {
    out[0] = 0;
    if (!a) return 0;
    int n = (*env)->GetArrayLength(env, a);
    if (len >= 0 && len < n) n = len;
    if (n > (int) size - 1) n = (int) size - 1;
    (*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *) out);
    out[n] = 0;
    return n;
}

/* the value of key in "&k1=v1&k2=v2..." */
static void param(const char *params, const char *key, char *out, size_t size) {
    size_t klen = strlen(key);
    out[0] = 0;
    for (const char *p = params; p && *p; ) {
        while (*p == '&') p++;
        const char *end = strchr(p, '&');
        if (!end) end = p + strlen(p);
        if ((size_t) (end - p) > klen && strncasecmp(p, key, klen) == 0 && p[klen] == '=') {
            size_t n = end - p - klen - 1;
            if (n > size - 1) n = size - 1;
            memcpy(out, p + klen + 1, n);
            out[n] = 0;
            return;
        }
        p = end;
    }
}

/* the other participants' names (UTF-8) in GBK */
static void others_to_gbk(void) {
    char in[sizeof g_others], *ip = in, *op = g_others;
    size_t il = strlen(g_others), ol = sizeof g_others - 1;
    iconv_t cd = iconv_open("GBK", "UTF-8");
    if (cd == (iconv_t) -1) return;
    memcpy(in, g_others, il + 1);
    iconv(cd, &ip, &il, &op, &ol);
    *op = 0;
    iconv_close(cd);
}

typedef struct { unsigned char b[4096]; int n; } Buf;
static void u32(Buf *b, unsigned v) {
    if (b->n + 4 > (int) sizeof b->b) return;
    b->b[b->n++] = v & 0xff; b->b[b->n++] = (v >> 8) & 0xff; b->b[b->n++] = (v >> 16) & 0xff; b->b[b->n++] = (v >> 24) & 0xff;
}
static void str(Buf *b, const char *s) {
    int n = (int) strlen(s);
    if (b->n + 4 + n > (int) sizeof b->b) return;
    u32(b, n);
    memcpy(b->b + b->n, s, n);
    b->n += n;
}

static void status(JNIEnv *env, jclass cls, int code, const Buf *b) {
    jmethodID cb = (*env)->GetStaticMethodID(env, cls, "callbackStatus", "([BII)V");
    if (!cb) return;
    jbyteArray a = (*env)->NewByteArray(env, b->n);
    (*env)->SetByteArrayRegion(env, a, 0, b->n, (const jbyte *) b->b);
    (*env)->CallStaticVoidMethod(env, cls, cb, a, b->n, code);
    (*env)->DeleteLocalRef(env, a);
}

/* CNTS_UserStatus: u32 user, u32 status bit, u8 set */
static void user_status(JNIEnv *env, jclass cls, int user, int bit, int set) {
    Buf b = {{0}, 0};
    u32(&b, user); u32(&b, bit);
    b.b[b.n++] = set ? 1 : 0;
    status(env, cls, CNTS_UserStatus, &b);
}

static int find_user(int id) {
    for (int i = 0; i < g_count; i++) if (g_ids[i] == id) return i;
    return -1;
}

JNIEXPORT void FN(nativeConnectServer)(JNIEnv *env, jclass cls, jbyteArray server, jint port, jint protocol) {
    char params[2048];
    prop(env, "meeting.native.log", g_log, sizeof g_log);
    prop(env, "meeting.native.users", g_others, sizeof g_others);
    jbytes(env, server, -1, params, sizeof params);
    param(params, "username", g_username, sizeof g_username);
    param(params, "roomid", g_roomid, sizeof g_roomid);
    param(params, "classpwd", g_classpwd, sizeof g_classpwd);
    param(params, "roomname", g_roomname, sizeof g_roomname);
    if (!g_roomname[0]) snprintf(g_roomname, sizeof g_roomname, "%s", g_roomid);
    char anonymous[8];
    param(params, "anonymoususer", anonymous, sizeof anonymous);
    g_mytype = atoi(anonymous) == 1 ? 2 : 1;
    char utf8[8];
    param(params, "serverutf8", utf8, sizeof utf8);
    if (strcmp(utf8, "1") != 0) others_to_gbk();
    logf_("nativeConnectServer roomid=%s username=%s", g_roomid, g_username);
    g_connected = 1;
    g_inroom = 0;
    g_count = 0;
    g_ids[g_count] = 1; g_status[g_count] = ST_LOGINCLS | ST_VOICECAST;
    snprintf(g_names[g_count++], 128, "%s", g_username[0] ? g_username : "1");
    for (char *p = g_others; *p && g_count < MAX_USERS; ) {
        char *end = strchr(p, ',');
        int n = end ? (int) (end - p) : (int) strlen(p);
        if (n > 0) {
            g_ids[g_count] = g_count + 1; g_status[g_count] = ST_LOGINCLS | ST_VOICECAST;
            snprintf(g_names[g_count++], 128, "%.*s", n, p);
        }
        p += n + (end ? 1 : 0);
    }
    Buf b = {{0}, 0};
    u32(&b, g_ids[0]);
    status(env, cls, CNTS_LoginInit, &b);
    Buf r = {{0}, 0};
    u32(&r, 1);
    u32(&r, (unsigned) atoi(g_roomid));
    str(&r, g_roomname);
    str(&r, g_classpwd);
    u32(&r, 0); u32(&r, 0); u32(&r, g_count);
    status(env, cls, CNTS_RoomList, &r);
}

JNIEXPORT jint FN(nativeLoginRoom)(JNIEnv *env, jclass cls, jint room, jbyteArray pwd, jint len) {
    char p[128];
    jbytes(env, pwd, len, p, sizeof p);
    logf_("nativeLoginRoom %d", room);
    if (!g_connected || room != atoi(g_roomid)) return 11;  /* ERR_INVALID_CLASS */
    if (g_classpwd[0] && strcmp(p, g_classpwd) != 0) return 9;  /* ERR_PASS_ERROR */
    g_inroom = 1;
    Buf n = {{0}, 0};
    str(&n, g_roomname);
    status(env, cls, CNTS_RoomName, &n);
    Buf b = {{0}, 0};
    u32(&b, g_count);
    for (int i = 0; i < g_count; i++) {
        u32(&b, g_ids[i]); u32(&b, g_status[i]); u32(&b, 0); u32(&b, 0); u32(&b, i == 0 ? g_mytype : 2); u32(&b, 53);
        str(&b, g_names[i]);
    }
    status(env, cls, CNTS_USERLIST, &b);
    return 0;
}

JNIEXPORT void FN(nativeUserStatus)(JNIEnv *env, jclass cls, jint user, jint bit, jboolean set) {
    logf_("nativeUserStatus %d %d %d", user, bit, set ? 1 : 0);
    int i = find_user(user);
    if (i < 0 || !g_inroom) return;
    g_status[i] = set ? (g_status[i] | bit) : (g_status[i] & ~bit);
    user_status(env, cls, user, bit, set);
}

JNIEXPORT void FN(nativeCastUserVoice)(JNIEnv *env, jclass cls, jint user, jboolean on) {
    logf_("nativeCastUserVoice %d %d", user, on ? 1 : 0);
    int i = find_user(user);
    if (i < 0 || !g_inroom) return;
    g_status[i] = on ? (g_status[i] | ST_VOICECAST) : (g_status[i] & ~ST_VOICECAST);
    user_status(env, cls, user, ST_VOICECAST, on);
}

JNIEXPORT jint FN(nativeOpenCloseVideo)(JNIEnv *env, jclass cls, jint user, jint open) {
    logf_("nativeOpenCloseVideo %d %d", user, open);
    if (find_user(user) < 0 || !g_inroom) return -1;
    Buf b = {{0}, 0};
    u32(&b, user); u32(&b, open);
    status(env, cls, CNTS_VideoCast, &b);
    return 0;
}

/* userid: a JSON array of user ids, e.g. "[2,3]" */
JNIEXPORT void FN(nativeKickOutUser)(JNIEnv *env, jclass cls, jstring userid) {
    char ids[512];
    jstr(env, userid, ids, sizeof ids);
    logf_("nativeKickOutUser %s", ids);
    for (char *p = ids; *p; ) {
        if (*p < '0' || *p > '9') { p++; continue; }
        int uid = (int) strtol(p, &p, 10);
        int i = find_user(uid);
        if (i <= 0 || !g_inroom) continue;
        g_ids[i] = g_ids[g_count - 1]; g_status[i] = g_status[g_count - 1];
        memcpy(g_names[i], g_names[g_count - 1], 128);
        g_count--;
        Buf b = {{0}, 0};
        u32(&b, uid);
        status(env, cls, CNTS_UserLogout, &b);
    }
}

JNIEXPORT void FN(nativeChatText)(JNIEnv *env, jclass cls, jbyteArray text, jint len, jint user, jboolean logfile) {
    char t[2048];
    jbytes(env, text, len, t, sizeof t);
    logf_("nativeChatText %d %s", user, t);
}

JNIEXPORT void FN(nativeSendMtctrlJsonAck)(JNIEnv *env, jclass cls, jbyteArray json, jint len) {
    char t[2048];
    jbytes(env, json, -1, t, sizeof t);
    logf_("nativeSendMtctrlJsonAck %s", t);
}

JNIEXPORT jint FN(nativeEWBData)(JNIEnv *env, jclass cls, jbyteArray data, jint len) {
    logf_("nativeEWBData %d", len);
    return 0;
}

JNIEXPORT jint FN(nativeEWBDataToUser)(JNIEnv *env, jclass cls, jbyteArray data, jint len, jint user, jint st) {
    logf_("nativeEWBDataToUser %d %d", len, user);
    return 0;
}

JNIEXPORT void FN(nativeLogoutServer)(JNIEnv *env, jclass cls) {
    logf_("nativeLogoutServer");
    g_inroom = 0;
}

JNIEXPORT void FN(nativeDisconnectServer)(JNIEnv *env, jclass cls) {
    logf_("nativeDisconnectServer");
    g_inroom = 0;
    g_connected = 0;
}

JNIEXPORT jint FN(IAToken_1Decode)(JNIEnv *env, jclass cls, jbyteArray tok, jint len, jbyteArray out, jint size) {
    char t[1024];
    int n = jbytes(env, tok, len, t, sizeof t);
    int max = out ? (*env)->GetArrayLength(env, out) : 0;
    if (n > max) n = max;
    if (n > 0) (*env)->SetByteArrayRegion(env, out, 0, n, (const jbyte *) t);
    return n;
}

JNIEXPORT jbyteArray FN(nativeGetValidIactiveUrl)(JNIEnv *env, jclass cls, jstring mcu, jbyteArray url) {
    return url;
}

JNIEXPORT jint FN(nativeGetMsgId)(JNIEnv *env, jclass cls) { return ++g_msgid; }

JNIEXPORT jbyteArray FN(nativeGetNvrChannelConfig)(JNIEnv *env, jclass cls, jint v) { return (*env)->NewByteArray(env, 0); }

JNIEXPORT jint FN(nativeSetFileDir)(JNIEnv *env, jclass cls, jbyteArray a, jbyteArray b) { return 0; }

/* the rest: nothing to answer */
JNIEXPORT void FN(nativeInitGlobal)(JNIEnv *env, jclass cls, jint t) {}
JNIEXPORT void FN(nativeCreate)(JNIEnv *env, jclass cls, jstring s) {}
JNIEXPORT void FN(nativeSetDrawMode)(JNIEnv *env, jclass cls, jint v) {}
JNIEXPORT void FN(nativeSetIPVersion)(JNIEnv *env, jclass cls, jbyteArray a, jbyteArray b) {}
JNIEXPORT void FN(nativeRawVoiceCaptured)(JNIEnv *env, jclass cls, jbyteArray a, jint n) {}
JNIEXPORT void FN(nativeEnableAEC)(JNIEnv *env, jclass cls, jint a, jint b, jint c) {}
JNIEXPORT void FN(nativeSetAudioAlgorithm)(JNIEnv *env, jclass cls, jint v) {}
JNIEXPORT void FN(nativeChangeStatus)(JNIEnv *env, jclass cls, jint a, jint b) {}
JNIEXPORT void FN(nativeSetVideoSurface)(JNIEnv *env, jclass cls, jobject s, jboolean w, jint v) {}
JNIEXPORT void FN(nativeCastUserVideo)(JNIEnv *env, jclass cls, jint a, jint b, jboolean c) {}
JNIEXPORT void FN(nativeCastVoice)(JNIEnv *env, jclass cls, jint a, jint b) {}
JNIEXPORT jint FN(nativeSendCmpVideo)(JNIEnv *env, jclass cls, jint a, jint b, jbyteArray d, jint c, jint e, jint f) { return 0; }
JNIEXPORT jint FN(nativeCompressEnd)(JNIEnv *env, jclass cls, jlong h) { return 0; }
JNIEXPORT void FN(nativeStopContentStream)(JNIEnv *env, jclass cls) {}
JNIEXPORT void FN(nativeChangeClassStatus)(JNIEnv *env, jclass cls, jint mode, jboolean set) { logf_("nativeChangeClassStatus %d %d", mode, set ? 1 : 0); }
JNIEXPORT void FN(nativeSetClassStatus)(JNIEnv *env, jclass cls, jint a, jint b) {}
JNIEXPORT void FN(nativeSetCGlobal_1RecallPower)(JNIEnv *env, jclass cls, jint u) {}
JNIEXPORT void FN(nativeSetCGlobal_1RecallSpeaker)(JNIEnv *env, jclass cls, jint u) {}
JNIEXPORT void FN(nativeSetCGlobal_1SetAssPower)(JNIEnv *env, jclass cls, jint a, jint b, jboolean c) {}
JNIEXPORT void FN(nativeAskUserDetailsArray)(JNIEnv *env, jclass cls, jstring s) {}
JNIEXPORT void FN(nativeChangeProtocol)(JNIEnv *env, jclass cls, jint a, jint b) {}
JNIEXPORT jint FN(nativeEWBRestoreLastData)(JNIEnv *env, jclass cls, jbyteArray a, jint n, jint u) { return 0; }
JNIEXPORT void FN(nativeDownloadFile)(JNIEnv *env, jclass cls, jbyteArray a, jint n) {}
JNIEXPORT void FN(nativeSendMsg)(JNIEnv *env, jclass cls, jstring s) {}
JNIEXPORT void FN(nativeAskUserOnlineStatus)(JNIEnv *env, jclass cls, jstring s) {}
JNIEXPORT void FN(nativeAddUserSubscribe)(JNIEnv *env, jclass cls, jstring s) {}
JNIEXPORT void FN(nativeAddNvrProxyUser)(JNIEnv *env, jclass cls, jint a, jint b) {}
JNIEXPORT void FN(nativeSetNvrChannelConfig)(JNIEnv *env, jclass cls, jint a, jstring s) {}
JNIEXPORT jint FN(nativeViewNvrChannel)(JNIEnv *env, jclass cls, jint a, jint b, jstring c, jint d, jstring e) { return -1; }
JNIEXPORT jint FN(nativeStopViewNvrChannel)(JNIEnv *env, jclass cls, jint a, jint b, jstring c) { return 0; }
JNIEXPORT void FN(nativeSetAutoKickOutOld)(JNIEnv *env, jclass cls, jint u) {}
JNIEXPORT void FN(nativeAskOfflineMsg)(JNIEnv *env, jclass cls, jint u) {}
