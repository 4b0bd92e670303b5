/*
 * Drives a camera preview from a SurfaceHolder's lifecycle. The constructor registers itself as
 * the holder's callback. surfaceCreated opens a camera with Camera.open() and starts previewing
 * into the holder, surfaceChanged restarts the preview at the largest supported size that fits the
 * new surface, and surfaceDestroyed releases the camera. The static previewStarted flag is shared
 * by every instance and tells surfaceChanged whether stopPreview is needed before changing
 * parameters.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

public class CameraPreview implements SurfaceHolder.Callback {

    public Context context = null;
    public Camera camera = null;
    public SurfaceHolder holder = null;

    public static boolean previewStarted = false;

    public CameraPreview(SurfaceHolder holder, Context context) {
        this.context = context;
        this.holder = holder;

        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering here is what makes the three surface methods below get called.
        this.holder.addCallback(this);
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            // Nulling the field lets the next surfaceCreated open the camera again instead of
            // reusing a released one.
            camera = null;
        }

        previewStarted = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if(camera == null) {
                camera = Camera.open();
                // The preview is rotated a fixed 90 degrees, whatever the display rotation.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(this.holder);
            }
            camera.startPreview();
            previewStarted = true;
        } catch (Exception e) {
            Toast.makeText(this.context, "Can't create preview!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (camera != null) {
            if (previewStarted) camera.stopPreview();

            Camera.Parameters params = camera.getParameters();

            Camera.Size size = null;
            List<Camera.Size> tmpList = params.getSupportedPreviewSizes();
            Iterator<Camera.Size> iterator = tmpList.iterator();
            // Keeps the supported size with the largest area whose width and height both fit
            // within w and h. For example, with w=1080 and h=1920, 1280x720 is skipped for its
            // width, so 640x480 can win.
            while(iterator.hasNext()){
                Camera.Size tmpSize = iterator.next();
                if (tmpSize.width <= w && tmpSize.height <= h) {
                    if (size == null || tmpSize.width * tmpSize.height > size.width * size.height)
                        size = tmpSize;
                }
            }
            // When no supported size fits, the camera keeps its current preview size.
            if (size != null) params.setPreviewSize(size.width, size.height);

            camera.setParameters(params);
            camera.startPreview();

            previewStarted = true;
        }
    }
}
