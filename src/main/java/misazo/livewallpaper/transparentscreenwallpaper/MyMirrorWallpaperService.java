/*
 * Live wallpaper whose background is the live preview of the device's front camera. Each engine
 * wraps its surface holder once in onCreate. On every visibility change it either opens the
 * camera, rotates it for the current orientation and starts the preview on that wrapper, or it
 * stops and releases the camera. The camera field carries this state between callbacks, and
 * onDestroy releases the camera if it is still held. The wrapper forwards every SurfaceHolder call
 * except setKeepScreenOn, which it drops.
 */
package misazo.livewallpaper.transparentscreenwallpaper;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MyMirrorWallpaperService extends WallpaperService {
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new MirrorEngine();
    }

    /**
     * Holds one open camera per engine, opened on showing and freed on hiding or destruction.
     */
    @SuppressLint({"NewApi"})
    public class MirrorEngine extends WallpaperService.Engine {
        // Non-null from a successful open until the hidden branch releases it and sets it back to
        // null.
        public Camera camera = null;
        public SurfaceHolder holder;

        public MirrorEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The camera is given this wrapper, not the raw holder, in onVisibilityChanged.
            this.holder = new MirrorSurfaceHolderWrapper(getSurfaceHolder());
            // Needed for the camera preview
            this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Size requests are ignored; nothing here resizes the surface.
        @Override
        public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
        }

        @Override
        public void onDestroy() {
            // Unlike the hidden branch, these calls are not inside a try block and the field is
            // not reset.
            if (this.camera != null) {
                this.camera.stopPreview();
                this.camera.setPreviewCallback(null);
                this.camera.release();
            }
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Portrait rotates the preview 90 degrees, landscape 0, and any other value keeps
                // the camera default.
                int orientation = MyMirrorWallpaperService.this.getResources().getConfiguration().orientation;
                try {
                    // Throws if the camera is absent or held elsewhere; the catch only logs, so no
                    // preview is started.
                    // Camera ids are not facings: the first front-facing camera is looked up.
                    int cameraId = -1;
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    // Walks the ids from last to first and overwrites on each front camera, so the
                    // lowest front id wins: with 0 back, 1 front and 2 front, the loop sets 2,
                    // then 1, and camera 1 is opened.
                    for (int c = Camera.getNumberOfCameras() - 1; c >= 0; c--) {
                        Camera.getCameraInfo(c, info);
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) cameraId = c;
                    }
                    // With no front camera the id stays -1 and is passed to Camera.open unchanged.
                    this.camera = Camera.open(cameraId);
                    if (this.camera != null) {
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            applyCameraOrientation(this.camera, 90);
                        }
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            applyCameraOrientation(this.camera, 0);
                        }
                        // The preview surface is bound before startPreview, which needs a display
                        // to draw into.
                        this.camera.setPreviewDisplay(this.holder);
                        this.camera.startPreview();
                    }
                } catch (Exception e) {
                    Log.e("MovieLiveWallpeperEngine", "Error : " + e.getMessage());
                }
            } else {
                try {
                    // The order is stop the preview, clear the callback, then release; setting the
                    // field to null lets the next showing open afresh and keeps onDestroy from
                    // releasing a camera that was already released.
                    if (this.camera != null) {
                        try {
                            this.camera.stopPreview();
                            this.camera.setPreviewCallback(null);
                            this.camera.release();
                            this.camera = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Calls setDisplayOrientation through reflection
        public void applyCameraOrientation(Camera camera, int degrees) {
            try {
                // getMethod throws when the method is missing; the outer catch swallows that, and
                // the preview keeps its default rotation.
                Method method = camera.getClass().getMethod("setDisplayOrientation", int.class);
                if (method != null) {
                    try {
                        // degrees is 90 for portrait or 0 for landscape, as chosen in
                        // onVisibilityChanged.
                        method.invoke(camera, degrees);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    // Forwards to the engine's holder but ignores setKeepScreenOn
    public class MirrorSurfaceHolderWrapper implements SurfaceHolder {
        /**
         * Every method except setKeepScreenOn passes straight through to this holder.
         */
        public SurfaceHolder delegate;

        public MirrorSurfaceHolderWrapper(SurfaceHolder surfaceHolder) {
            this.delegate = surfaceHolder;
        }

        @Override
        public void addCallback(SurfaceHolder.Callback callback) {
            this.delegate.addCallback(callback);
        }

        @Override
        public void removeCallback(SurfaceHolder.Callback callback) {
            this.delegate.removeCallback(callback);
        }

        @Override
        public boolean isCreating() {
            return this.delegate.isCreating();
        }

        @Override
        public void setType(int type) {
            // Forwarded, so the push-buffer type set in onCreate reaches the real holder.
            this.delegate.setType(type);
        }

        @Override
        public void setFixedSize(int width, int height) {
            this.delegate.setFixedSize(width, height);
        }

        @Override
        public void setSizeFromLayout() {
            this.delegate.setSizeFromLayout();
        }

        @Override
        public void setFormat(int format) {
            this.delegate.setFormat(format);
        }

        /**
         * The request is dropped, so the keep-screen-on state of the surface never changes through
         * this wrapper.
         */
        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            return this.delegate.lockCanvas();
        }

        @Override
        public Canvas lockCanvas(Rect rect) {
            return this.delegate.lockCanvas(rect);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            this.delegate.unlockCanvasAndPost(canvas);
        }

        @Override
        public Rect getSurfaceFrame() {
            return this.delegate.getSurfaceFrame();
        }

        @Override
        public Surface getSurface() {
            return this.delegate.getSurface();
        }
    }
}
