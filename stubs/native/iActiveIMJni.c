/* Stand-in for the meeting client's native library iActiveIMJni (not served here): nothing of it is called;
 * it only has to load. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) { return JNI_VERSION_1_6; }
