package app.camera;

/**
 * Camera facts that CameraSettings reads.
 */
public class CameraHelper {

    public static class CameraInfo {
        /** Degrees the camera image is turned from the device's natural orientation. */
        public int orientation;
    }
}
