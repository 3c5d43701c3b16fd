/*
 * Stand-in: the JNI glue behind me.zhanghai.android.libarchive.Archive and ArchiveEntry, built by
 * the Maven build as libarchive-jni.so and linked to Debian's real libarchive (zip, 7z, LHA, RAR,
 * tar and the rest). Each native is the libarchive call of its name; a handle is the libarchive
 * pointer. A call that fails throws ArchiveException with archive_errno and archive_error_string.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>
#include <archive.h>
#include <archive_entry.h>

#define ARCHIVE(name) Java_me_zhanghai_android_libarchive_Archive_##name
#define ENTRY(name) Java_me_zhanghai_android_libarchive_ArchiveEntry_##name
#define A(handle) ((struct archive *) (intptr_t) (handle))
#define E(handle) ((struct archive_entry *) (intptr_t) (handle))

/* Throws for a failed call (a warning is no failure); answers the status. */
static int check(JNIEnv *env, jlong archive, int status) {
    if (status < ARCHIVE_WARN) {
        const char *message = archive_error_string(A(archive));
        jclass type = (*env)->FindClass(env, "me/zhanghai/android/libarchive/ArchiveException");
        jmethodID init = (*env)->GetMethodID(env, type, "<init>", "(ILjava/lang/String;)V");
        jstring text = (*env)->NewStringUTF(env, message != NULL ? message : "Unknown archive error");
        (*env)->Throw(env, (*env)->NewObject(env, type, init, (jint) archive_errno(A(archive)), text));
    }
    return status;
}

static jbyteArray bytes(JNIEnv *env, const char *text) {
    if (text == NULL) {
        return NULL;
    }
    jsize length = (jsize) strlen(text);
    jbyteArray result = (*env)->NewByteArray(env, length);
    if (result != NULL) {
        (*env)->SetByteArrayRegion(env, result, 0, length, (const jbyte *) text);
    }
    return result;
}

JNIEXPORT jlong JNICALL ARCHIVE(readNew)(JNIEnv *env, jclass type) {
    return (jlong) (intptr_t) archive_read_new();
}

JNIEXPORT void JNICALL ARCHIVE(readSupportFilterAll)(JNIEnv *env, jclass type, jlong archive) {
    check(env, archive, archive_read_support_filter_all(A(archive)));
}

JNIEXPORT void JNICALL ARCHIVE(readSupportFormatAll)(JNIEnv *env, jclass type, jlong archive) {
    check(env, archive, archive_read_support_format_all(A(archive)));
}

JNIEXPORT void JNICALL ARCHIVE(readOpenFd)(JNIEnv *env, jclass type, jlong archive, jint fd, jlong blockSize) {
    check(env, archive, archive_read_open_fd(A(archive), fd, (size_t) blockSize));
}

/* The next entry's handle, valid until the next header is read; 0 at the end of the archive. */
JNIEXPORT jlong JNICALL ARCHIVE(readNextHeader)(JNIEnv *env, jclass type, jlong archive) {
    struct archive_entry *entry = NULL;
    int status = check(env, archive, archive_read_next_header(A(archive), &entry));
    return status == ARCHIVE_EOF || status < ARCHIVE_WARN ? 0 : (jlong) (intptr_t) entry;
}

JNIEXPORT void JNICALL ARCHIVE(readDataSkip)(JNIEnv *env, jclass type, jlong archive) {
    check(env, archive, archive_read_data_skip(A(archive)));
}

JNIEXPORT void JNICALL ARCHIVE(readDataIntoFd)(JNIEnv *env, jclass type, jlong archive, jint fd) {
    check(env, archive, archive_read_data_into_fd(A(archive), fd));
}

JNIEXPORT void JNICALL ARCHIVE(readClose)(JNIEnv *env, jclass type, jlong archive) {
    check(env, archive, archive_read_close(A(archive)));
}

JNIEXPORT void JNICALL ARCHIVE(readFree)(JNIEnv *env, jclass type, jlong archive) {
    archive_read_free(A(archive));
}

JNIEXPORT jbyteArray JNICALL ENTRY(pathname)(JNIEnv *env, jclass type, jlong entry) {
    return bytes(env, archive_entry_pathname(E(entry)));
}

JNIEXPORT jbyteArray JNICALL ENTRY(pathnameUtf8Bytes)(JNIEnv *env, jclass type, jlong entry) {
    return bytes(env, archive_entry_pathname_utf8(E(entry)));
}

JNIEXPORT jlong JNICALL ENTRY(size)(JNIEnv *env, jclass type, jlong entry) {
    return archive_entry_size(E(entry));
}

JNIEXPORT jboolean JNICALL ENTRY(sizeIsSet)(JNIEnv *env, jclass type, jlong entry) {
    return archive_entry_size_is_set(E(entry)) != 0;
}

JNIEXPORT jint JNICALL ENTRY(filetype)(JNIEnv *env, jclass type, jlong entry) {
    return (jint) archive_entry_filetype(E(entry));
}
