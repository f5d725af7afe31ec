/*
 * Stand-in for the native library cocos2dcpp, the game's C++ side (not part of this project):
 * it receives the callbacks of com.util.jni.JniHelper and prints each, its name and value,
 * on one line through System.out.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static void print(JNIEnv *env, const char *name, jstring value)
{
    const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    char *line = malloc(strlen(name) + (text ? strlen(text) : 0) + 2);
    strcpy(line, name);
    if (text)
    {
        strcat(line, " ");
        strcat(line, text);
        (*env)->ReleaseStringUTFChars(env, value, text);
    }
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
    free(line);
}

JNIEXPORT void JNICALL Java_com_util_jni_JniHelper_payCallback(JNIEnv *env, jclass cls, jstring params)
{
    print(env, "payCallback", params);
}

JNIEXPORT void JNICALL Java_com_util_jni_JniHelper_restoreCallback(JNIEnv *env, jclass cls, jstring params)
{
    print(env, "restoreCallback", params);
}

JNIEXPORT void JNICALL Java_com_util_jni_JniHelper_playADCallback(JNIEnv *env, jclass cls, jstring params)
{
    print(env, "playADCallback", params);
}

JNIEXPORT void JNICALL Java_com_util_jni_JniHelper_shareCallback(JNIEnv *env, jclass cls, jstring params)
{
    print(env, "shareCallback", params);
}

JNIEXPORT void JNICALL Java_com_util_jni_JniHelper_onAdIsReady(JNIEnv *env, jclass cls)
{
    print(env, "onAdIsReady", NULL);
}
