/* native-lib: the addresses of the app's feeds and live stream. Each is the server's base address,
 * the setting TALDAVO_SERVER (by default http://localhost:8080), and a path of its own. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring address(JNIEnv *env, const char *path) {
    const char *base = getenv("TALDAVO_SERVER");
    char url[1024];
    snprintf(url, sizeof url, "%s%s", base && *base ? base : "http://localhost:8080", path);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_taldavo_tv_live_MainActivity_stringMainSliderListDataAll(JNIEnv *env, jobject thiz) {
    return address(env, "/slider/first");
}

JNIEXPORT jstring JNICALL
Java_taldavo_tv_live_MainActivity_stringMainSecondSliderListDataAll(JNIEnv *env, jobject thiz) {
    return address(env, "/slider/second");
}

JNIEXPORT jstring JNICALL
Java_taldavo_tv_live_MainActivity_stringThirdMainSliderListDataAll(JNIEnv *env, jobject thiz) {
    return address(env, "/operators");
}

JNIEXPORT jstring JNICALL
Java_taldavo_tv_live_LiveVideoActivity_stringLiveStreamUrl(JNIEnv *env, jobject thiz) {
    return address(env, "/live/stream.m3u8");
}
