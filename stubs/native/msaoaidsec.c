/*
 * Stand-in for the MSA OAID SDK's native library (libmsaoaidsec, not served by any registry).
 * OAIDHelper loads it before any MdidSdkHelper call; the Java stand-in needs nothing from it, so
 * it is empty. The build compiles it for the machine it runs on and puts it on the test JVM's
 * java.library.path.
 */
typedef int msaoaidsec_stand_in;
