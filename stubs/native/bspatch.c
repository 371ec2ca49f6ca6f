/*
 * Stand-in for the native library "bsdiffpatch" that com.galdelix.bsdiffpatch.DiffPatchUtil loads
 * (not in the first commit, not served): bspatch over libbz2. It rebuilds newFile from oldFile and a
 * patch in the BSDIFF40 format: a 32-byte header ("BSDIFF40", the bzip2-compressed lengths of the
 * control and diff blocks, the new size), then three bzip2 streams: control triples (bytes to add
 * from old, bytes to copy from extra, seek in old), diff bytes and extra bytes.
 * Returns 0 on success, a negative number on error.
 */
#include <jni.h>
#include <bzlib.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static long long offtin(const unsigned char *buf) {
    long long y = buf[7] & 0x7F;
    for (int i = 6; i >= 0; i--) {
        y = y * 256 + buf[i];
    }
    return (buf[7] & 0x80) ? -y : y;
}

static unsigned char *read_all(const char *path, long *size) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) return NULL;
    fseek(f, 0, SEEK_END);
    *size = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *buf = malloc(*size + 1);
    if (buf != NULL && fread(buf, 1, *size, f) != (size_t) *size) {
        free(buf);
        buf = NULL;
    }
    fclose(f);
    return buf;
}

/* Reads len bytes from a bzip2 stream; 0 when they were all there. */
static int bz_read(bz_stream *s, unsigned char *out, long long len) {
    s->next_out = (char *) out;
    s->avail_out = (unsigned int) len;
    while (s->avail_out > 0) {
        int r = BZ2_bzDecompress(s);
        if (r == BZ_STREAM_END && s->avail_out > 0) return -1;
        if (r != BZ_OK && r != BZ_STREAM_END) return -1;
    }
    return 0;
}

static int bz_open(bz_stream *s, unsigned char *data, long long len) {
    memset(s, 0, sizeof(*s));
    if (BZ2_bzDecompressInit(s, 0, 0) != BZ_OK) return -1;
    s->next_in = (char *) data;
    s->avail_in = (unsigned int) len;
    return 0;
}

static int bspatch(const char *oldPath, const char *newPath, const char *patchPath) {
    long oldSize, patchSize;
    unsigned char *old = read_all(oldPath, &oldSize);
    unsigned char *patch = read_all(patchPath, &patchSize);
    int result = -1;
    unsigned char *out = NULL;
    bz_stream ctrl, diff, extra;
    if (old == NULL || patch == NULL || patchSize < 32 || memcmp(patch, "BSDIFF40", 8) != 0) goto done;
    long long ctrlLen = offtin(patch + 8), diffLen = offtin(patch + 16), newSize = offtin(patch + 24);
    if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patchSize) goto done;
    out = malloc(newSize + 1);
    if (out == NULL) goto done;
    if (bz_open(&ctrl, patch + 32, ctrlLen) || bz_open(&diff, patch + 32 + ctrlLen, diffLen)
        || bz_open(&extra, patch + 32 + ctrlLen + diffLen, patchSize - 32 - ctrlLen - diffLen)) goto done;

    long long newPos = 0, oldPos = 0;
    unsigned char buf[8];
    result = 0;
    while (newPos < newSize && result == 0) {
        long long c[3];
        for (int i = 0; i < 3; i++) {
            if (bz_read(&ctrl, buf, 8)) { result = -2; break; }
            c[i] = offtin(buf);
        }
        if (result) break;
        if (c[0] < 0 || c[1] < 0 || newPos + c[0] + c[1] > newSize) { result = -3; break; }
        /* add: diff bytes plus the old bytes at the same place */
        if (bz_read(&diff, out + newPos, c[0])) { result = -4; break; }
        for (long long i = 0; i < c[0]; i++) {
            if (oldPos + i >= 0 && oldPos + i < oldSize) out[newPos + i] += old[oldPos + i];
        }
        newPos += c[0];
        oldPos += c[0];
        /* copy: extra bytes as they are */
        if (bz_read(&extra, out + newPos, c[1])) { result = -5; break; }
        newPos += c[1];
        oldPos += c[2];
    }
    BZ2_bzDecompressEnd(&ctrl);
    BZ2_bzDecompressEnd(&diff);
    BZ2_bzDecompressEnd(&extra);
    if (result == 0) {
        FILE *f = fopen(newPath, "wb");
        if (f == NULL || fwrite(out, 1, newSize, f) != (size_t) newSize) result = -6;
        if (f != NULL && fclose(f) != 0) result = -6;
    }
done:
    free(old);
    free(patch);
    free(out);
    return result;
}

JNIEXPORT jint JNICALL Java_com_galdelix_bsdiffpatch_DiffPatchUtil_patch(JNIEnv *env, jclass cls,
        jstring oldApk, jstring newApk, jstring patch) {
    const char *o = (*env)->GetStringUTFChars(env, oldApk, NULL);
    const char *n = (*env)->GetStringUTFChars(env, newApk, NULL);
    const char *p = (*env)->GetStringUTFChars(env, patch, NULL);
    int r = bspatch(o, n, p);
    (*env)->ReleaseStringUTFChars(env, oldApk, o);
    (*env)->ReleaseStringUTFChars(env, newApk, n);
    (*env)->ReleaseStringUTFChars(env, patch, p);
    return r;
}
