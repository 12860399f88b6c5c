/*
 * Stand-in for libCore, the app's native part, which the sources do not hold.
 * Core.app is the app's own licence/integrity check: this stand-in always refuses.
 * Core.decrypt is the app's hidden-string decoder: this stand-in decodes nothing and hands its
 * input back. Core's other natives have no caller and no stand-in.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_space_onebox_movietv_utility_Core_app(JNIEnv *env, jclass cls, jobject context) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_space_onebox_movietv_utility_Core_decrypt(JNIEnv *env, jclass cls, jobject context, jstring data) {
    return data;
}
