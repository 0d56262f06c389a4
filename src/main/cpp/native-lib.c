#include <jni.h>
#include <stdlib.h>

/*
 * Base URL of the app's settings server, read from the one address setting (ERT_SERVER);
 * null when it is not set.
 */
JNIEXPORT jstring JNICALL
Java_com_jaldetra_fasttrans_stpnfncmakads_1ert_stpnactivity_1ert_ErtSplashActivity_stringFromJNIert(
        JNIEnv *env, jobject thiz) {
    const char *url = getenv("ERT_SERVER");
    return url == NULL ? NULL : (*env)->NewStringUTF(env, url);
}
