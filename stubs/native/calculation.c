/*
 * Stand-in for the device build's JNI library "calculation" (libcalculation.so), which is not in the
 * sources: utils/Calculation.calculateDistance, the distance between two points. The Maven build
 * compiles it for this machine's JVM into target/native (see pom.xml), found through java.library.path.
 */
#include <jni.h>
#include <math.h>

JNIEXPORT jfloat JNICALL
Java_com_soldevan_uboardandroid_utils_Calculation_calculateDistance(JNIEnv *env, jclass cls,
        jfloat x1, jfloat y1, jfloat x2, jfloat y2) {
    return sqrtf((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
}
