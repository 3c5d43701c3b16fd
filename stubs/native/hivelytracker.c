/*
 * Stand-in: the HivelyTracker replayer behind de.telnevio.smopplayer.nativelib.HvlWrapper, built by
 * the Maven build as libhivelytracker.so. No replayer library is served (Debian has only the
 * tracker program), so this plain stand-in reads from the tune's bytes what the wrapper asks (per
 * the AHX "THX" and HVL header formats: title and instrument names, channels, subsongs and their
 * start positions, song length, track length, speed) and renders silence. The song position and
 * row advance with the rendered frames at the tune's speed (six ticks a row, 50 Hz times the
 * speed multiplier), so the song ends after its last position. Pattern cells read as empty.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    char identifier[4];
    int version;
    int channels;
    int length;
    int track_length;
    int subsongs;
    int *subsong_starts;
    int instruments;
    char *title;
    char **instrument_names;
    int start;
    int position;
    int row;
    long frame_in_row;
    long frames_per_row;
    int ended;
    int linear;
    jboolean *muted;
} hvl_tune;

#define GLUE(name) Java_de_telnevio_smopplayer_nativelib_HvlWrapper_##name
#define TUNE(handle) ((hvl_tune *) (intptr_t) (handle))

static int word(const unsigned char *bytes, int offset) {
    return (bytes[offset] << 8) | bytes[offset + 1];
}

/* A zero-terminated name starting at *offset, which moves past it; NULL past the end. */
static char *read_name(const unsigned char *bytes, int size, int *offset) {
    if (*offset >= size) {
        return NULL;
    }
    int end = *offset;
    while (end < size && bytes[end] != 0) {
        end++;
    }
    char *name = calloc(1, (size_t) (end - *offset) + 1);
    for (int i = *offset; i < end; i++) {
        /* Names are Amiga Latin-1; anything past ASCII reads as '?' (JNI strings take UTF-8). */
        name[i - *offset] = bytes[i] < 0x80 ? (char) bytes[i] : '?';
    }
    *offset = end + 1;
    return name;
}

static void free_tune(hvl_tune *tune) {
    for (int i = 0; tune->instrument_names != NULL && i < tune->instruments; i++) {
        free(tune->instrument_names[i]);
    }
    free(tune->instrument_names);
    free(tune->subsong_starts);
    free(tune->title);
    free(tune->muted);
    free(tune);
}

static void seek(hvl_tune *tune, int position) {
    tune->position = position;
    tune->row = 0;
    tune->frame_in_row = 0;
    tune->ended = position >= tune->length;
}

JNIEXPORT jlong JNICALL GLUE(nativeParseTune)(JNIEnv *env, jobject self, jbyteArray data, jint size, jint mixFreq, jint stereoSeparation) {
    if (size < 16 || (*env)->GetArrayLength(env, data) < size) {
        return 0;
    }
    unsigned char *bytes = malloc((size_t) size);
    (*env)->GetByteArrayRegion(env, data, 0, size, (jbyte *) bytes);
    int ahx = memcmp(bytes, "THX", 3) == 0 && bytes[3] < 2;
    int hvl = memcmp(bytes, "HVL", 3) == 0 && bytes[3] < 2;
    int first_subsong = ahx ? 14 : 16;
    if ((!ahx && !hvl) || size < first_subsong + 2 * bytes[13]) {
        free(bytes);
        return 0;
    }
    hvl_tune *tune = calloc(1, sizeof(hvl_tune));
    memcpy(tune->identifier, bytes, 3);
    tune->version = bytes[3];
    tune->channels = ahx ? 4 : (bytes[8] >> 2) + 4;
    tune->length = word(bytes, 6) & 0xfff;
    tune->track_length = bytes[10];
    tune->instruments = bytes[12];
    tune->subsongs = bytes[13] + 1;
    tune->subsong_starts = calloc((size_t) tune->subsongs, sizeof(int));
    for (int i = 1; i < tune->subsongs; i++) {
        tune->subsong_starts[i] = word(bytes, first_subsong + 2 * (i - 1));
    }
    int speed_multiplier = ((bytes[6] >> 5) & 3) + 1;
    tune->frames_per_row = (long) mixFreq * 6 / (50 * speed_multiplier);
    if (tune->frames_per_row <= 0) {
        tune->frames_per_row = 1;
    }
    int offset = word(bytes, 4);
    tune->title = read_name(bytes, size, &offset);
    if (tune->title == NULL) {
        tune->title = calloc(1, 1);
    }
    tune->instrument_names = calloc((size_t) tune->instruments + 1, sizeof(char *));
    for (int i = 0; i < tune->instruments; i++) {
        tune->instrument_names[i] = read_name(bytes, size, &offset);
        if (tune->instrument_names[i] == NULL) {
            tune->instrument_names[i] = calloc(1, 1);
        }
    }
    tune->muted = calloc((size_t) tune->channels, sizeof(jboolean));
    free(bytes);
    seek(tune, 0);
    return (jlong) (intptr_t) tune;
}

JNIEXPORT void JNICALL GLUE(nativeFreeTune)(JNIEnv *env, jobject self, jlong handle) {
    free_tune(TUNE(handle));
}

/* Silence: zeroes as many frames as asked while the song lasts, moving its position on. */
JNIEXPORT jint JNICALL GLUE(nativeDecodeFrame)(JNIEnv *env, jobject self, jlong handle, jfloatArray left, jfloatArray right, jint frames) {
    hvl_tune *tune = TUNE(handle);
    jsize capacity = (*env)->GetArrayLength(env, left);
    if ((*env)->GetArrayLength(env, right) < capacity) {
        capacity = (*env)->GetArrayLength(env, right);
    }
    int done = 0;
    while (done < frames && done < capacity && !tune->ended) {
        long step = tune->frames_per_row - tune->frame_in_row;
        if (step > frames - done) {
            step = frames - done;
        }
        if (step > capacity - done) {
            step = capacity - done;
        }
        done += (int) step;
        tune->frame_in_row += step;
        if (tune->frame_in_row >= tune->frames_per_row) {
            tune->frame_in_row = 0;
            if (++tune->row >= tune->track_length) {
                seek(tune, tune->position + 1);
            }
        }
    }
    float *zeros = calloc((size_t) done + 1, sizeof(float));
    (*env)->SetFloatArrayRegion(env, left, 0, done, zeros);
    (*env)->SetFloatArrayRegion(env, right, 0, done, zeros);
    free(zeros);
    return done;
}

JNIEXPORT jint JNICALL GLUE(nativeGetCurrentSongPosition)(JNIEnv *env, jobject self, jlong handle) {
    return TUNE(handle)->position;
}

JNIEXPORT jint JNICALL GLUE(nativeGetCurrentRow)(JNIEnv *env, jobject self, jlong handle) {
    return TUNE(handle)->row;
}

JNIEXPORT jint JNICALL GLUE(nativeGetChannelCount)(JNIEnv *env, jobject self, jlong handle) {
    return TUNE(handle)->channels;
}

JNIEXPORT jint JNICALL GLUE(nativeGetPatternNumRows)(JNIEnv *env, jobject self, jlong handle, jint pattern) {
    return TUNE(handle)->track_length;
}

JNIEXPORT jint JNICALL GLUE(nativeGetSongLength)(JNIEnv *env, jobject self, jlong handle) {
    return TUNE(handle)->length;
}

JNIEXPORT jstring JNICALL GLUE(nativeGetSongTitle)(JNIEnv *env, jobject self, jlong handle) {
    return (*env)->NewStringUTF(env, TUNE(handle)->title);
}

JNIEXPORT jboolean JNICALL GLUE(setSongPositionNative)(JNIEnv *env, jobject self, jlong handle, jint position) {
    if (position < 0 || position >= TUNE(handle)->length) {
        return JNI_FALSE;
    }
    seek(TUNE(handle), position);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL GLUE(getSongEndReachedNative)(JNIEnv *env, jobject self, jlong handle) {
    return TUNE(handle)->ended ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL GLUE(setLinearInterpolationNative)(JNIEnv *env, jobject self, jlong handle, jboolean enableLinear) {
    TUNE(handle)->linear = enableLinear;
}

JNIEXPORT jstring JNICALL GLUE(getPatternRowChannelDataNative)(JNIEnv *env, jobject self, jlong handle, jint pattern, jint row, jint channel) {
    return (*env)->NewStringUTF(env, "---;..;..;...");
}

JNIEXPORT jfloatArray JNICALL GLUE(getCurrentChannelSampleDataNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return (*env)->NewFloatArray(env, 0);
}

JNIEXPORT jint JNICALL GLUE(getNumSubsongsNative)(JNIEnv *env, jobject self, jlong handle) {
    return TUNE(handle)->subsongs;
}

/* Subsong 0 is the main song from position 0; the others start where the header lists. */
JNIEXPORT jboolean JNICALL GLUE(selectSubsongNative)(JNIEnv *env, jobject self, jlong handle, jint subsong) {
    hvl_tune *tune = TUNE(handle);
    if (subsong < 0 || subsong >= tune->subsongs) {
        return JNI_FALSE;
    }
    seek(tune, tune->subsong_starts[subsong]);
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL GLUE(getSubsongNameNative)(JNIEnv *env, jobject self, jlong handle, jint subsong) {
    char name[32];
    snprintf(name, sizeof(name), "Subsong %d", subsong + 1);
    return (*env)->NewStringUTF(env, name);
}

JNIEXPORT jstring JNICALL GLUE(getSongIdentifierNative)(JNIEnv *env, jobject self, jlong handle) {
    return (*env)->NewStringUTF(env, TUNE(handle)->identifier);
}

JNIEXPORT jint JNICALL GLUE(getSongVersionNative)(JNIEnv *env, jobject self, jlong handle) {
    return TUNE(handle)->version;
}

JNIEXPORT void JNICALL GLUE(setChannelMuteStatusNative)(JNIEnv *env, jobject self, jlong handle, jint channel, jboolean mute) {
    if (channel >= 0 && channel < TUNE(handle)->channels) {
        TUNE(handle)->muted[channel] = mute;
    }
}

JNIEXPORT jboolean JNICALL GLUE(nativeGetChannelMuteStatus)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return channel >= 0 && channel < TUNE(handle)->channels && TUNE(handle)->muted[channel];
}

JNIEXPORT jobjectArray JNICALL GLUE(getInstrumentNamesNative)(JNIEnv *env, jobject self, jlong handle) {
    hvl_tune *tune = TUNE(handle);
    jobjectArray result = (*env)->NewObjectArray(env, tune->instruments, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; result != NULL && i < tune->instruments; i++) {
        jstring name = (*env)->NewStringUTF(env, tune->instrument_names[i]);
        (*env)->SetObjectArrayElement(env, result, i, name);
        (*env)->DeleteLocalRef(env, name);
    }
    return result;
}

JNIEXPORT jfloat JNICALL GLUE(getCurrentChannelVuNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return 0.0f;
}

JNIEXPORT jfloat JNICALL GLUE(getChannelPanNative)(JNIEnv *env, jobject self, jlong handle, jint channel) {
    return 0.0f;
}
