/*
 * ImageSwapper's native pixel helpers. Android's ARGB_8888 ints are 0xAARRGGBB; makeTexture puts
 * the swapped ints into a big-endian buffer that GL reads as RGBA bytes, so each pixel becomes
 * 0xRRGGBBAA.
 */
#include <jni.h>
#include <stdint.h>

static jint swapPix(jint pix)
{
	return (jint)(((uint32_t)pix << 8) | ((uint32_t)pix >> 24));
}

JNIEXPORT void JNICALL Java_jp_solratro_slidingcat_classes_ImageSwapper_swapImage(JNIEnv *env, jclass cls,
		jintArray readbuffer, jintArray writebuffer, jint width, jint height)
{
	jint *read = (*env)->GetIntArrayElements(env, readbuffer, NULL);
	jint *write = (*env)->GetIntArrayElements(env, writebuffer, NULL);
	jint i;
	for (i = 0; i < width * height; i++) {
		write[i] = swapPix(read[i]);
	}
	(*env)->ReleaseIntArrayElements(env, writebuffer, write, 0);
	(*env)->ReleaseIntArrayElements(env, readbuffer, read, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_jp_solratro_slidingcat_classes_ImageSwapper_swapImage2(JNIEnv *env, jclass cls,
		jintArray readwritebuffer, jint width, jint height)
{
	jint *pixels = (*env)->GetIntArrayElements(env, readwritebuffer, NULL);
	jint i;
	for (i = 0; i < width * height; i++) {
		pixels[i] = swapPix(pixels[i]);
	}
	(*env)->ReleaseIntArrayElements(env, readwritebuffer, pixels, 0);
}

JNIEXPORT jint JNICALL Java_jp_solratro_slidingcat_classes_ImageSwapper_swapPix(JNIEnv *env, jclass cls, jint pix)
{
	return swapPix(pix);
}
