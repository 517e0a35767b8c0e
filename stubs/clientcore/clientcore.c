/*
 * Stand-in for the native library clientcore (the real one is a network core that talks to its
 * maker's servers; it can't be had here and is not rebuilt). JNI for
 * com.zentemex.clilibrary.ClientCore.
 *
 * A start binds a TCP listener on the loopback address at a port that the system picks.
 * Codes: 0 ok, 1 not initialised, 2 no mode, 3 the listener could not be opened,
 *        4 nothing to restart.
 * Status: 0 stopped, 1 running.
 * Each call that changes the state adds a line to the log that getUserLogs() returns.
 */
#include <jni.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int inited, status, code, self_check, listener = -1, port;
static char *mode, *config, *logs;
static size_t logs_len;

static void log_line(const char *format, ...) {
    char line[512];
    va_list args;
    va_start(args, format);
    int n = vsnprintf(line, sizeof line - 1, format, args);
    va_end(args);
    if (n > (int) sizeof line - 2) n = sizeof line - 2;
    line[n++] = '\n';
    logs = realloc(logs, logs_len + n + 1);
    memcpy(logs + logs_len, line, n);
    logs_len += n;
    logs[logs_len] = 0;
}

static void stop(void) {
    if (listener >= 0) close(listener);
    listener = -1;
    port = 0;
    status = 0;
}

/* Called with the lock held. Takes ownership of new_mode and new_config. */
static int start(char *new_mode, char *new_config) {
    if (!inited || !new_mode || !*new_mode) {
        free(new_mode);
        free(new_config);
        return code = inited ? 2 : 1;
    }
    if (new_mode != mode) free(mode);
    if (new_config != config) free(config);
    mode = new_mode;
    config = new_config;
    stop();
    struct sockaddr_in addr = { .sin_family = AF_INET, .sin_addr.s_addr = htonl(INADDR_LOOPBACK) };
    socklen_t len = sizeof addr;
    listener = socket(AF_INET, SOCK_STREAM, 0);
    if (listener < 0 || bind(listener, (struct sockaddr *) &addr, len) || listen(listener, 16)
            || getsockname(listener, (struct sockaddr *) &addr, &len)) {
        stop();
        return code = 3;
    }
    port = ntohs(addr.sin_port);
    status = 1;
    return code = 0;
}

static char *copy(JNIEnv *env, jstring text) {
    if (!text) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    char *result = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    return result;
}

static int start_logged(const char *call, char *new_mode, char *new_config) {
    pthread_mutex_lock(&lock);
    log_line("%s mode=%s config=%s", call, new_mode ? new_mode : "", new_config ? new_config : "");
    int result = start(new_mode, new_config);
    log_line("%s -> code %d, port %d", call, result, port);
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT void JNICALL Java_com_zentemex_clilibrary_ClientCore_nativeInit(JNIEnv *env, jclass cls, jobject context) {
    jmethodID getPackageName = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, context),
            "getPackageName", "()Ljava/lang/String;");
    char *package = copy(env, (*env)->CallObjectMethod(env, context, getPackageName));
    pthread_mutex_lock(&lock);
    inited = 1;
    log_line("init %s", package ? package : "");
    pthread_mutex_unlock(&lock);
    free(package);
}

JNIEXPORT jint JNICALL Java_com_zentemex_clilibrary_ClientCore_syncStartService(JNIEnv *env, jclass cls, jstring mode, jstring config) {
    return start_logged("syncStartService", copy(env, mode), copy(env, config));
}

struct start_args { char *mode, *config; };

static void *start_thread(void *arg) {
    struct start_args *args = arg;
    start_logged("asyncStartService", args->mode, args->config);
    free(args);
    return NULL;
}

JNIEXPORT void JNICALL Java_com_zentemex_clilibrary_ClientCore_asyncStartService(JNIEnv *env, jclass cls, jstring mode, jstring config) {
    struct start_args *args = malloc(sizeof *args);
    args->mode = copy(env, mode);
    args->config = copy(env, config);
    pthread_t thread;
    pthread_create(&thread, NULL, start_thread, args);
    pthread_detach(thread);
}

JNIEXPORT jint JNICALL Java_com_zentemex_clilibrary_ClientCore_restartService(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    int result = mode ? start(mode, config) : (code = 4);
    log_line("restartService -> code %d, port %d", result, port);
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT void JNICALL Java_com_zentemex_clilibrary_ClientCore_resetServiceState(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    stop();
    code = 0;
    log_line("resetServiceState");
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_zentemex_clilibrary_ClientCore_getStatus(JNIEnv *env, jclass cls) {
    return status;
}

JNIEXPORT jint JNICALL Java_com_zentemex_clilibrary_ClientCore_getStatusCode(JNIEnv *env, jclass cls) {
    return code;
}

JNIEXPORT jint JNICALL Java_com_zentemex_clilibrary_ClientCore_getCurrentPort(JNIEnv *env, jclass cls, jint serviceType) {
    return status ? port : 0;
}

JNIEXPORT jint JNICALL Java_com_zentemex_clilibrary_ClientCore_setSelfCheckEnabled(JNIEnv *env, jclass cls, jboolean enabled) {
    pthread_mutex_lock(&lock);
    self_check = enabled;
    log_line("setSelfCheckEnabled %s", enabled ? "true" : "false");
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_zentemex_clilibrary_ClientCore_getUserIp(JNIEnv *env, jclass cls) {
    char ip[INET_ADDRSTRLEN] = "";
    struct sockaddr_in addr;
    socklen_t len = sizeof addr;
    pthread_mutex_lock(&lock);
    if (status && !getsockname(listener, (struct sockaddr *) &addr, &len))
        inet_ntop(AF_INET, &addr.sin_addr, ip, sizeof ip);
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, ip);
}

JNIEXPORT jstring JNICALL Java_com_zentemex_clilibrary_ClientCore_getUserLogs(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jstring result = (*env)->NewStringUTF(env, logs ? logs : "");
    pthread_mutex_unlock(&lock);
    return result;
}
