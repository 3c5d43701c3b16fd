/*
 * Stand-in: the JNI glue behind de.telnevio.smopplayer.nativelib.LibOpenMptWrapper, built by the
 * Maven build as libopenmpt.so (System.loadLibrary("openmpt")) and linked to Debian's real
 * libopenmpt. Each native maps onto libopenmpt's C API; a handle is a glue_module holding the
 * openmpt_module_ext (created from memory, so mute and panning reach its interactive interfaces).
 *
 * getCurrentChannelSampleDataNative has no libopenmpt counterpart (libopenmpt renders the mix, not
 * single channels): it answers an empty array, which its Java caller hands on as "no samples".
 * The log file path and private data of createModuleNative have no counterpart either; libopenmpt
 * logs nothing here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <libopenmpt/libopenmpt.h>
#include <libopenmpt/libopenmpt_ext.h>

typedef struct {
    openmpt_module_ext *ext;
    openmpt_module *mod;
    openmpt_module_ext_interface_interactive interactive;
    openmpt_module_ext_interface_interactive2 interactive2;
    int has_interactive;
    int has_interactive2;
} glue_module;

#define GLUE(name) Java_de_telnevio_smopplayer_nativelib_LibOpenMptWrapper_##name
#define MOD(handle) (((glue_module *) (intptr_t) (handle))->mod)
#define HANDLE(handle) ((glue_module *) (intptr_t) (handle))

/* A libopenmpt string as a Java string, freed here; NULL stays null. */
static jstring take_string(JNIEnv *env, const char *text) {
    if (text == NULL) {
        return NULL;
    }
    jstring result = (*env)->NewStringUTF(env, text);
    openmpt_free_string(text);
    return result;
}

static jobjectArray names(JNIEnv *env, openmpt_module *mod, int32_t count, const char *(*name_of)(openmpt_module *, int32_t)) {
    jobjectArray result = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int32_t i = 0; result != NULL && i < count; i++) {
        jstring name = take_string(env, name_of(mod, i));
        (*env)->SetObjectArrayElement(env, result, i, name);
        (*env)->DeleteLocalRef(env, name);
    }
    return result;
}

JNIEXPORT jlong JNICALL GLUE(createModuleNative)(JNIEnv *env, jobject self, jbyteArray data, jstring logFilePath, jstring privateData) {
    if (data == NULL) {
        return 0;
    }
    jsize size = (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    if (bytes == NULL) {
        return 0;
    }
    int error = 0;
    openmpt_module_ext *ext = openmpt_module_ext_create_from_memory(bytes, (size_t) size, openmpt_log_func_silent, NULL,
            openmpt_error_func_ignore, NULL, &error, NULL, NULL);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    if (ext == NULL) {
        return 0;
    }
    glue_module *module = calloc(1, sizeof(glue_module));
    if (module == NULL) {
        openmpt_module_ext_destroy(ext);
        return 0;
    }
    module->ext = ext;
    module->mod = openmpt_module_ext_get_module(ext);
    module->has_interactive = openmpt_module_ext_get_interface(ext, LIBOPENMPT_EXT_C_INTERFACE_INTERACTIVE, &module->interactive,
            sizeof(module->interactive));
    module->has_interactive2 = openmpt_module_ext_get_interface(ext, LIBOPENMPT_EXT_C_INTERFACE_INTERACTIVE2, &module->interactive2,
            sizeof(module->interactive2));
    return (jlong) (intptr_t) module;
}

JNIEXPORT void JNICALL GLUE(destroyModuleNative)(JNIEnv *env, jobject self, jlong handle) {
    if (handle != 0) {
        openmpt_module_ext_destroy(HANDLE(handle)->ext);
        free(HANDLE(handle));
    }
}

JNIEXPORT jint JNICALL GLUE(readNative)(JNIEnv *env, jobject self, jlong handle, jint sampleRate, jint frames, jfloatArray left, jfloatArray right) {
    jsize capacity = (*env)->GetArrayLength(env, left);
    jsize rightCapacity = (*env)->GetArrayLength(env, right);
    if (rightCapacity < capacity) {
        capacity = rightCapacity;
    }
    if (frames > capacity) {
        frames = capacity;
    }
    if (frames <= 0 || sampleRate <= 0) {
        return 0;
    }
    float *l = (*env)->GetFloatArrayElements(env, left, NULL);
    float *r = (*env)->GetFloatArrayElements(env, right, NULL);
    size_t read = openmpt_module_read_float_stereo(MOD(handle), sampleRate, (size_t) frames, l, r);
    (*env)->ReleaseFloatArrayElements(env, right, r, 0);
    (*env)->ReleaseFloatArrayElements(env, left, l, 0);
    return (jint) read;
}

JNIEXPORT jint JNICALL GLUE(getCurrentSongPositionNative)(JNIEnv *env, jobject self, jlong handle) {
    return openmpt_module_get_current_order(MOD(handle));
}

JNIEXPORT jint JNICALL GLUE(getCurrentRowNative)(JNIEnv *env, jobject self, jlong handle) {
    return openmpt_module_get_current_row(MOD(handle));
}

JNIEXPORT jint JNICALL GLUE(getCurrentPatternNative)(JNIEnv *env, jobject self, jlong handle) {
    return openmpt_module_get_current_pattern(MOD(handle));
}

JNIEXPORT jint JNICALL GLUE(getPatternCountNative)(JNIEnv *env, jobject self, jlong handle) {
    return openmpt_module_get_num_patterns(MOD(handle));
}

JNIEXPORT jint JNICALL GLUE(getPatternNumRowsNative)(JNIEnv *env, jobject self, jlong handle, jint pattern) {
    return openmpt_module_get_pattern_num_rows(MOD(handle), pattern);
}

JNIEXPORT jint JNICALL GLUE(getSongLengthNative)(JNIEnv *env, jobject self, jlong handle) {
    return openmpt_module_get_num_orders(MOD(handle));
}

JNIEXPORT jdouble JNICALL GLUE(setSongPositionNative)(JNIEnv *env, jobject self, jlong handle, jint position, jint row) {
    return openmpt_module_set_position_order_row(MOD(handle), position, row);
}

/* One pattern cell as "note;instrument;volume;effect", each part as libopenmpt formats it. */
JNIEXPORT jstring JNICALL GLUE(getPatternRowChannelDataNative)(JNIEnv *env, jobject self, jlong handle, jint pattern, jint row, jint channel) {
    const char *parts[6];
    for (int command = 0; command < 6; command++) {
        parts[command] = openmpt_module_format_pattern_row_channel_command(MOD(handle), pattern, row, channel, command);
    }
    char cell[128];
    snprintf(cell, sizeof(cell), "%s;%s;%s%s;%s%s", parts[OPENMPT_MODULE_COMMAND_NOTE] ? parts[OPENMPT_MODULE_COMMAND_NOTE] : "",
            parts[OPENMPT_MODULE_COMMAND_INSTRUMENT] ? parts[OPENMPT_MODULE_COMMAND_INSTRUMENT] : "",
            parts[OPENMPT_MODULE_COMMAND_VOLUMEEFFECT] ? parts[OPENMPT_MODULE_COMMAND_VOLUMEEFFECT] : "",
            parts[OPENMPT_MODULE_COMMAND_VOLUME] ? parts[OPENMPT_MODULE_COMMAND_VOLUME] : "",
            parts[OPENMPT_MODULE_COMMAND_EFFECT] ? parts[OPENMPT_MODULE_COMMAND_EFFECT] : "",
            parts[OPENMPT_MODULE_COMMAND_PARAMETER] ? parts[OPENMPT_MODULE_COMMAND_PARAMETER] : "");
    for (int command = 0; command < 6; command++) {
        openmpt_free_string(parts[command]);
    }
    return (*env)->NewStringUTF(env, cell);
}

JNIEXPORT jfloatArray JNICALL GLUE(getCurrentChannelSampleDataNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return (*env)->NewFloatArray(env, 0);
}

JNIEXPORT void JNICALL GLUE(setRenderParamNative)(JNIEnv *env, jobject self, jlong handle, jint parameter, jint value) {
    openmpt_module_set_render_param(MOD(handle), parameter, value);
}

JNIEXPORT void JNICALL GLUE(setCtlBooleanNative)(JNIEnv *env, jobject self, jlong handle, jstring ctl, jboolean value) {
    const char *name = (*env)->GetStringUTFChars(env, ctl, NULL);
    openmpt_module_ctl_set_boolean(MOD(handle), name, value ? 1 : 0);
    (*env)->ReleaseStringUTFChars(env, ctl, name);
}

JNIEXPORT void JNICALL GLUE(setCtlTextNative)(JNIEnv *env, jobject self, jlong handle, jstring ctl, jstring value) {
    const char *name = (*env)->GetStringUTFChars(env, ctl, NULL);
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    openmpt_module_ctl_set_text(MOD(handle), name, text);
    (*env)->ReleaseStringUTFChars(env, value, text);
    (*env)->ReleaseStringUTFChars(env, ctl, name);
}

JNIEXPORT void JNICALL GLUE(setChannelMuteStatusNative)(JNIEnv *env, jobject self, jlong handle, jint channel, jboolean mute) {
    glue_module *module = HANDLE(handle);
    if (module->has_interactive) {
        module->interactive.set_channel_mute_status(module->ext, channel, mute ? 1 : 0);
    }
}

JNIEXPORT jboolean JNICALL GLUE(getChannelMuteStatusNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    glue_module *module = HANDLE(handle);
    return module->has_interactive && module->interactive.get_channel_mute_status(module->ext, channel) > 0;
}

JNIEXPORT jstring JNICALL GLUE(getMetadataNative)(JNIEnv *env, jobject self, jlong handle, jstring key) {
    const char *name = (*env)->GetStringUTFChars(env, key, NULL);
    jstring value = take_string(env, openmpt_module_get_metadata(MOD(handle), name));
    (*env)->ReleaseStringUTFChars(env, key, name);
    return value;
}

JNIEXPORT jint JNICALL GLUE(getNumSubsongsNative)(JNIEnv *env, jobject self, jlong handle) {
    return openmpt_module_get_num_subsongs(MOD(handle));
}

JNIEXPORT jboolean JNICALL GLUE(selectSubsongNative)(JNIEnv *env, jobject self, jlong handle, jint subsong) {
    return openmpt_module_select_subsong(MOD(handle), subsong) != 0;
}

/* An unnamed subsong is null, so the wrapper names it by number. */
JNIEXPORT jstring JNICALL GLUE(getSubsongNameNative)(JNIEnv *env, jobject self, jlong handle, jint index) {
    const char *name = openmpt_module_get_subsong_name(MOD(handle), index);
    if (name != NULL && name[0] == '\0') {
        openmpt_free_string(name);
        return NULL;
    }
    return take_string(env, name);
}

JNIEXPORT jobjectArray JNICALL GLUE(getInstrumentNamesNative)(JNIEnv *env, jobject self, jlong handle) {
    return names(env, MOD(handle), openmpt_module_get_num_instruments(MOD(handle)), openmpt_module_get_instrument_name);
}

JNIEXPORT jobjectArray JNICALL GLUE(getSampleNamesNative)(JNIEnv *env, jobject self, jlong handle) {
    return names(env, MOD(handle), openmpt_module_get_num_samples(MOD(handle)), openmpt_module_get_sample_name);
}

JNIEXPORT jint JNICALL GLUE(getChannelCountNative)(JNIEnv *env, jobject self, jlong handle) {
    return openmpt_module_get_num_channels(MOD(handle));
}

JNIEXPORT jfloat JNICALL GLUE(getCurrentChannelVuNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return openmpt_module_get_current_channel_vu_mono(MOD(handle), channel);
}

JNIEXPORT void JNICALL GLUE(setRepeatCountNative)(JNIEnv *env, jobject self, jlong handle, jint count) {
    openmpt_module_set_repeat_count(MOD(handle), count);
}

JNIEXPORT jfloat JNICALL GLUE(getChannelPanningNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    glue_module *module = HANDLE(handle);
    return module->has_interactive2 ? (jfloat) module->interactive2.get_channel_panning(module->ext, channel) : 0.0f;
}

JNIEXPORT jfloat JNICALL GLUE(getCurrentChannelVuLeftNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return openmpt_module_get_current_channel_vu_left(MOD(handle), channel);
}

JNIEXPORT jfloat JNICALL GLUE(getCurrentChannelVuRightNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return openmpt_module_get_current_channel_vu_right(MOD(handle), channel);
}
