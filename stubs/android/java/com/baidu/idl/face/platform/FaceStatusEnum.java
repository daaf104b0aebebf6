// Stand-in for the Baidu Face SDK (com.baidu.idl.face.platform.FaceStatusEnum): the outcome of a
// liveness capture.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout
}
